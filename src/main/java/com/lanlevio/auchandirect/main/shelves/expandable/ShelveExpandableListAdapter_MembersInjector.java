/*
 * Fills ShelveExpandableListAdapter's three package-visible injected fields from Dagger providers.
 * create wraps the providers in an injector. injectMembers takes a value from each provider and
 * passes it to the matching static setter: the URL manager first, then the shelves manager, then
 * the image loader. The setters write the fields directly, so those fields must stay non-private
 * and in this package.
 */
package com.lanlevio.auchandirect.main.shelves.expandable;

import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveExpandableListAdapter_MembersInjector implements MembersInjector<ShelveExpandableListAdapter> {
  private final Provider<UrlManager> mUrlManagerProvider;
  private final Provider<ShelvesManager> mShelvesManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ShelveExpandableListAdapter_MembersInjector(Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mUrlManagerProvider = mUrlManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ShelveExpandableListAdapter> create(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ShelveExpandableListAdapter_MembersInjector(
        mUrlManagerProvider, mShelvesManagerProvider, mImageLoaderProvider);
  }

  /**
   * Values are fetched on every call, so the scope of each binding decides whether several
   * adapters share one instance.
   */
  @Override
  public void injectMembers(ShelveExpandableListAdapter instance) {
    injectMUrlManager(instance, mUrlManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMUrlManager(ShelveExpandableListAdapter instance, UrlManager mUrlManager) {
    instance.mUrlManager = mUrlManager;
  }

  public static void injectMShelvesManager(ShelveExpandableListAdapter instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  /**
   * The image loader is written last; getView and buildChildCell need all three fields set before
   * they bind any row.
   */
  public static void injectMImageLoader(ShelveExpandableListAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
