/*
 * Copies seven dependencies from their Providers into the matching package-visible @Inject fields
 * of a CheckoutActivity. The constructor and create only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers then calls get on each provider in declaration
 * order and passes the value to a static inject method that assigns one field. Those static
 * methods can also be called on their own to set a single field.
 */
package com.lanlevio.auchandirect.main.cart;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<Config> configProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerManager> mTrackerManagerProvider;

  public CheckoutActivity_MembersInjector(
      Provider<Config> configProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> mTrackerManagerProvider) {
    this.configProvider = configProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<Config> configProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> mTrackerManagerProvider) {
    return new CheckoutActivity_MembersInjector(
        configProvider,
        storeManagerProvider,
        ordersManagerProvider,
        cartManagerProvider,
        warnManagerProvider,
        userManagerProvider,
        mTrackerManagerProvider);
  }

  /**
   * get is called on each injection, so each provider decides whether the activity receives a
   * shared instance or a new one.
   */
  @Override
  public void injectMembers(CheckoutActivity instance) {
    injectConfig(instance, configProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires the activity's injected fields to be visible within
   * the package rather than private.
   */
  public static void injectConfig(CheckoutActivity instance, Config config) {
    instance.config = config;
  }

  public static void injectStoreManager(CheckoutActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectOrdersManager(CheckoutActivity instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectCartManager(CheckoutActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectWarnManager(CheckoutActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectUserManager(CheckoutActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectMTrackerManager(
      CheckoutActivity instance, TrackerManager mTrackerManager) {
    instance.mTrackerManager = mTrackerManager;
  }
}
