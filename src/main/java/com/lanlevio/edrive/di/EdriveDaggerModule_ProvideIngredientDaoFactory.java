/*
 * Yields an IngredientDao by calling the module's provideIngredientDao with a DatabaseManager
 * taken from the injected provider. The path runs from get() to provideInstance, which resolves
 * the DatabaseManager, and then to proxyProvideIngredientDao, which calls the module and checks
 * the result for null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.recipes.sql.IngredientDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideIngredientDaoFactory implements Factory<IngredientDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> dataBasesManagerProvider;

  public EdriveDaggerModule_ProvideIngredientDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> dataBasesManagerProvider) {
    this.module = module;
    this.dataBasesManagerProvider = dataBasesManagerProvider;
  }

  @Override
  public IngredientDao get() {
    return provideInstance(module, dataBasesManagerProvider);
  }

  public static IngredientDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> dataBasesManagerProvider) {
    // Each call fetches a DatabaseManager anew from the provider; whether that is the same object
    // each time is up to the provider.
    return proxyProvideIngredientDao(module, dataBasesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideIngredientDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> dataBasesManagerProvider) {
    return new EdriveDaggerModule_ProvideIngredientDaoFactory(module, dataBasesManagerProvider);
  }

  public static IngredientDao proxyProvideIngredientDao(EdriveDaggerModule module,
      DatabaseManager databaseManager) {
    // Null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideIngredientDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
