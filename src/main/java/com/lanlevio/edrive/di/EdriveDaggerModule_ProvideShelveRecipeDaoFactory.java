/*
 * Creates a ShelveRecipeDao from the module's provideShelveRecipeDao, given a DatabaseManager
 * obtained through a provider. get() fetches the DatabaseManager and hands it to the proxy, which
 * calls the module and rejects a null return.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideShelveRecipeDaoFactory implements Factory<ShelveRecipeDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideShelveRecipeDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ShelveRecipeDao get() {
    // Each call repeats the whole chain, so two get() calls mean two DatabaseManager lookups and
    // two module calls.
    return provideInstance(module, databaseManagerProvider);
  }

  public static ShelveRecipeDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return proxyProvideShelveRecipeDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideShelveRecipeDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideShelveRecipeDaoFactory(module, databaseManagerProvider);
  }

  /**
   * Callable without a factory instance when a DatabaseManager is already at hand, and it applies
   * the same null check.
   */
  public static ShelveRecipeDao proxyProvideShelveRecipeDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    return Preconditions.checkNotNull(
        instance.provideShelveRecipeDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
