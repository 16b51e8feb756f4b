/*
 * Fills the tracker field of MyInformationsFragment. Each injectMembers call takes one instance
 * from the provider and assigns it directly, and the static injectAdobeTracker lets a caller set
 * that field with an instance of its own.
 */
package com.lanlevio.auchandirect.main.myinformations;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInformationsFragment_MembersInjector implements MembersInjector<MyInformationsFragment> {
  private final Provider<AdobeTracker> adobeTrackerProvider;

  public MyInformationsFragment_MembersInjector(Provider<AdobeTracker> adobeTrackerProvider) {
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<MyInformationsFragment> create(
      Provider<AdobeTracker> adobeTrackerProvider) {
    return new MyInformationsFragment_MembersInjector(adobeTrackerProvider);
  }

  @Override
  public void injectMembers(MyInformationsFragment instance) {
    // The provider is asked for a value on every call, so the scope it was built with decides
    // whether a fragment shares the tracker.
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectAdobeTracker(MyInformationsFragment instance,
      AdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
