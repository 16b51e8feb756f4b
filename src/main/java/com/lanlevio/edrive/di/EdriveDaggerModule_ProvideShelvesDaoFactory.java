/*
 * Supplies a ShelvesDao via EdriveDaggerModule.provideShelvesDao, which takes a DatabaseManager
 * and an SQLRequest. Both come from providers captured at construction and read only inside
 * provideInstance, so creating the factory touches neither dependency. The result passes through a
 * null check before it is returned.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideShelvesDaoFactory implements Factory<ShelvesDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Resolved after databaseManagerProvider on every get(), matching the module's parameter order.
   */
  private final Provider<SQLRequest> sqlRequestProvider;

  public EdriveDaggerModule_ProvideShelvesDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  @Override
  public ShelvesDao get() {
    return provideInstance(module, databaseManagerProvider, sqlRequestProvider);
  }

  public static ShelvesDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    // Both provider values are fetched before the module call; if either provider throws,
    // provideShelvesDao is never reached and nothing is returned.
    return proxyProvideShelvesDao(module, databaseManagerProvider.get(), sqlRequestProvider.get());
  }

  public static EdriveDaggerModule_ProvideShelvesDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    return new EdriveDaggerModule_ProvideShelvesDaoFactory(module, databaseManagerProvider, sqlRequestProvider);
  }

  public static ShelvesDao proxyProvideShelvesDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager, SQLRequest sqlRequest) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.provideShelvesDao(databaseManager, sqlRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
