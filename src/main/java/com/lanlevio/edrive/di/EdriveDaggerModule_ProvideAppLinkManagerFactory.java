/*
 * Builds an AppLinkManager by resolving six managers through their providers and passing them to
 * EdriveDaggerModule.provideAppLinkManager. get() hands the stored module and providers to the
 * static provideInstance. That method resolves each provider and calls proxyProvideAppLinkManager,
 * which invokes the module and rejects a null result. create() is the static way to wrap a module
 * and the six providers in a new factory. The factory holds only these references and keeps no
 * result, so every get() asks every provider and the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideAppLinkManagerFactory implements Factory<AppLinkManager> {
  /**
   * Module whose provideAppLinkManager builds the result; it is kept for the factory's lifetime
   * and passed on to the static path on each get().
   */
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  /**
   * Only stores the references; no provider is asked for a value here, so building the factory
   * builds none of the managers.
   */
  public EdriveDaggerModule_ProvideAppLinkManagerFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public AppLinkManager get() {
    return provideInstance(module, userManagerProvider, shelvesManagerProvider, cartManagerProvider, ordersManagerProvider, topCartManagerProvider, searchManagerProvider);
  }

  public static AppLinkManager provideInstance(EdriveDaggerModule module, Provider<UserManager> userManagerProvider, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
    // Java evaluates arguments left to right, so the providers are asked in order user, shelves,
    // cart, orders, top cart, search; if one throws, the later ones are not asked and the module
    // is never called.
    return proxyProvideAppLinkManager(module, userManagerProvider.get(), shelvesManagerProvider.get(), cartManagerProvider.get(), ordersManagerProvider.get(), topCartManagerProvider.get(), searchManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideAppLinkManagerFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ShelvesManager> shelvesManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<OrdersManager> ordersManagerProvider,
      Provider<TopCartManager> topCartManagerProvider,
      Provider<SearchManager> searchManagerProvider) {
    return new EdriveDaggerModule_ProvideAppLinkManagerFactory(module, userManagerProvider, shelvesManagerProvider, cartManagerProvider, ordersManagerProvider, topCartManagerProvider, searchManagerProvider);
  }

  public static AppLinkManager proxyProvideAppLinkManager(EdriveDaggerModule instance, UserManager userManager, ShelvesManager shelvesManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so get() never hands null to a dependant.
    return Preconditions.checkNotNull(instance.provideAppLinkManager(userManager, shelvesManager, cartManager, ordersManager, topCartManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
