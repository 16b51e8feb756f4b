/*
 * Data-access contract that looks up version info by platform name.
 */
package com.lanlevio.edrive.manager.appVersionInfo;

import com.lanlevio.edrive.manager.appVersionInfo.model.AppVersionInfos;

public interface AppVersionInfosDao {
    AppVersionInfos getAppVersionInfos(String platform);
}
