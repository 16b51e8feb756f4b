/*
 * Contract for per-platform version-info lookup and for storing and comparing the installed app's
 * version code.
 */
package com.lanlevio.edrive.manager.appVersionInfo;

import android.content.Context;

import com.lanlevio.edrive.manager.appVersionInfo.model.AppVersionInfos;

public interface AppVersionInfosManager {

    public AppVersionInfos getAppVersionInfos(String platform);
    public void storeApplicationVersionCode(Context context);
    public boolean isVersionUpdated(Context context);
}
