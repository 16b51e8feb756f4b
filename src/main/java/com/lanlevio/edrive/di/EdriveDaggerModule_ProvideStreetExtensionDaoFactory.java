/*
 * Supplies a StreetExtensionDao from EdriveDaggerModule.provideStreetExtensionDao, passing in a
 * DatabaseManager taken from a provider on each request. get() goes through provideInstance to the
 * proxy, which calls the module and refuses a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideStreetExtensionDaoFactory implements Factory<StreetExtensionDao> {
  private final EdriveDaggerModule module;

  /**
   * Read only during get(), through provideInstance; building the factory does not touch the
   * DatabaseManager.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideStreetExtensionDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public StreetExtensionDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static StreetExtensionDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return proxyProvideStreetExtensionDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideStreetExtensionDaoFactory create(
      EdriveDaggerModule module, Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideStreetExtensionDaoFactory(module, databaseManagerProvider);
  }

  public static StreetExtensionDao proxyProvideStreetExtensionDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    // A null from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStreetExtensionDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
