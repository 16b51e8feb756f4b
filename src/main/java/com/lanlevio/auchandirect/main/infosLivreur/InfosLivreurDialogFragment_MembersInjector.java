/*
 * Dagger member injector that fills the three @Inject fields of InfosLivreurDialogFragment from
 * their providers. injectMembers asks each provider once per call, so whether the fragment gets
 * shared or fresh objects depends on how each provider is scoped. The static helpers write the
 * package-private fields directly, which is why it sits in the fragment's package.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfosLivreurDialogFragment_MembersInjector
    implements MembersInjector<InfosLivreurDialogFragment> {
  private final Provider<AddressesManager> mAddressManagerProvider;

  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public InfosLivreurDialogFragment_MembersInjector(
      Provider<AddressesManager> mAddressManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.mAddressManagerProvider = mAddressManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<InfosLivreurDialogFragment> create(
      Provider<AddressesManager> mAddressManagerProvider,
      Provider<UserManager> mUserManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new InfosLivreurDialogFragment_MembersInjector(
        mAddressManagerProvider, mUserManagerProvider, adobeTrackerProvider);
  }

  /**
   * Fields are set in a fixed order: address manager, user manager, then tracker. They must all be
   * set before onCreateDialog uses the tracker.
   */
  @Override
  public void injectMembers(InfosLivreurDialogFragment instance) {
    injectMAddressManager(instance, mAddressManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * The static helpers let a caller set one field with an instance it already holds, without going
   * through a provider.
   */
  public static void injectMAddressManager(
      InfosLivreurDialogFragment instance, AddressesManager mAddressManager) {
    instance.mAddressManager = mAddressManager;
  }

  public static void injectMUserManager(
      InfosLivreurDialogFragment instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectAdobeTracker(
      InfosLivreurDialogFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
