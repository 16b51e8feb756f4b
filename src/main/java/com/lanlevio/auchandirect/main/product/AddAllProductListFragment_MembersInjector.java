/*
 * Assigns each of the six @Inject fields of AddAllProductListFragment from its own Provider. The
 * constructor and create store the providers; injectMembers calls get() on each provider once per
 * call and hands the value to a static inject method that writes the field directly. Writing the
 * field directly requires the fields to be package-visible rather than private. The static methods
 * can also set a single field on its own.
 */
package com.lanlevio.auchandirect.main.product;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAllProductListFragment_MembersInjector implements MembersInjector<AddAllProductListFragment> {
  /**
   * One provider per field, in the order injectMembers uses them.
   */
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<ShelvesManager> shelvesManagerProvider;
  private final Provider<AdobeTracker> adobeTrackerProvider;
  private final Provider<OrdersManager> ordersManagerProvider;
  
  public AddAllProductListFragment_MembersInjector(Provider<CartManager> cartManagerProvider, Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<OrdersManager> ordersManagerProvider) {
      this.cartManagerProvider = cartManagerProvider;
      this.userManagerProvider = userManagerProvider;
      this.trackerManagerProvider = trackerManagerProvider;
      this.shelvesManagerProvider = shelvesManagerProvider;
      this.adobeTrackerProvider = adobeTrackerProvider;
      this.ordersManagerProvider = ordersManagerProvider;
  }

  /**
   * Same as the constructor, but returns the interface type so callers do not depend on this
   * class.
   */
  public static MembersInjector<AddAllProductListFragment> create(Provider<CartManager> cartManagerProvider, Provider<UserManager> userManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<OrdersManager> ordersManagerProvider) {  
      return new AddAllProductListFragment_MembersInjector(cartManagerProvider, userManagerProvider, trackerManagerProvider, shelvesManagerProvider, adobeTrackerProvider, ordersManagerProvider);
  }

  @Override
  public void injectMembers(AddAllProductListFragment instance) {  
    // Fields are set in the order cart, user, tracker, shelves, second tracker, orders; no setter
    // reads another field, so this order does not change the result.
    injectCartManager(instance, cartManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
  }

  /**
   * Writes the field without a null check, so a null argument leaves the fragment with a null
   * manager.
   */
  public static void injectCartManager(AddAllProductListFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectUserManager(AddAllProductListFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTrackerManager(AddAllProductListFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectShelvesManager(AddAllProductListFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectAdobeTracker(AddAllProductListFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectOrdersManager(AddAllProductListFragment instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }
}
