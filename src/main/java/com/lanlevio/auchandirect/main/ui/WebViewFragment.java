/*
 * Web page screen whose title and URL come from the arguments Bundle built in newInstance; it sets
 * the action bar title when the view is created and hands the URL to the parent class through
 * getUrl.
 */
package com.lanlevio.auchandirect.main.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment;

public class WebViewFragment extends AbstractWebViewFragment {

    public static final String TAG = "WebViewFragment";

    private static final String PARAMETER_ACTION_BAR_TITLE = "WebViewFragment.ACTION_BAR_TITLE";
    private static final String PARAMETER_URL              = "WebViewFragment.URL";


    /**
     * Use this factory rather than the constructor, since onViewCreated and getUrl read
     * getArguments without a null check.
     */
    public static WebViewFragment newInstance(String actionBarTitle, String url) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString(PARAMETER_ACTION_BAR_TITLE, actionBarTitle);
        args.putString(PARAMETER_URL, url);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getArguments().getString(PARAMETER_ACTION_BAR_TITLE));
            // Clears any subtitle still on the shared action bar so only this title shows.
            actionBar.setSubtitle(null);
        }
    }


    /*****************************************************************/
    /*                       Abstract methods                        */
    /*****************************************************************/

    @Override
    protected String getUrl() {
        // An absent or null URL becomes an empty string, so the parent class never receives null
        // from here.
        if(getArguments().getString(PARAMETER_URL) == null) {
            return "";
        } else {
            return getArguments().getString(PARAMETER_URL);
        }
    }


    @Override
    protected void handleAnchors(String url) { }
}
