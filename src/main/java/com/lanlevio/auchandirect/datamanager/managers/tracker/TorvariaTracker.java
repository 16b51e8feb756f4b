/*
 * Declares a tracker for user login, app opening, notification opens, token setting and device
 * registration; several calls take an Android Context, and no behavior is defined here.
 */
package com.lanlevio.auchandirect.datamanager.managers.tracker;

import android.content.Context;

import java.util.Map;

public interface TorvariaTracker {
    void sendLogin(Context context);
    void trackNotificationOpened(String title, String deeplink);
    void sendAppOppening(Context context);
    void setToken(Context applicationContext, String token);
    void registerDevice(String appId, String restApiKey, String baseUrl, Map<String, Object> customMap, Context applicationContext);
}
