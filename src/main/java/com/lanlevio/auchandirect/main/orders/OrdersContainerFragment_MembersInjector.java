/*
 * Supplies the two tracker fields of OrdersContainerFragment. The constructor and create keep one
 * Provider for each field. injectMembers asks both providers for a value on every call and assigns
 * it, while the static inject methods set one field from a value passed in directly.
 */
package com.lanlevio.auchandirect.main.orders;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersContainerFragment_MembersInjector implements MembersInjector<OrdersContainerFragment> {
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public OrdersContainerFragment_MembersInjector(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<OrdersContainerFragment> create(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new OrdersContainerFragment_MembersInjector(trackerManagerProvider, adobeTrackerProvider);
  }

  /**
   * Must run before onResume, which calls both trackers; the fragment's fields are
   * package-private, which allows this assignment from the same package.
   */
  @Override
  public void injectMembers(OrdersContainerFragment instance) {
    instance.trackerManager = trackerManagerProvider.get();
    instance.adobeTracker = adobeTrackerProvider.get();
  }

  public static void injectTrackerManager(
      OrdersContainerFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(
      OrdersContainerFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
