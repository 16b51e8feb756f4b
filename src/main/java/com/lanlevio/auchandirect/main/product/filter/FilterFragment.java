/*
 * Shows four filter buttons (sort, brand, promotions, shelves) over the product list held by
 * ProductListManager, and rebuilds the filtered list each time a filter changes. Sort, brand and
 * shelve choices come from dialogs that post back on one ParcelableBus per dialog, which the
 * fragment listens to only while resumed; promotions toggle in place. Each change runs
 * updateFilteredProducts, which applies the FilterManager filters, may drop products unavailable
 * in store, sorts and sets button visibility; postFilteredProductEvent then sends a copy of the
 * result to a parent bus found by id. Dialog choices also feed two trackers, and
 * trackFilterAnalytics must run before trackFilterAdobe because it fills the label that
 * trackFilterAdobe reads. The FilterGroup and the three dialog buses are kept across recreation
 * through the saved instance state.
 */
package com.lanlevio.auchandirect.main.product.filter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterPromo;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterSort;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.main.product.filter.dialog.BrandDialog;
import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog;
import com.lanlevio.auchandirect.main.product.filter.dialog.SortDialog;
import com.lanlevio.auchandirect.main.product.filter.events.OnFilterFragmentCreated;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Must be hosted by an AppCompatActivity, because onViewCreated casts the activity to read its
 * support action bar and the cast fails for any other host.
 */
public class FilterFragment extends BaseFragment {
    /**
     * Constants.
     */
    private static final String STATE_FILTER_GROUP = "FilterFragment.STATE_FILTER_GROUP";
    /**
     * Keys for the three dialog buses in the saved state, so that after recreation the fragment
     * registers with the restored buses and not with new ones.
     */
    private static final String STATE_BRAND_BUS = "FilterFragment.STATE_BRAND_BUS";
    private static final String STATE_SHELVE_BUS = "FilterFragment.STATE_SHELVE_BUS";
    private static final String STATE_SORT_BUS = "FilterFragment.STATE_SORT_BUS";
    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    private static final String PARAMETER_PARENT_CATEGORY = "FilterFragment.PARAMETER_PARENT_CATEGORY";
    private static final String PARAMETER_PARENT_BUS_ID = "FilterFragment.PARAMETER_PARENT_BUS_ID";
    private static final String PARAMETER_REMOVE_UNAVAILABLE_PRODUCTS_IN_STORE = "FilterFragment.PARAMETER_REMOVE_UNAVAILABLE_PRODUCTS_IN_STORE";
    private static final String PARAMETER_ORIGINAL_PRODUCT_LIST = "FilterFragment.PARAMETER_ORIGINAL_PRODUCT_LIST";
    public static final String TAG = "FilterFragment";

    /**
     * Views.
     */
    @BindView(R.id.filter_btn_sort)
    Button mSortButton;

    @BindView(R.id.filter_btn_brand)
    Button mBrandButton;

    @BindView(R.id.filter_btn_promo)
    Button mPromoButton;

    @BindView(R.id.filter_btn_category)
    Button mShelveButton;


    /**
     * Data.
     */
    ParcelableBus mBrandBus;
    /**
     * Like mBrandBus, each bus carries the result of one dialog: the dialog gets the bus in
     * newInstance and posts on it, and the matching onEvent method below receives the result.
     */
    ParcelableBus mShelveBus;
    ParcelableBus mSortBus;
    /**
     * Found by id in onCreate only when a non-empty id was passed; otherwise it stays null and
     * postFilteredProductEvent only logs a warning.
     */
    IkoBus mParentBus;
    ActionBar mActionBar;
    /**
     * The active filters. A filter is set when its object is non-null, or for shelves when the
     * list is not empty, and each button's selected state mirrors that.
     */
    FilterGroup mFilterGroup = new FilterGroup();
    /**
     * Rebuilt by each call to updateFilteredProducts. BrandDialog receives this list, so brand
     * choices are offered only from products left by the other filters.
     */
    List<Product> mFilteredProducts = new ArrayList<>();
    Category mParentCategory;
    /**
     * When true, updateFilteredProducts drops every product whose isAvailableInStore is false.
     * Defaults to true when the argument is missing.
     */
    boolean mRemoveAvailableProductsInStore;

    /**
     * Private field.
     */
    private StringBuilder mFilterAdobeLabel = new StringBuilder();

    /**
     * Manager.
     */
    @Inject
    FilterManager mFilterManager;

