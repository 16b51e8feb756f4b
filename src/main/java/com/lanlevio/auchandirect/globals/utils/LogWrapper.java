package com.lanlevio.auchandirect.globals.utils;

/**
 * Logging behind an interface, so the activities do not call android.util.Log directly.
 */
public interface LogWrapper {

    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
