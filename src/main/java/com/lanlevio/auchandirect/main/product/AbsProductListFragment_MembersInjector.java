/*
 * Fills the injected fields of a product list fragment from eight providers. The constructor, or
 * create, stores one provider per dependency without resolving any. injectMembers then calls get
 * on each provider once and assigns the result through a matching static setter, in a fixed order.
 * The static setters can also be called alone to set a single field.
 */
package com.lanlevio.auchandirect.main.product;

import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbsProductListFragment_MembersInjector implements MembersInjector<AbsProductListFragment> {
  private final Provider<Config> configProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<ProductListManager> productListManagerProvider;

  /**
   * Providers are only stored here. Values are fetched later, at each injectMembers call.
   */
  public AbsProductListFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductListManager> productListManagerProvider) {  
    this.configProvider = configProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.productListManagerProvider = productListManagerProvider;
  }

  public static MembersInjector<AbsProductListFragment> create(
      Provider<Config> configProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductListManager> productListManagerProvider) {  
    // Equivalent to calling the constructor, with the providers in the same order.
    return new AbsProductListFragment_MembersInjector(configProvider, cartManagerProvider, shelvesManagerProvider, warnManagerProvider, userManagerProvider, trackerManagerProvider, adobeTrackerProvider, productListManagerProvider);
  }

  @Override
  public void injectMembers(AbsProductListFragment instance) {  
    // The eight assignments are independent, so their order does not affect the result.
    injectConfig(instance, configProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectProductListManager(instance, productListManagerProvider.get());
  }

  /**
   * Each setter writes a protected field directly, which works because this class is in the
   * fragment's package. Calling one on an already injected fragment replaces that single
   * dependency.
   */
  public static void injectConfig(AbsProductListFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectCartManager(AbsProductListFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectShelvesManager(AbsProductListFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectWarnManager(AbsProductListFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectUserManager(AbsProductListFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectTrackerManager(AbsProductListFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(AbsProductListFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectProductListManager(AbsProductListFragment instance, ProductListManager productListManager) {
    instance.productListManager = productListManager;
  }
}
