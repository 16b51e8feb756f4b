/*
 * Writes the tracker manager from its provider into SuggestionDialogFragment's field. The field
 * must stay non-private so this same-package class can set it directly.
 */
package com.lanlevio.auchandirect.main.suggestions;

import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionDialogFragment_MembersInjector implements MembersInjector<SuggestionDialogFragment> {
    private final Provider<TrackerManager> trackerManagerProvider;

    public SuggestionDialogFragment_MembersInjector(Provider<TrackerManager> trackerManagerProvider) {
        this.trackerManagerProvider = trackerManagerProvider;
    }

    public static MembersInjector<SuggestionDialogFragment> create(Provider<TrackerManager> trackerManagerProvider) {
        return new SuggestionDialogFragment_MembersInjector(trackerManagerProvider);
    }

    @Override
    public void injectMembers(SuggestionDialogFragment instance) {
        injectTrackerManager(instance, trackerManagerProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectTrackerManager(SuggestionDialogFragment instance, TrackerManager trackerManager) {
        instance.trackerManager = trackerManager;
    }
}
