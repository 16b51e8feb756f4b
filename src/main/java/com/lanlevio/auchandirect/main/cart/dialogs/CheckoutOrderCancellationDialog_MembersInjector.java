/*
 * Fills the OrdersManager field of a CheckoutOrderCancellationDialog from a Provider held since
 * construction. injectMembers asks the provider for a value on each call and passes it to the
 * static setter, which writes the package-private field directly. create is a plain factory over
 * the constructor.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutOrderCancellationDialog_MembersInjector
        implements MembersInjector<CheckoutOrderCancellationDialog> {
    private final Provider<OrdersManager> mOrderManagerProvider;

    public CheckoutOrderCancellationDialog_MembersInjector(Provider<OrdersManager> mOrderManagerProvider) {
        this.mOrderManagerProvider = mOrderManagerProvider;
    }

    @Override
    public void injectMembers(CheckoutOrderCancellationDialog instance) {
        injectMOrderManager(instance, mOrderManagerProvider.get());
    }

    public static MembersInjector<CheckoutOrderCancellationDialog> create(
            Provider<OrdersManager> mOrderManagerProvider) {
        return new CheckoutOrderCancellationDialog_MembersInjector(mOrderManagerProvider);
    }

    public static void injectMOrderManager(
            CheckoutOrderCancellationDialog instance, OrdersManager mOrderManager) {
        // A direct assignment that works only because the field is package-private and this class
        // is in the same package.
        instance.mOrderManager = mOrderManager;
    }
}
