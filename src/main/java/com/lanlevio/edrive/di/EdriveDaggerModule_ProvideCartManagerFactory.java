/*
 * Supplies a CartManager from EdriveDaggerModule.provideCartManager, using eight dependencies: the
 * shelves, orders and user managers, the WS manager, the cart DAO, a Cart and the two cart
 * parsers. get() passes the stored providers to the static provideInstance. That method resolves
 * each one and calls proxyProvideCartManager, where the module call and null check happen.
 * create() wraps the same arguments in a new factory. The factory caches nothing, so which Cart
 * and parser instances the manager shares is decided by what those providers return.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser;
import com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideCartManagerFactory implements Factory<CartManager> {
  private final EdriveDaggerModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<CartDao> cartDaoProvider;

  private final Provider<Cart> cartProvider;

  private final Provider<GetCartParser> getCartParserProvider;

  private final Provider<SendCartParser> sendCartParserProvider;

  /**
   * Stores the nine references without asking any provider; all resolution waits until get() runs.
   */
  public EdriveDaggerModule_ProvideCartManagerFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<CartDao> cartDaoProvider,
      Provider<Cart> cartProvider,
      Provider<GetCartParser> getCartParserProvider,
      Provider<SendCartParser> sendCartParserProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.cartDaoProvider = cartDaoProvider;
    this.cartProvider = cartProvider;
    this.getCartParserProvider = getCartParserProvider;
    this.sendCartParserProvider = sendCartParserProvider;
  }

  @Override
  public CartManager get() {
    return provideInstance(module, shelvesManagerProvider, ordersManagerProvider, userManagerProvider, wsManagerProvider, cartDaoProvider, cartProvider, getCartParserProvider, sendCartParserProvider);
  }

  public static CartManager provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<CartDao> cartDaoProvider,
      Provider<Cart> cartProvider,
      Provider<GetCartParser> getCartParserProvider,
      Provider<SendCartParser> sendCartParserProvider) {
    // Providers are asked left to right: shelves, orders, user, WS, DAO, Cart, get-cart parser,
    // send-cart parser. An exception from any one stops the rest, and the module is never called.
    return proxyProvideCartManager(module, shelvesManagerProvider.get(), ordersManagerProvider.get(), userManagerProvider.get(), wsManagerProvider.get(), cartDaoProvider.get(), cartProvider.get(), getCartParserProvider.get(), sendCartParserProvider.get());
  }

  public static EdriveDaggerModule_ProvideCartManagerFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<CartDao> cartDaoProvider,
      Provider<Cart> cartProvider,
      Provider<GetCartParser> getCartParserProvider,
      Provider<SendCartParser> sendCartParserProvider) {
    // Adds no checks of its own, so a null provider passed here fails only later, when get() calls
    // it.
    return new EdriveDaggerModule_ProvideCartManagerFactory(module, shelvesManagerProvider, ordersManagerProvider, userManagerProvider, wsManagerProvider, cartDaoProvider, cartProvider, getCartParserProvider, sendCartParserProvider);
  }

  public static CartManager proxyProvideCartManager(EdriveDaggerModule instance, ShelvesManager shelvesManager, OrdersManager ordersManager, UserManager userManager, WsManager wsManager, CartDao cartDao, Cart cart, GetCartParser getCartParser, SendCartParser sendCartParser) {
    // The module gets the eight objects in this order; a null return becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCartManager(shelvesManager, ordersManager, userManager, wsManager, cartDao, cart, getCartParser, sendCartParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
