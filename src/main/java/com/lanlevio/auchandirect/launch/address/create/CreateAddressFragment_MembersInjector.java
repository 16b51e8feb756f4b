/*
 * Fills the injected fields of CreateAddressFragment from one Provider per dependency. The
 * constructor and create only store the seven providers. injectMembers calls get on every
 * provider, passes config, user manager, addresses manager and warn manager to the injectors of
 * AbstractWebViewFragment and AbstractWebViewSecuredFragment, and then sets this class's own three
 * fields. The static inject methods assign the fragment's package-private fields directly, so
 * those fields cannot become private without breaking this class.
 */
package com.lanlevio.auchandirect.launch.address.create;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment_MembersInjector;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAddressFragment_MembersInjector
    implements MembersInjector<CreateAddressFragment> {
  /**
   * Providers are kept unresolved. Each call to get happens at injection time, so the binding's
   * scope decides whether successive injections share an instance or receive new ones.
   */
  private final Provider<Config> configProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<AddressesManager> addressesManagerProvider;
  private final Provider<WarnManager> warnManagerProvider;
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<AdobeTracker> adobeTrackerProvider;
  private final Provider<WsManager> wsManagerProvider;

  public CreateAddressFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WsManager> wsManagerProvider) {
    this.configProvider = configProvider;
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.wsManagerProvider = wsManagerProvider;
  }

  public static MembersInjector<CreateAddressFragment> create(
      Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WsManager> wsManagerProvider) {
    return new CreateAddressFragment_MembersInjector(
        configProvider,
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        wsManagerProvider);
  }

  @Override
  public void injectMembers(CreateAddressFragment instance) {
    // Fields declared in the base classes are set before the fields declared in
    // CreateAddressFragment, so the tracker and WsManager assignments come last.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(
        instance, userManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(
        instance, addressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(
        instance, warnManagerProvider.get());
    // Each of these three calls goes through a static helper that writes exactly one field.
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectWsManager(instance, wsManagerProvider.get());
  }

  /**
   * Public and static, so the field can be set with no injector instance. It assigns whatever
   * value it is given, including null.
   */
  public static void injectTrackerManager(
      CreateAddressFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(
      CreateAddressFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectWsManager(CreateAddressFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
