/*
 * Adapts EdriveDaggerModule.provideAddressesDao to Dagger's Factory interface. get() fetches a
 * DatabaseManager from its provider at call time, passes it to the module method and rejects a
 * null result. Nothing is cached here, so each get() calls the module method again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideAddressesDaoFactory implements Factory<AddressesDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideAddressesDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AddressesDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static AddressesDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The provider is only queried here, so the DatabaseManager is created or looked up lazily
    // when the DAO is first requested.
    return proxyProvideAddressesDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideAddressesDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideAddressesDaoFactory(module, databaseManagerProvider);
  }

  public static AddressesDao proxyProvideAddressesDao(EdriveDaggerModule instance,
      DatabaseManager databaseManager) {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAddressesDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
