/*
 * Sets the five @Inject fields of OrderInProgressFragment from Dagger providers. The constructor,
 * or create, keeps the providers. injectMembers then asks each provider for a value and writes it
 * through the static inject methods. Those methods assign the package-private fields directly,
 * which works only because this class sits in the fragment's package.
 */
package com.lanlevio.auchandirect.main.orders.list;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInProgressFragment_MembersInjector implements MembersInjector<OrderInProgressFragment> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<OrdersManager> mOrderManagerProvider;
  
  private final Provider<TrackerManager> trackerManagerProvider;
  
  private final Provider<AdobeTracker> adobeTrackerProvider;
  
  private final Provider<UserManager> mUserManagerProvider;
  
  private final Provider<WsManager> wsManagerProvider;
  
  public OrderInProgressFragment_MembersInjector(Provider<OrdersManager> mOrderManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<UserManager> mUserManagerProvider, Provider<WsManager> wsManagerProvider) {
    this.mOrderManagerProvider = mOrderManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }
  
  public static MembersInjector<OrderInProgressFragment> create(Provider<OrdersManager> mOrderManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<UserManager> mUserManagerProvider, Provider<WsManager> wsManagerProvider) {
    return new OrderInProgressFragment_MembersInjector(mOrderManagerProvider, trackerManagerProvider, adobeTrackerProvider, mUserManagerProvider, wsManagerProvider);
  }
  
  /**
   * Each call fetches values from the providers again. Whether two fragments share a manager
   * depends on how the providers are scoped, not on this class.
   */
  @Override
  public void injectMembers(OrderInProgressFragment instance) {
    injectMOrderManager(instance, this.mOrderManagerProvider.get());
    injectTrackerManager(instance, this.trackerManagerProvider.get());
    injectAdobeTracker(instance, this.adobeTrackerProvider.get());
    injectMUserManager(instance, this.mUserManagerProvider.get());
    injectWsManager(instance, this.wsManagerProvider.get());
  }
  
  /**
   * Static, so a single field can be set without the other four; it assigns the field directly,
   * with no null check.
   */
  public static void injectMOrderManager(OrderInProgressFragment instance, OrdersManager mOrderManager) {
    instance.mOrderManager = mOrderManager;
  }
  
  public static void injectTrackerManager(OrderInProgressFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }
  
  public static void injectAdobeTracker(OrderInProgressFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
  
  public static void injectMUserManager(OrderInProgressFragment instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
  
  public static void injectWsManager(OrderInProgressFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
