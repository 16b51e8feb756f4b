/*
 * Wraps one Google Analytics Tracker to send screen views and events. Screen views strip accents
 * (and usually case) from the name and put it at index 0 of a stack, so index 0 is always the
 * current screen, which restorePreviousScreenName and clearScreenNamesStack rewind or trim. Every
 * view and event passes through an addTrackerDimension overload. That overload sets fixed custom
 * dimensions from the device type, user session, orders and accessibility state, then applies the
 * caller's TrackerDimension values last. trackPush sends a separate screen view with campaign
 * fields and no dimensions.
 */
package com.lanlevio.auchandirect.datamanager.managers.tracker;

import android.content.Context;
import android.content.Intent;
import android.view.accessibility.AccessibilityManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class TrackerManagerImpl implements TrackerManager {
    /**
     * A screen name set on it stays on the tracker and goes with every later hit, not just the
     * next one.
     */
    private final Tracker tracker;
    /**
     * Used as a list with index 0 as the top (add(0), get(0), remove(0)). Stack's own push and
     * peek work at the other end, so mixing them in would read the wrong screen.
     */
    private Stack<String> screenNamesStack;
    Context mContext;
    UserManager mUserManager;
    OrdersManager ordersManager;
    /**
     * Fixed at construction: true when R.string.device_type equals "tab", ignoring case.
     */
    private boolean isTablet;
    /**
     * Sorts in ascending delivery date. Orders without a delivery date come first.
     */
    private Comparator<Order> orderSort = Order.DELIVERY_DATE_ORDER;

    public TrackerManagerImpl(Context context, UserManager userManager, OrdersManager ordersManager) {
        mContext = context;
        mUserManager = userManager;
        this.ordersManager = ordersManager;

        GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(context);

        googleAnalytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);

        isTablet = "tab".equalsIgnoreCase(context.getString(R.string.device_type));
        tracker = googleAnalytics.newTracker("UA-XXXXXXX-X");
        screenNamesStack = new Stack<>();
    }

    @Override
    public void sendTrackPageView(String screenName) {
        // The empty array routes to the varargs overload, which always lowercases the name.
        sendTrackPageView(screenName, new TrackerDimension[0]);
    }

    /**
     * Return a lowercase string, without accents
     */
    private String formatStringForTracking(String screenName) {
        // NFD splits an accented letter into its base letter and a combining mark, and the regex
        // drops every non-ASCII character. So "Créer Liste" becomes "creer liste", and a symbol
        // such as € is removed entirely.
        return Normalizer.normalize(screenName, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase(Locale.getDefault());
    }

    /**
     * Return a string without accents, but without lowercase
     */
    private String formatStringWithoutLowercaseForTracking(String screenName) {
        // Same accent removal with case kept: "Créer Liste" becomes "Creer Liste".
        return Normalizer.normalize(screenName, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    @Override
    public void sendTrackPageView(String screenName, TrackerDimension... trackerDimensions) {
        String trackedScreen = formatStringForTracking(screenName);
        // The name is pushed and set on the tracker before the hit is built, so this hit and all
        // later events carry it.
        screenNamesStack.add(0, trackedScreen);
        tracker.setScreenName(trackedScreen);
        tracker.send(addTrackerDimension(new HitBuilders.AppViewBuilder(), trackerDimensions).build());
    }

    @Override
    public void sendTrackPageView(String currentScreenName, boolean sanitizeScreenName, TrackerDimension... trackerDimensions) {
        // true gives the same result as the two-argument overload; false still strips accents but
        // keeps the case.
        String trackedScreen = (sanitizeScreenName) ? formatStringForTracking(currentScreenName) : formatStringWithoutLowercaseForTracking(currentScreenName);
        screenNamesStack.add(0, trackedScreen);
        tracker.setScreenName(trackedScreen);
        tracker.send(addTrackerDimension(new HitBuilders.AppViewBuilder(), trackerDimensions).build());
    }

    public void clearScreenNamesStack() {
        // Afterwards the stack always holds exactly one entry: the current screen, or "" if
        // nothing had been tracked yet.
        String currentScreenName = screenNamesStack.size() > 0 ? screenNamesStack.get(0) : "";
        screenNamesStack.removeAllElements();
        screenNamesStack.add(0, currentScreenName);
    }

    /**
     * Drops the current screen name (keeping at least one) and makes the
     * previous one the tracker's screen name again.
     */
    public void restorePreviousScreenName() {
        // Only the tracker's screen name is reset here; no hit is sent, so the restored name
        // appears only on the next hit.
        if (screenNamesStack.size() > 1) {
            screenNamesStack.remove(0);
        }

        // Set the previous screen as the current one on the tracker
        if (!screenNamesStack.isEmpty())
            tracker.setScreenName(screenNamesStack.get(0));
    }

    @Override
    public void sendTrackEvent(String category, String action) {
        // Each event overload ends in the EventBuilder version of addTrackerDimension, so every
        // event gets the default dimensions.
        sendTrackEvent(category, action, new TrackerDimension[0]);
    }

    public void sendTrackEvent(String category, String action, TrackerDimension ... trackerDimensions) {
        tracker.send(addTrackerDimension(new HitBuilders.EventBuilder(category, action), trackerDimensions).build());
    }

    @Override
    public void sendTrackEvent(String category, String action, String label) {
        // No varargs given, so addTrackerDimension receives an empty array and adds only its
        // defaults.
        tracker.send(addTrackerDimension(new HitBuilders.EventBuilder(category, action).setLabel(label)).build());
    }

    public void sendTrackEvent(String category, String action, String label, TrackerDimension ... trackerDimensions) {
        tracker.send(addTrackerDimension(new HitBuilders.EventBuilder(category, action).setLabel(label), trackerDimensions).build());
    }

    @Override
    public void sendTrackEvent(String category, String action, String label, long value) {
        sendTrackEvent(category, action, label, value, new TrackerDimension[0]);
    }

    public void sendTrackEvent(String category, String action, String label, long value, TrackerDimension ... trackerDimensions) {
        tracker.send(addTrackerDimension(new HitBuilders.EventBuilder(category, action).setLabel(label).setValue(value), trackerDimensions).build());
    }

    @Override
    public void trackPush(Intent intent, String messageID) {
        // utm_medium holds the send time as day/month/year hours:minutes in the default locale,
        // and a null messageID becomes an empty campaign. The screen stack is untouched, but the
        // tracker keeps "Push Notification" as its screen name for later hits.
        HashMap<String, String> hits = new HashMap<>(3);
        hits.put("utm_source", "Push_Appli_Android");
        hits.put("utm_medium", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTimeInMillis()));
        hits.put("utm_campaign", messageID == null ? "" : messageID);

        tracker.setScreenName("Push Notification");
        tracker.send(new HitBuilders.ScreenViewBuilder().setAll(hits).build());
    }

    @Override
    public String getClientId() {
        // Reads the tracker's client id field, "&cid".
        return tracker.get("&cid");
    }


    @Override
    public String getDevice() {
       // Depends only on isTablet.
       return isTablet ? "4" : "3";
    }

    /**
     * Caller dimensions are set last, so one that reuses index 2, 3, 12, 19 or 20 replaces the
     * value computed here. Unlike the screen-view overload, events carry neither dimension 5 nor
     * dimension 7.
     */
    protected HitBuilders.EventBuilder addTrackerDimension(HitBuilders.EventBuilder eventBuilder, TrackerDimension ... trackerDimensions) {
        if (isTablet) {
            eventBuilder.setCustomDimension(2, "Application Android tablette");
        } else {
            eventBuilder.setCustomDimension(2, "Application Android smartphone");
        }

        if (mUserManager.getUserSession().isLogged()) {
            // User is logged
            eventBuilder.setCustomDimension(3, String.valueOf(mUserManager.getUserSession().getShopID()));
            // A null or empty orders list marks a logged-in user as new; one or more orders marks
            // them as existing.
            if (ordersManager.getOrders() == null || ordersManager.getOrders().size() < 1) {
                eventBuilder.setCustomDimension(12, "Nouveau");
            } else {
                eventBuilder.setCustomDimension(12, "Client existant");
            }
            eventBuilder.setCustomDimension(19, String.valueOf(mUserManager.getUserSession().getZipCode()));

        } else {
            // User is not logged
            eventBuilder.setCustomDimension(3, "non spécifié");
            eventBuilder.setCustomDimension(12, "non spécifié");
            eventBuilder.setCustomDimension(19, "non spécifié");
        }

        eventBuilder.setCustomDimension(20, isAccessibilityActive() ? "oui" : "non");

        for (TrackerDimension trackerDimension : trackerDimensions) {
            eventBuilder.setCustomDimension(trackerDimension.key, trackerDimension.value);
        }

        return eventBuilder;
    }

    protected HitBuilders.AppViewBuilder addTrackerDimension(HitBuilders.AppViewBuilder appViewBuilder, TrackerDimension ... trackerDimensions) {
        if (isTablet) {
            appViewBuilder.setCustomDimension(2, "Application Android tablette");
        } else {
            appViewBuilder.setCustomDimension(2, "Application Android smartphone");
        }

        if (mUserManager.getUserSession().isLogged()) {
            // User is logged
            appViewBuilder.setCustomDimension(3, String.valueOf(mUserManager.getUserSession().getShopID()));
            // getLastOrderDate sorts the list returned by getOrders in place before reading it.
            String lastOrderDate = getLastOrderDate();
            appViewBuilder.setCustomDimension(5, lastOrderDate == null ? "non spécifié" : lastOrderDate);
            appViewBuilder.setCustomDimension(7, "oui");
            if (ordersManager.getOrders() == null || ordersManager.getOrders().size() < 1) {
                appViewBuilder.setCustomDimension(12, "Nouveau");
            } else {
                appViewBuilder.setCustomDimension(12, "Client existant");
            }
            String zipCode = String.valueOf(mUserManager.getUserSession().getZipCode());
            appViewBuilder.setCustomDimension(19, zipCode == null || zipCode.isEmpty() ? "non spécifié" : zipCode);

        } else {
            // User is not logged
            appViewBuilder.setCustomDimension(3, "non spécifié");
            appViewBuilder.setCustomDimension(5, "non spécifié");
            appViewBuilder.setCustomDimension(7, "non spécifié");
            appViewBuilder.setCustomDimension(12, "non spécifié");
            appViewBuilder.setCustomDimension(19, "non spécifié");
        }

        appViewBuilder.setCustomDimension(20, isAccessibilityActive() ? "oui" : "non");

        // Applied after the defaults, so a caller index of 2, 3, 5, 7, 12, 19 or 20 overrides the
        // computed value.
        for (TrackerDimension trackerDimension : trackerDimensions) {
            appViewBuilder.setCustomDimension(trackerDimension.key, trackerDimension.value);
        }

        return appViewBuilder;
    }

    /**
     * This method returns the last delivery date if exists.
     *
     * @return the last delivery date or null
     */
    private String getLastOrderDate() {
        List<Order> orders = ordersManager.getOrders();
        if (orders == null || orders.isEmpty()) {
            return null;
        }
        // The sort is ascending with dateless orders first, so the last element has the latest
        // date. A null date there means no order has one.
        Collections.sort(orders, orderSort);

        Date deliveryDate = orders.get(orders.size() - 1).getDeliveryDate();

        if (deliveryDate != null) {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(deliveryDate);
        }
        return null;
    }

    /**
     * This method returns true if AccessibilityManager is Enabled.
     *
     * @return true if AccessibilityManager is Enabled
     */
    private boolean isAccessibilityActive() {
        // With no context, accessibility is reported as off and dimension 20 becomes "non".
        if (mContext == null) {
            return false;
        }
        AccessibilityManager amanager = (AccessibilityManager)mContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return amanager.isEnabled();
    }

    @Override
    public String getCurrentScreenName() {
        // Empty only before the first screen view or clear, because restorePreviousScreenName
        // never removes the last entry.
        return !screenNamesStack.isEmpty() ? screenNamesStack.get(0) : "";
    }
}
