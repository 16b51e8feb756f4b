/*
 * Assembles an OrderDao from three collaborators, a DatabaseManager, an SQLRequest and a
 * ShelvesManager, each pulled from its own provider and passed to the module's provideOrderDao.
 * get() delegates to provideInstance, which resolves all three and hands them to
 * proxyProvideOrderDao for the module call and the null check. Every get() repeats all three
 * lookups, since the factory keeps no instance.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<SQLRequest> sqlRequestProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  /**
   * The constructor only stores the providers; none of them is queried until an OrderDao is
   * requested.
   */
  public EdriveDaggerModule_ProvideOrderDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.sqlRequestProvider = sqlRequestProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public OrderDao get() {
    return provideInstance(module, databaseManagerProvider, sqlRequestProvider, shelvesManagerProvider);
  }

  public static OrderDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    // Java evaluates these arguments left to right, so the DatabaseManager is resolved first, then
    // the SQLRequest, then the ShelvesManager; an exception from an earlier provider stops the
    // later ones from being queried.
    return proxyProvideOrderDao(module, databaseManagerProvider.get(), sqlRequestProvider.get(), shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideOrderDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider, Provider<SQLRequest> sqlRequestProvider,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideOrderDaoFactory(module, databaseManagerProvider, sqlRequestProvider, shelvesManagerProvider);
  }

  public static OrderDao proxyProvideOrderDao(EdriveDaggerModule module,
      DatabaseManager databaseManager, SQLRequest sqlRequest, ShelvesManager shelvesManager) {
    return Preconditions.checkNotNull(module.provideOrderDao(databaseManager, sqlRequest, shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
