/*
 * Supplies a WsManager by passing a UserManager from the stored provider to the module's
 * provideWsManager method. get() delegates to the static provideInstance, which resolves the
 * provider and passes the instance to proxyProvideWsManager, where a null result is rejected. Each
 * get() resolves the UserManager and calls the module anew, because nothing is cached.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideWsManagerFactory implements Factory<WsManager> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  public EdriveDaggerModule_ProvideWsManagerFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public WsManager get() {
    return provideInstance(module, userManagerProvider);
  }

  public static WsManager provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    // The UserManager is resolved before the module runs, so a failing provider stops the call
    // there.
    return proxyProvideWsManager(module, userManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideWsManagerFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider) {
    return new EdriveDaggerModule_ProvideWsManagerFactory(module, userManagerProvider);
  }

  public static WsManager proxyProvideWsManager(EdriveDaggerModule instance,
      UserManager userManager) {
    // A null WsManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWsManager(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
