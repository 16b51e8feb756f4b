/*
 * Parses a date string with a caller-supplied pattern in the device's default locale, and falls
 * back to the current time when parsing fails.
 */
package com.lanlevio.edrive.globals.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date utils.
 */
public class DateEdriveUtils {
    
    /**
     * @param date date
     * @param pattern pattern
     * @return formated date
     */
    public static Date getFormatedDate(String pattern, String date) {
        // An invalid pattern makes this constructor throw IllegalArgumentException outside the
        // try, so it reaches the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date dateObject = new Date();
        try {
            // A null or unparseable date is logged and leaves the time of the call in place, so a
            // failure looks like a real "now".
            dateObject = simpleDateFormat.parse(date);
        } catch (Exception ex) {
            Log.e("parse Date failed :: ", ex.getMessage() + "", ex);
        }
        return dateObject;
    }
}
