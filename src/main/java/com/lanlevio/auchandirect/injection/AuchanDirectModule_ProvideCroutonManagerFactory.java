/*
 * Provides the toast manager by resolving an orders manager from its provider and handing it to
 * the module's provideCroutonManager, turning a null result into an exception.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideCroutonManagerFactory implements Factory<CroutonManager> {
    private final AuchanDirectModule module;

    private final Provider<OrdersManager> ordersManagerProvider;

    public AuchanDirectModule_ProvideCroutonManagerFactory(
            AuchanDirectModule module, Provider<OrdersManager> ordersManagerProvider) {
        this.module = module;
        this.ordersManagerProvider = ordersManagerProvider;
    }

    /**
     * A new object on every call: the orders manager is fetched again and the module constructs
     * afresh, with no caching in this factory.
     */
    @Override
    public CroutonManager get() {
        return provideInstance(module, ordersManagerProvider);
    }

    public static CroutonManager provideInstance(
            AuchanDirectModule module, Provider<OrdersManager> ordersManagerProvider) {
        return proxyProvideCroutonManager(module, ordersManagerProvider.get());
    }

    public static AuchanDirectModule_ProvideCroutonManagerFactory create(
            AuchanDirectModule module, Provider<OrdersManager> ordersManagerProvider) {
        return new AuchanDirectModule_ProvideCroutonManagerFactory(module, ordersManagerProvider);
    }

    /**
     * A caller that already holds an OrdersManager can call this directly and skip the provider;
     * the null check still applies.
     */
    public static CroutonManager proxyProvideCroutonManager(
            AuchanDirectModule instance, OrdersManager ordersManager) {
        return Preconditions.checkNotNull(instance.provideCroutonManager(ordersManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
