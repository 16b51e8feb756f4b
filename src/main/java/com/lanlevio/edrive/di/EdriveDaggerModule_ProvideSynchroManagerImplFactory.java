/*
 * Supplies a SynchroManager by handing a UserManager from the stored provider to the module's
 * provideSynchroManagerImpl method. get() delegates to the static provideInstance, which resolves
 * the provider and passes the instance to proxyProvideSynchroManagerImpl, where a null result is
 * rejected. Nothing is cached, so every get() asks the provider again and calls the module method
 * again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SynchroManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideSynchroManagerImplFactory implements Factory<SynchroManager> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  public EdriveDaggerModule_ProvideSynchroManagerImplFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SynchroManager get() {
    return provideInstance(module, userManagerProvider);
  }

  public static SynchroManager provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    // The UserManager is resolved before the module method runs, so an exception from the provider
    // means provideSynchroManagerImpl is never reached.
    return proxyProvideSynchroManagerImpl(module, userManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideSynchroManagerImplFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    return new EdriveDaggerModule_ProvideSynchroManagerImplFactory(module, userManagerProvider);
  }

  public static SynchroManager proxyProvideSynchroManagerImpl(EdriveDaggerModule instance,
      UserManager userManager) {
    // A null from the module turns into a NullPointerException with this message, so callers of
    // get() never receive a null SynchroManager.
    return Preconditions.checkNotNull(instance.provideSynchroManagerImpl(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
