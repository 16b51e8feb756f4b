/*
 * Supplies the six @Inject fields of NavigationContentFragment from Dagger providers.
 * injectMembers takes one value from each provider per call and assigns it through a static
 * setter. Each setter can also be called on its own to set a single field. The setters write
 * package-private fields directly, which works because this class shares the fragment's package.
 */
package com.lanlevio.auchandirect.main.navigation.content;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationContentFragment_MembersInjector implements MembersInjector<NavigationContentFragment> {
    /**
     * One provider per injected field. Whether a get() returns a shared or a fresh object depends
     * on how each provider is scoped, not on this class.
     */
    private final Provider<UserManager> mUserManagerProvider;
    private final Provider<CartManager> mCartManagerProvider;
    private final Provider<WarnManager> mWarnManagerProvider;
    private final Provider<TrackerManager> mTrackerManagerProvider;
    private final Provider<AdobeTracker> adobeTrackerProvider;
    private final Provider<OrdersManager> mOrdersManagerProvider;

    public NavigationContentFragment_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<CartManager> mCartManagerProvider, Provider<WarnManager> mWarnManagerProvider, Provider<TrackerManager> mTrackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<OrdersManager> mOrdersManagerProvider) {
        this.mUserManagerProvider = mUserManagerProvider;
        this.mCartManagerProvider = mCartManagerProvider;
        this.mWarnManagerProvider = mWarnManagerProvider;
        this.mTrackerManagerProvider = mTrackerManagerProvider;
        this.adobeTrackerProvider = adobeTrackerProvider;
        this.mOrdersManagerProvider = mOrdersManagerProvider;
    }

    /**
     * Static factory that passes the six providers, in the same order, to the constructor.
     */
    public static MembersInjector<NavigationContentFragment> create(Provider<UserManager> mUserManagerProvider, Provider<CartManager> mCartManagerProvider, Provider<WarnManager> mWarnManagerProvider, Provider<TrackerManager> mTrackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<OrdersManager> mOrdersManagerProvider) {
        return new NavigationContentFragment_MembersInjector(mUserManagerProvider, mCartManagerProvider, mWarnManagerProvider, mTrackerManagerProvider, adobeTrackerProvider, mOrdersManagerProvider);
    }

    @Override
    public void injectMembers(NavigationContentFragment instance) {
        // Order matches the fields' declaration order; each provider's get() is called once for
        // every fragment injected.
        injectMUserManager(instance, mUserManagerProvider.get());
        injectMCartManager(instance, mCartManagerProvider.get());
        injectMWarnManager(instance, mWarnManagerProvider.get());
        injectMTrackerManager(instance, mTrackerManagerProvider.get());
        injectAdobeTracker(instance, adobeTrackerProvider.get());
        injectMOrdersManager(instance, mOrdersManagerProvider.get());
    }

    /**
     * Each static setter assigns one field without a null check, so a null value is stored as is.
     */
    public static void injectMUserManager(NavigationContentFragment instance, UserManager mUserManager) {
        instance.mUserManager = mUserManager;
    }

    public static void injectMCartManager(NavigationContentFragment instance, CartManager mCartManager) {
        instance.mCartManager = mCartManager;
    }

    public static void injectMWarnManager(NavigationContentFragment instance, WarnManager mWarnManager) {
        instance.mWarnManager = mWarnManager;
    }

    public static void injectMTrackerManager(NavigationContentFragment instance, TrackerManager mTrackerManager) {
        instance.mTrackerManager = mTrackerManager;
    }

    public static void injectAdobeTracker(NavigationContentFragment instance, AdobeTracker adobeTracker) {
        instance.adobeTracker = adobeTracker;
    }

    public static void injectMOrdersManager(NavigationContentFragment instance, OrdersManager mOrdersManager) {
        instance.mOrdersManager = mOrdersManager;
    }
}
