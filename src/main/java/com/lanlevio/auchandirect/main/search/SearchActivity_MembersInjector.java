/*
 * Sets SearchActivity's two injected fields, its SearchManager and its tracker, from two Providers
 * passed in through the constructor or the create factory. injectMembers sets both fields in one
 * call, and the two static methods each set one field from a ready value. The fields are
 * package-private, so this class, which sits in the same package, can assign them directly.
 */
package com.lanlevio.auchandirect.main.search;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchManager> auchanDirectSearchManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public SearchActivity_MembersInjector(Provider<SearchManager> auchanDirectSearchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    this.auchanDirectSearchManagerProvider = auchanDirectSearchManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchManager> auchanDirectSearchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    return new SearchActivity_MembersInjector(auchanDirectSearchManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each call takes one value from each provider. Whether it is shared or new depends on how
    // that provider is bound.
    instance.auchanDirectSearchManager = auchanDirectSearchManagerProvider.get();
    instance.adobeTracker = adobeTrackerProvider.get();
  }

  /**
   * Sets only the SearchManager field and leaves the tracker field as it was.
   */
  public static void injectAuchanDirectSearchManager(SearchActivity instance, SearchManager auchanDirectSearchManager) {
    instance.auchanDirectSearchManager = auchanDirectSearchManager;
  }

  public static void injectAdobeTracker(SearchActivity instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
