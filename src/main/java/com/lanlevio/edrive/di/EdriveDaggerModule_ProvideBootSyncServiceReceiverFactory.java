/*
 * Supplies a BootSyncServiceReceiver by taking a SyncServiceManager from its provider and passing
 * it to EdriveDaggerModule.provideBootSyncServiceReceiver. get() runs through provideInstance to
 * proxyProvideBootSyncServiceReceiver, which rejects a null result. The factory stores only the
 * module and the provider, so each get() builds through the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideBootSyncServiceReceiverFactory implements Factory<BootSyncServiceReceiver> {
  private final EdriveDaggerModule module;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  public EdriveDaggerModule_ProvideBootSyncServiceReceiverFactory(EdriveDaggerModule module,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    this.module = module;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
  }

  @Override
  public BootSyncServiceReceiver get() {
    return provideInstance(module, syncServiceManagerProvider);
  }

  public static BootSyncServiceReceiver provideInstance(EdriveDaggerModule module, Provider<SyncServiceManager> syncServiceManagerProvider) {
    // The SyncServiceManager is resolved at call time, so an exception from its provider surfaces
    // from get() and the module is never reached.
    return proxyProvideBootSyncServiceReceiver(module, syncServiceManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideBootSyncServiceReceiverFactory create(EdriveDaggerModule module,
      Provider<SyncServiceManager> syncServiceManagerProvider) {
    return new EdriveDaggerModule_ProvideBootSyncServiceReceiverFactory(module, syncServiceManagerProvider);
  }

  public static BootSyncServiceReceiver proxyProvideBootSyncServiceReceiver(EdriveDaggerModule instance, SyncServiceManager syncServiceManager) {
    // Turns a null receiver from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBootSyncServiceReceiver(syncServiceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