    @Inject
    ShelvesManager mShelvesManager;

    @Inject
    TrackerManager mTrackerManager;

    @Inject
    AdobeTracker mAdobeTrackerManager;

    /**
     * Holds the unfiltered product list. updateProducts writes it and updateFilteredProducts
     * always filters from it, so removing a filter needs no stored copy.
     */
    @Inject
    ProductListManager productListManager;

    /**
     * Listeners.
     */
    private View.OnClickListener sortClickListener =
            new View.OnClickListener() {
                // A selected button means the sort is active, so a tap clears it and resets the
                // button. Otherwise SortDialog opens, and its result comes back through
                // onEvent(SortDialog.OnSortEvent), not here.
                @Override
                public void onClick(View view) {
                    if (mSortButton.isSelected()) {
                        mFilterGroup.removeFilterSort();
                        mSortButton.setText(getResources().getString(R.string.filter_sort_button));
                        mSortButton.setContentDescription(getActivity().getString(R.string.filter_price_content_description));
                        mSortButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.img_fleche_grise_down), null);
                        mSortButton.setSelected(false);
                        // Clearing runs no tracker, unlike choosing a filter in a dialog.
                        updateFilteredProducts();
                        postFilteredProductEvent();
                    } else {
                        final DialogFragment sortDialog = SortDialog.newInstance(mSortBus);
                        sortDialog.show(getChildFragmentManager(), "SortDialog");
                    }
                }
            };

    private View.OnClickListener brandClickListener =
            new View.OnClickListener() {
                // Same toggle as the sort button, but it opens BrandDialog with the current
                // filtered list and filter group.
                @Override
                public void onClick(View view) {
                    if (mBrandButton.isSelected()) {
                        mFilterGroup.removeFilterBrand();
                        mBrandButton.setText(getResources().getString(R.string.filter_brand_button));
                        mBrandButton.setContentDescription(getActivity().getString(R.string.filter_brand_content_description));
                        mBrandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.img_fleche_grise_down), null);
                        mBrandButton.setSelected(false);
                        updateFilteredProducts();
                        postFilteredProductEvent();
                    } else {
                        // Checks for a BrandDialog already shown under the same tag, so a quick
                        // double tap does not stack two dialogs.
                        final Fragment isBrandDialogVisible = getChildFragmentManager().findFragmentByTag("BrandDialog");

                        if (isBrandDialogVisible == null || !isBrandDialogVisible.isVisible()) {
                            final DialogFragment brandDialog = BrandDialog.newInstance(mBrandBus, mFilteredProducts, mFilterGroup);
                            brandDialog.show(getChildFragmentManager(), "BrandDialog");
                        }
                    }
                }
            };

    /**
     * Promotions need no dialog: a tap toggles a plain FilterPromo in mFilterGroup and flips the
     * button between its label and the cancel label. Both branches then re-filter and post, but no
     * tracker runs.
     */
    private View.OnClickListener promoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mPromoButton.isSelected()) {
                mFilterGroup.removeFilterPromo();
                mPromoButton.setText(R.string.filter_promo_button);
                mPromoButton.setContentDescription(getActivity().getString(R.string.filter_promo_content_description));
                mPromoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.img_fleche_grise_down), null);
                mPromoButton.setSelected(false);
            } else {
                mPromoButton.setText(R.string.filter_cancel_button);
                mPromoButton.setContentDescription(getActivity().getString(R.string.cancel_filter_promo_content_description));
                mPromoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mPromoButton.setSelected(true);
                final FilterPromo filterPromo = new FilterPromo();
                mFilterGroup.setFilterPromo(filterPromo);
            }
            updateFilteredProducts();
            postFilteredProductEvent();
        }
    };

    /**
     * Clearing shelves also clears the promo filter, because ShelveDialog sets both (see
     * onEvent(ShelveDialog.OnShelveEvent)). Opening the dialog is guarded by its tag, like the
     * brand dialog.
     */
    private View.OnClickListener shelveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mShelveButton.isSelected()) {
                mFilterGroup.removeFilterPromo();
                mFilterGroup.removeFilterShelves();
                mShelveButton.setText(R.string.filter_shelve_button);
                mShelveButton.setContentDescription(getActivity().getString(R.string.filter_shelve_content_description));
                mShelveButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.img_fleche_grise_down), null);
                mShelveButton.setSelected(false);
                updateFilteredProducts();
                postFilteredProductEvent();
            } else {
                final Fragment isCategoryDialogVisible = getChildFragmentManager().findFragmentByTag("CategoryDialog");

                if (isCategoryDialogVisible == null || !isCategoryDialogVisible.isVisible()) {
                    final DialogFragment shelveDialog = ShelveDialog.newInstance(mShelveBus, mParentCategory, mFilterGroup);
                    shelveDialog.show(getChildFragmentManager(), "CategoryDialog");
                }
            }
        }
    };

    @Override
    protected void initializeInjection() {
        // Fills the @Inject managers. The managers are used from onCreate on, so this has to run
        // before then.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Factory methods.
     */
    public static FilterFragment newInstance(String pParentBusId, List<Product> pFilterProducts) {
        // Convenience form with no parent category and with products unavailable in store removed.
        return newInstance(pParentBusId, pFilterProducts, null, true);
    }

    /**
     * Only the bus id, the category and the flag go into the arguments; the fragment looks up the
     * parent bus again in onCreate by that id.
     */
    public static FilterFragment newInstance(String pParentBusId, List<Product> pFilterProducts, Category pCategory, boolean removeUnavailableProductsInStore) {
        final FilterFragment filterFragment = new FilterFragment();

        final Bundle arguments = new Bundle();
        arguments.putParcelable(PARAMETER_PARENT_CATEGORY, pCategory);
        arguments.putString(PARAMETER_PARENT_BUS_ID, pParentBusId);
        arguments.putBoolean(PARAMETER_REMOVE_UNAVAILABLE_PRODUCTS_IN_STORE, removeUnavailableProductsInStore);

        filterFragment.setArguments(arguments);

        return filterFragment;
    }

    /**
     * Lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is used here before its null check below, so the fragment must always be
        // created through newInstance.
        mParentCategory = getArguments().getParcelable(PARAMETER_PARENT_CATEGORY);
        if (getArguments() != null && getArguments().getString(PARAMETER_PARENT_BUS_ID) != null && !getArguments().getString(PARAMETER_PARENT_BUS_ID).isEmpty()) {
            mParentBus = IkoBus.getById(getArguments().getString(PARAMETER_PARENT_BUS_ID));
        }
        mFilterGroup.setParentCategory(mParentCategory);

        mRemoveAvailableProductsInStore = getArguments().getBoolean(PARAMETER_REMOVE_UNAVAILABLE_PRODUCTS_IN_STORE, true);

        // Reuses the buses from the saved state when there is one, so dialogs recreated with the
        // fragment keep posting on the buses it registers with in onResume.
        if (savedInstanceState != null) {
            mBrandBus = savedInstanceState.getParcelable(STATE_BRAND_BUS);
            mShelveBus = savedInstanceState.getParcelable(STATE_SHELVE_BUS);
            mSortBus = savedInstanceState.getParcelable(STATE_SORT_BUS);
        } else {
            mBrandBus = new ParcelableBus();
            mShelveBus = new ParcelableBus();
            mSortBus = new ParcelableBus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSortButton.setOnClickListener(this.sortClickListener);
        mBrandButton.setOnClickListener(this.brandClickListener);
        mPromoButton.setOnClickListener(this.promoClickListener);
        mShelveButton.setOnClickListener(this.shelveClickListener);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        // Runs before onViewStateRestored, so this first pass uses the empty FilterGroup. onResume
        // filters again once the saved group has been restored.
        updateFilteredProducts();
        // Posted on the global EventBus and not on the parent bus, so any subscriber can tell that
        // the filter bar exists.
        EventBus.getDefault().post(new OnFilterFragmentCreated());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Replaces mFilterGroup with the saved one and sets each button that has an active filter
        // to its selected cancel state, matching what the dialog onEvent methods do.
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mFilterGroup = savedInstanceState.getParcelable(STATE_FILTER_GROUP);
            if (mFilterGroup == null) {
                return;
            }
            if (mFilterGroup.getFilterSort() != null) {
                mSortButton.setText(R.string.filter_cancel_button);
                mSortButton.setContentDescription(getActivity().getString(R.string.cancel_filter_price_content_description));
                mSortButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mSortButton.setSelected(true);
            }
            if (mFilterGroup.getFilterBrand() != null) {
                mBrandButton.setText(R.string.filter_cancel_button);
                mBrandButton.setContentDescription(getActivity().getString(R.string.cancel_filter_brand_content_description));
                mBrandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBrandButton.setSelected(true);
            }
            if (mFilterGroup.getFilterPromo() != null) {
                mPromoButton.setText(R.string.filter_cancel_button);
                mPromoButton.setContentDescription(getActivity().getString(R.string.cancel_filter_promo_content_description));
                mPromoButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mPromoButton.setSelected(true);
            }
            if (mFilterGroup.getShelves().size() > 0) {
                mShelveButton.setText(R.string.filter_cancel_button);
                mShelveButton.setContentDescription(getActivity().getString(R.string.cancel_filter_shelve_content_description));
                mShelveButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mShelveButton.setSelected(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-filters after any restore or product change that happened while the fragment was not
        // resumed.
        updateFilteredProducts();

        // Registering here and unregistering in onPause means dialog results reach the fragment
        // only while it is resumed.
        if (mBrandBus != null) {
            mBrandBus.register(this);
        }

        if (mShelveBus != null) {
            mShelveBus.register(this);
        }

        if (mSortBus != null) {
            mSortBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the subtitle that updateFilteredProducts may have set for order products.
        mActionBar.setSubtitle(null);

        // isRegistered guards against unregistering twice, since onPause can run with a bus that
        // onResume never registered.
        if (mBrandBus != null && mBrandBus.isRegistered(this)) {
            mBrandBus.unregister(this);
        }

        if (mShelveBus != null && mShelveBus.isRegistered(this)) {
            mShelveBus.unregister(this);
        }

        if (mSortBus != null && mSortBus.isRegistered(this)) {
            mSortBus.unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The FilterGroup and buses go in as Parcelables; onCreate and onViewStateRestored read
        // them back under the same keys.
        outState.putParcelable(STATE_FILTER_GROUP, mFilterGroup);
        outState.putParcelable(STATE_BRAND_BUS, mBrandBus);
        outState.putParcelable(STATE_SHELVE_BUS, mShelveBus);
        outState.putParcelable(STATE_SORT_BUS, mSortBus);
    }

    /**
     * Event.
     */
    public void onEvent(final BrandDialog.OnFilterBrandEvent pEvent) {
        mBrandButton.setText(R.string.filter_cancel_button);
        mBrandButton.setContentDescription(getActivity().getString(R.string.cancel_filter_brand_content_description));
        mBrandButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBrandButton.setSelected(true);
        mFilterGroup.setFilterBrand(pEvent.getFilterBrand());
        updateFilteredProducts();
        trackFilterAnalytics();

        postFilteredProductEvent();

        trackFilterAdobe();
    }

    /**
     * Same flow as the brand event, but for the sort filter from SortDialog.
     */
    public void onEvent(final SortDialog.OnSortEvent pEvent) {
        mSortButton.setText(R.string.filter_cancel_button);
        mSortButton.setContentDescription(getActivity().getString(R.string.cancel_filter_price_content_description));
        mSortButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mSortButton.setSelected(true);
        mFilterGroup.setFilterSort(pEvent.getFilterSort());
        updateFilteredProducts();
        trackFilterAnalytics();

        postFilteredProductEvent();

        trackFilterAdobe();
    }

    public void onEvent(final ShelveDialog.OnShelveEvent pEvent) {
        // A null category list keeps the earlier shelves, but the promo filter is always replaced,
        // so a null promo from the dialog clears it.
        if (pEvent.getCategories() != null) {
            mFilterGroup.setShelves(pEvent.getCategories());
        }

        mFilterGroup.setFilterPromo(pEvent.getFilterPromo());
        mShelveButton.setSelected(true);
        mShelveButton.setText(R.string.filter_cancel_button);
        mShelveButton.setContentDescription(getActivity().getString(R.string.cancel_filter_shelve_content_description));
        mShelveButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        updateFilteredProducts();
        trackFilterAnalytics();

        postFilteredProductEvent();

        trackFilterAdobe();
    }


    /**
     * Custom.
     */
    public void updateProducts(List<Product> pProducts) {
        // pProducts must be an ArrayList, because the cast below fails for any other List type.
        this.productListManager.setOriginalProducts(pProducts);

        updateFilteredProducts();

        getArguments().putParcelableArrayList(PARAMETER_ORIGINAL_PRODUCT_LIST, (ArrayList<? extends Parcelable>) pProducts);
    }

    /**
     * Filters the original list, then applies in order the in-store check, the default sort and
     * the button visibility. mFilteredProducts is replaced each time, never edited in place.
     */
    private void updateFilteredProducts() {
        mFilteredProducts = mFilterManager.applyFilters(mFilterGroup, this.productListManager.getOriginalProducts(), mParentCategory);

        if(mRemoveAvailableProductsInStore) {
            // removeIf changes the list that applyFilters returned, so that list must allow
            // removal.
            Iterables.removeIf(mFilteredProducts, new Predicate<Product>() {
                @Override
                public boolean apply(Product pProduct) {
                    return !pProduct.isAvailableInStore();
                }
            });
        }

        // DefaultProductComparator is used only when no sort filter is set, so a chosen sort from
        // FilterManager is not overwritten.
        if (mFilterGroup.getFilterSort() == null) {
            Collections.sort(mFilteredProducts, new DefaultProductComparator(mShelvesManager));
        }

        // Only the first original product is checked, on the premise that a list holds only
        // OrderProduct items or none. An empty list skips the check.
        if(this.productListManager.getOriginalProducts().size() > 0 && this.productListManager.getOriginalProducts().get(0) instanceof OrderProduct) {
            mActionBar.setSubtitle("");
        }

        boolean hasPromo = false;
        // hasPromo stays true once any filtered product is a promo.
        for (Product product : mFilteredProducts) {
            if (!hasPromo) {
                hasPromo = product.isPromo();
            }
        }

        List<Category> categories = new ArrayList<>();

        // The categories decide which button shows. With a parent category they are its
        // subcategories; otherwise they are the distinct categories of the original products, with
        // duplicates removed by the HashSet.
        if (mParentCategory != null) {
            categories = new ArrayList<>(mShelvesManager.getSubCategories(mParentCategory));
        } else {
            Set<String> categoryIdentifiers = new HashSet<>();
            for (Product product : this.productListManager.getOriginalProducts()) {
                categoryIdentifiers.add(product.getCategoryIdentifier());
            }

            for (String categoyIdentifier : categoryIdentifiers) {
                categories.add(mShelvesManager.getCategory(categoyIdentifier));
            }
        }

        // Null before the views are bound. For example, 3 categories give promo GONE and shelve
        // VISIBLE; 1 category with a promo product gives promo VISIBLE and shelve GONE; 1 category
        // without one gives promo GONE and shelve INVISIBLE, so the shelve button still keeps its
        // space.
        if (mPromoButton != null) {
            if (categories.size() > 1) {
                mPromoButton.setVisibility(View.GONE);
            } else if (hasPromo) {
                mPromoButton.setVisibility(View.VISIBLE);
            } else {
                mPromoButton.setVisibility(View.GONE);
            }
        }

        if (mShelveButton != null) {
            if (categories.size() > 1) {
                mShelveButton.setVisibility(View.VISIBLE);
            } else if (hasPromo) {
                mShelveButton.setVisibility(View.GONE);
            } else {
                mShelveButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void postFilteredProductEvent() {
        if (mParentBus != null) {
            // Sends a new list and a new FilterGroup holding the current brand, promo, sort,
            // shelves and parent category, so the receiver never holds mFilteredProducts or
            // mFilterGroup themselves.
            final OnFilteredProductEvent onFilteredProductEvent = new OnFilteredProductEvent((ArrayList<Product>) Lists.newArrayList(mFilteredProducts), new FilterGroup());
            onFilteredProductEvent.getFilterGroup().setFilterBrand(mFilterGroup.getFilterBrand());
            onFilteredProductEvent.getFilterGroup().setFilterPromo(mFilterGroup.getFilterPromo());
            onFilteredProductEvent.getFilterGroup().setFilterSort(mFilterGroup.getFilterSort());
            onFilteredProductEvent.getFilterGroup().setShelves(mFilterGroup.getShelves());
            onFilteredProductEvent.getFilterGroup().setParentCategory(mParentCategory);
            mParentBus.post(onFilteredProductEvent);
        } else {
            Log.w(TAG, "Unable to use ParentBus, since it's null.");
        }
    }

    /**
     * Joins the names of the active filters with "|" for the track event and, apart from sort,
     * refills mFilterAdobeLabel joined with commas. For example, brand plus promo gives "Filtre
     * Marque|Filtre Promotions" and "marque,promotions".
     */
    private void trackFilterAnalytics() {
        StringBuilder trackName = new StringBuilder();

        // The label is cleared first because it is a field kept between calls; without this it
        // would grow with each event.
        mFilterAdobeLabel.delete(0, mFilterAdobeLabel.length());

        if (mFilterGroup.getFilterSort() != null) {
            trackName.append("Filtre Prix");
        }

        if (mFilterGroup.getFilterBrand() != null) {
            trackName.append(trackName.length() == 0 ? "Filtre Marque" : "|Filtre Marque");
            mFilterAdobeLabel.append("marque");
        }

        if (mFilterGroup.getShelves().size() > 0) {
            trackName.append(trackName.length() == 0 ? "Filtre Rayons" : "|Filtre Rayons");
            mFilterAdobeLabel.append(mFilterAdobeLabel.length() == 0 ? "rayons" : ",rayons");
        }

        if (mFilterGroup.getFilterPromo() != null) {
            trackName.append(trackName.length() == 0 ? "Filtre Promotions" : "|Filtre Promotions");
            mFilterAdobeLabel.append(mFilterAdobeLabel.length() == 0 ? "promotions" : ",promotions");
        }

        mTrackerManager.sendTrackEvent("Filtres", trackName.toString(), mTrackerManager.getCurrentScreenName());
    }

    private void trackFilterAdobe() {
        // Rank is "1" with the sort value when a sort is set, otherwise "0" with an empty value.
        // The filter flag is "0" only when mFilterAdobeLabel is empty.
        mAdobeTrackerManager.setEnvironmentRank(mFilterGroup.getFilterSort() != null ? "1" : "0", mFilterGroup.getFilterSort() != null ? getSortValueFilter(mFilterGroup.getFilterSort()) : "");
        mAdobeTrackerManager.setEnvironmentFilter(mFilterAdobeLabel.toString(), getFilterValue(), mFilterAdobeLabel.length() == 0 ? "0" : "1");
        mAdobeTrackerManager.sendPreviousTrackState();
    }

    /**
     * Builds one comma-separated entry per chosen brand and shelf, then promotions. For example,
     * brands A and B plus promo give "marque:A,marque:B,promotions".
     */
    private String getFilterValue() {
        StringBuilder filterValueBuilder = new StringBuilder();

        if (mFilterGroup.getFilterBrand() != null) {
            for (String brandName : mFilterGroup.getFilterBrand().getBrands()) {
                filterValueBuilder.append(filterValueBuilder.length() == 0 ? "marque:" + brandName : ",marque:" + brandName);
            }
        }
        if (mFilterGroup.getShelves().size() > 0) {
            for (Category category : mFilterGroup.getShelves()) {
                filterValueBuilder.append(filterValueBuilder.length() == 0 ? "rayons:" + category.getName() : ",rayons:" + category.getName());
            }
        }

        if (mFilterGroup.getFilterPromo() != null) {
            filterValueBuilder.append(filterValueBuilder.length() == 0 ? "promotions" : ",promotions");
        }

        return filterValueBuilder.toString();
    }

    /**
     * The mapping depends on enum ordinals, so reordering the enum constants changes the reported
     * values. Any ordinal past 3 returns an empty string.
     */
    private String getSortValueFilter(FilterSort filterSort) {
        String value = "";

        // Sorter types by declaration order: price ascending, price descending, quantity ascending, quantity descending
        switch (filterSort.getSorterTypeEnum().ordinal()) {
            case 0:
                value = getString(R.string.adobe_sort_price_ascending);
                break;
            case 1:
                value = getString(R.string.adobe_sort_price_descending);
                break;
            case 2:
                value = getString(R.string.adobe_sort_price_quantity_ascending);
                break;
            case 3:
                value = getString(R.string.adobe_sort_price_quantity_descending);
                break;
        }

        return value;
    }

    /**
     * Nested type.
     */
    public static class OnFilteredProductEvent {
        /**
         * Posted on the parent bus by postFilteredProductEvent. It holds a copy of the filtered
         * products and a FilterGroup built for this event alone.
         */
        private final List<Product> filteredProducts;
        private final FilterGroup filterGroup;

        public OnFilteredProductEvent(ArrayList<Product> pFilteredProducts, FilterGroup pFilterGroup) {
            this.filteredProducts = pFilteredProducts;
            this.filterGroup = pFilterGroup;
        }

        public final FilterGroup getFilterGroup() {
            return filterGroup;
        }

        public final List<Product> getFilteredProducts() {
            return filteredProducts;
        }
    }

}
