/*
 * Fills the seven dependency fields of a LogoutDialogFragment for Dagger. The constructor and the
 * create factory only keep the providers, so no dependency is resolved until injectMembers is
 * called. At that point each provider is asked for one instance, which is written directly into
 * the fragment's matching field. The static inject methods each set one field and can be used on
 * their own; injectMembers runs all seven in a fixed order.
 */
package com.lanlevio.auchandirect.launch.login;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogFragment_MembersInjector
    implements MembersInjector<LogoutDialogFragment> {
  /**
   * Providers rather than values are held, so every injectMembers call asks each provider again
   * and the provider's scope decides whether instances are shared.
   */
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Stores references only; no get() happens here, so creating the injector never resolves a
   * dependency.
   */
  public LogoutDialogFragment_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<LogoutDialogFragment> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new LogoutDialogFragment_MembersInjector(
        mUserManagerProvider,
        storeManagerProvider,
        ordersManagerProvider,
        cartManagerProvider,
        adobeTrackerProvider,
        topCartManagerProvider,
        searchManagerProvider);
  }

  /**
   * Fields are set in declaration order, one get() per provider; an exception from any provider
   * stops the sequence and leaves the fields after it unset.
   */
  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    injectMUserManager(instance, mUserManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectOrdersManager(instance, ordersManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectSearchManager(instance, searchManagerProvider.get());
  }

  /**
   * The method name mirrors the field name mUserManager. The field must be visible in this package
   * for the direct assignment to compile.
   */
  public static void injectMUserManager(LogoutDialogFragment instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectStoreManager(
      LogoutDialogFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectOrdersManager(
      LogoutDialogFragment instance, OrdersManager ordersManager) {
    instance.ordersManager = ordersManager;
  }

  public static void injectCartManager(LogoutDialogFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectAdobeTracker(
      LogoutDialogFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectTopCartManager(
      LogoutDialogFragment instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  /**
   * No null check: whatever is passed, including null, becomes the fragment's searchManager.
   */
  public static void injectSearchManager(
      LogoutDialogFragment instance, SearchManager searchManager) {
    instance.searchManager = searchManager;
  }
}
