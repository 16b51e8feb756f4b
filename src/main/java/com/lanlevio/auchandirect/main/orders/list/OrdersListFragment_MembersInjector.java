/*
 * Fills the fragment's injected OrdersManager field for Dagger. create wraps a provider, and each
 * injectMembers call asks that provider for an instance and passes it to injectMOrderManager,
 * which writes the package-visible field directly. Whether the same manager comes back each time
 * depends on the provider's scope.
 */
package com.lanlevio.auchandirect.main.orders.list;

import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersListFragment_MembersInjector implements MembersInjector<OrdersListFragment> {
    private final Provider<OrdersManager> mOrderManagerProvider;

    public OrdersListFragment_MembersInjector(Provider<OrdersManager> mOrderManagerProvider) {
        this.mOrderManagerProvider = mOrderManagerProvider;
    }

    public static MembersInjector<OrdersListFragment> create(Provider<OrdersManager> mOrderManagerProvider) {
        return new OrdersListFragment_MembersInjector(mOrderManagerProvider);
    }

    @Override
    public void injectMembers(OrdersListFragment instance) {
        injectMOrderManager(instance, this.mOrderManagerProvider.get());
    }

    public static void injectMOrderManager(OrdersListFragment instance, OrdersManager mOrderManager) {
        instance.mOrderManager = mOrderManager;
    }
}
