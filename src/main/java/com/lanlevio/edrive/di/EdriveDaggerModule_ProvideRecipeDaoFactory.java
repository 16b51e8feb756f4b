/*
 * Returns a RecipeDao built by the module's provideRecipeDao from a DatabaseManager that is
 * fetched from its provider at request time. Calls go from get() to provideInstance, which
 * resolves the DatabaseManager, and then to proxyProvideRecipeDao, which makes the module call and
 * the null check.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideRecipeDaoFactory implements Factory<RecipeDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Only stores the module and the provider; no DatabaseManager is requested during construction.
   */
  public EdriveDaggerModule_ProvideRecipeDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public RecipeDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static RecipeDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return proxyProvideRecipeDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideRecipeDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideRecipeDaoFactory(module, databaseManagerProvider);
  }

  public static RecipeDao proxyProvideRecipeDao(EdriveDaggerModule module,
      DatabaseManager databaseManager) {
    // A null RecipeDao from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRecipeDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
