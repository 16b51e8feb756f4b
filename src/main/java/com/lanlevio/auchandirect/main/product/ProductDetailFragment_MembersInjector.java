/*
 * Injects the eight manager and tracker fields of ProductDetailFragment from Dagger providers. The
 * constructor and create only store the providers. Nothing is resolved until injectMembers, which
 * calls get() once on each provider and assigns the result through the matching static inject
 * method, in a fixed order. Each static inject method can also set its one field on its own.
 */
package com.lanlevio.auchandirect.main.product;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * Providers are kept rather than instances, so every injectMembers call asks again; whether
   * get() returns a shared or a new object depends on the binding's scope.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<ProductAlternativesManager> productAlternativesManagerProvider;

  public ProductDetailFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductAlternativesManager> productAlternativesManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.productAlternativesManagerProvider = productAlternativesManagerProvider;
  }

  /**
   * Builds the same object as the constructor for callers that only need the MembersInjector
   * interface.
   */
  public static MembersInjector<ProductDetailFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<SearchManager> searchManagerProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductAlternativesManager> productAlternativesManagerProvider) {
    return new ProductDetailFragment_MembersInjector(
        userManagerProvider,
        cartManagerProvider,
        shelvesManagerProvider,
        searchManagerProvider,
        urlManagerProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        productAlternativesManagerProvider);
  }

  /**
   * Calling this again on the same fragment fetches values anew and overwrites all eight fields.
   */
  @Override
  public void injectMembers(ProductDetailFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectProductAlternativesManager(instance, productAlternativesManagerProvider.get());
  }

  /**
   * Writes the field directly, so ProductDetailFragment must keep these fields visible to this
   * package rather than private.
   */
  public static void injectUserManager(ProductDetailFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCartManager(ProductDetailFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectShelvesManager(
      ProductDetailFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectSearchManager(
      ProductDetailFragment instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  public static void injectUrlManager(ProductDetailFragment instance, UrlManager urlManager) {
    instance.urlManager = urlManager;
  }

  public static void injectTrackerManager(
      ProductDetailFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(
      ProductDetailFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectProductAlternativesManager(
      ProductDetailFragment instance,
      ProductAlternativesManager productAlternativesManager) {
    instance.productAlternativesManager = productAlternativesManager;
  }
}
