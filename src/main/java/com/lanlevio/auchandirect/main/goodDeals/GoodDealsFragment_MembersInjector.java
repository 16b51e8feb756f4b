/*
 * Fills the thirteen @Inject fields of a GoodDealsFragment from thirteen javax.inject providers,
 * using Dagger's MembersInjector interface. The providers are passed in once, through the
 * constructor or create, and kept for the whole life of the injector. Each injectMembers call asks
 * every provider for a value with get() and writes it into the matching field through a static
 * inject method. Those static methods assign package-visible and protected fields directly, and
 * this is why the class sits in the fragment's package.
 */
package com.lanlevio.auchandirect.main.goodDeals;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDealsFragment_MembersInjector implements MembersInjector<GoodDealsFragment> {
  /**
   * There is one provider per injected field, and each is final, so a given injector always draws
   * from the same thirteen sources.
   */
  private final Provider<Config> configProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider;

  private final Provider<AppVersionInfosManager> appVersionInfosManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<BannerManager> bannerManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Stores each provider as it is given. None is checked for null here, so a null provider fails
   * only when injectMembers calls get() on it.
   */
  public GoodDealsFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.applicationLifecycleManagerProvider = applicationLifecycleManagerProvider;
    this.appVersionInfosManagerProvider = appVersionInfosManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.bannerManagerProvider = bannerManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  /**
   * Builds the same object the constructor would, returned as the MembersInjector interface; the
   * arguments must come in the constructor's order.
   */
  public static MembersInjector<GoodDealsFragment> create(
      Provider<Config> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ApplicationLifecycleManager> applicationLifecycleManagerProvider,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<BannerManager> bannerManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new GoodDealsFragment_MembersInjector(
        configProvider,
        trackerManagerProvider,
        shelvesManagerProvider,
        ordersManagerProvider,
        userManagerProvider,
        imageLoaderProvider,
        applicationLifecycleManagerProvider,
        appVersionInfosManagerProvider,
        adobeTrackerProvider,
        bannerManagerProvider,
        cartManagerProvider,
        topCartManagerProvider,
        searchManagerProvider);
  }

  /**
   * get() is called once per field on every call, so whether two fragments share an instance
   * depends on each provider's scope. Any earlier value in a field is overwritten.
   */
  @Override
  public void injectMembers(GoodDealsFragment instance) {
    // A provider that throws stops the sequence, which leaves the fields after it with their old
    // values.
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplicationLifecycleManager(instance, applicationLifecycleManagerProvider.get());
    injectAppVersionInfosManager(instance, appVersionInfosManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectBannerManager(instance, bannerManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
  }

  /**
   * Each static inject method assigns one field and nothing else, so it can be called on its own
   * to set a single dependency.
   */
  public static void injectConfig(GoodDealsFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectTrackerManager(GoodDealsFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectShelvesManager(GoodDealsFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectOrdersManager(GoodDealsFragment instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectUserManager(GoodDealsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectImageLoader(GoodDealsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Follows the same pattern as the others: the value is stored as given, null included, with no
   * check.
   */
  public static void injectApplicationLifecycleManager(
      GoodDealsFragment instance, ApplicationLifecycleManager applicationLifecycleManager) {
    instance.applicationLifecycleManager = applicationLifecycleManager;
  }

  public static void injectAppVersionInfosManager(
      GoodDealsFragment instance, AppVersionInfosManager appVersionInfosManager) {
    instance.appVersionInfosManager = appVersionInfosManager;
  }

  public static void injectAdobeTracker(GoodDealsFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectBannerManager(GoodDealsFragment instance, BannerManager bannerManager) {
    instance.bannerManager = bannerManager;
  }

  public static void injectCartManager(GoodDealsFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(GoodDealsFragment instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectSearchManager(GoodDealsFragment instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }
}
