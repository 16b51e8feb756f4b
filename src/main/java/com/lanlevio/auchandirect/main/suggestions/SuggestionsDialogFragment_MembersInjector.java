/*
 * Injects dependencies into the suggestions dialog fragment by holding one Provider per
 * dependency. When injectMembers receives a fragment, it takes a value from each provider and
 * assigns it straight to the matching field. The static inject methods each perform one
 * assignment, so a single field can also be set on its own. create builds the same object as the
 * constructor.
 */
package com.lanlevio.auchandirect.main.suggestions;

import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionsDialogFragment_MembersInjector implements MembersInjector<SuggestionsDialogFragment> {
  /**
   * Each provider is queried on every injection, so whether instances are shared depends on how
   * the provider was bound.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<UrlManager> mUrlManagerProvider;

  private final Provider<ShelvesManager> mShelvesManagerProvider;

  private final Provider<ProductAlternativesManager> mProductAlternativesManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * The argument order here and in create must match the order expected by callers.
   */
  public SuggestionsDialogFragment_MembersInjector(
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ProductAlternativesManager> mProductAlternativesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mUrlManagerProvider = mUrlManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mProductAlternativesManagerProvider = mProductAlternativesManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SuggestionsDialogFragment> create(
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ProductAlternativesManager> mProductAlternativesManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new SuggestionsDialogFragment_MembersInjector(mImageLoaderProvider, mUrlManagerProvider, mShelvesManagerProvider, mProductAlternativesManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SuggestionsDialogFragment instance) {
    // All five fields are set in declaration order, and calling this again on the same fragment
    // overwrites them.
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMUrlManager(instance, mUrlManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMProductAlternativesManager(instance, mProductAlternativesManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectMImageLoader(SuggestionsDialogFragment instance, ImageLoader mImageLoader) {
    // The write works only because the fragment's fields are package-visible; making them private
    // would break this access.
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMUrlManager(SuggestionsDialogFragment instance, UrlManager mUrlManager) {
    instance.mUrlManager = mUrlManager;
  }

  public static void injectMShelvesManager(SuggestionsDialogFragment instance,
      ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  public static void injectMProductAlternativesManager(SuggestionsDialogFragment instance,
      ProductAlternativesManager mProductAlternativesManager) {
    instance.mProductAlternativesManager = mProductAlternativesManager;
  }

  public static void injectUserManager(SuggestionsDialogFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
