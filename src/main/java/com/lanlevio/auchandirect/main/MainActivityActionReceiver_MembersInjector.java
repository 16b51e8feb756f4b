/*
 * Supplies MainActivityActionReceiver with eleven services by implementing Dagger's
 * MembersInjector: tracking, user, shelves, warnings, store, orders, crouton messages, cart, top
 * cart and search. The constructor and create keep one Provider per field. injectMembers calls
 * get() on each provider in a fixed order and hands the result to a static setter that writes the
 * receiver's field directly. Because the setters are public and static, a single field can be
 * replaced on its own without running injectMembers.
 */
package com.lanlevio.auchandirect.main;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityActionReceiver_MembersInjector implements MembersInjector<MainActivityActionReceiver> {
  /**
   * Providers are stored rather than instances, so each injectMembers call obtains its values at
   * that moment. The eleven providers pair one-to-one with the setters below.
   */
  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<WarnManager> mWarnManagerProvider;

  private final Provider<StoreManager> mStoreManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<CroutonManager> mCroutonManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Every parameter has a distinct type, so a provider passed in the wrong position fails to
   * compile rather than filling the wrong field.
   */
  public MainActivityActionReceiver_MembersInjector(Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<UserManager> mUserManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<WarnManager> mWarnManagerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<CroutonManager> mCroutonManagerProvider, Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.mWarnManagerProvider = mWarnManagerProvider;
    this.mStoreManagerProvider = mStoreManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.mCroutonManagerProvider = mCroutonManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only forwards the
   * providers.
   */
  public static MembersInjector<MainActivityActionReceiver> create(Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider, Provider<UserManager> mUserManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<WarnManager> mWarnManagerProvider, Provider<StoreManager> mStoreManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<CroutonManager> mCroutonManagerProvider, Provider<CartManager> cartManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
      return new MainActivityActionReceiver_MembersInjector(trackerManagerProvider, adobeTrackerProvider, mUserManagerProvider, shelvesManagerProvider, mWarnManagerProvider, mStoreManagerProvider, ordersManagerProvider, mCroutonManagerProvider, cartManagerProvider, topCartManagerProvider, searchManagerProvider);
  }

  @Override
  public void injectMembers(MainActivityActionReceiver instance) {
    // No setter reads another field, so the eleven assignments are independent. The order only
    // decides when each provider's get() runs.
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectShelvesManager(instance, shelvesManagerProvider.get());
    injectMWarnManager(instance, mWarnManagerProvider.get());
    injectMStoreManager(instance, mStoreManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectMCroutonManager(instance, mCroutonManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
  }

  /**
   * Writes the field directly, so the receiver's field has to stay non-private and in this
   * package. The value is not checked for null.
   */
  public static void injectTrackerManager(MainActivityActionReceiver instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(MainActivityActionReceiver instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectMUserManager(MainActivityActionReceiver instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectShelvesManager(MainActivityActionReceiver instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }

  public static void injectMWarnManager(MainActivityActionReceiver instance, WarnManager mWarnManager) {
    instance.mWarnManager = mWarnManager;
  }

  public static void injectMStoreManager(MainActivityActionReceiver instance, StoreManager mStoreManager) {
    instance.mStoreManager = mStoreManager;
  }

  /**
   * Setter names follow the receiver's field names, prefixed or not, so renaming a field such as
   * ordersManager means renaming its setter and the call in injectMembers too.
   */
  public static void injectOrdersManager(MainActivityActionReceiver instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectMCroutonManager(MainActivityActionReceiver instance, CroutonManager mCroutonManager) {
    instance.mCroutonManager = mCroutonManager;
  }

  public static void injectCartManager(MainActivityActionReceiver instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTopCartManager(MainActivityActionReceiver instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectSearchManager(MainActivityActionReceiver instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }

}
