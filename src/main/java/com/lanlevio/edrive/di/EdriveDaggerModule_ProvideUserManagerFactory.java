/*
 * Builds a UserManager from an AppVersionInfosManager, a UserDao and an AddressesDao, each
 * resolved from its own provider. get() delegates to the static provideInstance, which resolves
 * the three providers and passes them to proxyProvideUserManager. That method calls the module's
 * provideUserManager and rejects a null result. Nothing is cached, so each get() asks all three
 * providers again and calls the module again.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final EdriveDaggerModule module;

  private final Provider<AppVersionInfosManager> appVersionInfosManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  /**
   * Only stores the three providers; none is called here, so no DAO or manager is built when the
   * factory is created.
   */
  public EdriveDaggerModule_ProvideUserManagerFactory(EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider,
      Provider<UserDao> userDaoProvider, Provider<AddressesDao> addressesDaoProvider) {
    this.module = module;
    this.appVersionInfosManagerProvider = appVersionInfosManagerProvider;
    this.userDaoProvider = userDaoProvider;
    this.addressesDaoProvider = addressesDaoProvider;
  }

  @Override
  public UserManager get() {
    return provideInstance(module, appVersionInfosManagerProvider, userDaoProvider, addressesDaoProvider);
  }

  public static UserManager provideInstance(EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider,
      Provider<UserDao> userDaoProvider, Provider<AddressesDao> addressesDaoProvider) {
    // Arguments are evaluated left to right, so the version-info manager is resolved first, then
    // the UserDao, then the AddressesDao. An exception from one skips the rest and the module
    // call.
    return proxyProvideUserManager(module, appVersionInfosManagerProvider.get(), userDaoProvider.get(), addressesDaoProvider.get());
  }

  public static EdriveDaggerModule_ProvideUserManagerFactory create(EdriveDaggerModule module,
      Provider<AppVersionInfosManager> appVersionInfosManagerProvider,
      Provider<UserDao> userDaoProvider, Provider<AddressesDao> addressesDaoProvider) {
    return new EdriveDaggerModule_ProvideUserManagerFactory(module, appVersionInfosManagerProvider, userDaoProvider, addressesDaoProvider);
  }

  /**
   * Lets a caller that already holds the three instances get a UserManager without providers; they
   * are forwarded to provideUserManager in this order.
   */
  public static UserManager proxyProvideUserManager(EdriveDaggerModule instance,
      AppVersionInfosManager appVersionInfosManager, UserDao userDao,
      AddressesDao addressesDao) {
    // A null UserManager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserManager(appVersionInfosManager, userDao, addressesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
