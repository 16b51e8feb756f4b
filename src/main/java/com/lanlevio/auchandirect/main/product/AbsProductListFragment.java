/*
 * Provides a base screen that builds a product list off the main thread, filters and sorts it, and
 * hands it to a shared product list manager. Factory methods put a category or an explicit product
 * list, a context and optionally an order type index into the arguments, and onCreate reads them
 * back. On first creation onViewCreated runs a background task that builds the list, then installs
 * a filter header fragment and posts a loading-finished event. On recreation it restores saved
 * state instead. The filter header answers through a bus found by a fixed id, registered only
 * between onResume and onPause.
 */
package com.lanlevio.auchandirect.main.product;

import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.main.product.comparators.OrderProductComparator;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public abstract class AbsProductListFragment extends BaseFragment {

    public static final String TAG = "AbsProductListFragment";

    /**
     * Argument and saved-state keys share the TAG prefix. The order type is stored as an int index
     * in arguments but as the enum itself in saved state.
     */
    protected static final String PARAMETER_PARENT_CATEGORY = TAG + ".PARENT_CATEGORY";
    protected static final String PARAMETER_ORDER_TYPE = TAG + ".ORDER_TYPE";
    protected static final String PARAMETER_PRODUCTS = TAG + ".PRODUCTS";
    protected static final String PARAMETER_FILTERED_PRODUCTS = TAG + ".FILTERED_PRODUCTS";
    protected static final String PARAMETER_PRODUCT_CONTEXT = TAG + ".PRODUCT_CONTEXT";
    protected static final String LOADER_ID = TAG + ".LOADER_ID";

    protected static final String HEADER_FRAGMENT_TAG = TAG + ".HEADER_FRAGMENT_TAG";

    /**
     * Null when no order type was given or the given index was -1. While null, products not
     * available in store are removed from both the loaded list and every filtered list.
     */
    protected Order.TypeRetrait typeRetrait;
    protected ContextEnum productContext;
    protected Category parentCategory;
    /**
     * Set to 43 when the category identifier is "0P" and to 42 otherwise. It stays null if the
     * fragment has no arguments at all, and it travels with the loading-finished event.
     */
    protected Integer mLoaderId;
    /**
     * Looked up by a fixed id that is the same for every instance. Its id is handed to the filter
     * header, so that fragment's filter results can reach onEvent here.
     */
    private IkoBus filterBus;

    @BindView(R.id.fragment_product_list_rv_products)
    protected RecyclerView rvProducts;
    @BindView(R.id.fragment_product_list_progress_layout)
    protected FrameLayout mProgressBarLayout;
    @BindView(R.id.fragment_product_list_progressBar)
    protected ProgressBar mProgressBar;

    @Inject
    protected ProductListManager productListManager;
    @Inject
    protected ShelvesManager shelvesManager;
    @Inject
    protected CartManager cartManager;
    @Inject
    protected Config config;
    @Inject
    protected UserManager userManager;
    @Inject
    protected TrackerManager trackerManager;
    @Inject
    protected WarnManager warnManager;
    @Inject
    protected AdobeTracker adobeTracker;

    /**
     * Holds the last result from the filter header, or the restored list. It starts empty and must
     * stay an ArrayList for the cast in onSaveInstanceState.
     */
    protected List<Product> filteredList;


    /********************************************************************************/
    /**
     * Constructors
     */
    /********************************************************************************/
    public AbsProductListFragment() {
        filterBus = IkoBus.getById(TAG + ".FilterBus");
        filteredList = new ArrayList<>();
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }


    /********************************************************************************/
    /**
     * Static methods
     */
    /********************************************************************************/
    public static <T extends AbsProductListFragment> T newInstance(Class<T> clazz, ContextEnum context, Category rootCategory) {
        // Builds a fragment for a category through reflection, so the subclass needs an accessible
        // no-argument constructor. On reflection failure the error is logged and null is returned.
        // rootCategory must not be null, because its identifier is read.
        AbsProductListFragment updateFragment = null;
        try {
            updateFragment = clazz.newInstance();
            Bundle args = new Bundle();
            args.putSerializable(PARAMETER_PRODUCT_CONTEXT, context);
            args.putParcelable(PARAMETER_PARENT_CATEGORY, rootCategory);
            // Only the "0P" category gets loader id 43. Without this key, onCreate falls back to
            // 42.
            if(rootCategory.getIdentifier().equals("0P")) {
                args.putInt(LOADER_ID, 43);
            }
            updateFragment.setArguments(args);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Log.e(TAG, "Error to create instance of fragment", e);
        }
        return (T) updateFragment;
    }

    /**
     * Works like the category variant but passes an explicit list. With no category key,
     * parentCategory stays null and the background task reads this list back from the arguments.
     */
    public static <T extends AbsProductListFragment> T newInstance(Class<T> clazz, ContextEnum context, ArrayList<Product> products) {
        AbsProductListFragment updateFragment = null;
        try {
            updateFragment = clazz.newInstance();
            Bundle args = new Bundle();
            args.putSerializable(PARAMETER_PRODUCT_CONTEXT, context);
            args.putParcelableArrayList(PARAMETER_PRODUCTS, products);
            updateFragment.setArguments(args);
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            Log.e(TAG, "Error to create instance of fragment", e);
        }
        return (T) updateFragment;
    }

    /**
     * Adds an order type index to the list variant. onCreate maps -1 to null and any other value
     * to Order.TypeRetrait.values()[index]: 0 gives the first constant, and an index past the end
     * throws.
     */
    public static <T extends AbsProductListFragment> T newInstance(Class<T> clazz, ContextEnum context, ArrayList<Product> products, int typeRetrait) {
        AbsProductListFragment updateFragment = newInstance(clazz, context, products);
        // Skipped when reflection failed, so the caller gets null.
        if(updateFragment != null) {
            Bundle args = updateFragment.getArguments();
            args.putInt(PARAMETER_ORDER_TYPE, typeRetrait);
            updateFragment.setArguments(args);
        }
        return (T) updateFragment;
    }


    /********************************************************************************/
    /**
     * Lifecycle methods
     */
    /********************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, mLoaderId included.
        if(getArguments() != null) {
            if(getArguments().containsKey(PARAMETER_PARENT_CATEGORY)) {
                this.parentCategory = getArguments().getParcelable(PARAMETER_PARENT_CATEGORY);
            }

            if(getArguments().containsKey(LOADER_ID)){
                mLoaderId = getArguments().getInt(LOADER_ID);
            } else {
                mLoaderId = 42;
            }

            if(getArguments().containsKey(PARAMETER_ORDER_TYPE)) {
                int typeRetrait = getArguments().getInt(PARAMETER_ORDER_TYPE);
                this.typeRetrait = typeRetrait != -1 ? Order.TypeRetrait.values()[typeRetrait] : null;
            }
            if(getArguments().containsKey(PARAMETER_PRODUCT_CONTEXT)) {
                this.productContext = (ContextEnum) getArguments().getSerializable(PARAMETER_PRODUCT_CONTEXT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The load runs only on first creation. On recreation the fields and the filtered list
        // come from saved state and nothing is reloaded.
        if(savedInstanceState == null) {
            new AsyncTask<Category, Void, List<Product>>() {
                @Override
                protected List<Product> doInBackground(Category... params) {
                    List<Product> productList = null;
                    // A category takes precedence over an explicit list. The category's products
                    // are copied into a new ArrayList so the filters below can remove from it.
                    if(parentCategory != null) {
                        String catCatName;
                        String grandCatName;

                        productList = new ArrayList<>(shelvesManager.getAllProductOfSubCategories(parentCategory));
                        Category sousCategory = shelvesManager.getParent(parentCategory);
                        Category grandCategory = shelvesManager.getParent(sousCategory);
                        // Parent and grandparent names are lowercased, or become an empty string
                        // when absent. They go to the tracker from outermost to innermost
                        // (grandparent, parent, then this category) before the previous state is
                        // sent.
                        grandCatName = grandCategory == null ? "" : grandCategory.getName().toLowerCase();
                        catCatName = sousCategory == null ? "" : sousCategory.getName().toLowerCase();
                        adobeTracker.setEnvironmentList(grandCatName, catCatName, parentCategory != null ? parentCategory.getName().toLowerCase() : "");
                        adobeTracker.sendPreviousTrackState();
                    } else  if(getArguments().containsKey(PARAMETER_PRODUCTS)) {
                        // The list read back from the arguments is filtered and sorted in place.
                        productList = getArguments().getParcelableArrayList(PARAMETER_PRODUCTS);
                    }
                    // The "0P" category also drops stocked-out products. When no order type is
                    // set, unavailable products are dropped too, so both filters can apply to the
                    // same list.
                    if (productList != null && parentCategory != null && parentCategory.getIdentifier().equals("0P")) {
                        removeStockoutAndUnavailableProducts(productList);
                    }
                    if (typeRetrait == null && productList != null) {
                        removeUnavailableProducts(productList);
                    }
                    // The PAC context sorts with OrderProductComparator. Every other context, null
                    // included, uses DefaultProductComparator built with shelvesManager.
                    if (productContext != ContextEnum.PAC) {
                        Collections.sort(productList, new DefaultProductComparator(shelvesManager));
                    } else {
                        Collections.sort(productList, new OrderProductComparator());
                    }
                    return productList;
                }

                @Override
                protected void onPostExecute(List<Product> productList) {
                    super.onPostExecute(productList);
                    // Runs on the main thread. The manager keeps the result, and both the header
                    // and the event read it back from there.
                    productListManager.setOriginalProducts(productList);
                    try {
                        // The filter header is added only for a non-empty list. Its last argument
                        // tells it whether the order type is absent.
                        if (productListManager.getOriginalProducts().size() > 0 && filterBus != null) {
                            // commitAllowingStateLoss lets the transaction proceed even if state
                            // was already saved by the time the task finishes.
                            getChildFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.filter_fl_container,
                                            FilterFragment.newInstance(
                                                    filterBus.getId(),
                                                    productListManager.getOriginalProducts(),
                                                    parentCategory,
                                                    typeRetrait == null),
                                            HEADER_FRAGMENT_TAG)
                                    .commitAllowingStateLoss();
                        }
                        // Posted with the loader id so listeners can tell the 42 and 43 loads
                        // apart. It is skipped if the transaction above throws, since both share
                        // one try block.
                        EventBus.getDefault().post(new OnProductLoadingFinished(productListManager.getOriginalProducts(), mLoaderId));
                    } catch (IllegalStateException e) {
                        Log.e(TAG, "Unable to add filter header", e);
                    }
                }
            }.execute(parentCategory);
        } else {
            // Saved state holds the enum itself, not the index used in arguments.
            parentCategory = savedInstanceState.getParcelable(PARAMETER_PARENT_CATEGORY);
            Serializable typeRetraitSerializable = savedInstanceState.getSerializable(PARAMETER_ORDER_TYPE);
            typeRetrait = typeRetraitSerializable != null ? (Order.TypeRetrait) typeRetraitSerializable : null;
            filteredList = savedInstanceState.getParcelableArrayList(PARAMETER_FILTERED_PRODUCTS);
        }
        // Runs in both branches, because by now parentCategory comes either from the arguments or
        // from saved state.
        setActionBarTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-tints the indeterminate spinner on each resume.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                0xFFED7D2A, PorterDuff.Mode.MULTIPLY);
        // Registration spans onResume to onPause, so onEvent is a subscriber only while the
        // fragment is resumed.
        if (filterBus != null) {
            filterBus.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (filterBus != null) {
            filterBus.unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(PARAMETER_PARENT_CATEGORY, parentCategory);
        outState.putSerializable(PARAMETER_ORDER_TYPE, typeRetrait);
        // This cast holds only while filteredList is an ArrayList, as the constructor and a
        // restore both provide.
        outState.putParcelableArrayList(PARAMETER_FILTERED_PRODUCTS, (ArrayList<Product>) filteredList);
        super.onSaveInstanceState(outState);
    }


    /********************************************************************************/
    /**
     * Public Methods
     */
    /********************************************************************************/
    public void removeUnavailableProducts(List<Product> productList) {
        // Removes in place, so the given list must support removal.
        Iterables.removeIf(productList, new Predicate<Product>() {
            @Override
            public boolean apply(Product product) {
                return !product.isAvailableInStore();
            }
        });
    }

    public void removeStockoutAndUnavailableProducts(List<Product> productList) {
        Iterables.removeIf(productList, new Predicate<Product>() {
            @Override
            public boolean apply(Product product) {
                // A product is removed if shelvesManager reports it stocked out or if it is not
                // available in store. The stockout check runs first.
                return shelvesManager.isStockout(product) || !product.isAvailableInStore();
            }
        });
    }


    /********************************************************************************/
    /**
     * Protected Methods
     */
    /********************************************************************************/
    protected void updateCartElement(Cart cart, CartElement element) {
        // Looks up the cart's own element for the same product identifier and copies its quantity
        // and maximum into the given element, then plays any pending cart animations. A product
        // missing from the cart gets quantity 0 and keeps its maximum.
        CartElement localCartElement = cart.getElement(element.getProduct().getIdentifier());
        if(localCartElement != null) {
            element.setQuantity(localCartElement.getQuantity());
            element.setMaxQuantity(localCartElement.getMaxQuantity());
            CartAnimator.getInstance().playPendingAnimations();
        } else {
            element.setQuantity(0);
        }
    }


    /********************************************************************************/
    /**
     * Private Methods
     */
    /********************************************************************************/
    private void setActionBarTitle() {
        if(parentCategory != null) {
            String title = parentCategory.getName();
            if (title != null && title.length() > 0) {
                // The hosting activity must be an AppCompatActivity. Without a support action bar
                // the title is left unchanged.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    // Identifiers starting with "SDM_" put the name into a formatted string
                    // resource, and other categories show the name as it is. A null or empty name
                    // sets no title.
                    if (parentCategory.getIdentifier().startsWith("SDM_")) {
                        actionBar.setTitle(String.format(getActivity().getString(R.string.main_action_shelf_moment_products), title));
                    } else {
                        actionBar.setTitle(title);
                    }
                }
            }
        }
    }


    /********************************************************************************/
    /**
     * Receiver Methods
     */
    /********************************************************************************/
    public void onEvent(FilterFragment.OnFilteredProductEvent onFilteredProductEvent) {
        // Takes the filter header's list and, when no order type is set, removes unavailable
        // products from that same list in place. The view then scrolls back to the top.
        filteredList = onFilteredProductEvent.getFilteredProducts();
        if(typeRetrait == null) {
            removeUnavailableProducts(filteredList);
        }

        rvProducts.getLayoutManager().scrollToPosition(0);
    }


    /********************************************************************************/
    /**
     * Nested Classes
     */
    /********************************************************************************/
    public static class OnProductLoadingFinished {
        /**
         * Carries the loaded list together with the loader id of the fragment that produced it.
         */
        private final List<Product> productList;
        private final Integer loaderId;

        public OnProductLoadingFinished(List<Product> productList,Integer loaderId ){
            this.productList = productList;
            this.loaderId=loaderId;
        }

        public List<Product> getProductList() {
            return productList;
        }

        public Integer getLoaderId() {
            return loaderId;
        }
    }
}
