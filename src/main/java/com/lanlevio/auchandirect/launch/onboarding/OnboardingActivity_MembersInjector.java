/*
 * Sets the six injected fields of OnboardingActivity from Dagger providers. The constructor, or
 * create, stores one Provider per field. injectMembers then calls get on each provider once, in
 * declaration order, and assigns the result through the matching static inject method. The static
 * methods write the package-private fields directly, so they must stay in the activity's package
 * and those fields cannot be private.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<WarnManager> warnManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  private final Provider<AppLinkManager> appLinkingManagerProvider;

  private final Provider<DeepLinkingManager> deepLinkingManagerProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs, so building the
   * injector creates no manager.
   */
  public OnboardingActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<AppLinkManager> appLinkingManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.warnManagerProvider = warnManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
    this.appLinkingManagerProvider = appLinkingManagerProvider;
    this.deepLinkingManagerProvider = deepLinkingManagerProvider;
  }

  /**
   * Static factory that returns the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<WarnManager> warnManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider,
      Provider<AppLinkManager> appLinkingManagerProvider,
      Provider<DeepLinkingManager> deepLinkingManagerProvider) {
    return new OnboardingActivity_MembersInjector(
        userManagerProvider,
        warnManagerProvider,
        trackerManagerProvider,
        adobeTrackerProvider,
        appLinkingManagerProvider,
        deepLinkingManagerProvider);
  }

  /**
   * Each call resolves all six dependencies again and overwrites the fields; if one get throws,
   * the fields before it are already assigned and those after it keep their old values.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectWarnManager(instance, warnManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
    injectAppLinkingManager(instance, appLinkingManagerProvider.get());
    injectDeepLinkingManager(instance, deepLinkingManagerProvider.get());
  }

  /**
   * Lets a caller set one field with a ready instance, without going through a provider.
   */
  public static void injectUserManager(OnboardingActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectWarnManager(OnboardingActivity instance, WarnManager warnManager) {
    instance.warnManager = warnManager;
  }

  public static void injectTrackerManager(
      OnboardingActivity instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(OnboardingActivity instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }

  public static void injectAppLinkingManager(
      OnboardingActivity instance, AppLinkManager appLinkingManager) {
    instance.appLinkingManager = appLinkingManager;
  }

  public static void injectDeepLinkingManager(
      OnboardingActivity instance, DeepLinkingManager deepLinkingManager) {
    instance.deepLinkingManager = deepLinkingManager;
  }
}
