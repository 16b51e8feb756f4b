/*
 * Fills the three injected fields of ShelveCarouselFragment. injectMembers takes one instance from
 * each provider per call, in the order shelves manager, URL manager, tracker, and assigns them
 * directly. The static inject methods set a single field each, so one dependency can be assigned
 * without the others.
 */
package com.lanlevio.auchandirect.main.shelves.carousel;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveCarouselFragment_MembersInjector implements MembersInjector<ShelveCarouselFragment> {
	private final Provider<ShelvesManager> mShelvesManagerProvider;
	private final Provider<UrlManager> mUrlManagerProvider;
	private final Provider<AdobeTracker> adobeTrackerProvider;

	public ShelveCarouselFragment_MembersInjector(Provider<ShelvesManager> mShelvesManagerProvider, Provider<UrlManager> mUrlManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
         this.mShelvesManagerProvider = mShelvesManagerProvider;
         this.mUrlManagerProvider = mUrlManagerProvider;
         this.adobeTrackerProvider = adobeTrackerProvider;
      }

	/**
	 * Same as the constructor, behind a factory method typed as the MembersInjector interface.
	 */
	public static MembersInjector<ShelveCarouselFragment> create(Provider<ShelvesManager> mShelvesManagerProvider, Provider<UrlManager> mUrlManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
       return new ShelveCarouselFragment_MembersInjector(mShelvesManagerProvider, mUrlManagerProvider, adobeTrackerProvider);
    }

	@Override
	public void injectMembers(ShelveCarouselFragment instance) {
		injectMShelvesManager(instance, mShelvesManagerProvider.get());
         injectMUrlManager(instance, mUrlManagerProvider.get());
         injectAdobeTracker(instance, adobeTrackerProvider.get());
      }

	public static void injectMShelvesManager(ShelveCarouselFragment instance, ShelvesManager mShelvesManager) {
		instance.mShelvesManager = mShelvesManager;
	}

	public static void injectMUrlManager(ShelveCarouselFragment instance, UrlManager mUrlManager) {
		instance.mUrlManager = mUrlManager;
	}

	public static void injectAdobeTracker(ShelveCarouselFragment instance, AdobeTracker adobeTracker) {
		instance.adobeTracker = adobeTracker;
	}
}
