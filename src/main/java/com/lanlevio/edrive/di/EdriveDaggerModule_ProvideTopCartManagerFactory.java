/*
 * Builds a TopCartManager from four dependencies resolved from their providers (TopCartDao,
 * ShelvesManager, WsManager, UserManager) and a TopCartParser provider that is handed on
 * unresolved. get() delegates to the static provideInstance, which resolves the four providers and
 * passes them to proxyProvideTopCartManager. That method calls the module's provideTopCartManager
 * and rejects a null result. No result is cached, so each get() asks every provider again and
 * calls the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideTopCartManagerFactory implements Factory<TopCartManager> {
  private final EdriveDaggerModule module;

  private final Provider<TopCartDao> topCartDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This provider is kept and forwarded as a provider, so no TopCartParser is built when the
   * manager is, and the module method decides when and how often to ask for one.
   */
  private final Provider<TopCartParser> topCartParserProvider;

  /**
   * Only stores the providers; none is called here, so building the factory does not construct any
   * dependency.
   */
  public EdriveDaggerModule_ProvideTopCartManagerFactory(EdriveDaggerModule module,
      Provider<TopCartDao> topCartDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<TopCartParser> topCartParserProvider) {
    this.module = module;
    this.topCartDaoProvider = topCartDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.topCartParserProvider = topCartParserProvider;
  }

  @Override
  public TopCartManager get() {
    return provideInstance(module, topCartDaoProvider, shelvesManagerProvider, wsManagerProvider, userManagerProvider, topCartParserProvider);
  }

  public static TopCartManager provideInstance(EdriveDaggerModule module,
      Provider<TopCartDao> topCartDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<TopCartParser> topCartParserProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order DAO,
    // shelves, WsManager, UserManager. An exception from one skips the later ones and the module
    // call. The parser provider is passed without calling get().
    return proxyProvideTopCartManager(module, topCartDaoProvider.get(), shelvesManagerProvider.get(), wsManagerProvider.get(), userManagerProvider.get(), topCartParserProvider);
  }

  public static EdriveDaggerModule_ProvideTopCartManagerFactory create(EdriveDaggerModule module,
      Provider<TopCartDao> topCartDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<TopCartParser> topCartParserProvider) {
    return new EdriveDaggerModule_ProvideTopCartManagerFactory(module, topCartDaoProvider, shelvesManagerProvider, wsManagerProvider, userManagerProvider, topCartParserProvider);
  }

  /**
   * Takes four resolved instances but still the parser provider, so a caller that bypasses the
   * providers must supply a Provider<TopCartParser> as well.
   */
  public static TopCartManager proxyProvideTopCartManager(EdriveDaggerModule instance,
      TopCartDao topCartDao, ShelvesManager shelvesManager, WsManager wsManager,
      UserManager userManager, Provider<TopCartParser> topCartParserProvider) {
    // A null manager from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideTopCartManager(topCartDao, shelvesManager, wsManager, userManager, topCartParserProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
