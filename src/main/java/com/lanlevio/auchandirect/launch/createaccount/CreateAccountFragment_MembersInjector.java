/*
 * Fills a CreateAccountFragment's dependencies from seven providers given at construction.
 * injectMembers first hands config, userManager, addressesManager and warnManager to the
 * superclass injectors' setters, then writes this class's own fields directly. The static inject
 * methods each set one field on an instance the caller already holds.
 */
package com.lanlevio.auchandirect.launch.createaccount;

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

/**
 * The providers are only stored here and nothing is resolved at construction. Each injectMembers
 * call asks them afresh through get().
 */
public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<Config> configProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<WsManager> wsManagerProvider;

  public CreateAccountFragment_MembersInjector(Provider<Config> configProvider,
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

  /**
   * Static factory that does nothing beyond calling the constructor with the same seven providers.
   */
  public static MembersInjector<CreateAccountFragment> create(Provider<Config> configProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AddressesManager> addressesManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<WsManager> wsManagerProvider) {
    return new CreateAccountFragment_MembersInjector(
        configProvider,
        userManagerProvider,
        addressesManagerProvider,
        warnManagerProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        wsManagerProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    // Superclass fields are set first: AbstractWebViewFragment's config, then
    // AbstractWebViewSecuredFragment's user, address and warning managers.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // addressesManagerProvider and warnManagerProvider are each read twice, once here for the
    // superclass and again below for this class's fields. Whether both reads yield the same object
    // depends on how the providers are scoped.
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(
        instance, addressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(
        instance, warnManagerProvider.get());
    // Direct assignment works because these fields are package-private and this class shares their
    // package. Making the fields private would break compilation here.
    instance.trackerManager = trackerManagerProvider.get();
    instance.adobeTracker = adobeTrackerProvider.get();
    instance.addressesManager = addressesManagerProvider.get();
    instance.warnManager = warnManagerProvider.get();
    instance.wsManager = wsManagerProvider.get();
  }

  /**
   * Each static setter assigns one field of the given instance without touching the providers, so
   * a caller can set a single dependency on its own.
   */
  public static void injectTrackerManager(
      CreateAccountFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(CreateAccountFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectAddressesManager(
      CreateAccountFragment instance, AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }

  public static void injectWarnManager(CreateAccountFragment instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectWsManager(CreateAccountFragment instance, WsManager wsManager) {
    instance.wsManager = wsManager;
  }
}
