/*
 * Dagger members injector for PersonalInformationsFragment that keeps one provider per dependency.
 * injectMembers takes a value from each provider and assigns it to the matching fragment field.
 * The static inject methods set a single field directly and can also be called without an injector
 * instance. Because fields are assigned directly, they must be visible from this package. Whether
 * a provider hands back a new or a shared instance depends on its Dagger binding.
 */
package com.lanlevio.auchandirect.main.myinformations.personalinformations;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationsFragment_MembersInjector implements MembersInjector<PersonalInformationsFragment> {
  /**
   * Each provider is queried once per injectMembers call, not when the injector is constructed.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public PersonalInformationsFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PersonalInformationsFragment> create(Provider<UserManager> userManagerProvider, Provider<WarnManager> warnManagerProvider, Provider<AddressesManager> addressesManagerProvider, Provider<WsManager> wsManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
      return new PersonalInformationsFragment_MembersInjector(userManagerProvider, warnManagerProvider, addressesManagerProvider, wsManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(PersonalInformationsFragment instance) {
    // Fields are filled in declaration order: user, warn, addresses, web service, then tracker.
    injectUserManager(instance, userManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectWsManager(instance, wsManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * Writes the field directly, overwriting any value already in place.
   */
  public static void injectUserManager(PersonalInformationsFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectWarnManager(PersonalInformationsFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectAddressesManager(PersonalInformationsFragment instance, AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectWsManager(PersonalInformationsFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }

  public static void injectAdobeTracker(PersonalInformationsFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
