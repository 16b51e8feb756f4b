package com.lanlevio.auchandirect.globals.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces the system monospace Typeface with the app font, so every text drawn with the
 * "monospace" typeface of the theme uses it.
 */
public class FontOverride {

    private static final String TAG = "FontOverride";

    private static final String FONT_REGULAR = "fonts/OpenSans-Regular.ttf";

    private static final String REPLACED_FIELD = "MONOSPACE";

    public static void Override(Context context) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), FONT_REGULAR);
        try {
            Field field = Typeface.class.getDeclaredField(REPLACED_FIELD);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A runtime that keeps static final fields read-only leaves the system font in place.
            Log.e(TAG, "Can't override " + REPLACED_FIELD + " typeface", e);
        }
    }
}
