/*
 * Supplies a CartDao built by EdriveDaggerModule.provideCartDao from a DatabaseManager taken from
 * its provider. get() runs through provideInstance to proxyProvideCartDao, where the module is
 * called and a null result is rejected; nothing is cached here.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideCartDaoFactory implements Factory<CartDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideCartDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CartDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static CartDao provideInstance(EdriveDaggerModule module, Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is asked for on each call, not at construction.
    return proxyProvideCartDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideCartDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideCartDaoFactory(module, databaseManagerProvider);
  }

  public static CartDao proxyProvideCartDao(EdriveDaggerModule instance, DatabaseManager databaseManager) {
    // A null DAO from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCartDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
