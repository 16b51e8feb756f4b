/*
 * Supplies a BannerManager by taking a WsManager from its provider and passing it to
 * EdriveDaggerModule.provideBannerManager. get() delegates to provideInstance, which resolves the
 * provider and calls proxyProvideBannerManager, where the module call and null check happen.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideBannerManagerFactory implements Factory<BannerManager> {
  private final EdriveDaggerModule module;

  private final Provider<WsManager> wsManagerProvider;

  public EdriveDaggerModule_ProvideBannerManagerFactory(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider) {
    this.module = module;
    this.wsManagerProvider = wsManagerProvider;
  }

  @Override
  public BannerManager get() {
    return provideInstance(module, wsManagerProvider);
  }

  public static BannerManager provideInstance(EdriveDaggerModule module, Provider<WsManager> wsManagerProvider) {
    // The WsManager is asked for on each call; this factory holds no instance of its own.
    return proxyProvideBannerManager(module, wsManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideBannerManagerFactory create(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider) {
    return new EdriveDaggerModule_ProvideBannerManagerFactory(module, wsManagerProvider);
  }

  public static BannerManager proxyProvideBannerManager(EdriveDaggerModule instance, WsManager wsManager) {
    // A null from provideBannerManager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBannerManager(wsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
