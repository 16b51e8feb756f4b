/*
 * Fills the MainActivity injected fields, including those it inherits from
 * AbstractAuchanDirectActivity, by implementing Dagger's MembersInjector. Thirteen providers are
 * kept from construction. injectMembers first passes the log wrapper, warning manager and tracker
 * manager to the base-class setters, then assigns MainActivity's own fields through the static
 * setters below. The tracker and warning providers are each read twice, once for the base-class
 * field and once for MainActivity's own field of the same name. The action receivers arrive as one
 * injected collection.
 */
package com.lanlevio.auchandirect.main;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity_MembersInjector;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.migration.MigrationManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import java.util.Collection;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LogWrapper> logWrapperProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  /**
   * One provider yields the whole collection of action receivers. It is assigned as given, without
   * copying, so later changes to that collection are visible to the activity.
   */
  private final Provider<Collection<AbstractActionReceiver>> mainActivityActionReceiversProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OrdersManager> orderManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CroutonManager> croutonManagerProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  private final Provider<AppLinkManager> appLinkManagerProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  /**
   * Each parameter type is distinct, so a provider in the wrong position is rejected at compile
   * time. trackerManagerProvider and warnManagerProvider each serve two fields.
   */
  public MainActivity_MembersInjector(Provider<LogWrapper> logWrapperProvider, Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<Collection<AbstractActionReceiver>> mainActivityActionReceiversProvider, Provider<CartManager> cartManagerProvider, Provider<UserManager> userManagerProvider, Provider<OrdersManager> orderManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<CroutonManager> croutonManagerProvider, Provider<RatingManager> ratingManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<AppLinkManager> appLinkManagerProvider, Provider<MigrationManager> migrationManagerProvider) {
    this.logWrapperProvider = logWrapperProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.mainActivityActionReceiversProvider = mainActivityActionReceiversProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.croutonManagerProvider = croutonManagerProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
    this.appLinkManagerProvider = appLinkManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  /**
   * Static factory taking the same thirteen providers in the constructor's order; it only forwards
   * them.
   */
  public static MembersInjector<MainActivity> create(Provider<LogWrapper> logWrapperProvider, Provider<WarnManager> warnManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<Collection<AbstractActionReceiver>> mainActivityActionReceiversProvider, Provider<CartManager> cartManagerProvider, Provider<UserManager> userManagerProvider, Provider<OrdersManager> orderManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<CroutonManager> croutonManagerProvider, Provider<RatingManager> ratingManagerProvider, Provider<DeepLinkingManager> deepLinkingManagerProvider, Provider<AppLinkManager> appLinkManagerProvider, Provider<MigrationManager> migrationManagerProvider) {
      return new MainActivity_MembersInjector(logWrapperProvider, warnManagerProvider, trackerManagerProvider, mainActivityActionReceiversProvider, cartManagerProvider, userManagerProvider, orderManagerProvider, shelvesManagerProvider, croutonManagerProvider, ratingManagerProvider, deepLinkingManagerProvider, appLinkManagerProvider, migrationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are set first through the base class's injector, so any change to that
    // injector's setters affects this method as well.
    AbstractAuchanDirectActivity_MembersInjector.injectLogWrapper(instance, logWrapperProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectWarnManager(instance, warnManagerProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectTrackerManager(instance, trackerManagerProvider.get());
    injectMainActivityActionReceivers(instance, mainActivityActionReceiversProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectCroutonManager(instance, croutonManagerProvider.get());
    injectRatingManager(instance, ratingManagerProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
    injectAppLinkManager(instance, appLinkManagerProvider.get());
    // Second get() on the tracker provider, this time for MainActivity's own field. The two fields
    // hold the same object only if the provider returns the same instance on each call, for
    // example when it is scoped.
    injectTrackerManager(instance, trackerManagerProvider.get());
    // Likewise a separate get() on the warning provider for MainActivity's own warnManager field,
    // distinct from the base-class one set above.
    injectWarnManager(instance, warnManagerProvider.get());
    injectMigrationManager(instance, migrationManagerProvider.get());
  }

  /**
   * Stores the collection reference itself with no null or emptiness check, so an empty collection
   * is passed through unchanged.
   */
  public static void injectMainActivityActionReceivers(MainActivity instance, Collection<AbstractActionReceiver> mainActivityActionReceivers) {
    instance.mainActivityActionReceivers = mainActivityActionReceivers;
  }

  public static void injectCartManager(MainActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectUserManager(MainActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectOrderManager(MainActivity instance, OrdersManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectShelvesManager(MainActivity instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectCroutonManager(MainActivity instance, CroutonManager croutonManager) {
    instance.croutonManager = croutonManager;
  }

  public static void injectRatingManager(MainActivity instance, RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectDeepLinkingManager(MainActivity instance, DeepLinkingManager deepLinkingManager) {
    instance.deepLinkingManager = deepLinkingManager;
  }

  public static void injectAppLinkManager(MainActivity instance, AppLinkManager appLinkManager) {
    instance.appLinkManager = appLinkManager;
  }

  /**
   * Has the same name as the base-class injector's injectTrackerManager but writes MainActivity's
   * own field. Being static in another class, it does not override that method.
   */
  public static void injectTrackerManager(MainActivity instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  /**
   * Writes MainActivity's own warnManager, not the inherited one set through the base-class
   * injector.
   */
  public static void injectWarnManager(MainActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectMigrationManager(MainActivity instance, MigrationManager migrationManager) {
    instance.migrationManager = migrationManager;
  }

}
