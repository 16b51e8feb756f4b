/*
 * Fills the three injected fields of a CgvFragment from providers given at construction. Each
 * injectMembers call asks every provider for a new value, so whether fragments share the same
 * tracker or config depends on how each provider scopes its instance. The static inject methods
 * let a single field be set on its own.
 */
package com.lanlevio.auchandirect.main.faqcgv;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.edrive.globals.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the config of the parent web view fragment through its injector, then this fragment's
 * trackers.
 */
public final class CgvFragment_MembersInjector implements MembersInjector<CgvFragment> {
  private final Provider<Config> configProvider;

  private final Provider<TrackerManager> mTrackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public CgvFragment_MembersInjector(
      Provider<Config> configProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.configProvider = configProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * Does the same as the constructor; no check is made for null providers.
   */
  public static MembersInjector<CgvFragment> create(
      Provider<Config> configProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new CgvFragment_MembersInjector(
        configProvider, mTrackerManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(CgvFragment instance) {
    // The parent's field is set before this class's own fields, so config is already present when
    // the trackers are assigned.
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, configProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class and the
   * fragment share a package.
   */
  public static void injectMTrackerManager(CgvFragment instance, TrackerManager mTrackerManager) {
    instance.mTrackerManager = mTrackerManager;
  }

  public static void injectAdobeTracker(CgvFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
