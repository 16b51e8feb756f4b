/*
 * Exposes EdriveDaggerModule.provideAlarmManager as a Dagger Factory. It holds only the module,
 * because that method needs no injected inputs, and each get() performs a fresh system-service
 * lookup whose null result is rejected.
 */
package com.lanlevio.edrive.di;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideAlarmManagerFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return provideInstance(module);
  }

  /**
   * Has no providers to resolve, so it goes straight to the module call.
   */
  public static AlarmManager provideInstance(EdriveDaggerModule module) {
    return proxyProvideAlarmManager(module);
  }

  public static EdriveDaggerModule_ProvideAlarmManagerFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideAlarmManagerFactory(module);
  }

  public static AlarmManager proxyProvideAlarmManager(EdriveDaggerModule instance) {
    // A null system-service lookup raises a NullPointerException here instead of reaching
    // SyncServiceManager.
    return Preconditions.checkNotNull(instance.provideAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
