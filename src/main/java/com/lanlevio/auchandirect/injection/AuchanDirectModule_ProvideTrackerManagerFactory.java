/*
 * Builds a TrackerManager from a UserManager and an OrdersManager, each drawn from its own
 * Provider, by passing both to the module's provideTrackerManager. The factory stores the
 * providers rather than their values, so the two managers are resolved on every get() and not when
 * the factory is built. The static create and proxyProvideTrackerManager methods let a caller
 * either keep this factory or call the module directly with managers it has already resolved.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AuchanDirectModule_ProvideTrackerManagerFactory implements Factory<TrackerManager> {
  private final AuchanDirectModule module;

  /**
   * Stored as a Provider so the UserManager is looked up at each get() rather than being captured
   * once at construction.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  public AuchanDirectModule_ProvideTrackerManagerFactory(AuchanDirectModule module,
      Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
  }

  @Override
  public TrackerManager get() {
    return provideInstance(module, userManagerProvider, ordersManagerProvider);
  }

  public static TrackerManager provideInstance(AuchanDirectModule module,
      Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
    // Arguments are evaluated left to right, so the UserManager is resolved before the
    // OrdersManager, and a failure in the first one stops the second from being resolved.
    return proxyProvideTrackerManager(module, userManagerProvider.get(), ordersManagerProvider.get());
  }

  public static AuchanDirectModule_ProvideTrackerManagerFactory create(AuchanDirectModule module,
      Provider<UserManager> userManagerProvider, Provider<OrdersManager> ordersManagerProvider) {
    return new AuchanDirectModule_ProvideTrackerManagerFactory(module, userManagerProvider, ordersManagerProvider);
  }

  public static TrackerManager proxyProvideTrackerManager(AuchanDirectModule instance,
      UserManager userManager, OrdersManager ordersManager) {
    // A null TrackerManager from the module makes checkNotNull throw here, so no consumer ever
    // receives a null value.
    return Preconditions.checkNotNull(instance.provideTrackerManager(userManager, ordersManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
