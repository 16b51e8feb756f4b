/*
 * Fills the eight dependency fields of a LoginFragment for Dagger. The constructor and the create
 * factory only store providers, so nothing is resolved until injectMembers runs. injectMembers
 * then asks each provider for one instance and writes it straight into the matching field of the
 * fragment. The static inject methods each set a single field, so other code can assign one
 * dependency without holding a provider. injectMembers is simply all eight of them called in a
 * fixed order.
 */
package com.lanlevio.auchandirect.launch.login;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector
    implements MembersInjector<LoginFragment> {
  /**
   * Providers are kept instead of values so that each injectMembers call asks the provider again;
   * whether that yields a new or a shared instance is up to the provider's own scope.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<Config> configProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<WsManager> wsManagerProvider;

  private final Provider<TorvariaTracker> torvariaTrackerProvider;

  /**
   * Only stores references and calls no provider, so building the injector cannot fail because a
   * dependency is not yet available.
   */
  public LoginFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<Config> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.configProvider = configProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.wsManagerProvider = wsManagerProvider;
    this.torvariaTrackerProvider = torvariaTrackerProvider;
  }

  /**
   * Static factory doing the same as the constructor, but typed as the MembersInjector interface
   * so callers do not depend on this final class.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<Config> configProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WsManager> wsManagerProvider,
      Provider<TorvariaTracker> torvariaTrackerProvider) {
    return new LoginFragment_MembersInjector(
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        configProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        wsManagerProvider,
        torvariaTrackerProvider);
  }

  /**
   * Calls get() once per provider, in declaration order, and assigns each result; if a provider
   * throws, the sequence stops there and the later fields of the fragment stay unset.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectAddressesManager(instance, addressesManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectConfig(instance, configProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectWsManager(instance, wsManagerProvider.get());
    injectTorvariaTracker(instance, torvariaTrackerProvider.get());
  }

  /**
   * Plain field assignment with no null check: a null argument leaves the fragment's field null.
   * The fragment field must be visible in this package, not private, for this assignment to
   * compile.
   */
  public static void injectUserManager(LoginFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAddressesManager(
      LoginFragment instance, AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectWarnManager(LoginFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectConfig(LoginFragment instance, Config config) {
    instance.config = config;
  }

  public static void injectTrackerManager(
      LoginFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(LoginFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectWsManager(LoginFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }

  /**
   * Like the others, it can be called on its own, for instance to replace one dependency after
   * injectMembers has already run.
   */
  public static void injectTorvariaTracker(LoginFragment instance, TorvariaTracker torvariaTracker) {
    instance.torvariaTracker = torvariaTracker;
  }
}
