/*
 * Sets the injected fields of ConvergenceRcwFragment from five providers. The constructor and
 * create only store the providers. injectMembers resolves each one when it runs, sets the four
 * dependencies declared in AbstractWebViewFragment and AbstractWebViewSecuredFragment through
 * those classes' injectors, and then sets wsManager. No tracker providers are held, because this
 * fragment declares no tracker fields.
 */
package com.lanlevio.auchandirect.launch.convergencercw;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment_MembersInjector;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvergenceRcwFragment_MembersInjector
    implements MembersInjector<ConvergenceRcwFragment> {
  /**
   * get is called on each provider every time injectMembers runs, not when the injector is
   * constructed.
   */
  private final Provider<Config> configProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<AddressesManager> addressesManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<WsManager> wsManagerProvider;

  public ConvergenceRcwFragment_MembersInjector(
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

  public static MembersInjector<ConvergenceRcwFragment> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<WsManager> wsManagerProvider) {
    return new ConvergenceRcwFragment_MembersInjector(
        configProvider,
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        wsManagerProvider);
  }

  @Override
  public void injectMembers(ConvergenceRcwFragment instance) {
    // Base-class fields are set first, in the order config, user manager, addresses manager, warn
    // manager, followed by this fragment's own WsManager.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(
        instance, addressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(
        instance, warnManagerProvider.get());
    injectWsManager(instance, wsManagerProvider.get());
  }

  /**
   * Writes the package-private field directly. The method is public and static, so it can be used
   * without an injector instance.
   */
  public static void injectWsManager(ConvergenceRcwFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
