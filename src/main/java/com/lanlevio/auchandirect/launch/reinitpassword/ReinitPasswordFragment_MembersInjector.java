/*
 * Fills every @Inject field of a ReinitPasswordFragment, inherited ones included, from Dagger
 * providers. The constructor or create() keeps one provider per dependency. injectMembers then
 * asks each provider for a value and writes it through the static setters of the two parent
 * injectors and through this class's own injectWsManager. Each field is therefore assigned by the
 * injector of the class that declares it.
 */
package com.lanlevio.auchandirect.launch.reinitpassword;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment_MembersInjector;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReinitPasswordFragment_MembersInjector
    implements MembersInjector<ReinitPasswordFragment> {
  private final Provider<Config> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  public ReinitPasswordFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<WsManager> wsManagerProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor; its arguments must keep the same order.
   */
  public static MembersInjector<ReinitPasswordFragment> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<WsManager> wsManagerProvider) {
    return new ReinitPasswordFragment_MembersInjector(
        configProvider,
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        wsManagerProvider);
  }

  @Override
  public void injectMembers(ReinitPasswordFragment instance) {
    // Each get() runs at injection time, so an unscoped provider may hand this fragment a new
    // instance rather than a shared one.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    // The order follows the class hierarchy: the base field first, then the secured fragment's
    // three fields, then this class's own field.
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(
        instance, addressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(
        instance, warnManagerProvider.get());
    ReinitPasswordFragment_MembersInjector.injectWsManager(instance, wsManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in the fragment's package.
   */
  public static void injectWsManager(ReinitPasswordFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
