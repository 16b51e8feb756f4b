package com.lanlevio.auchandirect.globals.utils;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/**
 * Accessibility helpers.
 */
public class AccessibilityUtils {

    /**
     * Has TalkBack (or any enabled accessibility service) read the message out, through the given
     * view. Nothing is announced when no service is enabled.
     */
    public static void makeAccessibilityAnnouncement(View view, CharSequence message) {
        if (view == null || message == null) {
            return;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            view.announceForAccessibility(message);
        }
    }
}
