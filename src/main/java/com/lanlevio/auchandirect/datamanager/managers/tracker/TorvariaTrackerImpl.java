/*
 * setToken, sendLogin and sendAppOppening each load the last saved parameters with getFromPrefs,
 * set an event name (plus a date for login and opening) and pass the map to track. track adds
 * session, locale and app version values and calls registerDevice. registerDevice first writes
 * every parameter back to the preferences, then sends asynchronously through TorvariaAsyncRunner
 * with a listener that only logs the outcome. The same preferences file also holds the last push
 * token: setToken compares against it to decide whether to register, and getToken reads it for
 * every send. trackNotificationOpened is separate and reports an opened notification by its
 * numeric message id.
 */
package com.lanlevio.auchandirect.datamanager.managers.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.torvaria.android.v1.Torvaria;
import com.torvaria.android.v1.TorvariaAsyncRunner;
import com.torvaria.android.v1.TorvariaException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends Torvaria device registrations. Each event starts from the parameters saved in
 * "PrefTorvaria", so values missing from the current session fall back to the last ones sent.
 */
public class TorvariaTrackerImpl implements TorvariaTracker {
    /**
     * Every preference read and write in this class uses this one private file, so event
     * parameters and the saved token live side by side.
     */
    private static final String PREF_FILE_NAME = "PrefTorvaria";
    private static final String EVENT_REGISTRATION = "registration";
    private static final String EVENT_LOGIN = "login";
    private static final String EVENT_APP_OPENING = "app_opening";

    /**
     * Written only by savePreviousToken and never put into params, so saveInPrefs leaves it alone
     * unless a caller's map happens to hold this key.
     */
    private static final String KEY_PREVIOUS_TOKEN = "previous_token";
    private static final String KEY_EVENT_NAME = "event_name";
    private static final String KEY_LOGIN_DATE = "login_date";
    private static final String KEY_OPENING_DATE = "opening_date";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_ID_CLIENT = "id_client";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_APP_VERSION = "app_version";
    /**
     * track sets it and saveInPrefs stores it, but getFromPrefs never reads it back, so every
     * event recomputes it.
     */
    private static final String KEY_LANGUAGE = "language";

