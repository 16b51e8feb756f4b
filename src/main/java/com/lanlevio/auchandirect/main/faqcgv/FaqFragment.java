/*
 * Shows a web page whose address comes from the inherited config, sets the action bar title when
 * the view is built and reports a page view to two trackers on each resume. The tracker fields
 * stay null until initializeInjection has run, so onResume relies on injection having come first.
 */
package com.lanlevio.auchandirect.main.faqcgv;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment;

import javax.inject.Inject;

/**
 * Shows the FAQ page in a web view.
 */
public class FaqFragment extends AbstractWebViewFragment {

    public static final String TAG = "FaqFragment";

    @Inject
    TrackerManager mTrackerManager;
    @Inject
    AdobeTracker adobeTracker;

    public static FaqFragment newInstance() {
        return new FaqFragment();
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes the host activity is an AppCompatActivity; any other host throws a
        // ClassCastException here.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.main_action_faq);
            // Clearing the subtitle removes any subtitle a previous screen left on the shared
            // action bar.
            actionBar.setSubtitle(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page view tracking is sent on each resume.
        mTrackerManager.sendTrackPageView("/aide/faq");
        // setPageData returns the tracker, so the state is sent with the page data just set.
        adobeTracker.setPageData("aide", "/aide/faq", "aide", "faq", "").sendTrackState(AdobeTrackerGlobal.STATE_FAQ);
    }

    @Override
    protected String getUrl() {
        // config is the inherited field that FaqFragment_MembersInjector fills through the parent
        // injector.
        return config.getFAQ_URL();
    }

    /**
     * Anchor links are ignored.
     */
    @Override
    protected void handleAnchors(String anchor) { }
}
