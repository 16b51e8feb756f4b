/*
 * Fills the four injected fields of an AbstractWebViewSecuredFragment: the inherited config and
 * its own user, address and warning managers. The providers come through the constructor or
 * create(). Each time injectMembers runs, it fetches one value per provider. It writes config
 * through the base injector's injectConfig and the rest through this class's static setters, which
 * subclass injectors such as the reset password one also call.
 */
package com.lanlevio.auchandirect.launch.webs;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractWebViewSecuredFragment_MembersInjector
    implements MembersInjector<AbstractWebViewSecuredFragment> {
  private final Provider<Config> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  public AbstractWebViewSecuredFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
  }

  public static MembersInjector<AbstractWebViewSecuredFragment> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider) {
    return new AbstractWebViewSecuredFragment_MembersInjector(
        configProvider, userManagerProvider, addressesManagerProvider, warnManagerProvider);
  }

  @Override
  public void injectMembers(AbstractWebViewSecuredFragment instance) {
    // The base class field comes first, the same order the subclass injector follows.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
  }

  /**
   * These static setters let subclass injectors fill the inherited fields without repeating the
   * assignments. They write the fields directly, so this class must share the fragment's package.
   */
  public static void injectUserManager(
      AbstractWebViewSecuredFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAddressesManager(
      AbstractWebViewSecuredFragment instance, AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectWarnManager(
      AbstractWebViewSecuredFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }
}
