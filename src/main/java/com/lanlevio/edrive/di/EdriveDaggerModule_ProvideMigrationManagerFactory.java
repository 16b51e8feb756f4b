/*
 * Creates a MigrationManager by passing a WsManager, fetched from its provider, to the module's
 * provideMigrationManager method. get() and the static provideInstance share one path that ends in
 * proxyProvideMigrationManager, which enforces a non-null result. The factory stores only the
 * module and the provider, and it builds nothing until get() is called.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.migration.MigrationManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideMigrationManagerFactory implements Factory<MigrationManager> {
  private final EdriveDaggerModule module;

  private final Provider<WsManager> wsManagerProvider;

  public EdriveDaggerModule_ProvideMigrationManagerFactory(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider) {
    this.module = module;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public MigrationManager get() {
    return provideInstance(module, wsManagerProvider);
  }

  public static MigrationManager provideInstance(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider) {
    return proxyProvideMigrationManager(module, wsManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideMigrationManagerFactory create(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider) {
    return new EdriveDaggerModule_ProvideMigrationManagerFactory(module, wsManagerProvider);
  }

  public static MigrationManager proxyProvideMigrationManager(EdriveDaggerModule module,
      WsManager wsManager) {
    // If provideMigrationManager returns null, checkNotNull throws a NullPointerException with
    // this message instead of passing null on.
    return Preconditions.checkNotNull(module.provideMigrationManager(wsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
