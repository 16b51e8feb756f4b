/*
 * Fills the search manager field of a SearchHistorySuggestFragment from a Dagger provider.
 * injectMembers gets one value from the provider per call and passes it to the static
 * injectMAuchanDirectSearchManager. That method writes the package-private field directly and can
 * also be called alone. The fragment reads this field in onCreate, so injection has to be done
 * before then.
 */
package com.lanlevio.auchandirect.main.search;

import com.lanlevio.edrive.manager.search.SearchManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistorySuggestFragment_MembersInjector implements MembersInjector<SearchHistorySuggestFragment> {
  private final Provider<SearchManager> mAuchanDirectSearchManagerProvider;

  public SearchHistorySuggestFragment_MembersInjector(
      Provider<SearchManager> mAuchanDirectSearchManagerProvider) {
    this.mAuchanDirectSearchManagerProvider = mAuchanDirectSearchManagerProvider;
  }

  public static MembersInjector<SearchHistorySuggestFragment> create(
      Provider<SearchManager> mAuchanDirectSearchManagerProvider) {
    return new SearchHistorySuggestFragment_MembersInjector(mAuchanDirectSearchManagerProvider);
  }

  @Override
  public void injectMembers(SearchHistorySuggestFragment instance) {
    injectMAuchanDirectSearchManager(instance, mAuchanDirectSearchManagerProvider.get());
  }

  public static void injectMAuchanDirectSearchManager(
      SearchHistorySuggestFragment instance, SearchManager mAuchanDirectSearchManager) {
    instance.mAuchanDirectSearchManager = mAuchanDirectSearchManager;
  }
}
