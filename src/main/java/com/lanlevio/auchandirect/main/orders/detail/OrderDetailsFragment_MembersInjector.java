/*
 * Dagger members injector that sets the order-details fragment's orderManager from a provider,
 * calling get() once for each injectMembers call.
 */
package com.lanlevio.auchandirect.main.orders.detail;

import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {

    private final Provider<OrdersManager> orderManagerProvider;

    public OrderDetailsFragment_MembersInjector(Provider<OrdersManager> orderManagerProvider) {
        this.orderManagerProvider = orderManagerProvider;
    }

    public static MembersInjector<OrderDetailsFragment> create(Provider<OrdersManager> orderManagerProvider) {
        return new OrderDetailsFragment_MembersInjector(orderManagerProvider);
    }

    @Override
    public void injectMembers(OrderDetailsFragment instance) {
        injectOrderManager(instance, orderManagerProvider.get());
    }

    /**
     * The subclass injectors also call this static helper for the inherited field, so it is the
     * only code that writes orderManager.
     */
    public static void injectOrderManager(OrderDetailsFragment instance, OrdersManager orderManager) {
        instance.orderManager = orderManager;
    }

}
