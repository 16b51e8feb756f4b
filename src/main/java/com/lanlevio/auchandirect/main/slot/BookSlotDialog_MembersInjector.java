/*
 * Fills the five @Inject fields of BookSlotDialog. The constructor, or the create factory, stores
 * one provider per dependency. injectMembers calls get() on each provider and writes the result
 * through the matching static inject method. The static methods assign the package-visible fields
 * directly, so each one can also set a single dependency by itself.
 */
package com.lanlevio.auchandirect.main.slot;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookSlotDialog_MembersInjector implements MembersInjector<BookSlotDialog> {
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<OrdersManager> orderManagerProvider;

  private final Provider<StoreManager> mStoreManagerProvider;

  /**
   * Keeps the providers without calling them; values are fetched only when injectMembers runs.
   */
  public BookSlotDialog_MembersInjector(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<OrdersManager> orderManagerProvider,
      Provider<StoreManager> mStoreManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.mStoreManagerProvider = mStoreManagerProvider;
  }

  public static MembersInjector<BookSlotDialog> create(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<OrdersManager> orderManagerProvider,
      Provider<StoreManager> mStoreManagerProvider) {
    return new BookSlotDialog_MembersInjector(
        trackerManagerProvider,
        adobeTrackerProvider,
        warnManagerProvider,
        orderManagerProvider,
        mStoreManagerProvider);
  }

  /**
   * Runs each time an instance is injected, assigning the tracker, adobeTracker, warn, order and
   * store manager fields in that order.
   */
  @Override
  public void injectMembers(BookSlotDialog instance) {
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectMStoreManager(instance, mStoreManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectTrackerManager(
      BookSlotDialog instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(BookSlotDialog instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectWarnManager(BookSlotDialog instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectOrderManager(BookSlotDialog instance, OrdersManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectMStoreManager(BookSlotDialog instance, StoreManager mStoreManager) {
    instance.mStoreManager = mStoreManager;
  }
}
