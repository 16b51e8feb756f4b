/*
 * Copies seven values from Providers into the @Inject fields of ChooseAddressFragment. create and
 * the constructor only store the providers, and no value is fetched until injectMembers runs.
 * injectMembers then calls get on each provider once per call and assigns the result through a
 * static helper per field. Each helper can also be called on its own to set one field directly.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAddressFragment_MembersInjector implements MembersInjector<ChooseAddressFragment> {
  /**
   * The seven providers are kept for the injector's whole life, so each injectMembers call can
   * fetch fresh or shared instances, depending on each provider's scope.
   */
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CartManager> cartManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<AdobeTracker> adobeTrackerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<AddressesManager> addressesManagerProvider;
  private final Provider<WsManager> wsManagerProvider;

  public ChooseAddressFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WsManager> wsManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  /**
   * Static factory that gives the same result as the constructor but is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ChooseAddressFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WsManager> wsManagerProvider) {
    return new ChooseAddressFragment_MembersInjector(
        userManagerProvider,
        cartManagerProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        warnManagerProvider,
        addressesManagerProvider,
        wsManagerProvider);
  }

  /**
   * The fields are set in declaration order. A provider whose get throws stops the run, leaving
   * that field and all later fields unset.
   */
  @Override
  public void injectMembers(ChooseAddressFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectWsManager(instance, wsManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectUserManager(ChooseAddressFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCartManager(ChooseAddressFragment instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectTrackerManager(ChooseAddressFragment instance,
      TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(ChooseAddressFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectWarnManager(ChooseAddressFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectAddressesManager(ChooseAddressFragment instance,
      AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectWsManager(ChooseAddressFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
