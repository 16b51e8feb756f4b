/*
 * Constructs a ProductAlternativesManager from five dependencies: a UserManager, a WsManager and
 * three parsers for substitutes, cross-sells and variants. Each dependency is stored as a provider
 * and resolved only when get() runs. get() forwards to provideInstance, which fetches all five and
 * passes them to proxyProvideProductAlternativesManager, where the module's
 * provideProductAlternativesManager is invoked and a null result is rejected. The factory keeps no
 * built manager, so each get() resolves every dependency again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideProductAlternativesManagerFactory implements Factory<ProductAlternativesManager> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  /**
   * The three parser providers have distinct types, so they cannot be swapped silently among the
   * constructor, create and provideInstance parameters.
   */
  private final Provider<GetSubstitutesParser> substitutesParserProvider;

  private final Provider<GetCrossSellsParser> crossSellsParserProvider;

  private final Provider<GetVariantsParser> variantsParserProvider;

  public EdriveDaggerModule_ProvideProductAlternativesManagerFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider,
      Provider<GetSubstitutesParser> substitutesParserProvider,
      Provider<GetCrossSellsParser> crossSellsParserProvider,
      Provider<GetVariantsParser> variantsParserProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.substitutesParserProvider = substitutesParserProvider;
    this.crossSellsParserProvider = crossSellsParserProvider;
    this.variantsParserProvider = variantsParserProvider;
  }

  @Override
  public ProductAlternativesManager get() {
    return provideInstance(module, userManagerProvider, wsManagerProvider, substitutesParserProvider, crossSellsParserProvider, variantsParserProvider);
  }

  public static ProductAlternativesManager provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider,
      Provider<GetSubstitutesParser> substitutesParserProvider,
      Provider<GetCrossSellsParser> crossSellsParserProvider,
      Provider<GetVariantsParser> variantsParserProvider) {
    // Providers are called left to right, once each. If the three parser providers are the parser
    // factories in this package, each of which calls its ShelvesManager provider on every get(),
    // then one request here leads to three ShelvesManager lookups.
    return proxyProvideProductAlternativesManager(module, userManagerProvider.get(), wsManagerProvider.get(), substitutesParserProvider.get(), crossSellsParserProvider.get(), variantsParserProvider.get());
  }

  public static EdriveDaggerModule_ProvideProductAlternativesManagerFactory create(
      EdriveDaggerModule module, Provider<UserManager> userManagerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<GetSubstitutesParser> substitutesParserProvider,
      Provider<GetCrossSellsParser> crossSellsParserProvider,
      Provider<GetVariantsParser> variantsParserProvider) {
    return new EdriveDaggerModule_ProvideProductAlternativesManagerFactory(module, userManagerProvider, wsManagerProvider, substitutesParserProvider, crossSellsParserProvider, variantsParserProvider);
  }

  public static ProductAlternativesManager proxyProvideProductAlternativesManager(
      EdriveDaggerModule module, UserManager userManager, WsManager wsManager,
      GetSubstitutesParser substitutesParser, GetCrossSellsParser crossSellsParser,
      GetVariantsParser variantsParser) {
    // checkNotNull passes the built manager through unchanged, or throws a NullPointerException
    // with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideProductAlternativesManager(userManager, wsManager, substitutesParser, crossSellsParser, variantsParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
