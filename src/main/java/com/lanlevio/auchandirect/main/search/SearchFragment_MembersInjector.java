/*
 * Fills the three injected fields of a SearchFragment from Dagger providers. create or the
 * constructor keeps the providers. Each injectMembers call then gets one value from each provider,
 * in the order search manager, tracker manager, adobeTracker. Each value goes to a static method
 * that writes the matching package-private field, overwriting whatever it held; these static
 * methods can also be called alone to set a single field.
 */
package com.lanlevio.auchandirect.main.search;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchManager> mSearchManagerProvider;

  private final Provider<TrackerManager> trackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public SearchFragment_MembersInjector(Provider<SearchManager> mSearchManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.mSearchManagerProvider = mSearchManagerProvider;
    this.trackerManagerProvider = trackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchManager> mSearchManagerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new SearchFragment_MembersInjector(
        mSearchManagerProvider, trackerManagerProvider, adobeTrackerProvider);
  }

  /**
   * Values are fetched again on every call, so whether two fragments share an instance depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectMSearchManager(instance, mSearchManagerProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectMSearchManager(
      SearchFragment instance, SearchManager mSearchManager) {
    instance.mSearchManager = mSearchManager;
  }

  public static void injectTrackerManager(
      SearchFragment instance, TrackerManager trackerManager) {
    instance.trackerManager = trackerManager;
  }

  public static void injectAdobeTracker(
      SearchFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
