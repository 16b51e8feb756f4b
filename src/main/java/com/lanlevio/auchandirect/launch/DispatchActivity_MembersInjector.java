/*
 * Sets the twelve @Inject fields of DispatchActivity from a matching set of Providers. The
 * constructor and create only store the providers. injectMembers resolves each one with get() at
 * injection time and passes the value to a static setter that writes the field directly. The
 * setters assign DispatchActivity's default-access fields, so this class must stay in that
 * package. Making a field private, or renaming one, breaks the matching setter.
 */
package com.lanlevio.auchandirect.launch;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DispatchActivity_MembersInjector implements MembersInjector<DispatchActivity> {
  /**
   * Each provider is kept unresolved until injectMembers runs, so the values come from whatever
   * the providers return at that moment.
   */
  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<AppLinkManager> appLinkManagerProvider;

  private final Provider<TorvariaTracker> torvariaTrackerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in the wrong order fails
   * to compile rather than injecting the wrong manager.
   */
  public DispatchActivity_MembersInjector(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<WarnManager> warnManagerProvider, Provider<AppLinkManager> appLinkManagerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider, Provider<CartManager> cartManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider, Provider<RatingManager> ratingManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.appLinkManagerProvider = appLinkManagerProvider;
    this.torvariaTrackerProvider = torvariaTrackerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
  }

  /**
   * Static entry point that only wraps the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<DispatchActivity> create(
      Provider<DatabaseManager> dbManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider,
      Provider<WarnManager> warnManagerProvider, Provider<AppLinkManager> appLinkManagerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider, Provider<CartManager> cartManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider, Provider<RatingManager> ratingManagerProvider) {
    return new DispatchActivity_MembersInjector(dbManagerProvider, userManagerProvider, syncServiceManagerProvider, deepLinkingManagerProvider, warnManagerProvider, appLinkManagerProvider, torvariaTrackerProvider, cartManagerProvider, ordersManagerProvider, topCartManagerProvider, searchManagerProvider, ratingManagerProvider);
  }

  @Override
  public void injectMembers(DispatchActivity instance) {
    injectDbManager(instance, dbManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAppLinkManager(instance, appLinkManagerProvider.get());
    injectTorvariaTracker(instance, torvariaTrackerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
  }

  /**
   * Static setters let a caller assign a single field with an already-resolved value without
   * building this injector. No null check is made on the value.
   */
  public static void injectDbManager(DispatchActivity instance, DatabaseManager dbManager) {
    instance.dbManager = dbManager;
  }

  /**
   * DispatchActivity calls getUserSession() on this field in onCreate, so it must be set before
   * that runs.
   */
  public static void injectUserManager(DispatchActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectSyncServiceManager(DispatchActivity instance,
      SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectDeepLinkingManager(DispatchActivity instance,
      DeepLinkingManager deepLinkingManager) {
    instance.deepLinkingManager = deepLinkingManager;
  }

  public static void injectWarnManager(DispatchActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  /**
   * Sets the manager that handles links which do not use the custom scheme.
   */
  public static void injectAppLinkManager(DispatchActivity instance, AppLinkManager appLinkManager) {
    instance.appLinkManager = appLinkManager;
  }

  public static void injectTorvariaTracker(DispatchActivity instance,
      TorvariaTracker torvariaTracker) {
    instance.torvariaTracker = torvariaTracker;
  }

  /**
   * The cart, orders, top-cart and search managers set here and below are passed together to
   * clearUserSession when a launch is routed to login.
   */
  public static void injectCartManager(DispatchActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectOrdersManager(DispatchActivity instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectTopCartManager(DispatchActivity instance,
      TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectSearchManager(DispatchActivity instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

  /**
   * Last field written by injectMembers; onCreate uses it to count launches by logged-in users.
   */
  public static void injectRatingManager(DispatchActivity instance, RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }
}
