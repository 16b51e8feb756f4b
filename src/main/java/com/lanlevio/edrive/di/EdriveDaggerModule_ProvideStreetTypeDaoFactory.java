/*
 * Produces a StreetTypeDao by handing a DatabaseManager from a provider to
 * EdriveDaggerModule.provideStreetTypeDao. provideInstance unwraps the provider, and the proxy
 * makes the module call and checks for null before returning.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.addresses.sql.StreetTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideStreetTypeDaoFactory implements Factory<StreetTypeDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideStreetTypeDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public StreetTypeDao get() {
    // Nothing is cached: each call fetches a DatabaseManager and invokes the module again.
    return provideInstance(module, databaseManagerProvider);
  }

  public static StreetTypeDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return proxyProvideStreetTypeDao(module, databaseManagerProvider.get());
  }

  /**
   * Same as calling the constructor; it stores only the module and the provider.
   */
  public static EdriveDaggerModule_ProvideStreetTypeDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideStreetTypeDaoFactory(module, databaseManagerProvider);
  }

  public static StreetTypeDao proxyProvideStreetTypeDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    return Preconditions.checkNotNull(
        instance.provideStreetTypeDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
