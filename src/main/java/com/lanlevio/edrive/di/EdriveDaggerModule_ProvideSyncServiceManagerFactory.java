/*
 * Yields a SyncServiceManager from EdriveDaggerModule.provideSyncServiceManager, which receives an
 * Android AlarmManager obtained through a provider. get() resolves the AlarmManager on each call,
 * then the proxy calls the module and throws rather than hand back null.
 */
package com.lanlevio.edrive.di;

import android.app.AlarmManager;

import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideSyncServiceManagerFactory implements Factory<SyncServiceManager> {
  private final EdriveDaggerModule module;

  /**
   * The source of this AlarmManager is decided by whoever passes in the provider; the factory only
   * calls get() on it.
   */
  private final Provider<AlarmManager> alarmManagerProvider;

  public EdriveDaggerModule_ProvideSyncServiceManagerFactory(EdriveDaggerModule module,
      Provider<AlarmManager> alarmManagerProvider) {
    this.module = module;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public SyncServiceManager get() {
    return provideInstance(module, alarmManagerProvider);
  }

  public static SyncServiceManager provideInstance(EdriveDaggerModule module,
      Provider<AlarmManager> alarmManagerProvider) {
    return proxyProvideSyncServiceManager(module, alarmManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideSyncServiceManagerFactory create(
      EdriveDaggerModule module, Provider<AlarmManager> alarmManagerProvider) {
    return new EdriveDaggerModule_ProvideSyncServiceManagerFactory(module, alarmManagerProvider);
  }

  public static SyncServiceManager proxyProvideSyncServiceManager(EdriveDaggerModule instance,
      AlarmManager alarmManager) {
    // Throws a NullPointerException with this message if provideSyncServiceManager returns null.
    return Preconditions.checkNotNull(
        instance.provideSyncServiceManager(alarmManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
