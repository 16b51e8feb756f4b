/*
 * Creates a RecipeManager from a ShelveRecipeDao, a RecipeDao and a ShelvesManager, each obtained
 * from its own provider when an instance is requested. get() passes its stored module and
 * providers to the static provideInstance, which resolves the three dependencies and calls
 * proxyProvideRecipeManager. That method invokes the module's provideRecipeManager and rejects
 * null. No result is cached, so repeated get() calls run the whole sequence again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.recipes.RecipeManager;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideRecipeManagerFactory implements Factory<RecipeManager> {
  private final EdriveDaggerModule module;

  private final Provider<ShelveRecipeDao> shelveRecipeDaoProvider;

  /**
   * The RecipeDao provider is separate from the ShelveRecipeDao one, so the two DAO types are
   * resolved independently.
   */
  private final Provider<RecipeDao> recipeDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideRecipeManagerFactory(EdriveDaggerModule module,
      Provider<ShelveRecipeDao> shelveRecipeDaoProvider, Provider<RecipeDao> recipeDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelveRecipeDaoProvider = shelveRecipeDaoProvider;
    this.recipeDaoProvider = recipeDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public RecipeManager get() {
    return provideInstance(module, shelveRecipeDaoProvider, recipeDaoProvider, shelvesManagerProvider);
  }

  public static RecipeManager provideInstance(EdriveDaggerModule module,
      Provider<ShelveRecipeDao> shelveRecipeDaoProvider, Provider<RecipeDao> recipeDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    // Arguments are evaluated left to right: ShelveRecipeDao first, then RecipeDao, then
    // ShelvesManager. An exception from one provider leaves the later ones uncalled.
    return proxyProvideRecipeManager(module, shelveRecipeDaoProvider.get(), recipeDaoProvider.get(), shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideRecipeManagerFactory create(EdriveDaggerModule module,
      Provider<ShelveRecipeDao> shelveRecipeDaoProvider, Provider<RecipeDao> recipeDaoProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideRecipeManagerFactory(module, shelveRecipeDaoProvider, recipeDaoProvider, shelvesManagerProvider);
  }

  public static RecipeManager proxyProvideRecipeManager(EdriveDaggerModule module,
      ShelveRecipeDao shelveRecipeDao, RecipeDao recipeDao, ShelvesManager shelvesManager) {
    // Null from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(module.provideRecipeManager(shelveRecipeDao, recipeDao, shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
