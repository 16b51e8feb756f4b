/*
 * Fills the three @Inject fields of a ShelveContainerFragment from Providers. The constructor or
 * create stores one provider per field. injectMembers then calls each provider's get() once and
 * passes the value to a static setter that writes the package-private field directly. The fragment
 * calls this through its component in initializeInjection, so the fields are set only after that
 * call. The static setters can also be used on their own to set one field.
 */
package com.lanlevio.auchandirect.main.shelves;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveContainerFragment_MembersInjector implements MembersInjector<ShelveContainerFragment> {
  private final Provider<TrackerManager> trackerManagerProvider;
  private final Provider<AdobeTracker> adobeTrackerProvider;
  private final Provider<UserManager> userManagerProvider;

  public ShelveContainerFragment_MembersInjector(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<UserManager> userManagerProvider) {
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<ShelveContainerFragment> create(
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<UserManager> userManagerProvider) {
    return new ShelveContainerFragment_MembersInjector(
        trackerManagerProvider, adobeTrackerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(ShelveContainerFragment instance) {
    // Each call takes a fresh get() from its provider, so sharing of the trackers and user manager
    // across fragments depends only on the providers' scopes.
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectTrackerManager(ShelveContainerFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(ShelveContainerFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectUserManager(ShelveContainerFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
