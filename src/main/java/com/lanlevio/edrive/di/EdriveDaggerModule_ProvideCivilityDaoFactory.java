/*
 * Supplies a CivilityDao built by EdriveDaggerModule.provideCivilityDao from a DatabaseManager
 * taken from its provider. Control runs from get() to provideInstance to proxyProvideCivilityDao,
 * where the module call and null check happen; nothing is cached between calls.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideCivilityDaoFactory implements Factory<CivilityDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideCivilityDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CivilityDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static CivilityDao provideInstance(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is asked for at call time, so an exception from its provider comes out
    // of get().
    return proxyProvideCivilityDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideCivilityDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideCivilityDaoFactory(module, databaseManagerProvider);
  }

  public static CivilityDao proxyProvideCivilityDao(EdriveDaggerModule instance, DatabaseManager databaseManager) {
    // Rejects a null DAO from the module with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideCivilityDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
