/*
 * Fills the five injected fields of NavigationShelvesFragment from providers. The providers are
 * captured once at construction, either directly or through create, and each injectMembers call
 * pulls one value from every provider. Each value goes to a static setter that writes the
 * fragment's package-visible field. The static setters can also be called alone to set a single
 * field.
 */
package com.lanlevio.auchandirect.main.navigation.content.shelves;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationShelvesFragment_MembersInjector implements MembersInjector<NavigationShelvesFragment> {
  private final Provider<UrlManager> mUrlManagerProvider;

  private final Provider<ShelvesManager> mShelvesManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<TrackerManager> mTrackerManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  /**
   * Stores the providers without calling them; values are only requested in injectMembers.
   */
  public NavigationShelvesFragment_MembersInjector(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    this.mUrlManagerProvider = mUrlManagerProvider;
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mTrackerManagerProvider = mTrackerManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * Factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<NavigationShelvesFragment> create(
      Provider<UrlManager> mUrlManagerProvider,
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<TrackerManager> mTrackerManagerProvider,
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new NavigationShelvesFragment_MembersInjector(
        mUrlManagerProvider,
        mShelvesManagerProvider,
        mImageLoaderProvider,
        mTrackerManagerProvider,
        adobeTrackerProvider);
  }

  @Override
  public void injectMembers(NavigationShelvesFragment instance) {
    // Each get() runs at injection time, so whether the fragment receives a shared or a fresh
    // object depends on how each provider is set up. The fields are written in this fixed order.
    injectMUrlManager(instance, mUrlManagerProvider.get());
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMTrackerManager(instance, mTrackerManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * Direct field write; it works because the fragment's fields have default access and this class
   * is in the same package.
   */
  public static void injectMUrlManager(
      NavigationShelvesFragment instance, UrlManager mUrlManager) {
    instance.mUrlManager = mUrlManager;
  }

  public static void injectMShelvesManager(
      NavigationShelvesFragment instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  public static void injectMImageLoader(
      NavigationShelvesFragment instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMTrackerManager(
      NavigationShelvesFragment instance, TrackerManager mTrackerManager) {
    instance.mTrackerManager = mTrackerManager;
  }

  public static void injectAdobeTracker(
      NavigationShelvesFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
