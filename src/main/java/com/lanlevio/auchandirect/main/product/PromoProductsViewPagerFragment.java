/*
 * Shows the promotional products of one fixed category as rows of category headers, each followed
 * by its products, with a filter panel above the list. onViewCreated loads the products on a
 * background task and drops stockout and unavailable ones. It then stores them in
 * productListManager, adds a FilterFragment and posts a loading-finished event that this same
 * fragment receives to fill the adapter. Filter results later replace the rows and the action bar
 * title. adapterList is shared with the adapter and rebuilt in place. A cart broadcast receiver
 * refreshes the quantity of each listed product from the cart.
 */
package com.lanlevio.auchandirect.main.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.globals.ui.HideHeaderRecyclerView;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.main.product.events.OnPromoProductViewPagerLoadingFinished;
import com.lanlevio.auchandirect.main.product.events.OnPromoProductsViewPagerFragmentSelected;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.auchandirect.main.product.filter.events.OnFilterFragmentCreated;
import com.lanlevio.bus.IkoBus;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;
import com.tonicartos.superslim.LayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class PromoProductsViewPagerFragment extends BaseFragment
{

    public final static String TAG = "PromoViewPagerFragment";

    /**
     * Tag under which the filter fragment is committed, and under which
     * onEvent(OnPromoProductViewPagerLoadingFinished) looks it up again.
     */
    protected final static String HEADER_FRAGMENT_TAG = TAG + ".HEADER_FRAGMENT_TAG";
    protected final static String PARAMETER_PRODUCT_CONTEXT = TAG + ".PRODUCT_CONTEXT";

    @BindView(R.id.fragment_promo_view_pager_product_list_rv_products) HideHeaderRecyclerView rvPromoFragment;
    @BindView(R.id.fragment_promo_view_pager_filter_ll_container) LinearLayout llFilterContainer;

    @Inject CartManager cartManager;
    @Inject ShelvesManager shelvesManager;
    @Inject AdobeTracker adobeTracker;
    @Inject ProductListManager productListManager;

    private ProductCategoryListAdapter mAdapter;
    private ActionBar mActionBar;

    /**
     * Last list received from the filter; setActionBarTitle shows its size when it is non-empty
     * and is not the original list object.
     */
    private List<Product> filteredList = new ArrayList<>();
    /**
     * This same list object is handed to the adapter and to every updateList call. It mixes String
     * headers with Product items, so any code reading rows must check the type.
     */
    private List<Object> adapterList = new ArrayList<>();
    /**
     * Null until a filter event arrives; while it or its sort is null, sortProductList falls back
     * to DefaultProductComparator.
     */
    private FilterGroup mFilterGroup;

    private ContextEnum productContext;
    private Category mCategory;

    /**
     * Named bus whose id is handed to FilterFragment; this fragment is registered on it only
     * between onResume and onPause.
     */
    private IkoBus filterBus = IkoBus.getById("PromoViewPagerFragment.FilterBus");

    /**
     * Keeps the context in the arguments so that it survives re-creation of the fragment; onCreate
     * reads it back.
     */
    public static PromoProductsViewPagerFragment newInstance(ContextEnum contextEnum)
    {
        PromoProductsViewPagerFragment fragment = new PromoProductsViewPagerFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PARAMETER_PRODUCT_CONTEXT, contextEnum);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initializeInjection()
    {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so default-bus events, including the
        // loading-finished event, are still handled while the fragment is paused.
        EventBus.getDefault().register(this);

        // Without this argument, productContext stays null and is passed to the adapter as null.
        if(getArguments().containsKey(PARAMETER_PRODUCT_CONTEXT))
            productContext = (ContextEnum) getArguments().getSerializable(PARAMETER_PRODUCT_CONTEXT);

        // Must be set here, because onViewCreated starts the background load that reads mCategory.
        mCategory = shelvesManager.getStaticCategory("0P");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_promo_view_pager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The task starts before mAdapter exists. This works because onPostExecute runs on the
        // main thread after onViewCreated has returned, and the event handler it triggers uses
        // mAdapter.
        new AsyncTask<Category, Void, List<Product>>()
        {
            @Override
            protected List<Product> doInBackground(Category... categories)
            {
                // Copies into a new list, so the removals and the sort below leave the manager's
                // own collection untouched.
                List<Product> productList = new ArrayList<>(shelvesManager.getAllProductOfSubCategories(mCategory));
                removeStockoutAndUnavailableProducts(productList);
                // Gives the stored original list and the filter fragment a default order;
                // sortProductList sorts again inside each category.
                Collections.sort(productList, new DefaultProductComparator(shelvesManager));
                return productList;
            }

            @Override
            protected void onPostExecute(List<Product> products)
            {
                super.onPostExecute(products);
                // Stored first, because the filter fragment, the posted event and
                // setActionBarTitle all read the list back from productListManager.
                productListManager.setOriginalProducts(products);
                try
                {
                    String id = "";
                    if(filterBus != null)
                        id = filterBus.getId();
                    // The filter panel is added only when at least one product remains after the
                    // removals; otherwise its container stays empty.
                    if(productListManager.getOriginalProducts().size() > 0)
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_promo_view_pager_filter_ll_container, FilterFragment.newInstance(id, productListManager.getOriginalProducts(), mCategory, true), HEADER_FRAGMENT_TAG).commit();
                    // If the transaction above throws, this post is skipped as well, and the list
                    // stays empty.
                    EventBus.getDefault().post(new OnPromoProductViewPagerLoadingFinished(productListManager.getOriginalProducts()));
                }
                catch(IllegalStateException e)
                {
                    // Ignored: the fragment state no longer allows the transaction
                }
            }
        }.execute(mCategory);

        mAdapter = new ProductCategoryListAdapter(productContext, getActivity(), adapterList, null);
        rvPromoFragment.setHasFixedSize(true);
        rvPromoFragment.setLayoutManager(new LayoutManager(getActivity()));

        rvPromoFragment.setAdapter(mAdapter);

        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    // Callback for changes in the cart quantity
    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver()
    {
        // Builds a cart element for each Product row and copies the current cart quantity onto it;
        // the instanceof check skips the String headers. The whole list is then redrawn once.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Cart cart = cartManager.getCart();

            for(int i = 0; i < mAdapter.getItemCount(); i++)
            {
                if(mAdapter.getItemAt(i) instanceof Product)
                {
                    Product product = (Product) mAdapter.getItemAt(i);
                    CartElement cartElement = cartManager.convertToCartElement(product);
                    updateCartElement(cart, cartElement);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered in onResume and removed in onPause so that the two calls always pair up,
        // since unregistering a receiver that was never registered throws.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
        if(filterBus != null)
            filterBus.register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        if(filterBus != null)
            filterBus.unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used for filter results. Unlike the initial load, it keeps stockout products and removes
     * only those not available in store, changing the given list in place.
     */
    private void removeUnavailableProducts(List<Product> products)
    {
        Iterables.removeIf(products, new Predicate<Product>()
        {
            @Override
            public boolean apply(Product product)
            {
                return !product.isAvailableInStore();
            }
        });
    }
    /**
     * Runs on the background thread during the initial load and removes in place each product that
     * the shelves manager reports as stockout or that is not available in store.
     */
    private void removeStockoutAndUnavailableProducts(List<Product> products)
    {
        Iterables.removeIf(products, new Predicate<Product>()
        {
            @Override
            public boolean apply(Product product)
            {
                return shelvesManager.isStockout(product) || !product.isAvailableInStore();
            }
        });
    }

    /**
     * Looks up the cart entry by product identifier. If an entry exists, its quantity and maximum
     * are copied and pending cart animations are played. If none exists, the quantity is reset to
     * 0, so a product removed from the cart shows none.
     */
    private void updateCartElement(Cart cart, CartElement cartElement)
    {
        CartElement ce = cart.getElement(cartElement.getProduct().getIdentifier());

        if(ce != null)
        {
            cartElement.setQuantity(ce.getQuantity());
            cartElement.setMaxQuantity(ce.getMaxQuantity());
            CartAnimator.getInstance().playPendingAnimations();
        }
        else
        {
            cartElement.setQuantity(0);
        }
    }

    /**
     * Prunes the received list in place and keeps the filter group for sorting. It then scrolls to
     * the top before swapping the rows and updates the title with the new count.
     */
    public void onEvent(FilterFragment.OnFilteredProductEvent onFilteredProductEvent)
    {
        filteredList = onFilteredProductEvent.getFilteredProducts();
        removeUnavailableProducts(filteredList);
        mFilterGroup = onFilteredProductEvent.getFilterGroup();

        rvPromoFragment.getLayoutManager().scrollToPosition(0);
        adapterList.clear();
        adapterList.addAll(sortProductList(filteredList));
        mAdapter.updateList(adapterList);
        setActionBarTitle();
    }

    /**
     * Handles the post from onPostExecute. It passes the loaded products to the filter fragment if
     * one is already registered under HEADER_FRAGMENT_TAG, then rebuilds the rows. The title is
     * not updated here.
     */
    public void onEvent(OnPromoProductViewPagerLoadingFinished onPromoProductViewPagerLoadingFinished)
    {
        List<Product> products = onPromoProductViewPagerLoadingFinished.getProductList();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(HEADER_FRAGMENT_TAG);
        if(fragment != null)
            ((FilterFragment) fragment).updateProducts(products);
        adapterList.clear();
        adapterList.addAll(sortProductList(products));
        mAdapter.updateList(adapterList);
    }

    /**
     * Sort product list in two steps :
     * 1- Sort products with the filter sort or, if no filter sort is selected, with {@link DefaultProductComparator}
     * 2- Sort the categories containing the products with {@link CategoryComparator}
     * 
     * @param productList products to sort
     * @return category headers followed by their sorted products
     */
    private List<Object> sortProductList(List<Product> productList)
    {
        Multimap<Category,Product> products = shelvesManager.orderByCategory(productList);
        Multimap<Category,Product> sortedProducts = ArrayListMultimap.create();

        //Sort products in each category
        for(Category category : products.keySet())
        {
            ArrayList<Product> mProductList = new ArrayList<>(products.get(category));
            // A selected filter sort replaces the default comparator; its result is cast to
            // ArrayList, so the sort must return one.
            if(mFilterGroup == null || mFilterGroup.getFilterSort() == null)
                Collections.sort(mProductList, new DefaultProductComparator(shelvesManager));
            else
                mProductList = (ArrayList<Product>) mFilterGroup.getFilterSort().filter(shelvesManager, mProductList);
            sortedProducts.putAll(category, mProductList);
        }

        //Sort categories
        List<Object> finalProductList = new ArrayList<>();
        // Orders the categories with CategoryComparator, whatever the key order of the multimap.
        // Example: category A holds p2 and p1, category B holds p3, and A sorts first. The rows
        // become "A (2)", p1, p2, "B (1)", p3.
        Set<Category> categories = new TreeSet<>(new CategoryComparator());
        categories.addAll(sortedProducts.keySet());
        for(Category category : categories)
        {
            category.setName(category.getName());
            // Each header row is a plain String built from the category name and its product
            // count.
            finalProductList.add(category.getName() + " (" + sortedProducts.get(category).size() + ")");
            finalProductList.addAll(sortedProducts.get(category));
        }

        return finalProductList;
    }

    /**
     * Refreshes the title whenever this page is reported as selected.
     */
    public void onEvent(OnPromoProductsViewPagerFragmentSelected ev)
    {
        setActionBarTitle();
    }

    /**
     * Hands the filter container to the list as its header view.
     */
    public void onEvent(OnFilterFragmentCreated onFilterFragmentCreated)
    {
        rvPromoFragment.setHeaderView(llFilterContainer);
    }

    /**
     * Compares the two lists by reference. The title shows the filtered count when filteredList is
     * a different object and non-empty, otherwise the original count. For example, 3 products give
     * "3" followed by the plural string, and 1 product gives the singular string. The subtitle is
     * cleared.
     */
    private void setActionBarTitle()
    {
        if(mActionBar != null)
        {
            String textToDisplay;
            if(filteredList != productListManager.getOriginalProducts() && filteredList.size() > 0)
            {
                textToDisplay = filteredList.size() > 1 ? getString(R.string.format_filter_header_product_number_plural) : getString(R.string.format_filter_header_product_number);
                mActionBar.setTitle(String.format("%s %s", Integer.toString(filteredList.size()), textToDisplay));
            }
            else
            {
                textToDisplay = productListManager.getOriginalProducts().size() > 1 ? getString(R.string.format_filter_header_product_number_plural) : getString(R.string.format_filter_header_product_number);
                mActionBar.setTitle(String.format("%s %s", Integer.toString(productListManager.getOriginalProducts().size()), textToDisplay));
            }
            mActionBar.setSubtitle(null);
        }
    }
}
