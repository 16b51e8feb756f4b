/*
 * Fills the three @Inject fields of a CategorySearchAdapter from Providers. The constructor or
 * create stores one provider per field. injectMembers then asks each provider for a value and
 * passes it to a static setter that writes the field directly. This works because the fields are
 * package-private and this class sits in the same package. The static setters can also be called
 * on their own to set a single field.
 */
package com.lanlevio.auchandirect.main.search.adapters;

import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySearchAdapter_MembersInjector implements MembersInjector<CategorySearchAdapter> {
  private final Provider<UrlManager> mUrlManagerProvider;
  private final Provider<ShelvesManager> mShelvesManagerProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public CategorySearchAdapter_MembersInjector(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    this.mUrlManagerProvider = mUrlManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Static factory equivalent to the constructor, so callers can hold the result as a plain
   * MembersInjector.
   */
  public static MembersInjector<CategorySearchAdapter> create(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new CategorySearchAdapter_MembersInjector(
        mUrlManagerProvider, mShelvesManagerProvider, mImageLoaderProvider);
  }

  @Override
  public void injectMembers(CategorySearchAdapter instance) {
    // Each provider's get() is called once per injectMembers call, so whether the adapter receives
    // a shared or a fresh instance depends only on how that provider is scoped.
    injectMUrlManager(instance, mUrlManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
  }

  public static void injectMUrlManager(CategorySearchAdapter instance, UrlManager mUrlManager) {
    instance.mUrlManager = mUrlManager;
  }

  public static void injectMShelvesManager(CategorySearchAdapter instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  public static void injectMImageLoader(CategorySearchAdapter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
