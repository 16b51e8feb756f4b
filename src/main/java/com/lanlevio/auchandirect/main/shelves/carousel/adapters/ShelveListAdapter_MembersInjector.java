/*
 * Sets the three injected fields of ShelveListAdapter from Dagger providers. create builds an
 * injector that holds the providers. injectMembers asks each provider for a value at injection
 * time and hands it to a static setter, which writes the package-visible field directly; that is
 * why the adapter's fields are not private. The fields are set in this order: URL manager, shelves
 * manager, then image loader.
 */
package com.lanlevio.auchandirect.main.shelves.carousel.adapters;

import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveListAdapter_MembersInjector implements MembersInjector<ShelveListAdapter> {
  private final Provider<UrlManager> mUrlManagerProvider;
  private final Provider<ShelvesManager> mShelvesManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public ShelveListAdapter_MembersInjector(Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mUrlManagerProvider = mUrlManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  public static MembersInjector<ShelveListAdapter> create(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new ShelveListAdapter_MembersInjector(
        mUrlManagerProvider, mShelvesManagerProvider, mImageLoaderProvider);
  }

  /**
   * Each call fetches anew from every provider, so whether several adapters share one instance
   * depends on each binding's scope.
   */
  @Override
  public void injectMembers(ShelveListAdapter instance) {
    injectMUrlManager(instance, mUrlManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  /**
   * The static setters let a caller fill a single field without building a whole injector.
   */
  public static void injectMUrlManager(ShelveListAdapter instance, UrlManager mUrlManager) {
    instance.mUrlManager = mUrlManager;
  }

  public static void injectMShelvesManager(ShelveListAdapter instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  public static void injectMImageLoader(ShelveListAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
