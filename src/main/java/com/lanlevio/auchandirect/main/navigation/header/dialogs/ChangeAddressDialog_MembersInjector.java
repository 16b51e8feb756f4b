/*
 * Fills the four manager fields of ChangeAddressDialog for Dagger. The constructor keeps one
 * Provider per dependency, and create is a static factory for the same object. injectMembers pulls
 * a value from every provider and writes it into the dialog, while each static inject method sets
 * one field from a value already in hand. Writing the fields directly works because the dialog
 * declares them without an access modifier in this same package.
 */
package com.lanlevio.auchandirect.main.navigation.header.dialogs;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressDialog_MembersInjector implements MembersInjector<ChangeAddressDialog> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<OrdersManager> orderManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public ChangeAddressDialog_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<OrdersManager> orderManagerProvider, Provider<CartManager> cartManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  public static MembersInjector<ChangeAddressDialog> create(
      Provider<UserManager> userManagerProvider,
      Provider<OrdersManager> orderManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new ChangeAddressDialog_MembersInjector(
        userManagerProvider, orderManagerProvider, cartManagerProvider, storeManagerProvider);
  }

  /**
   * Each call asks every provider again, so whether the dialog shares manager instances with other
   * objects depends on each provider's scope, not on this class.
   */
  @Override
  public void injectMembers(ChangeAddressDialog instance) {
    instance.userManager = userManagerProvider.get();
    instance.orderManager = orderManagerProvider.get();
    instance.cartManager = cartManagerProvider.get();
    instance.storeManager = storeManagerProvider.get();
  }

  /**
   * Bypasses the provider entirely: the field takes exactly the object passed, null included.
   */
  public static void injectUserManager(
      ChangeAddressDialog instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectOrderManager(
      ChangeAddressDialog instance, OrdersManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectCartManager(
      ChangeAddressDialog instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectStoreManager(
      ChangeAddressDialog instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
