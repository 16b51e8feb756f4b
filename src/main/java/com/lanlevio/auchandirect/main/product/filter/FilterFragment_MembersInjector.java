/*
 * Fills the five manager fields of a FilterFragment from providers. A holder is built through
 * create or the constructor with one provider per field, and injectMembers then asks each provider
 * for a value and hands it to the matching static setter, which writes straight into the
 * fragment's field. The setters keep no state and can also be called on their own to set a single
 * field without touching the others.
 */
package com.lanlevio.auchandirect.main.product.filter;

import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
    /**
     * Each provider is read only when injectMembers runs, so the fragment gets whatever a provider
     * returns at that moment, not at construction.
     */
    private final Provider<ShelvesManager> mShelvesManagerProvider;

    private final Provider<FilterManager> mFilterManagerProvider;

    private final Provider<TrackerManager> mTrackerManagerProvider;

    private final Provider<AdobeTracker> mAdobeTrackerManagerProvider;

    private final Provider<ProductListManager> productListManagerProvider;

    public FilterFragment_MembersInjector(
            Provider<ShelvesManager> mShelvesManagerProvider,
            Provider<FilterManager> mFilterManagerProvider,
            Provider<TrackerManager> mTrackerManagerProvider,
            Provider<AdobeTracker> mAdobeTrackerManagerProvider,
            Provider<ProductListManager> productListManagerProvider) {
        this.mShelvesManagerProvider = mShelvesManagerProvider;
        this.mFilterManagerProvider = mFilterManagerProvider;
        this.mTrackerManagerProvider = mTrackerManagerProvider;
        this.mAdobeTrackerManagerProvider = mAdobeTrackerManagerProvider;
        this.productListManagerProvider = productListManagerProvider;
    }

    public static MembersInjector<FilterFragment> create(
            Provider<ShelvesManager> mShelvesManagerProvider,
            Provider<FilterManager> mFilterManagerProvider,
            Provider<TrackerManager> mTrackerManagerProvider,
            Provider<AdobeTracker> mAdobeTrackerManagerProvider,
            Provider<ProductListManager> productListManagerProvider) {
        // Only forwards to the constructor and adds no checks, so a null provider is stored as is
        // and fails only when injectMembers calls get on it.
        return new FilterFragment_MembersInjector(
                mShelvesManagerProvider,
                mFilterManagerProvider,
                mTrackerManagerProvider,
                mAdobeTrackerManagerProvider,
                productListManagerProvider);
    }

    @Override
    public void injectMembers(FilterFragment instance) {
        // Fields are filled in a fixed order: shelves, filter, tracker, Adobe tracker, then
        // product list. If a provider throws, the earlier fields are already written and the later
        // ones stay unset.
        injectMShelvesManager(instance, mShelvesManagerProvider.get());
        injectMFilterManager(instance, mFilterManagerProvider.get());
        injectMTrackerManager(instance, mTrackerManagerProvider.get());
        injectMAdobeTrackerManager(instance, mAdobeTrackerManagerProvider.get());
        injectProductListManager(instance, productListManagerProvider.get());
    }

    public static void injectMShelvesManager(FilterFragment instance, ShelvesManager mShelvesManager) {
        // Plain field write with no null check, so passing null clears the fragment's reference.
        instance.mShelvesManager = mShelvesManager;
    }

    public static void injectMFilterManager(FilterFragment instance, FilterManager mFilterManager) {
        instance.mFilterManager = mFilterManager;
    }

    public static void injectMTrackerManager(FilterFragment instance, TrackerManager mTrackerManager) {
        instance.mTrackerManager = mTrackerManager;
    }

    public static void injectMAdobeTrackerManager(FilterFragment instance, AdobeTracker mAdobeTrackerManager) {
        instance.mAdobeTrackerManager = mAdobeTrackerManager;
    }

    public static void injectProductListManager(FilterFragment instance, ProductListManager productListManager) {
        instance.productListManager = productListManager;
    }
}
