/*
 * Supplies a CityZipCodeDao built by EdriveDaggerModule.provideCityZipCodeDao from a
 * DatabaseManager taken from its provider. get() runs through provideInstance to
 * proxyProvideCityZipCodeDao, which calls the module and rejects a null result; the factory stores
 * no DAO.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideCityZipCodeDaoFactory implements Factory<CityZipCodeDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideCityZipCodeDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CityZipCodeDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static CityZipCodeDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is resolved on every call, so building the factory does not create one.
    return proxyProvideCityZipCodeDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideCityZipCodeDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideCityZipCodeDaoFactory(module, databaseManagerProvider);
  }

  public static CityZipCodeDao proxyProvideCityZipCodeDao(EdriveDaggerModule instance, DatabaseManager databaseManager) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideCityZipCodeDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
