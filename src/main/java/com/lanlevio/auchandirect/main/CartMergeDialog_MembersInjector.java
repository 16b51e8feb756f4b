/*
 * Implements Dagger's MembersInjector for CartMergeDialog, assigning its two @Inject fields from
 * providers kept since construction. injectMembers calls get() on each provider at injection time
 * and passes the result to a static setter. Each setter assigns a package-private field directly
 * and can also be called on its own.
 */
package com.lanlevio.auchandirect.main;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartMergeDialog_MembersInjector implements MembersInjector<CartMergeDialog> {
  private final Provider<CartManager> mCartManagerProvider;

  private final Provider<OrdersManager> mOrderManagerProvider;

  public CartMergeDialog_MembersInjector(Provider<CartManager> mCartManagerProvider, Provider<OrdersManager> mOrderManagerProvider) {
    this.mCartManagerProvider = mCartManagerProvider;
    this.mOrderManagerProvider = mOrderManagerProvider;
  }

  public static MembersInjector<CartMergeDialog> create(Provider<CartManager> mCartManagerProvider, Provider<OrdersManager> mOrderManagerProvider) {
      return new CartMergeDialog_MembersInjector(mCartManagerProvider, mOrderManagerProvider);
  }

  @Override
  public void injectMembers(CartMergeDialog instance) {
    // Every injectMembers call asks the providers again, so an unscoped provider may hand each
    // dialog a different instance.
    injectMCartManager(instance, mCartManagerProvider.get());
    injectMOrderManager(instance, mOrderManagerProvider.get());
  }

  public static void injectMCartManager(CartMergeDialog instance, CartManager mCartManager) {
    instance.mCartManager = mCartManager;
  }

  public static void injectMOrderManager(CartMergeDialog instance, OrdersManager mOrderManager) {
    instance.mOrderManager = mOrderManager;
  }

}
