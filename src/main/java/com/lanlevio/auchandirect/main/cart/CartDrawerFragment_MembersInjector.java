package com.lanlevio.auchandirect.main.cart;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills six fields of a CartDrawerFragment, one from each provider given at construction.
 * injectMembers calls get on each provider in a fixed order and hands the result to a static
 * setter. The setters write the fragment's fields directly and can also be called alone with a
 * value already at hand.
 */
public final class CartDrawerFragment_MembersInjector implements MembersInjector<CartDrawerFragment> {
  /**
   * One provider per injected field, kept for the life of this injector.
   */
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<OrdersManager> orderManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public CartDrawerFragment_MembersInjector(
      Provider<CartManager> cartManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> orderManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<CartDrawerFragment> create(
      Provider<CartManager> cartManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> orderManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new CartDrawerFragment_MembersInjector(
        cartManagerProvider,
        userManagerProvider,
        shelvesManagerProvider,
        orderManagerProvider,
        warnManagerProvider,
        adobeTrackerProvider);
  }

  @Override
  public void injectMembers(CartDrawerFragment instance) {
    // Calls get once per provider on every injection. Any scoping or reuse of the returned objects
    // is up to the providers.
    injectCartManager(instance, cartManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so the field must be visible from this package.
   */
  public static void injectCartManager(CartDrawerFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectUserManager(CartDrawerFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectShelvesManager(
      CartDrawerFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectOrderManager(
      CartDrawerFragment instance, OrdersManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectWarnManager(CartDrawerFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectAdobeTracker(CartDrawerFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
