/*
 * Runs a product and category search for one text and shows the outcome in two child fragments, or
 * an empty-state label when nothing matches. The text comes from the newInstance arguments or,
 * after recreation, from the saved state. onResume puts it in the action bar title and passes it
 * to onSearchUpdated, which can also be called later with new text. onSearchUpdated queries the
 * search manager for categories, for the text and for its synonym, merges the products through
 * addSynonymProductsToResults, reports the outcome to trackerManager and adobeTracker, then shows
 * or hides the children. The children are created in onViewCreated, so onSearchUpdated can only
 * run after the view exists.
 */
package com.lanlevio.auchandirect.main.search;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.shelves.comparator.SearchCategoryOrderComparator;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.search.SearchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment {

    public final static String TAG = "SearchFragment";

    private static final String EXTRA_RESEARCH_TERM = "SearchFragment.EXTRA_RESEARCH_TERM";

    private static final String PARAMETER_SEARCHED_TEXT = "SearchFragment.SEARCHED_TEXT";

    /**
     * Current search text; onSearchUpdated replaces it and onSaveInstanceState persists it.
     */
    String mSearchedText = "";

    /**
     * Assigned in onViewCreated and used by onSearchUpdated and addSynonymProductsToResults, so
     * neither may run before the view is created.
     */
    private CategorySearchFragment categorySearchFragment;
    private ProductSearchFragment productSearchFragment;

    /**
     * Looked up by hand rather than bound, and null-checked before each use; visible for any
     * non-empty text, gone for empty text.
     */
    View mSeparatorView;

    @BindView(R.id.fragment_search_empty_text)
    TextView mTvEmpty;

    /**
     * Set by SearchFragment_MembersInjector during initializeInjection; these fields are
     * package-private so that injector can write them directly.
     */
    @Inject
    SearchManager mSearchManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    AdobeTracker adobeTracker;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Stores the text in the arguments so it survives recreation; onCreate reads it back.
     */
    public static SearchFragment newInstance(String researchTerms) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_RESEARCH_TERM, researchTerms);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchedText = getArguments().getString(EXTRA_RESEARCH_TERM);
        }
        // Saved state is read after the arguments, so it wins: a fragment created with "lait"
        // whose search later became "lait demi" comes back with "lait demi".
        if (savedInstanceState != null) {
            mSearchedText = savedInstanceState.getString(PARAMETER_SEARCHED_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        mSeparatorView = view.findViewById(R.id.search_v_separator);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the child fields always refer to the fragments placed in
        // the current view.
        openSearchCategoriesFragment();
        openSearchProductsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the host is a BaseActivity; the title is set only when that activity has an
        // action bar.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(mSearchedText);

        // Each resume runs the search again, which refreshes the results and sends the tracking
        // calls again.
        onSearchUpdated(mSearchedText);


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persists the latest text, including text set by onSearchUpdated after creation, for
        // onCreate to restore.
        outState.putString(PARAMETER_SEARCHED_TEXT, mSearchedText);
        super.onSaveInstanceState(outState);
    }

    /**
     * text must not be null, since isEmpty is called on it. An empty string skips every query and
     * goes straight to the no-result display.
     */
    public void onSearchUpdated(String text) {
        mSearchedText = text;
        if (!mSearchedText.isEmpty()) {
            // rechercher les catégorie correspondant au texte
            List searchResultCategories = mSearchManager.searchCategoriesByText(mSearchedText);
            // The synonym is searched only when the manager returns one; otherwise its product
            // list stays a fresh empty ArrayList.
            String synonym = mSearchManager.getSynonymForKeyword(text);
            List<Product> searchResultProducts = mSearchManager.search(text);
            List<Product> searchResultProductsFromSynonyms = new ArrayList<Product>();

            if (synonym != null) {
                searchResultProductsFromSynonyms = mSearchManager.search(synonym);
            }

            // Merged products, with duplicates of the direct results removed, are what the counts
            // and the product list use from here on.
            List<Product> allProducts = addSynonymProductsToResults(text, synonym, searchResultProducts, searchResultProductsFromSynonyms);

            // The branch is chosen on the merged counts: 0 categories and 0 products gives the
            // no-result path, while 3 categories and 0 products still counts as a result.
            if (searchResultCategories.size() == 0 && allProducts.size() == 0) {
                // Send TrackPage Recherche sans resultat
                trackerManager.sendTrackPageView(String.format("/recherche/?motcle=%s&motcategorie=Recherche sans resultat", mSearchedText)
                        , false, new TrackerDimension(1, "Recherche"), new TrackerDimension(11, "recherche|recherche|recherche"));

                // Send Event recherche sans resultat
                trackerManager.sendTrackEvent("Recherche", "Recherche sans resultat", mSearchedText);

                // The first internal-search value is "1" on this path and "0" on the result path.
                // The second is the sum of both counts, followed by the product count and the
                // category count.
                adobeTracker.setPageData("recherche"
                            , "/recherche/sans-resultat"
                            , "recherche"
                            , "sans resultat"
                            , "")
                        .setInternalSearchData("1", ""+(searchResultCategories.size() + allProducts.size()),"0", ""+allProducts.size(), "0", ""+searchResultCategories.size())
                        .sendTrackState(AdobeTrackerGlobal.STATE_INTERNAL_SEARCH_WITHOUT_RESULT);


                mTvEmpty.setVisibility(View.VISIBLE);

                categorySearchFragment.hide();
                productSearchFragment.hide();

            } else {
                // sort the category result by "orders"
                Collections.sort(searchResultCategories, new SearchCategoryOrderComparator());
                // Send TrackPage Recherche avec resultat
                trackerManager.sendTrackPageView(String.format("/recherche/?motcle=%s&motcategorie=Recherche avec resultat", mSearchedText)
                        , false, new TrackerDimension(1, "Recherche"), new TrackerDimension(11, "recherche|recherche|recherche"));

                // Send Event recherche avec resultat
                trackerManager.sendTrackEvent("Recherche", "Recherche avec resultat", mSearchedText, allProducts.size());

                // Text made only of digits, such as "12345", is labelled "reference produit";
                // anything else, such as "lait", is "standard". The text itself is sent
                // lowercased.
                adobeTracker.setPageData("recherche"
                            , "/recherche/avec-resultat"
                            , "recherche"
                            , ""
                            , "")
                        .setInternalSearchData("0", ""+(searchResultCategories.size() + allProducts.size()),"0", ""+allProducts.size(), "0", ""+searchResultCategories.size())
                        .setEnvironmentSearch(mSearchedText.matches("[0-9]+")? "reference produit": "standard", "event1", mSearchedText.toLowerCase())
                        .sendTrackState(AdobeTrackerGlobal.STATE_INTERNAL_SEARCH_WITH_RESULT);


                mTvEmpty.setVisibility(View.GONE);

                // Categories are always shown on this path. Products are shown only when there are
                // at most 20 categories, so 21 categories leave the product list empty while 20
                // still show it.
                categorySearchFragment.showWithCategories(searchResultCategories);
                // Verify if must search products
                if (searchResultCategories.size() <= 20) {
                    productSearchFragment.showWithProducts(allProducts);
                }
                else {
                    productSearchFragment.showWithProducts(new ArrayList<>());
                }
            }

            // Shown for any non-empty text, whether or not it found anything.
            if (mSeparatorView != null)
                mSeparatorView.setVisibility(View.VISIBLE);

        } else {
            // Send TrackPage Recherche sans resultat
            trackerManager.sendTrackPageView(String.format("/recherche/?motcle=%s&motcategorie=Recherche sans resultat", mSearchedText)
                    , false, new TrackerDimension(1, "Recherche"), new TrackerDimension(11, "recherche|recherche|recherche"));
            // Send Event recherche sans resultat
            trackerManager.sendTrackEvent("Recherche", "Recherche sans resultat", mSearchedText);

            // No query runs for empty text, so every count sent is "0".
            adobeTracker.setPageData("recherche"
                            , "/recherche/sans-resultat"
                            , "recherche"
                            , "sans resultat"
                            , "")
                    .setInternalSearchData("1", "0","0", "0", "0", "0")
                    .sendTrackState(AdobeTrackerGlobal.STATE_INTERNAL_SEARCH_WITHOUT_RESULT);

            mTvEmpty.setVisibility(View.VISIBLE);

            categorySearchFragment.hide();
            productSearchFragment.hide();

            // Hidden only when the text is empty.
            if (mSeparatorView != null)
                mSeparatorView.setVisibility(View.GONE);

        }
    }

    /**
     * Uses replace, so a repeated view creation swaps out the previous child instead of stacking
     * another in the container. The field holds the new instance at once, even though commit is
     * carried out later.
     */
    private void openSearchCategoriesFragment() {
        categorySearchFragment = CategorySearchFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container_categories, categorySearchFragment)
                .commit();
    }

    private void openSearchProductsFragment() {
        productSearchFragment = ProductSearchFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container_products, productSearchFragment)
                .commit();
    }

    /**
     * Removes from the synonym results every product equal to one in the direct results, then
     * returns the direct products followed by the remaining synonym products. Example: direct [A,
     * B] and synonym [B, C] give [A, B, C], and the product fragment is told 2 direct and 1
     * synonym result. The synonym list passed in is edited in place.
     */
    private List<Product> addSynonymProductsToResults(String text, String synonym, List<Product> searchResultProducts, List<Product> searchResultProductsFromSynonyms) {
        List<Product> allProducts = new ArrayList<Product>();

        final List<Product> finalLstProducts = searchResultProducts;
        Iterables.removeIf(searchResultProductsFromSynonyms, new Predicate<Product>() {
            @Override
            public boolean apply(Product product) {
                return finalLstProducts.contains(product);
            }
        });

        // The info is sent only when the synonym added at least one new product; with no synonym
        // the list is empty and this step is skipped.
        if (synonym != null && searchResultProductsFromSynonyms.size() > 0) {
            productSearchFragment.updateResultInfos(text, synonym, searchResultProducts.size(), searchResultProductsFromSynonyms.size());
        }

        allProducts.addAll(searchResultProducts);
        allProducts.addAll(searchResultProductsFromSynonyms);
        return allProducts;
    }

}
