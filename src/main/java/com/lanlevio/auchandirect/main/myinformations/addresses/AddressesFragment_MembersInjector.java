/*
 * Sets the three injected fields of AddressesFragment from providers. injectMembers asks each
 * provider for a value on every call and assigns it through the static per-field methods. Those
 * methods write the fragment's package-private fields directly, so this class must sit in the same
 * package. create is a factory that does the same as the constructor.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.addresses.AddressesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressesFragment_MembersInjector implements MembersInjector<AddressesFragment> {
  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public AddressesFragment_MembersInjector(
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<AddressesFragment> create(
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new AddressesFragment_MembersInjector(
        addressesManagerProvider, warnManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(AddressesFragment instance) {
    // get() is called on each injection, so whether the fragment receives a shared or a new
    // instance depends on the provider's scope.
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectAddressesManager(
      AddressesFragment instance, AddressesManager addressesManager) {
    // Assigns the field directly with no null check; the other two static methods work the same
    // way.
    instance.addressesManager = addressesManager;
  }

  public static void injectWarnManager(
      AddressesFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectAdobeTracker(
      AddressesFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
