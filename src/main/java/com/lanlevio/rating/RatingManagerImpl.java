/*
 * Stores an app launch count and a rating opt-out flag in a private SharedPreferences file and
 * decides from them whether to show a rating prompt. Both values are cached in static fields;
 * shouldShowRateDialog reads only that cache, which incrementLaunchTimes reloads from storage, so
 * it reflects stored values only after one of the writing methods has run in this process.
 */
package com.lanlevio.rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Implementation of Rating manager
 */
public class RatingManagerImpl implements RatingManager {
    private static final String PREF_NAME = "shared_preferences_app_rater"; //$NON-NLS-1$
    private static final String KEY_LAUNCH_TIMES = "shared_preferences_launch_times";
    private static final String KEY_OPT_OUT = "shared_preferences_opt_out";
    /**
     * Static, so every instance shares these values. They are refreshed in
     * incrementLaunchTimes and updated by clearLaunchTimes and setOptOut.
     */
    private static int mLaunchTimes = 0;
    private static boolean mOptOut = false;

    @Override
    public boolean shouldShowRateDialog(int launchTimes) {
        // Opt-out wins over any count; otherwise with a threshold of 5, a count of 5 returns true
        // and 4 returns false.
        if (mOptOut == true) {
            return false;
        }

        if (mLaunchTimes >= launchTimes) {
            return true;
        }

        return false;
    }

    @Override
    public void incrementLaunchTimes(Context context) {


        SharedPreferences pPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pPrefs.edit();

        edit.putInt(KEY_LAUNCH_TIMES, pPrefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        edit.commit();

        // Reread after commit, which writes synchronously, so the cache matches storage, including
        // an opt-out stored earlier.
        mLaunchTimes = pPrefs.getInt(KEY_LAUNCH_TIMES, 0);
        mOptOut = pPrefs.getBoolean(KEY_OPT_OUT, false);

    }

    @Override
    public void clearLaunchTimes(Context context) {
        SharedPreferences pPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pPrefs.edit();
        edit.remove(KEY_LAUNCH_TIMES);
        edit.commit();
        // Only the count is reset; the opt-out flag is kept both in storage and in the cache.
        mLaunchTimes = 0;
    }

    @Override
    public void setOptOut(Context context, boolean optOut) {
        SharedPreferences pPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pPrefs.edit();
        edit.putBoolean(KEY_OPT_OUT, optOut);
        edit.commit();
        mOptOut = optOut;
    }

}
