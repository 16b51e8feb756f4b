/*
 * Shows product search results as a count or synonym header above a child product list fragment,
 * inside a root layout hidden until results arrive. updateResultInfos stores the keyword, synonym
 * and both counts, and draws nothing. showWithProducts then puts in the product list, picks the
 * header texts and shows the block. The synonym header appears only if updateResultInfos ran
 * before showWithProducts with usable values. Otherwise a plain product count is shown.
 */
package com.lanlevio.auchandirect.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show search products results
 */
public class ProductSearchFragment extends BaseFragment {

    public static final String TAG = "ProductSearchFragment";

    /**
     * Set only by updateResultInfos and read only by showWithProducts.
     */
    String mKeyword;
    @BindView(R.id.search_products_ll_root_layout)
    LinearLayout mLlRootLayout;
    String mSynonym;
    @BindView(R.id.search_products_tv_results_label)
    TextView mTvResultsLabel;
    @BindView(R.id.search_products_tv_results_value)
    TextView mTvResultsValue;
    /**
     * -1 marks a count that has not been supplied. showWithProducts uses the synonym header only
     * when mSearchResults is not -1 and mSynonymResults is above 0.
     */
    int mSearchResults = -1;
    int mSynonymResults = -1;


    // =============================================================================================
    // Utils & init
    // =============================================================================================

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Creates new fragment instance
     *
     * @return ProductSearchFragment The fragment instance
     */
    public static ProductSearchFragment newInstance() {
        ProductSearchFragment fragment = new ProductSearchFragment();
        // The arguments bundle is empty. Results arrive through updateResultInfos and
        // showWithProducts.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until showWithProducts has built the list and the header.
        mLlRootLayout.setVisibility(View.GONE);
    }

    /**
     * Takes effect only on the next showWithProducts call, which reads these four fields.
     */
    public void updateResultInfos(String keyword, String synonym, int searchCount, int synonymCount) {
        this.mKeyword = keyword;
        this.mSynonym = synonym;
        this.mSearchResults = searchCount;
        this.mSynonymResults = synonymCount;
    }

    /**
     * @param products Products found by the research
     **/
    public void showWithProducts(List<Product> products) {

        // The cast throws ClassCastException unless products is an ArrayList. The child list is
        // built with the SEARCH context and has its default comparator turned off.
        ProductListFragment productListFragment = AbsProductListFragment.newInstance(ProductListFragment.class, ContextEnum.SEARCH, (ArrayList<Product>) products);
        productListFragment.setUseDefaultComparator(false);
        // commitAllowingStateLoss lets the replace go through even after the fragment's state has
        // been saved, where a plain commit would throw.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.search_products_fl_container, productListFragment, "AbsProductListFragment")
                .commitAllowingStateLoss();
        // Runs the replace at once, so the child fragment is attached before this method returns.
        getChildFragmentManager().executePendingTransactions();

        // The count text for the plain header: 0 products picks the "none" string, 1 the singular
        // and anything else the plural. It is used only when the synonym header is not chosen.
        int resourceId = -1;
        if (products.size() == 0) {
            resourceId = R.string.search_products_none;
        }
        else if (products.size() == 1) {
            resourceId = R.string.search_products_number_one;
        }
        else {
            resourceId = R.string.search_products_number;
        }

        // Example: keyword search found 0 and the synonym found 3. The label uses the plural
        // string with 0 and the keyword, because only exactly 1 picks the singular. The value uses
        // zero_plur with 3 and the synonym.
        if (mKeyword != null && mSynonym != null && mSearchResults != -1 && mSynonymResults > 0) {
            String label = null;
            String value = null;

            // resultats synonyme
            if (mSearchResults == 1) {
                label = String.format(getString(R.string.search_products_results_synonym_sing), mSearchResults, mKeyword);
            }
            else {
                label = String.format(getString(R.string.search_products_results_synonym_plur), mSearchResults, mKeyword);
            }

            // 0 produits contenant la saisie
            if (mSearchResults == 0) {
                if (mSynonymResults == 1) {
                    value = String.format(getString(R.string.search_products_results_synonym_value_zero_sing), mSynonymResults, mSynonym);
                }
                else {
                    value = String.format(getString(R.string.search_products_results_synonym_value_zero_plur), mSynonymResults, mSynonym);
                }
            }
            // produits contenant la saisie
            else {
                // 1 synonyme
                if (mSynonymResults == 1) {
                    value = String.format(getString(R.string.search_products_results_synonym_value_sing), mSynonymResults, mSynonym);
                }
                // * synonymes
                else {
                    value = String.format(getString(R.string.search_products_results_synonym_value_plur), mSynonymResults, mSynonym);
                }
            }

            mTvResultsLabel.setText(label);
            mTvResultsValue.setText(value);
        }
        else {
            // Only the value text is written here. The label keeps whatever text it already had.
            mTvResultsValue.setText(String.format(getString(resourceId), products.size()));
        }

        // Shown in every case, including when no product was found.
        mLlRootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hide view
     **/
    public void hide() {
        // Hides the block. The child list and the stored counts stay in place.
        mLlRootLayout.setVisibility(View.GONE);
    }
}
