/*
 * Builds a SearchDao through EdriveDaggerModule.provideSearchDao, giving it a DatabaseManager, an
 * SQLRequest and a RecipeDao taken from three providers. The providers are stored at construction
 * and queried only when get() runs, so the dependencies are resolved on each request rather than
 * up front. Control passes from get() to provideInstance, which unwraps the providers, and then to
 * the proxy, which calls the module and null-checks the result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.search.sql.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final EdriveDaggerModule module;

  /**
   * Queried once per get(); the factory keeps no reference to the DatabaseManager it receives.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  private final Provider<RecipeDao> recipeDaoProvider;

  public EdriveDaggerModule_ProvideSearchDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<RecipeDao> recipeDaoProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
    this.recipeDaoProvider = recipeDaoProvider;
  }

  @Override
  public SearchDao get() {
    return provideInstance(module, databaseManagerProvider, sqlRequestProvider, recipeDaoProvider);
  }

  public static SearchDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<RecipeDao> recipeDaoProvider) {
    // Java evaluates arguments left to right, so the DatabaseManager is fetched before the
    // SQLRequest and then the RecipeDao; if any provider throws, the module method never runs.
    return proxyProvideSearchDao(module, databaseManagerProvider.get(), sqlRequestProvider.get(), recipeDaoProvider.get());
  }

  /**
   * Static alternative to the constructor that only stores its arguments and resolves nothing, so
   * a null provider would only show up later, when get() calls it.
   */
  public static EdriveDaggerModule_ProvideSearchDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<RecipeDao> recipeDaoProvider) {
    return new EdriveDaggerModule_ProvideSearchDaoFactory(module, databaseManagerProvider, sqlRequestProvider, recipeDaoProvider);
  }

  public static SearchDao proxyProvideSearchDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager, SQLRequest sqlRequest, RecipeDao recipeDao) {
    return Preconditions.checkNotNull(
        instance.provideSearchDao(databaseManager, sqlRequest, recipeDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
