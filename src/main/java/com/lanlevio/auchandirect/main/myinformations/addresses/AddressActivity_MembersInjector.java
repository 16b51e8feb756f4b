/*
 * Fills the three manager fields of AddressActivity from their providers. injectMembers assigns
 * them in a fixed order: addresses manager, user manager, then warning manager. Each static inject
 * method sets one field on its own, so a single dependency can be replaced.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  /**
   * Each provider is stored rather than resolved, so values are only obtained when injectMembers
   * runs.
   */
  private final Provider<AddressesManager> mAddressesManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<WarnManager> mWarnManagerProvider;

  public AddressActivity_MembersInjector(
      Provider<AddressesManager> mAddressesManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<WarnManager> mWarnManagerProvider) {
    this.mAddressesManagerProvider = mAddressesManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mWarnManagerProvider = mWarnManagerProvider;
  }

  public static MembersInjector<AddressActivity> create(
      Provider<AddressesManager> mAddressesManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<WarnManager> mWarnManagerProvider) {
    return new AddressActivity_MembersInjector(
        mAddressesManagerProvider, mUserManagerProvider, mWarnManagerProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // One get per provider per call, so injecting the same activity twice calls every provider
    // again and overwrites the fields.
    injectMAddressesManager(instance, mAddressesManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMWarnManager(instance, mWarnManagerProvider.get());
  }

  public static void injectMAddressesManager(AddressActivity instance,
      AddressesManager mAddressesManager) {
    // Assigns the field directly, which needs it to be non-private and in this package.
    instance.mAddressesManager = mAddressesManager;
  }

  public static void injectMUserManager(AddressActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMWarnManager(AddressActivity instance, WarnManager mWarnManager) {
    instance.mWarnManager = mWarnManager;
  }
}
