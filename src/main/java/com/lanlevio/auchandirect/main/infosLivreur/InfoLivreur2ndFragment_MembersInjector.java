/*
 * Dagger member injector for InfoLivreur2ndFragment. injectMembers asks its single provider for a
 * tracker and stores it in the fragment's adobeTracker field through the static helper, which can
 * also be called on its own.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoLivreur2ndFragment_MembersInjector implements MembersInjector<InfoLivreur2ndFragment> {
  private final Provider<AdobeTracker> adobeTrackerProvider;

  public InfoLivreur2ndFragment_MembersInjector(Provider<AdobeTracker> adobeTrackerProvider) {
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  /**
   * A static factory equivalent to the constructor.
   */
  public static MembersInjector<InfoLivreur2ndFragment> create(
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new InfoLivreur2ndFragment_MembersInjector(adobeTrackerProvider);
  }

  @Override
  public void injectMembers(InfoLivreur2ndFragment instance) {
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectAdobeTracker(
      InfoLivreur2ndFragment instance, AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
