/*
 * Supplies the tracker to the graph by taking a user manager and an orders manager from their
 * providers and passing them to the module's provideAdobeTracker. get() and the static
 * provideInstance take the same path, and proxyProvideAdobeTracker is the one place that calls the
 * module and rejects a null result.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideAdobeTrackerFactory implements Factory<AdobeTracker> {
    private final AuchanDirectModule module;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<OrdersManager> ordersManagerProvider;

    public AuchanDirectModule_ProvideAdobeTrackerFactory(
            AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
        this.ordersManagerProvider = ordersManagerProvider;
    }

    /**
     * Nothing is cached in this factory: every get() resolves both providers and calls the module
     * again, so reusing one tracker depends on the caller keeping the result.
     */
    @Override
    public AdobeTracker get() {
        return provideInstance(module, userManagerProvider, ordersManagerProvider);
    }

    public static AdobeTracker provideInstance(
            AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
        // Java evaluates the arguments left to right, so the user manager is resolved before the
        // orders manager, and both exist before the module method runs.
        return proxyProvideAdobeTracker(module, userManagerProvider.get(), ordersManagerProvider.get());
    }

    public static AuchanDirectModule_ProvideAdobeTrackerFactory create(
            AuchanDirectModule module, Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
        return new AuchanDirectModule_ProvideAdobeTrackerFactory(module, userManagerProvider, ordersManagerProvider);
    }

    public static AdobeTracker proxyProvideAdobeTracker(
            AuchanDirectModule instance, UserManager userManager, OrdersManager ordersManager) {
        // A null return from the module throws NullPointerException with this message instead of
        // injecting null.
        return Preconditions.checkNotNull(instance.provideAdobeTracker(userManager, ordersManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
