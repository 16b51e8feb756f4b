/*
 * Fills a SubstitutionWebViewFragment in two layers. First come the fields declared by its
 * web-view base classes, set through those classes' injectors; then come the fragment's own
 * fields. The constructor and create only keep the six providers, and every get happens inside
 * injectMembers. The Config and UserManager providers are each read twice, once for the base field
 * and once for the fragment's own copy, so whether both fields share one object depends on the
 * provider.
 */
package com.lanlevio.auchandirect.main.cart;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment_MembersInjector;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubstitutionWebViewFragment_MembersInjector
    implements MembersInjector<SubstitutionWebViewFragment> {
  private final Provider<Config> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<OrdersManager> mOrderManagerProvider;

  private final Provider<CartManager> mCartManagerProvider;

  public SubstitutionWebViewFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<OrdersManager> mOrderManagerProvider,
      Provider<CartManager> mCartManagerProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.mOrderManagerProvider = mOrderManagerProvider;
    this.mCartManagerProvider = mCartManagerProvider;
  }

  public static MembersInjector<SubstitutionWebViewFragment> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<OrdersManager> mOrderManagerProvider,
      Provider<CartManager> mCartManagerProvider) {
    return new SubstitutionWebViewFragment_MembersInjector(
        configProvider,
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        mOrderManagerProvider,
        mCartManagerProvider);
  }

  /**
   * Base-class fields are set first: config through AbstractWebViewFragment's injector, then the
   * user, address and warning managers through AbstractWebViewSecuredFragment's injector.
   */
  @Override
  public void injectMembers(SubstitutionWebViewFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(
        instance, addressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(
        instance, warnManagerProvider.get());
    // These calls set the fragment's own m-prefixed fields, used by getUrl and handleAnchors.
    injectMConfig(instance, configProvider.get());
    injectMUserManager(instance, userManagerProvider.get());
    injectMOrderManager(instance, mOrderManagerProvider.get());
    injectMCartManager(instance, mCartManagerProvider.get());
  }

  public static void injectMConfig(SubstitutionWebViewFragment instance, Config mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMUserManager(
      SubstitutionWebViewFragment instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMOrderManager(
      SubstitutionWebViewFragment instance, OrdersManager mOrderManager) {
    instance.mOrderManager = mOrderManager;
  }

  public static void injectMCartManager(
      SubstitutionWebViewFragment instance, CartManager mCartManager) {
    instance.mCartManager = mCartManager;
  }
}