    UserManager userManager;
    AppVersionInfosManager appVersionInfosManager;
    /**
     * S counts milliseconds, so three S give the milliseconds and the literal 000 extends them to
     * six digits of microseconds (7 ms prints as 007000).
     */
    String dateTimeFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'000'ZZZZZ";
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());

    public TorvariaTrackerImpl(UserManager userManager, AppVersionInfosManager appVersionInfosManager) {
        this.userManager = userManager;
        this.appVersionInfosManager = appVersionInfosManager;
    }

    /**
     * Params are saved before the request starts, so the next event starts from these values
     * whether or not this send succeeds. Every value must be non-null, because each one is logged
     * and stored through toString.
     */
    @Override
    public void registerDevice(final String TAG, final String registrationToken, String id, Map<String, Object> params, final Context context) {
        Log.e("Torvaria Register", "-------------------------------------------");
        Log.e("Torvaria Register", TAG);
        Log.e("Torvaria", "registrationToken  = " + registrationToken);
        for (String key : params.keySet()) {
            Log.e("Torvaria", key + " = " + params.get(key).toString());
        }
        Log.e("Torvaria Register", "-------------------------------------------");

        saveInPrefs(context, params);
        Torvaria torvaria = Torvaria.getInstance();

        TorvariaAsyncRunner mRunner = new TorvariaAsyncRunner(torvaria);
        // The callbacks only log. A failed send is neither retried nor recorded, and the response
        // text is not used.
        mRunner.registerDevice(registrationToken, id, params, context, new TorvariaAsyncRunner.RequestListener() {
            @Override
            public void onComplete(String response, Object state) {
                Log.e("Torvaria", TAG + " success");
            }

            @Override
            public void onTorvariaException(TorvariaException e, Object state) {
                Log.e("Torvaria Expection", TAG + " :" + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onIOException(IOException e, Object state) {
                Log.e("Torvaria Io exception", TAG + " :" + e.getMessage());

            }
        });


    }

    @Override
    public void sendAppOppening(Context context) {
        // Only event_name and opening_date change here; login_date keeps its saved value, so an
        // opening event also reports the last login time.
        Map<String, Object> params = getFromPrefs(context);
        params.put(KEY_EVENT_NAME, EVENT_APP_OPENING);
        params.put(KEY_OPENING_DATE, simpleDateFormat.format(new Date()));
        track("AppOppening", context, params);
    }

    @Override
    public void sendLogin(Context context) {
        // Mirror of sendAppOppening: opening_date keeps its saved value, so a login event also
        // carries the last opening time.
        Map<String, Object> params = getFromPrefs(context);
        params.put(KEY_EVENT_NAME, EVENT_LOGIN);
        params.put(KEY_LOGIN_DATE, simpleDateFormat.format(new Date()));
        track("Login", context, params);

    }

    @Override
    public void trackNotificationOpened(String token, String messageID) {
        Torvaria torvaria = Torvaria.getInstance();
        TorvariaAsyncRunner mRunner = new TorvariaAsyncRunner(torvaria);
        // messageID must parse as a decimal int, otherwise Integer.valueOf throws
        // NumberFormatException before any request. This call uses the token argument, not the
        // saved one.
        mRunner.notifyOpening(Integer.valueOf(messageID), token, new TorvariaAsyncRunner.RequestListener() {
            @Override
            public void onTorvariaException(TorvariaException e, Object state) {
                Log.e("Torvaria", " notify notification opening ERROR");
            }

            @Override
            public void onIOException(IOException e, Object state) {
                Log.e("Torvaria", " notify notification opening ERROR");
            }

            @Override
            public void onComplete(String response, Object state) {
                Log.e("Torvaria", " notify notification opening Complete");
            }
        });
    }


    @Override
    public void setToken(Context context, String token) {
        // An absent stored token reads as "", so an empty token never registers. Repeating the
        // token already stored also sends nothing; only a changed token leads to a registration.
        String savedToken = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(KEY_PREVIOUS_TOKEN, "");
        if (!token.contentEquals(savedToken)) {
            // Saved before track runs, because track does not take the token as an argument and
            // reads it back through getToken.
            savePreviousToken(token, context);
            Map<String, Object> params = getFromPrefs(context);
            params.put(KEY_EVENT_NAME, EVENT_REGISTRATION);
            track("Registration", context, params);
        }
    }

    private void track(String TAG, Context context, Map<String, Object> params) {
        // id and email replace the saved values only when non-empty. A session without them
        // therefore still sends the last saved email and id_client, while the raw id passed to
        // registerDevice may be null or empty.
        String id = userManager.getUserSession().getID();
        String email = userManager.getUserSession().getLogin();

        if (email != null && !email.isEmpty()) {
            params.put(KEY_EMAIL, email);
        }
        if (id != null && !id.isEmpty()) {
            params.put(KEY_ID_CLIENT, id);
        }

        // Country comes from the resources' configuration locale and language from the default
        // locale, both as three-letter codes; Locale.FRANCE, for example, gives FRA and fra.
        String country = context.getResources().getConfiguration().locale.getISO3Country();
        params.put(KEY_COUNTRY, country);

        String language = Locale.getDefault().getISO3Language();
        params.put(KEY_LANGUAGE, language);
        params.put(KEY_APP_VERSION, getAppVersion(context));

        registerDevice(TAG, getToken(context), id, params, context);
    }

    /**
     * Returns this package's versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    private String getAppVersion(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Each value is stored as its toString text, overwriting the same key. commit writes
     * synchronously, so the values are on disk before registerDevice starts the send.
     */
    private void saveInPrefs(Context context, Map<String, Object> params) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        for (String key : params.keySet()) {
            editor.putString(key, params.get(key).toString());

        }
        editor.commit();
    }

    /**
     * Returns a new mutable map with seven keys, each "" when never saved, which the calling event
     * methods then overwrite.
     */
    private Map<String, Object> getFromPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_EVENT_NAME, prefs.getString(KEY_EVENT_NAME, ""));
        params.put(KEY_LOGIN_DATE, prefs.getString(KEY_LOGIN_DATE, ""));
        params.put(KEY_OPENING_DATE, prefs.getString(KEY_OPENING_DATE, ""));
        params.put(KEY_EMAIL, prefs.getString(KEY_EMAIL, ""));
        params.put(KEY_ID_CLIENT, prefs.getString(KEY_ID_CLIENT, ""));
        params.put(KEY_COUNTRY, prefs.getString(KEY_COUNTRY, ""));
        params.put(KEY_APP_VERSION, prefs.getString(KEY_APP_VERSION, ""));
        return params;
    }

    private void savePreviousToken(String token, Context context) {
        SharedPreferences.Editor editor = getPreferencesEditor(context);
        editor.putString(KEY_PREVIOUS_TOKEN, token);
        editor.commit();

    }

    private SharedPreferences.Editor getPreferencesEditor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return prefs.edit();
    }

    private String getToken(Context context) {
        // When no token was ever saved this returns a single space, which is what gets sent.
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(KEY_PREVIOUS_TOKEN, " ");
    }
}
