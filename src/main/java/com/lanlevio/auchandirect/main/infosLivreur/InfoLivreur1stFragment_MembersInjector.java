/*
 * Dagger member injector for InfoLivreur1stFragment. It holds one provider for each injected
 * field, and on injectMembers it asks each provider for a value and writes that value straight
 * into the fragment's package-visible field.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.addresses.AddressesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoLivreur1stFragment_MembersInjector implements MembersInjector<InfoLivreur1stFragment> {
  private final Provider<AddressesManager> mAddressesManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public InfoLivreur1stFragment_MembersInjector(
      Provider<AddressesManager> mAddressesManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.mAddressesManagerProvider = mAddressesManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * A static factory equivalent to the constructor.
   */
  public static MembersInjector<InfoLivreur1stFragment> create(
      Provider<AddressesManager> mAddressesManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new InfoLivreur1stFragment_MembersInjector(mAddressesManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(InfoLivreur1stFragment instance) {
    // Each call pulls fresh values from the providers, the address manager before the tracker. The
    // static helpers below can set a single field without a provider.
    injectMAddressesManager(instance, mAddressesManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectMAddressesManager(
      InfoLivreur1stFragment instance, AddressesManager mAddressesManager) {
    instance.mAddressesManager = mAddressesManager;
  }

  public static void injectAdobeTracker(InfoLivreur1stFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
