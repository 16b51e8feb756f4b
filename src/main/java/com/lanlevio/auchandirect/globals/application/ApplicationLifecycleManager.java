package com.lanlevio.auchandirect.globals.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

/**
 * Allows the application to know when it comes to background or foreground
 * <p>
 * It uses Application.registerComponentCallbacks() with ComponentCallbacks2.onTrimMemory(), only for API 14+
 */
@TargetApi(value = 14)
public class ApplicationLifecycleManager {
    /**
     * Tells if the application is in background or in foreground
     */
    private boolean isInBackground = false;

    /**
     * Instanciates the ComponentCallbacks2 used to determine the application state
     */
    private final ComponentCallbacks2 componentCallbacks2 = new ComponentCallbacks2() {

        // Only TRIM_MEMORY_UI_HIDDEN, sent when all of the app's UI is hidden, sets the flag.
        // Nothing in these callbacks clears it; only applicationIsInForeground does.
        @Override
        public void onTrimMemory(final int level) {
            // The application UI is no longer visible
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                // The user is going to go on background
                isInBackground = true;
            }

        }

        @Override
        public void onConfigurationChanged(final Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {
        }
    };

    /**
     * Initialize the ComponentCallback
     *
     * @param application The application
     */
    public void initialize(final Application application) {
        // Below API 14 nothing is registered, so the flag then changes only through the explicit
        // setters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Register component callback to know application state
            application.registerComponentCallbacks(componentCallbacks2);
        }
    }

    /**
     * Release the ComponentCallback
     *
     * @param application The application
     */
    public void release(final Application application) {
        // Must receive the same Application passed to initialize for the callbacks to be removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Unregister component callback
            application.unregisterComponentCallbacks(componentCallbacks2);
        }
    }

    /**
     * Tells if the application is in background
     *
     * @return True if the application is in background, false otherwise
     */
    public boolean isApplicationInBackground() {
        // Stays true from the UI being hidden until applicationIsInForeground is called.
        return isInBackground;
    }

    /**
     * The user re-enter the application from foreground
     */
    public void applicationIsInForeground() {
        isInBackground = false;
    }

    /**
     * The user leave the application to background
     */
    public void applicationIsInBackground() {
        isInBackground = true;
    }

}
