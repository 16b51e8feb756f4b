/*
 * Shows a search field in the toolbar over a fragment listing history terms and suggestions, and
 * hands the chosen term back to the activity that started it. Typing updates the fragment's list
 * as the text changes. Submitting saves the term to history and returns it. Tapping a listed term
 * reaches this activity as an event on a ParcelableBus it shares with the fragment, and returns
 * that term the same way. The bus and the typed text go into the state bundle, so a recreated
 * activity keeps both.
 */
package com.lanlevio.auchandirect.main.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.search.SearchManager;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * Activity to show history terms and suggests
 */
public class SearchActivity extends BaseActivity {

    // extras
    public static final String EXTRA_RESEARCH_TERM = "EXTRA_RESEARCH_TERM";

    // bundle
    private static final String STATE_CHILD_BUS = "STATE_CHILD_BUS";
    /**
     * Bundle key for the text typed in the search field, saved in onSaveInstanceState and put back
     * once the menu is built.
     */
    private static final String STATE_SEARCHVIEW = "STATE_SEARCHVIEW";

    public static final String TAG = "SearchActivity";

    @Inject
    AdobeTracker adobeTracker;
    @Inject
    SearchManager auchanDirectSearchManager;

    /**
     * Passed to the history fragment in onCreate. This activity registers on it, so the fragment's
     * OnClickResearchTerm events reach onEvent.
     */
    private ParcelableBus busForChild;
    private SearchHistorySuggestFragment searchHistorySuggestFragment;

    /**
     * Stays null until onCreateOptionsMenu finds the search item. Code that reads it checks for
     * null first.
     */
    private SearchView searchView = null;

    /**
     * An empty string by default, so a fresh launch puts an empty query in the field.
     */
    private String savedResearchTerm = "";

    @Override
    protected void initializeInjection(AuchanDirectComponent component) {
        // Fills the injected SearchManager and tracker fields.
        component.inject(SearchActivity.this);
    }

    // =============================================================================================
    // Lifecycles
    // =============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ScreenUtils.lockScreenOrientation(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // set back button on actionbar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back-button setup runs only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setElevation(0);
        }
        // create or get bus
        if (savedInstanceState == null) {
            busForChild = new ParcelableBus();
        } else {
            // If the saved bundle has no bus, this returns null and the register call below is
            // skipped.
            busForChild = savedInstanceState.getParcelable(STATE_CHILD_BUS);
        }
        // register on the bus whether it was created or restored
        if (busForChild != null) {
            // Runs on both paths, a new bus or a restored one, so onEvent keeps getting events
            // after recreation.
            busForChild.register(this);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SEARCHVIEW)) {
            savedResearchTerm = savedInstanceState.getString(STATE_SEARCHVIEW);
        }
        // Runs on every onCreate, recreation included, and replaces the fragment with a new one
        // built around the current bus.
        searchHistorySuggestFragment = SearchHistorySuggestFragment.newInstance(busForChild);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_search_fl_container, searchHistorySuggestFragment)
                .commit();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Written out in full because the imported SearchManager is the app's own history manager,
        // not the platform search service.
        android.app.SearchManager searchManager = (android.app.SearchManager) getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {
            EditText txvSearch = (EditText) searchView.findViewById(R.id.search_src_text);
            if (txvSearch != null) {
                try {
                    // Writes 0 into TextView's private cursor-drawable field on the search text
                    // box. Any failure, such as the field being absent, is swallowed, so the menu
                    // is still built.
                    Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    mCursorDrawableRes.setAccessible(true);
                    mCursorDrawableRes.set(txvSearch, 0);
                } catch (Exception ignored) {
                }
            }
            searchView.setQueryHint(getString(R.string.activity_search_searchview_hint));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Opens the search view expanded instead of as an icon, so the field is ready for
            // typing.
            searchView.setIconified(false);
            // Delays restoring the query until the view has run its pending work. The false
            // argument sets the text without submitting it.
            searchView.post(new Runnable() {
                @Override
                public void run() {
                    // restore the saved research term
                    searchView.setQuery(savedResearchTerm, false);
                }
            });
            // Get notified when text changes to display search hints.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The term is saved to history before the activity finishes with it as the
                    // result.
                    auchanDirectSearchManager.saveResearchTermInHistory(query);
                    returnSelectedResearchTermToCallingActivity(query);

                    // Returning true marks the submit as handled, so SearchView does not run its
                    // default search action.
                    return true;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    if (searchHistorySuggestFragment != null) {
                        // Each change sends the current text to the fragment so its list follows
                        // what is typed, including when the text is emptied.
                        searchHistorySuggestFragment.updateAdapter(newText);
                    }
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bus is written to the bundle so onCreate can restore the same kind of object on
        // recreation.
        outState.putParcelable(STATE_CHILD_BUS, busForChild);
        if (searchView != null) {
            // Saved only once the menu has created the search view. Otherwise the key is absent
            // and the query stays empty.
            outState.putString(STATE_SEARCHVIEW, searchView.getQuery().toString());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if still registered, and before super.onDestroy, so the bus no longer
        // delivers events to this activity.
        if (busForChild != null && busForChild.isRegistered(this)) {
            busForChild.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics SDK's lifecycle collection for this activity. onPause pauses it
        // again.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    // =============================================================================================
    // subscribers
    // =============================================================================================
    public void onEvent(SearchHistorySuggestFragment.OnClickResearchTerm event) {
        // A term tapped in the fragment is returned as is. Unlike the submit path, nothing here
        // saves it to history.
        returnSelectedResearchTermToCallingActivity(event.getResearchTerm());
    }

    // =============================================================================================
    // Utils
    // =============================================================================================
    /**
     * Return selected research term to calling activity
     * @param researchTerm Research term selected
     */
    private void returnSelectedResearchTermToCallingActivity(String researchTerm) {
        // The calling activity reads the chosen term from the EXTRA_RESEARCH_TERM extra with
        // RESULT_OK. finish closes this screen right after.
        Intent result = new Intent();
        result.putExtra(EXTRA_RESEARCH_TERM, researchTerm);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
