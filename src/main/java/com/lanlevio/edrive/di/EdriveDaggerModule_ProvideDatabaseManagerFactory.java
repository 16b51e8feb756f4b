/*
 * Supplies a DatabaseManager built by EdriveDaggerModule.provideDatabaseManager from an SQLRequest
 * and an SQLiteDBManager, each taken from its own provider. The DAO factories in this package for
 * app version infos, cart, city zip code and civility each take a DatabaseManager provider, and
 * this factory produces that type. get() runs through provideInstance to
 * proxyProvideDatabaseManager, which rejects a null result; no instance is kept here.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final EdriveDaggerModule module;

  private final Provider<SQLRequest> sqlRequestProvider;

  private final Provider<SQLiteDBManager> sqLiteDBManagerProvider;

  public EdriveDaggerModule_ProvideDatabaseManagerFactory(EdriveDaggerModule module,
      Provider<SQLRequest> sqlRequestProvider,
      Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
    // Only stores the references; neither provider is asked until get() runs.
    this.module = module;
    this.sqlRequestProvider = sqlRequestProvider;
    this.sqLiteDBManagerProvider = sqLiteDBManagerProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideInstance(module, sqlRequestProvider, sqLiteDBManagerProvider);
  }

  public static DatabaseManager provideInstance(EdriveDaggerModule module, Provider<SQLRequest> sqlRequestProvider, Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
    // The SQLRequest provider is asked before the SQLiteDBManager provider; if the first throws,
    // the second is never asked.
    return proxyProvideDatabaseManager(module, sqlRequestProvider.get(), sqLiteDBManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideDatabaseManagerFactory create(EdriveDaggerModule module,
      Provider<SQLRequest> sqlRequestProvider,
      Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
    return new EdriveDaggerModule_ProvideDatabaseManagerFactory(module, sqlRequestProvider, sqLiteDBManagerProvider);
  }

  public static DatabaseManager proxyProvideDatabaseManager(EdriveDaggerModule instance, SQLRequest sqlRequest, SQLiteDBManager sqLiteDBManager) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDatabaseManager(sqlRequest, sqLiteDBManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
