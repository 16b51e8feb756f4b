/*
 * Supplies an AppVersionInfosManager by taking an AppVersionInfosDao from its provider and passing
 * it to EdriveDaggerModule.provideAppVersionInfoManager. Control runs from get() through
 * provideInstance to proxyProvideAppVersionInfoManager, which rejects a null result; nothing is
 * cached, so each get() goes through the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideAppVersionInfoManagerFactory implements Factory<AppVersionInfosManager> {
  private final EdriveDaggerModule module;

  private final Provider<AppVersionInfosDao> appVersionInfosDaoProvider;

  public EdriveDaggerModule_ProvideAppVersionInfoManagerFactory(EdriveDaggerModule module,
      Provider<AppVersionInfosDao> appVersionInfosDaoProvider) {
    this.module = module;
    this.appVersionInfosDaoProvider = appVersionInfosDaoProvider;
  }

  @Override
  public AppVersionInfosManager get() {
    return provideInstance(module, appVersionInfosDaoProvider);
  }

  public static AppVersionInfosManager provideInstance(EdriveDaggerModule module, Provider<AppVersionInfosDao> appVersionInfosDaoProvider) {
    // The DAO is resolved on every call, so whether managers share one DAO depends on what the
    // provider returns, not on this factory.
    return proxyProvideAppVersionInfoManager(module, appVersionInfosDaoProvider.get());
  }

  public static EdriveDaggerModule_ProvideAppVersionInfoManagerFactory create(EdriveDaggerModule module,
      Provider<AppVersionInfosDao> appVersionInfosDaoProvider) {
    return new EdriveDaggerModule_ProvideAppVersionInfoManagerFactory(module, appVersionInfosDaoProvider);
  }

  public static AppVersionInfosManager proxyProvideAppVersionInfoManager(EdriveDaggerModule instance, AppVersionInfosDao appVersionInfosDao) {
    // A null from the module becomes a NullPointerException here instead of reaching the code that
    // asked for the manager.
    return Preconditions.checkNotNull(instance.provideAppVersionInfoManager(appVersionInfosDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
