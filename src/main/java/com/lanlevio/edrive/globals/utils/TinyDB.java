package com.lanlevio.edrive.globals.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * This class allow to save some data to the preferences.
 */
public class TinyDB {

    /**
     * Separator used to store a list as a single string.
     */
    private static final String LIST_SPLITTER = "\u201a\u2017\u201a";

    /** Internal SharedPreferences references. */
    SharedPreferences preferences;

    /** Current context. */
    Context mContext;

    /**
     * Constructor.
     * @param appContext The application context.
     */
    public TinyDB(Context appContext) {
        mContext = appContext;
        // Uses the app's default preferences file, which is shared with any other code writing
        // there.
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Get the int for the key named tag
     * @param tag The data name.
     * @return The int.
     */
    public int getInt(String tag) {
        // Missing keys read as 0, 0L, "" or false, which cannot be told apart from stored values.
        // A key stored with another type throws ClassCastException.
        return preferences.getInt(tag, 0);
    }

    /**
     * get the long for the key named tag.
     * @param tag The data name.
     * @return The long.
     */
    public long getLong(String tag) {
        return preferences.getLong(tag, 0L);
    }

    /**
     * get the string for the key named tag.
     * @param tag The data name.
     * @return The string.
     */
    public String getString(String tag) {
        return preferences.getString(tag, "");
    }

    /**
     * save the int to a key named tag.
     * @param tag The data name.
     * @param data The int.
     */
    public void putInt(String tag, int data) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(tag, data);
        // apply() updates memory at once and writes to disk in the background, without reporting
        // failure.
        edit.apply();
    }

    /**
     * save the long to a key named tag.
     * @param tag The data name.
     * @param data The long.
     */
    public void putLong(String tag, long data) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(tag, data);
        edit.apply();
    }

    /**
     * save the string to a key named tag.
     * @param tag The data name.
     * @param data The string.
     */
    public void putString(String tag, String data) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(tag, data);
        edit.apply();
    }

    /**
     * save the ArrayList<String> to a key named tag
     * @param tag The data name
     * @param array ArrayList<String>
     */
    public void putList(String tag, ArrayList<String> array) {
        SharedPreferences.Editor edit = preferences.edit();

        // An element containing LIST_SPLITTER will read back as several elements.
        edit.putString(tag, TextUtils.join(LIST_SPLITTER, array.toArray(new String[array.size()])));
        edit.apply();
    }

    /**
     * get the ArrayList<String> to a key named tag
     * @param tag the data name
     * @return ArrayList<String>
     */
    public ArrayList<String> getList(String tag) {
        // An absent key, an empty list and a list holding one empty string all read back as an
        // empty list.
        String[] myList = TextUtils.split(preferences.getString(tag, ""), LIST_SPLITTER);
        // Copied into an ArrayList because Arrays.asList is fixed-size.
        return new ArrayList<>(Arrays.asList(myList));
    }

    /**
     * get the boolean for the key named tag.
     * @param tag The data name.
     * @return The boolean value.
     */
    public boolean getBoolean(String tag) {
        return preferences.getBoolean(tag, false);
    }

    /**
     * remove a key value.
     * @param tag
     */
    public void remove(String tag) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(tag);
        edit.apply();
    }

    /**
     * clear completely the database.
     */
    public void clear() {
        // Removes every key in the default preferences, not only those written here.
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * get all current entries.
     * @return Return a Map of the keys and corresponding data.
     */
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
