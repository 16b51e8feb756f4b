/*
 * Builds a DeepLinkingManager on demand by asking the AuchanDirectModule to assemble it from a
 * DeepLink parser and five managers (user, cart, orders, top cart, search). The instance method
 * get() forwards its stored module and providers to the static provideInstance. That method
 * resolves every provider and hands the results to proxyProvideDeepLinkingManager, which calls the
 * module and rejects a null result. Nothing is cached here, so each get() queries every provider
 * again and returns whatever the module produces at that moment.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideDeepLinkingManagerFactory implements Factory<DeepLinkingManager> {
  /**
   * Module whose provideDeepLinkingManager method does the actual construction; it is held for the
   * factory's whole life and never replaced.
   */
  private final AuchanDirectModule module;

  /**
   * Each Provider field is resolved only when get() runs, so building this factory does not by
   * itself create any dependency.
   */
  private final Provider<Parser<DeepLink>> deepLinkParserProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<OrdersManager> ordersManagerProvider;

  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  public AuchanDirectModule_ProvideDeepLinkingManagerFactory(AuchanDirectModule module, Provider<Parser<DeepLink>> deepLinkParserProvider, Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
    this.module = module;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.ordersManagerProvider = ordersManagerProvider;
    this.topCartManagerProvider = topCartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
  }

  @Override
  public DeepLinkingManager get() {
    return provideInstance(module, deepLinkParserProvider, userManagerProvider, cartManagerProvider, ordersManagerProvider, topCartManagerProvider, searchManagerProvider);
  }

  public static DeepLinkingManager provideInstance(AuchanDirectModule module, Provider<Parser<DeepLink>> deepLinkParserProvider, Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order parser,
    // user, cart, orders, top cart, search. A provider that throws stops the chain before the
    // module is ever called.
    return proxyProvideDeepLinkingManager(module, deepLinkParserProvider.get(), userManagerProvider.get(), cartManagerProvider.get(), ordersManagerProvider.get(), topCartManagerProvider.get(), searchManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the arguments without calling any of the
   * providers.
   */
  public static AuchanDirectModule_ProvideDeepLinkingManagerFactory create(AuchanDirectModule module, Provider<Parser<DeepLink>> deepLinkParserProvider, Provider<UserManager> userManagerProvider, Provider<CartManager> cartManagerProvider, Provider<OrdersManager> ordersManagerProvider, Provider<TopCartManager> topCartManagerProvider, Provider<SearchManager> searchManagerProvider) {
    return new AuchanDirectModule_ProvideDeepLinkingManagerFactory(module, deepLinkParserProvider, userManagerProvider, cartManagerProvider, ordersManagerProvider, topCartManagerProvider, searchManagerProvider);
  }

  public static DeepLinkingManager proxyProvideDeepLinkingManager(AuchanDirectModule instance, Parser<DeepLink> deepLinkParser, UserManager userManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
    // If the module hands back null, checkNotNull throws a NullPointerException carrying this
    // message rather than letting a null manager reach callers.
    return Preconditions.checkNotNull(instance.provideDeepLinkingManager(deepLinkParser, userManager, cartManager, ordersManager, topCartManager, searchManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
