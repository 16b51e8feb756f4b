/*
 * Bridges EdriveDaggerModule.provideAddressesManager to Dagger's Factory interface. The
 * constructor stores five dependency providers, and get() resolves each of them, in parameter
 * order, before calling the module method. The static provideInstance and proxy methods expose the
 * same path to callers that already hold the providers or resolved values. A null result from the
 * module is rejected instead of being returned.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideAddressesManagerFactory implements Factory<AddressesManager> {
  private final EdriveDaggerModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  private final Provider<CityZipCodeDao> cityZipCodeDaoProvider;

  private final Provider<CivilityDao> civilityDaoProvider;

  /**
   * Holds providers rather than instances, so none of the five dependencies is built until get()
   * runs.
   */
  public EdriveDaggerModule_ProvideAddressesManagerFactory(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider,
      Provider<AddressesDao> addressesDaoProvider,
      Provider<CityZipCodeDao> cityZipCodeDaoProvider, Provider<CivilityDao> civilityDaoProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.addressesDaoProvider = addressesDaoProvider;
    this.cityZipCodeDaoProvider = cityZipCodeDaoProvider;
    this.civilityDaoProvider = civilityDaoProvider;
  }

  @Override
  public AddressesManager get() {
    // Delegates to the static path so that get() and direct callers build the manager in exactly
    // the same way.
    return provideInstance(module, userManagerProvider, wsManagerProvider, addressesDaoProvider, cityZipCodeDaoProvider, civilityDaoProvider);
  }

  public static AddressesManager provideInstance(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider,
      Provider<AddressesDao> addressesDaoProvider,
      Provider<CityZipCodeDao> cityZipCodeDaoProvider, Provider<CivilityDao> civilityDaoProvider) {
    // Resolves the providers left to right (user manager, web-service manager, then the three
    // DAOs) before the module method runs. Each may trigger construction of its own dependencies.
    return proxyProvideAddressesManager(module, userManagerProvider.get(), wsManagerProvider.get(), addressesDaoProvider.get(), cityZipCodeDaoProvider.get(), civilityDaoProvider.get());
  }

  /**
   * Static constructor equivalent to new, taking the same arguments.
   */
  public static EdriveDaggerModule_ProvideAddressesManagerFactory create(EdriveDaggerModule module,
      Provider<UserManager> userManagerProvider, Provider<WsManager> wsManagerProvider,
      Provider<AddressesDao> addressesDaoProvider,
      Provider<CityZipCodeDao> cityZipCodeDaoProvider, Provider<CivilityDao> civilityDaoProvider) {
    return new EdriveDaggerModule_ProvideAddressesManagerFactory(module, userManagerProvider, wsManagerProvider, addressesDaoProvider, cityZipCodeDaoProvider, civilityDaoProvider);
  }

  public static AddressesManager proxyProvideAddressesManager(EdriveDaggerModule instance,
      UserManager userManager, WsManager wsManager, AddressesDao addressesDao,
      CityZipCodeDao cityZipCodeDao, CivilityDao civilityDao) {
    // Passes the already-resolved values straight to the module. If the method returns null,
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAddressesManager(userManager, wsManager, addressesDao, cityZipCodeDao, civilityDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
