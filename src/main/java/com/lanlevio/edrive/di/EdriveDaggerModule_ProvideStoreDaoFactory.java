/*
 * Builds a StoreDao with EdriveDaggerModule.provideStoreDao from a DatabaseManager and an
 * SQLRequest, each read from a provider. Construction and create() only store references; get()
 * resolves both values in order and the proxy calls the module. A null return from the module
 * becomes a NullPointerException instead of reaching callers.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.store.sql.StoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  public EdriveDaggerModule_ProvideStoreDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
  }

  @Override
  public StoreDao get() {
    return provideInstance(module, databaseManagerProvider, sqlRequestProvider);
  }

  public static StoreDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    // The DatabaseManager is fetched first and the SQLRequest second, following left-to-right
    // argument evaluation.
    return proxyProvideStoreDao(module, databaseManagerProvider.get(), sqlRequestProvider.get());
  }

  public static EdriveDaggerModule_ProvideStoreDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider) {
    return new EdriveDaggerModule_ProvideStoreDaoFactory(module, databaseManagerProvider, sqlRequestProvider);
  }

  /**
   * Can be used directly with dependencies that are already built, skipping the providers but
   * keeping the same null check.
   */
  public static StoreDao proxyProvideStoreDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager, SQLRequest sqlRequest) {
    return Preconditions.checkNotNull(
        instance.provideStoreDao(databaseManager, sqlRequest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
