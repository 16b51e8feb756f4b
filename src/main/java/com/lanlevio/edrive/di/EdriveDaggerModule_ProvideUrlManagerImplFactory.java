/*
 * Supplies a UrlManager by passing a UserManager from the stored provider to the module's
 * provideUrlManagerImpl method. get() delegates to the static provideInstance, which resolves the
 * provider and passes the instance to proxyProvideUrlManagerImpl, where a null result is rejected.
 * Each get() resolves the UserManager again and calls the module again, since no instance is
 * cached.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideUrlManagerImplFactory implements Factory<UrlManager> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  public EdriveDaggerModule_ProvideUrlManagerImplFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UrlManager get() {
    return provideInstance(module, userManagerProvider);
  }

  public static UrlManager provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    // The UserManager is resolved first, so a failing provider prevents the module call.
    return proxyProvideUrlManagerImpl(module, userManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideUrlManagerImplFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    return new EdriveDaggerModule_ProvideUrlManagerImplFactory(module, userManagerProvider);
  }

  public static UrlManager proxyProvideUrlManagerImpl(EdriveDaggerModule instance,
      UserManager userManager) {
    // A null UrlManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUrlManagerImpl(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
