/*
 * Dagger MembersInjector that fills the nine manager and tracker fields of a ProductViewHolder. It
 * holds one Provider per dependency. injectMembers calls get() on each Provider once per call, in
 * a fixed order, and hands the value to a matching static setter. Each setter writes straight to a
 * field of the holder, so those fields must not be private. Whether holders share one manager
 * instance depends on the scope of each Provider, not on this class.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductViewHolder_MembersInjector implements MembersInjector<ProductViewHolder> {
  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<ProductAlternativesManager> mProductAlternativesManagerProvider;

  /**
   * The constructor only stores the Providers and resolves none of them, so no dependency is
   * created until injectMembers runs.
   */
  public ProductViewHolder_MembersInjector(Provider<ShelvesManager> shelvesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider,
      Provider<WarnManager> warnManagerProvider, Provider<SearchManager> searchManagerProvider,
      Provider<UrlManager> urlManagerProvider, Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductAlternativesManager> mProductAlternativesManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.mProductAlternativesManagerProvider = mProductAlternativesManagerProvider;
  }

  /**
   * The static factory has the same parameters as the constructor and returns the injector typed
   * as its MembersInjector interface.
   */
  public static MembersInjector<ProductViewHolder> create(
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider,
      Provider<WarnManager> warnManagerProvider, Provider<SearchManager> searchManagerProvider,
      Provider<UrlManager> urlManagerProvider, Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<ProductAlternativesManager> mProductAlternativesManagerProvider) {
    return new ProductViewHolder_MembersInjector(shelvesManagerProvider, userManagerProvider,
        cartManagerProvider, warnManagerProvider, searchManagerProvider, urlManagerProvider,
        trackerManagerProvider, adobeTrackerProvider, mProductAlternativesManagerProvider);
  }

  @Override
  public void injectMembers(ProductViewHolder instance) {
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectMProductAlternativesManager(instance, mProductAlternativesManagerProvider.get());
  }

  /**
   * Each static setter assigns a single field with no checks, so a caller can supply one
   * dependency directly without any Provider.
   */
  public static void injectShelvesManager(ProductViewHolder instance,
      ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectUserManager(ProductViewHolder instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCartManager(ProductViewHolder instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectWarnManager(ProductViewHolder instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectSearchManager(ProductViewHolder instance,
      SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  public static void injectUrlManager(ProductViewHolder instance, UrlManager urlManager) {
    instance.urlManager = urlManager;
  }

  public static void injectTrackerManager(ProductViewHolder instance,
      TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(ProductViewHolder instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectMProductAlternativesManager(ProductViewHolder instance,
      ProductAlternativesManager mProductAlternativesManager) {
    instance.mProductAlternativesManager = mProductAlternativesManager;
  }
}
