/*
 * Supplies SQLiteDBManager instances by delegating to EdriveDaggerModule.provideSQLiteDBManager,
 * which needs no dependencies. get() routes through provideInstance to the proxy method, which
 * rejects a null result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.SQLiteDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSQLiteDBManagerFactory implements Factory<SQLiteDBManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSQLiteDBManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SQLiteDBManager get() {
    // Nothing is cached here, so every get() calls the module method again; any single-instance
    // behaviour must come from the module or from a wrapping provider.
    return provideInstance(module);
  }

  public static SQLiteDBManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideSQLiteDBManager(module);
  }

  public static EdriveDaggerModule_ProvideSQLiteDBManagerFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSQLiteDBManagerFactory(module);
  }

  public static SQLiteDBManager proxyProvideSQLiteDBManager(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSQLiteDBManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
