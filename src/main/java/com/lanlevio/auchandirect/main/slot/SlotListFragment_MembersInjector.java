/*
 * Fills the AdobeTracker field of a SlotListFragment from a Provider: injectMembers asks the
 * provider for an instance on each call and injectAdobeTracker assigns it directly, which works
 * because the field is package-private and this class shares its package.
 */
package com.lanlevio.auchandirect.main.slot;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlotListFragment_MembersInjector implements MembersInjector<SlotListFragment> {
  private final Provider<AdobeTracker> adobeTrackerProvider;

  public SlotListFragment_MembersInjector(Provider<AdobeTracker> adobeTrackerProvider) {  
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  public static MembersInjector<SlotListFragment> create(Provider<AdobeTracker> adobeTrackerProvider) {  
      return new SlotListFragment_MembersInjector(adobeTrackerProvider);
  }

  @Override
  public void injectMembers(SlotListFragment instance) {  
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  public static void injectAdobeTracker(SlotListFragment instance, AdobeTracker adobeTracker) {  
    instance.adobeTracker = adobeTracker;
  }
}
