/*
 * Sets the four @Inject fields of NavigationHeaderFragment from Dagger Providers. The providers
 * are captured at construction, directly or through create(). At injection time injectMembers asks
 * each provider for a value and writes it through the static per-field setters, which assign the
 * fragment's package-private fields and so must stay in its package.
 */
package com.lanlevio.auchandirect.main.navigation.header;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationHeaderFragment_MembersInjector implements MembersInjector<NavigationHeaderFragment> {
  private final Provider<OrdersManager> orderManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<TrackerManager> mTrackerManagerProvider;

  public NavigationHeaderFragment_MembersInjector(
      Provider<OrdersManager> orderManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<TrackerManager> mTrackerManagerProvider) {
    this.orderManagerProvider = orderManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
  }

  public static MembersInjector<NavigationHeaderFragment> create(
      Provider<OrdersManager> orderManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<TrackerManager> mTrackerManagerProvider) {
      return new NavigationHeaderFragment_MembersInjector(
          orderManagerProvider, userManagerProvider, storeManagerProvider, mTrackerManagerProvider);
  }

  @Override
  public void injectMembers(NavigationHeaderFragment instance) {
    // get() is called on every injection, so whether fragments share a manager depends on each
    // provider's scope.
    injectOrderManager(instance, orderManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
  }

  /**
   * Each static setter writes one field, so a single manager can also be set without a Provider.
   */
  public static void injectOrderManager(
      NavigationHeaderFragment instance, OrdersManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectUserManager(
      NavigationHeaderFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStoreManager(
      NavigationHeaderFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectMTrackerManager(
      NavigationHeaderFragment instance, TrackerManager mTrackerManager) {
    instance.mTrackerManager = mTrackerManager;
  }
}
