/*
 * Builds an UpdateUser from six managers, each resolved from its own provider: UserManager,
 * TopCartManager, CartManager, OrdersManager, ShelvesManager and WsManager. get() delegates to the
 * static provideInstance, which resolves all six and passes them to proxyProvideUpdateUser. That
 * method calls the module's provideUpdateUser and rejects a null result. Nothing is cached here,
 * so every get() asks all six providers again and calls the module once more.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideUpdateUserFactory implements Factory<UpdateUser> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  /**
   * Only stores the six providers; none is called, so creating the factory triggers no
   * construction of any manager.
   */
  public EdriveDaggerModule_ProvideUpdateUserFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider, Provider<WsManager> wsManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public UpdateUser get() {
    return provideInstance(module, userManagerProvider, topCartManagerProvider, cartManagerProvider, ordersManagerProvider, shelvesManagerProvider, wsManagerProvider);
  }

  public static UpdateUser provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider, Provider<WsManager> wsManagerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order user,
    // top cart, cart, orders, shelves, WsManager. If one throws, the providers after it and the
    // module method are not called.
    return proxyProvideUpdateUser(module, userManagerProvider.get(), topCartManagerProvider.get(), cartManagerProvider.get(), ordersManagerProvider.get(), shelvesManagerProvider.get(), wsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same six providers in the same order; it calls
   * none of them.
   */
  public static EdriveDaggerModule_ProvideUpdateUserFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<TopCartManager> topCartManagerProvider,
      Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider, Provider<WsManager> wsManagerProvider) {
    return new EdriveDaggerModule_ProvideUpdateUserFactory(module, userManagerProvider, topCartManagerProvider, cartManagerProvider, ordersManagerProvider, shelvesManagerProvider, wsManagerProvider);
  }

  /**
   * Lets a caller that already holds all six instances obtain an UpdateUser without going through
   * providers. The arguments reach provideUpdateUser in the order they arrive.
   */
  public static UpdateUser proxyProvideUpdateUser(EdriveDaggerModule instance,
      UserManager userManager, TopCartManager topCartManager, CartManager cartManager,
      OrdersManager ordersManager, ShelvesManager shelvesManager, WsManager wsManager) {
    // A null UpdateUser from the module becomes a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideUpdateUser(userManager, topCartManager, cartManager, ordersManager, shelvesManager, wsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
