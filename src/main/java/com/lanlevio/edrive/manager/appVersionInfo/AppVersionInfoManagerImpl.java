/*
 * Passes platform version-info lookups straight to the DAO. It also keeps the installed app's
 * version code in the default shared preferences, so it can tell whether the code changed since
 * the last check. storeApplicationVersionCode writes the code unconditionally, while
 * isVersionUpdated compares and then overwrites it. The two methods share a single preference key.
 */
package com.lanlevio.edrive.manager.appVersionInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanlevio.edrive.manager.appVersionInfo.model.AppVersionInfos;

public class AppVersionInfoManagerImpl implements AppVersionInfosManager {
    private static final String TAG = "AppVersionInfoManager";
    private static final String PREF_APP_VERSION_CODE = "lastApplicationVersionCode";

    private static AppVersionInfoManagerImpl instance;

    AppVersionInfosDao appVersionInfosDao;

    /**
     * Only the first call's DAO is kept, and later arguments are ignored; the constructor is
     * public, so separate instances can still be built.
     */
    public static AppVersionInfoManagerImpl newInstance(AppVersionInfosDao appVersionInfosDao){
        if (instance == null)
            instance = new AppVersionInfoManagerImpl(appVersionInfosDao);
        return instance;
    }

    public AppVersionInfoManagerImpl(AppVersionInfosDao appVersionInfosDao) {
        this.appVersionInfosDao = appVersionInfosDao;
    }

    public AppVersionInfos getAppVersionInfos(String platform) {
        return appVersionInfosDao.getAppVersionInfos(platform);
    }

    @Override
    public void storeApplicationVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int currentVersionCode = pInfo.versionCode;
            // commit() writes synchronously before returning, while isVersionUpdated uses the
            // asynchronous apply() for the same key.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_APP_VERSION_CODE, currentVersionCode).commit();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to get actual version ", e);
        }
    }

    @Override
    public boolean isVersionUpdated(Context context) {
        // Starts true, so a failed package lookup reports the version as updated.
        boolean ret = true;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int currentVersionCode = pInfo.versionCode;
            // With nothing stored yet, the current code is the default, so the first run reports
            // false; with stored 5 and current 6 it returns true.
            int lastVersionCode = prefs.getInt(PREF_APP_VERSION_CODE, currentVersionCode);
            if (lastVersionCode == currentVersionCode)
                ret = false;
            // Stores the current code on each successful call, so a change is reported once: after
            // 5 to 6, the next call sees 6 and 6 and returns false.
            prefs.edit().putInt(PREF_APP_VERSION_CODE, currentVersionCode).apply();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to get version ", e);
        }
        return ret;
    }
}
