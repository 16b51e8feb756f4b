/*
 * Sets the five injected fields of an existing HomeFragment from their providers, as Dagger's
 * MembersInjector contract expects. create wraps the five providers, and injectMembers calls get
 * on each of them once per call, in the order user, tracker, store, warn, orders. It hands each
 * value to a static setter. The setters assign HomeFragment's package-private fields directly,
 * which works because both classes are in the same package.
 */
package com.lanlevio.auchandirect.main.home;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<UserManager> userManagerProvider;

    private final Provider<AdobeTracker> adobeTrackerProvider;

    private final Provider<StoreManager> storeManagerProvider;

    private final Provider<WarnManager> warnManagerProvider;

    private final Provider<OrdersManager> orderManagerProvider;

    /**
     * The providers themselves are kept, not their values, so each injectMembers call gets its
     * values from them at that moment.
     */
    public HomeFragment_MembersInjector(
            Provider<UserManager> userManagerProvider,
            Provider<AdobeTracker> adobeTrackerProvider,
            Provider<StoreManager> storeManagerProvider,
            Provider<WarnManager> warnManagerProvider,
            Provider<OrdersManager> orderManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.adobeTrackerProvider = adobeTrackerProvider;
        this.storeManagerProvider = storeManagerProvider;
        this.warnManagerProvider = warnManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<UserManager> userManagerProvider,
            Provider<AdobeTracker> adobeTrackerProvider,
            Provider<StoreManager> storeManagerProvider,
            Provider<WarnManager> warnManagerProvider,
            Provider<OrdersManager> orderManagerProvider) {
        return new HomeFragment_MembersInjector(
                userManagerProvider,
                adobeTrackerProvider,
                storeManagerProvider,
                warnManagerProvider,
                orderManagerProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A provider that throws stops the sequence, so the fields set before it keep their new
        // values and the fields after it are not set.
        injectUserManager(instance, userManagerProvider.get());
        injectAdobeTracker(instance, adobeTrackerProvider.get());
        injectStoreManager(instance, storeManagerProvider.get());
        injectWarnManager(instance, warnManagerProvider.get());
        injectOrderManager(instance, orderManagerProvider.get());
    }

    /**
     * Each static setter assigns one field and can be called without an injector instance.
     */
    public static void injectUserManager(
            HomeFragment instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectAdobeTracker(
            HomeFragment instance, AdobeTracker adobeTracker) {
        instance.adobeTracker = adobeTracker;
    }

    public static void injectStoreManager(
            HomeFragment instance, StoreManager storeManager) {
        instance.storeManager = storeManager;
    }

    public static void injectWarnManager(
            HomeFragment instance, WarnManager warnManager) {
        instance.warnManager = warnManager;
    }

    public static void injectOrderManager(
            HomeFragment instance, OrdersManager orderManager) {
        instance.orderManager = orderManager;
    }
}
