/*
 * Fills the four dependencies of AddressDetailsFragment: an addresses manager, a user DAO, a
 * warning manager and the tracker. injectMembers pulls one value from each provider in that order
 * and hands it to the matching static inject method. That method assigns the field directly, so a
 * caller can also set one dependency alone.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailsFragment_MembersInjector implements MembersInjector<AddressDetailsFragment> {
  private final Provider<AddressesManager> addressesManagerProvider;

  /**
   * The field it fills keeps its m prefix as it stands, unlike the three other fields.
   */
  private final Provider<UserDao> mUserDaoProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public AddressDetailsFragment_MembersInjector(
      Provider<AddressesManager> addressesManagerProvider,
      Provider<UserDao> mUserDaoProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.addressesManagerProvider = addressesManagerProvider;
    this.mUserDaoProvider = mUserDaoProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<AddressDetailsFragment> create(
      Provider<AddressesManager> addressesManagerProvider,
      Provider<UserDao> mUserDaoProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new AddressDetailsFragment_MembersInjector(
        addressesManagerProvider, mUserDaoProvider, warnManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(AddressDetailsFragment instance) {
    // Each call to injectMembers asks every provider again, so whether instances are shared
    // depends on the providers' scope, not on this code.
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectMUserDao(instance, mUserDaoProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectAddressesManager(AddressDetailsFragment instance,
      AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectMUserDao(AddressDetailsFragment instance, UserDao mUserDao) {
    // A direct field write; it succeeds only because the field is visible in this package.
    instance.mUserDao = mUserDao;
  }

  public static void injectWarnManager(AddressDetailsFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectAdobeTracker(AddressDetailsFragment instance, AdobeTracker adobeTracker) {
    // The tracker injected here and the one in MyInformationsFragment come from separate
    // providers, so they are only the same instance if those providers return one.
    instance.adobeTracker = adobeTracker;
  }
}
