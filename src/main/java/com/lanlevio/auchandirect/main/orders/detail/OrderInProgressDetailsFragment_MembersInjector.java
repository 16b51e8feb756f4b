/*
 * Dagger members injector that fills the three @Inject fields of an in-progress order detail
 * fragment. injectMembers takes one value from each provider per call. It writes the inherited
 * orderManager through OrderDetailsFragment's injector helper and the two tracker fields through
 * the static helpers here. Those helpers also allow other code to set a single field.
 */
package com.lanlevio.auchandirect.main.orders.detail;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInProgressDetailsFragment_MembersInjector implements MembersInjector<OrderInProgressDetailsFragment> {

    /**
     * Each provider is asked once per injectMembers call; whether the value is shared or new
     * depends on the binding behind it.
     */
    private final Provider<OrdersManager> orderManagerProvider;
    private final Provider<TrackerManager> trackerManagerProvider;
    private final Provider<AdobeTracker> adobeTrackerProvider;

    public OrderInProgressDetailsFragment_MembersInjector(Provider<OrdersManager> orderManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
        this.orderManagerProvider = orderManagerProvider;
        this.trackerManagerProvider = trackerManagerProvider;
        this.adobeTrackerProvider = adobeTrackerProvider;
    }

    public static MembersInjector<OrderInProgressDetailsFragment> create(Provider<OrdersManager> orderManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
        return new OrderInProgressDetailsFragment_MembersInjector(orderManagerProvider, trackerManagerProvider, adobeTrackerProvider);
    }

    @Override
    public void injectMembers(OrderInProgressDetailsFragment instance) {
        // orderManager belongs to the parent class, so its write is delegated to the parent
        // injector's static helper.
        OrderDetailsFragment_MembersInjector.injectOrderManager(instance, orderManagerProvider.get());
        injectTrackerManager(instance, trackerManagerProvider.get());
        injectAdobeTracker(instance, adobeTrackerProvider.get());
    }

    /**
     * A direct field write works because the fragment's field has package access and this class
     * shares its package.
     */
    public static void injectTrackerManager(OrderInProgressDetailsFragment instance, TrackerManager trackerManager) {
        instance.trackerManager = trackerManager;
    }

    public static void injectAdobeTracker(OrderInProgressDetailsFragment instance, AdobeTracker adobeTracker) {
        instance.adobeTracker = adobeTracker;
    }

}
