/*
 * Shows the store categories that match a search, as a count line, an optional header button and a
 * tappable list, inside a root layout that stays hidden until results arrive. A caller pushes the
 * categories in through showWithCategories and can hide the block again with hide. The same list
 * backs the adapter and lets onItemClick turn a tapped row into a Category. Tapping a row sends
 * two tracking calls and then a broadcast that opens that category's products. The list is saved
 * in the state bundle and read back in onCreate, so it survives recreation.
 */
package com.lanlevio.auchandirect.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.search.adapters.CategorySearchAdapter;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to show categories linked to a search
 */
public class CategorySearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Bundle key under which the category list is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String PARAMETER_CATEGORIES = "CategorySearchFragment.CATEGORIES";
    public static final String TAG = "CategorySearchFragment";

    @Inject
    AdobeTracker adobeTracker;
    @BindView(R.id.search_categories_bt_header)
    Button mBtHeader;

    /**
     * Null until showWithCategories runs or onCreate restores it. onItemClick reads it by row
     * position, so it must be the same list the adapter shows.
     */
    ArrayList<Category> mCategories;

    @BindView(R.id.search_categories_ll)
    ListView mLlCategories;
    @BindView(R.id.search_categories_ll_root_layout)
    LinearLayout mLlRootLayout;
    @Inject
    TrackerManager mTrackerManager;
    @BindView(R.id.search_categories_tv_no_results)
    TextView mTvNoResults;
    @BindView(R.id.search_categories_tv_results_value)
    TextView mTvResultValue;

    // =============================================================================================
    // Utils & init
    // =============================================================================================
    @Override
    protected void initializeInjection() {
        // Fills the two @Inject tracker fields from the activity's injection component.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Creates new fragment instance
     * @return CategorySearchFragment A fragment instance
     */
    public static CategorySearchFragment newInstance() {

        CategorySearchFragment fragment = new CategorySearchFragment();
        // The arguments bundle is empty. Categories reach the fragment only through
        // showWithCategories.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    // =============================================================================================
    // Lifecycles
    // =============================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has a saved list. On a fresh start mCategories stays null.
        if (savedInstanceState != null) {
            mCategories = savedInstanceState.getParcelableArrayList(PARAMETER_CATEGORIES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search_category, container, false);
        // Fills every @BindView field from the inflated layout. onViewCreated and the show and
        // hide methods need those views, so this must run first.
        ButterKnife.bind(this, layout);

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps the whole block invisible until showWithCategories makes it visible.
        mLlRootLayout.setVisibility(View.GONE);
        mBtHeader.setOnClickListener(this);
        mLlCategories.setOnItemClickListener(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(PARAMETER_CATEGORIES, mCategories);
    }

    /**
     * Show view with categories
     * @param categories Categories linked to the search research
     */
    public void showWithCategories(List<Category> categories) {
        // The cast throws ClassCastException unless the caller passes an ArrayList. The adapter
        // and onItemClick then share this same list object.
        this.mCategories = (ArrayList<Category>) categories;
        mLlRootLayout.setVisibility(View.VISIBLE);

        // adapter
        mLlCategories.setAdapter(new CategorySearchAdapter(this, categories));

        // tablette -> ne pas enlever le header ni etablir une longueur fixe
        // 0 results
        if (categories.size() == 0) {
            // With no categories only the no-results text is shown. The list, header and count
            // text keep whatever state they had before.
            mTvNoResults.setVisibility(View.VISIBLE);
        }
        else {
            // phone
            if (!ScreenUtils.isTablet(getActivity())) {
                // long ou short
                // long
                if (mCategories.size() > 20) {
                    // Phones only, and only above 20 categories: with 21 the list shows at once
                    // and the header button is hidden. With 20 or fewer the list starts collapsed
                    // and the header button toggles it through onClick. On tablets neither view's
                    // visibility is touched.
                    mLlCategories.setVisibility(View.VISIBLE);
                    mBtHeader.setVisibility(View.GONE);
                }
                // short
                else {
                    mLlCategories.setVisibility(View.GONE);
                    mBtHeader.setVisibility(View.VISIBLE);
                }
            }
            // 1..* results
            mTvNoResults.setVisibility(View.GONE);
            // Picks the singular string for exactly one category, so 1 gives the "one" text and 5
            // gives the plural text formatted with 5.
            int resId = categories.size() == 1 ? R.string.search_categories_number_one : R.string.search_categories_number;
            mTvResultValue.setText(String.format(getString(resId), categories.size()));
        }
    }

    /**
     * Hide view
     **/
    public void hide() {
        // Hides the block without clearing mCategories or the adapter, so a later
        // showWithCategories replaces both.
        mLlRootLayout.setVisibility(View.GONE);
    }

    // =============================================================================================
    // View listeners
    // =============================================================================================
    @Override
    public void onClick(View view) {
        // The header button is the only view wired to this listener, so every tap flips the list
        // between shown and collapsed.
        if (mLlCategories.getVisibility() == View.VISIBLE) {
            mLlCategories.setVisibility(View.GONE);
        }
        else {
            mLlCategories.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Logs the tapped category's name and the total category count under dimension 1. The row
        // position indexes mCategories directly, which holds because the adapter was built from
        // the same list.
        mTrackerManager.sendTrackEvent("Recherche", "Rayon",
                mCategories.get(position).getName(), mCategories.size(),
                new TrackerDimension[]{new TrackerDimension(1, "Recherche")});

        // ADOBE
        adobeTracker.setSearchData("rayon")
                .sendTrackAction(AdobeTrackerGlobal.ACTION_SEARCHRESULT);

        // broadcast to open the products of the category
        getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenProductsForCategory(mCategories.get(position),
                ContextEnum.CLASSIC));
    }

}
