package com.lanlevio.auchandirect.datamanager.managers.tracker;

import android.content.Intent;

/**
 * Screen and event tracking. Every screen view or event also carries a default set of custom
 * dimensions.
 */
public interface TrackerManager {
    void sendTrackPageView(String currentScreenName);

    /**
     * Passed dimensions are applied after the defaults, so one with the same index replaces the
     * default value.
     */
    void sendTrackPageView(String screenName, TrackerDimension... trackerDimensions);

    /**
     * @param currentScreenName     screen name to track
     * @param sanitizeScreenName    apply lowercase / accents rules to screen name
     */
    void sendTrackPageView(String currentScreenName, boolean sanitizeScreenName, TrackerDimension... trackerDimensions);

    void clearScreenNamesStack();

    /**
     * Goes back one screen in the history. The last remaining name is never dropped.
     */
    void restorePreviousScreenName();

    void sendTrackEvent(String category, String action);

    void sendTrackEvent(String category, String action, TrackerDimension ... trackerDimensions);

    void sendTrackEvent(String category, String action, String label);

    void sendTrackEvent(String category, String action, String label, TrackerDimension ... trackerDimensions);

    void sendTrackEvent(String category, String action, String label, long value);

    void sendTrackEvent(String category, String action, String label, long value, TrackerDimension ... trackerDimensions);

    void trackPush(Intent intent, String campaign);

    /**
     * The analytics client id of this installation.
     */
    String getClientId();

    String getDevice();

    /**
     * This method returns the name of the screen currently tracked.
     *
     * @return              current tracked screen name
     */
    String getCurrentScreenName();
}
