/*
 * Assigns the rating manager and tracker of SatisfactionDialogFragment from two providers. Each
 * injectMembers call draws one value from each provider, rating manager first, and hands it to the
 * matching static method. Those methods write the fields directly and can be called alone.
 */
package com.lanlevio.auchandirect.main.rate;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.rating.RatingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SatisfactionDialogFragment_MembersInjector implements MembersInjector<SatisfactionDialogFragment> {
  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  /**
   * Only keeps the providers; no value is obtained until injectMembers.
   */
  public SatisfactionDialogFragment_MembersInjector(Provider<RatingManager> ratingManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    this.ratingManagerProvider = ratingManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<SatisfactionDialogFragment> create(Provider<RatingManager> ratingManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
      return new SatisfactionDialogFragment_MembersInjector(ratingManagerProvider, adobeTrackerProvider);
  }

  @Override
  public void injectMembers(SatisfactionDialogFragment instance) {
    injectRatingManager(instance, ratingManagerProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectRatingManager(SatisfactionDialogFragment instance, RatingManager ratingManager) {
      instance.ratingManager = ratingManager;
  }

  /**
   * No null check; a null leaves the tracker field null, and the fragment's calls on it in
   * onViewCreated would then throw.
   */
  public static void injectAdobeTracker(SatisfactionDialogFragment instance, AdobeTracker adobeTracker) {
      instance.adobeTracker = adobeTracker;
  }
}
