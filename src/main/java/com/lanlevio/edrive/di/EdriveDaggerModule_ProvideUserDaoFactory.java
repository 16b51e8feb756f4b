/*
 * Supplies a UserDao by passing a DatabaseManager from the stored provider to the module's
 * provideUserDao method. get() delegates to the static provideInstance, which resolves the
 * provider and passes the instance to proxyProvideUserDao, where a null result is rejected. No
 * instance is kept, so each get() repeats both steps.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideUserDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static UserDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is resolved before the module runs. An exception from that provider
    // means no DAO is built.
    return proxyProvideUserDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideUserDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideUserDaoFactory(module, databaseManagerProvider);
  }

  public static UserDao proxyProvideUserDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    // A null DAO from the module becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
