package com.lanlevio.auchandirect.globals.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import javax.inject.Inject;

/**
 * Debug and info messages are only written by a debuggable build; errors are always written.
 */
public class LogWrapperImpl implements LogWrapper {

    private final boolean debuggable;

    @Inject
    public LogWrapperImpl(Context context) {
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void d(String tag, String message) {
        if (debuggable) {
            Log.d(tag, message);
        }
    }

    @Override
    public void i(String tag, String message) {
        if (debuggable) {
            Log.i(tag, message);
        }
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
