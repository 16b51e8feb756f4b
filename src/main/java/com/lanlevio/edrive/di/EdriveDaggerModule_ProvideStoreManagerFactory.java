/*
 * Creates a StoreManager through EdriveDaggerModule.provideStoreManager from a WsManager, a
 * UserManager and a StoreDao. The three providers are held from construction and queried only when
 * get() calls provideInstance. Each request runs the full chain: resolve the three dependencies,
 * call the module, then null-check the result.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  private final EdriveDaggerModule module;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreDao> storeDaoProvider;

  public EdriveDaggerModule_ProvideStoreManagerFactory(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<StoreDao> storeDaoProvider) {
    this.module = module;
    this.wsManagerProvider = wsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeDaoProvider = storeDaoProvider;
  }

  @Override
  public StoreManager get() {
    return provideInstance(module, wsManagerProvider, userManagerProvider, storeDaoProvider);
  }

  public static StoreManager provideInstance(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<StoreDao> storeDaoProvider) {
    // Dependencies are resolved in the order WsManager, UserManager, then StoreDao. An exception
    // from any provider aborts the call before provideStoreManager runs, so no partly built
    // manager is returned.
    return proxyProvideStoreManager(module, wsManagerProvider.get(), userManagerProvider.get(), storeDaoProvider.get());
  }

  public static EdriveDaggerModule_ProvideStoreManagerFactory create(EdriveDaggerModule module,
      Provider<WsManager> wsManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<StoreDao> storeDaoProvider) {
    return new EdriveDaggerModule_ProvideStoreManagerFactory(module, wsManagerProvider, userManagerProvider, storeDaoProvider);
  }

  /**
   * Arguments must line up with provideStoreManager's parameters in type and order; the null check
   * applies whether this is reached from provideInstance or called directly.
   */
  public static StoreManager proxyProvideStoreManager(EdriveDaggerModule instance,
      WsManager wsManager, UserManager userManager, StoreDao storeDao) {
    return Preconditions.checkNotNull(
        instance.provideStoreManager(wsManager, userManager, storeDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
