/*
 * Holds only a log tag and an action string for token errors; the constructor does nothing.
 */
package com.lanlevio.edrive.manager.status;

public class StatusManager {

    public static final String TAG = "StatusManager";

    public static final String ACTION_ERROR_TOKEN = "StatusManager.ACTION_ERROR_TOKEN";

    public StatusManager() {

    }

}
