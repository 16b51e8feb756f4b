/*
 * Sets CategorySearchFragment's two injected tracker fields. Each field comes from its own
 * Provider, passed in through the constructor or the create factory. injectMembers sets both
 * fields in one call, and the two static methods each set one field from a value the caller
 * already holds. The fields are package-private, so this class, which sits in the same package,
 * can write them directly.
 */
package com.lanlevio.auchandirect.main.search;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySearchFragment_MembersInjector implements MembersInjector<CategorySearchFragment> {
  private final Provider<TrackerManager> mTrackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public CategorySearchFragment_MembersInjector(Provider<TrackerManager> mTrackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    this.mTrackerManagerProvider = mTrackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<CategorySearchFragment> create(Provider<TrackerManager> mTrackerManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    return new CategorySearchFragment_MembersInjector(mTrackerManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(CategorySearchFragment instance) {
    // Calls get() on each provider every time a fragment is injected. Whether that returns a
    // shared or a new object depends on how the provider is bound.
    instance.mTrackerManager = mTrackerManagerProvider.get();
    instance.adobeTracker = adobeTrackerProvider.get();
  }

  /**
   * Sets only the TrackerManager field and leaves the other tracker untouched.
   */
  public static void injectMTrackerManager(CategorySearchFragment instance, TrackerManager mTrackerManager) {
    instance.mTrackerManager = mTrackerManager;
  }

  public static void injectAdobeTracker(CategorySearchFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
