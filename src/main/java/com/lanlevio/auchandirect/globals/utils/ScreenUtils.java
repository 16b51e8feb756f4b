package com.lanlevio.auchandirect.globals.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.lanlevio.auchandirect.R;

/**
 * Screen helpers. The device type comes from the device_type resource, which is "tab" on tablets.
 */
public class ScreenUtils {

    public static boolean isTablet(Context context) {
        return "tab".equalsIgnoreCase(context.getString(R.string.device_type));
    }

    /**
     * Phones stay in portrait and tablets in landscape.
     */
    public static void lockScreenOrientation(Activity activity) {
        if (isTablet(activity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
