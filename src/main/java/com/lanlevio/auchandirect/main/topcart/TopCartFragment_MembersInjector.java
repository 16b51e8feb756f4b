/*
 * Assigns TopCartFragment's three injected fields from providers. injectMembers calls get() on
 * each provider in turn and hands each value to a static setter that writes the field directly,
 * and those setters can also be called on their own to set a single field.
 */
package com.lanlevio.auchandirect.main.topcart;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCartFragment_MembersInjector implements MembersInjector<TopCartFragment> {
  private final Provider<TopCartManager> topCartManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  /**
   * Keeps the providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public TopCartFragment_MembersInjector(Provider<TopCartManager> topCartManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.topCartManagerProvider = topCartManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<TopCartFragment> create(Provider<TopCartManager> topCartManagerProvider, Provider<TrackerManager> trackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    return new TopCartFragment_MembersInjector(topCartManagerProvider, trackerManagerProvider, adobeTrackerProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment receives a shared or a fresh
   * instance is decided by the provider's binding scope, not here.
   */
  @Override
  public void injectMembers(TopCartFragment instance) {
    injectTopCartManager(instance, topCartManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * Direct field writes, which compile only because the target fields are not private.
   */
  public static void injectTopCartManager(TopCartFragment instance, TopCartManager topCartManager) {
    instance.topCartManager = topCartManager;
  }

  public static void injectTrackerManager(TopCartFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(TopCartFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
