/*
 * Fills the four @Inject fields of PromoProductsViewPagerFragment from providers. The constructor
 * and create only keep the providers. injectMembers asks each provider for a value on every call
 * and passes it to a static setter that assigns the field directly. This works because the
 * fragment's fields are package-private and in the same package.
 */
package com.lanlevio.auchandirect.main.product;

import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoProductsViewPagerFragment_MembersInjector implements MembersInjector<PromoProductsViewPagerFragment> {
  /**
   * The injector holds providers rather than values, so each injectMembers call gets its values
   * anew. Whether those are new instances depends on how each provider is scoped.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<ProductListManager> productListManagerProvider;

  public PromoProductsViewPagerFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductListManager> productListManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.productListManagerProvider = productListManagerProvider;
  }

  public static MembersInjector<PromoProductsViewPagerFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductListManager> productListManagerProvider) {
    return new PromoProductsViewPagerFragment_MembersInjector(
        shelvesManagerProvider,
        cartManagerProvider,
        adobeTrackerProvider,
        productListManagerProvider);
  }

  @Override
  public void injectMembers(PromoProductsViewPagerFragment instance) {
    // The four assignments are independent of one another, so their order has no effect.
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectProductListManager(instance, productListManagerProvider.get());
  }

  /**
   * Each static setter assigns one field, so a single dependency can be set without building a
   * whole injector.
   */
  public static void injectShelvesManager(
      PromoProductsViewPagerFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCartManager(
      PromoProductsViewPagerFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectAdobeTracker(
      PromoProductsViewPagerFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectProductListManager(
      PromoProductsViewPagerFragment instance,
      ProductListManager productListManager) {
    instance.productListManager = productListManager;
  }
}
