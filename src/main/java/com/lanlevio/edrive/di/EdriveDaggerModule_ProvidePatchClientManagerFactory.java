/*
 * Provides a PatchClientManager, a type from the separate com.lanlevio.patchclient package, by
 * handing an AppVersionInfosManager to the module's providePatchClientManager method. The
 * AppVersionInfosManager is taken from its provider on every get(), which runs through
 * provideInstance to proxyProvidePatchClientManager. The last step rejects a null result, so a
 * call that completes always returns a non-null reference.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvidePatchClientManagerFactory implements Factory<PatchClientManager> {
  private final EdriveDaggerModule module;

  /**
   * Kept as a provider, so the AppVersionInfosManager is looked up only when a PatchClientManager
   * is requested.
   */
  private final Provider<AppVersionInfosManager> appVersionInfosManagerProvider;

  public EdriveDaggerModule_ProvidePatchClientManagerFactory(EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    this.module = module;
    this.appVersionInfosManagerProvider = appVersionInfosManagerProvider;
  }

  @Override
  public PatchClientManager get() {
    return provideInstance(module, appVersionInfosManagerProvider);
  }

  public static PatchClientManager provideInstance(EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    return proxyProvidePatchClientManager(module, appVersionInfosManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvidePatchClientManagerFactory create(
      EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
    return new EdriveDaggerModule_ProvidePatchClientManagerFactory(module, appVersionInfosManagerProvider);
  }

  public static PatchClientManager proxyProvidePatchClientManager(EdriveDaggerModule module,
      AppVersionInfosManager appVersionInfosManager) {
    // A null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.providePatchClientManager(appVersionInfosManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
