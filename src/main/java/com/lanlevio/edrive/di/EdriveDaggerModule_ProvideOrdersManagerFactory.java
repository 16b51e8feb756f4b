/*
 * Builds an OrdersManager from four dependencies, an OrderDao, a ShelvesManager, a UserManager and
 * a WsManager, each held as a provider. get() forwards to provideInstance, which resolves the four
 * providers and passes the results to proxyProvideOrdersManager. That method calls the module's
 * provideOrdersManager and checks its result for null. The static entry points mirror get(), so
 * the same construction can run with providers supplied directly.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideOrdersManagerFactory implements Factory<OrdersManager> {
  private final EdriveDaggerModule module;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  public EdriveDaggerModule_ProvideOrdersManagerFactory(EdriveDaggerModule module,
      Provider<OrderDao> orderDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider) {
    this.module = module;
    this.orderDaoProvider = orderDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public OrdersManager get() {
    return provideInstance(module, orderDaoProvider, shelvesManagerProvider, userManagerProvider, wsManagerProvider);
  }

  public static OrdersManager provideInstance(EdriveDaggerModule module,
      Provider<OrderDao> orderDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider) {
    // The four providers are queried left to right in parameter order, once each per call. Because
    // all four types differ, passing them to proxyProvideOrdersManager in the wrong order would
    // not compile.
    return proxyProvideOrdersManager(module, orderDaoProvider.get(), shelvesManagerProvider.get(), userManagerProvider.get(), wsManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideOrdersManagerFactory create(EdriveDaggerModule module,
      Provider<OrderDao> orderDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider) {
    return new EdriveDaggerModule_ProvideOrdersManagerFactory(module, orderDaoProvider, shelvesManagerProvider, userManagerProvider, wsManagerProvider);
  }

  public static OrdersManager proxyProvideOrdersManager(EdriveDaggerModule module,
      OrderDao orderDao, ShelvesManager shelvesManager, UserManager userManager,
      WsManager wsManager) {
    // checkNotNull hands back the manager unchanged, or throws a NullPointerException with this
    // message if the module returned null.
    return Preconditions.checkNotNull(module.provideOrdersManager(orderDao, shelvesManager, userManager, wsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
