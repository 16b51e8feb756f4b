/*
 * Dagger members injector that fills the dialog's three manager fields from providers.
 * injectMembers asks each provider for an instance on every call and passes it to the matching
 * static setter. That setter writes the package-private field directly, and each setter can also
 * be called on its own to set a single field.
 */
package com.lanlevio.auchandirect.main.orders.list;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderModificationDialog_MembersInjector implements MembersInjector<OrderModificationDialog> {
  /**
   * One provider per injected field; whether get returns a shared or a new instance depends on how
   * each provider is bound.
   */
  private final Provider<UserManager> mUserManagerProvider;
  private final Provider<OrdersManager> mOrderManagerProvider;
  private final Provider<CartManager> mCartManagerProvider;

  public OrderModificationDialog_MembersInjector(Provider<UserManager> mUserManagerProvider, Provider<OrdersManager> mOrderManagerProvider, Provider<CartManager> mCartManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mOrderManagerProvider = mOrderManagerProvider;
    this.mCartManagerProvider = mCartManagerProvider;
  }

  public static MembersInjector<OrderModificationDialog> create(Provider<UserManager> mUserManagerProvider, Provider<OrdersManager> mOrderManagerProvider, Provider<CartManager> mCartManagerProvider) {
    return new OrderModificationDialog_MembersInjector(mUserManagerProvider, mOrderManagerProvider, mCartManagerProvider);
  }

  @Override
  public void injectMembers(OrderModificationDialog instance) {
    // The three assignments are independent and none of the fields is read here, so their order
    // does not matter.
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMOrderManager(instance, mOrderManagerProvider.get());
    injectMCartManager(instance, mCartManagerProvider.get());
  }

  public static void injectMUserManager(OrderModificationDialog instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMOrderManager(OrderModificationDialog instance, OrdersManager mOrderManager) {
    instance.mOrderManager = mOrderManager;
  }

  public static void injectMCartManager(OrderModificationDialog instance, CartManager mCartManager) {
    instance.mCartManager = mCartManager;
  }

}
