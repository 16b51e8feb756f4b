/*
 * A Dagger members injector that fills StoreManagerImpl's three @Inject fields. injectMembers
 * takes one value from each Provider, in the order WsManager, UserManager, StoreDao, and hands it
 * to a static method that assigns the package-private field directly. Each static inject method
 * can also be called alone to set one field, and injection overwrites whatever the constructor
 * assigned.
 */
package com.lanlevio.edrive.manager.store;

import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreManagerImpl_MembersInjector implements MembersInjector<StoreManagerImpl> {
  private final Provider<WsManager> wsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<StoreDao> storeDaoProvider;

  public StoreManagerImpl_MembersInjector(Provider<WsManager> wsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StoreDao> storeDaoProvider) {
    this.wsManagerProvider = wsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.storeDaoProvider = storeDaoProvider;
  }

  public static MembersInjector<StoreManagerImpl> create(Provider<WsManager> wsManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<StoreDao> storeDaoProvider) {
    return new StoreManagerImpl_MembersInjector(wsManagerProvider, userManagerProvider, storeDaoProvider);
  }

  @Override
  public void injectMembers(StoreManagerImpl instance) {
    // get is called on each provider every time injectMembers runs, so whether instances are
    // shared depends on the providers' scoping.
    injectWsManager(instance, wsManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectStoreDao(instance, storeDaoProvider.get());
  }

  public static void injectWsManager(StoreManagerImpl instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }

  public static void injectUserManager(StoreManagerImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStoreDao(StoreManagerImpl instance, StoreDao storeDao) {
    instance.storeDao = storeDao;
  }
}
