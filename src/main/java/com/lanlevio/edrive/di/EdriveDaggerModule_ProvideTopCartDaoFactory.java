/*
 * Supplies a TopCartDao by passing a DatabaseManager from the stored provider to the module's
 * provideTopCartDao method. get() delegates to the static provideInstance, which resolves the
 * provider and passes the instance to proxyProvideTopCartDao, where a null result is rejected. No
 * instance is kept, so each get() resolves the DatabaseManager again and calls the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideTopCartDaoFactory implements Factory<TopCartDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideTopCartDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TopCartDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static TopCartDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is resolved first, so a failing provider stops the call before the
    // module is used.
    return proxyProvideTopCartDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideTopCartDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideTopCartDaoFactory(module, databaseManagerProvider);
  }

  public static TopCartDao proxyProvideTopCartDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    // A null DAO from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideTopCartDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
