/*
 * Supplies an AppVersionInfosDao built by EdriveDaggerModule.provideAppVersionInfosDao from a
 * DatabaseManager taken from its provider. Control runs from get() to provideInstance to
 * proxyProvideAppVersionInfosDao; the factory keeps only the module and the provider and stores no
 * result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideAppVersionInfosDaoFactory implements Factory<AppVersionInfosDao> {
  private final EdriveDaggerModule module;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public EdriveDaggerModule_ProvideAppVersionInfosDaoFactory(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AppVersionInfosDao get() {
    return provideInstance(module, databaseManagerProvider);
  }

  public static AppVersionInfosDao provideInstance(EdriveDaggerModule module, Provider<DatabaseManager> databaseManagerProvider) {
    // The DatabaseManager is fetched when get() runs, not when the factory is built, so
    // constructing this factory creates no DatabaseManager.
    return proxyProvideAppVersionInfosDao(module, databaseManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideAppVersionInfosDaoFactory create(EdriveDaggerModule module,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new EdriveDaggerModule_ProvideAppVersionInfosDaoFactory(module, databaseManagerProvider);
  }

  public static AppVersionInfosDao proxyProvideAppVersionInfosDao(EdriveDaggerModule instance, DatabaseManager databaseManager) {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideAppVersionInfosDao(databaseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
