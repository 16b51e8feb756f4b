/*
 * Shows products grouped under category headers in one scrolling list. A background loader reads a
 * product list and an optional FilterGroup from its Bundle and groups the products by category
 * through shelvesManager. It sorts each group with the filter's sort, or with
 * DefaultProductComparator when there is none, then flattens the groups into header strings each
 * followed by its products; onLoadFinished hands that list to the adapter. Both EventBus handlers
 * restart the loader with new arguments, so each change of data or filter goes through the same
 * grouping path. The cart receiver and the EventBus subscription are live only between onResume
 * and onPause.
 */
package com.lanlevio.auchandirect.main.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.auchandirect.globals.utils.SimpleAsyncTaskLoader;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;
import com.tonicartos.superslim.LayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ProductCategoryListFragment extends AbsProductListFragment implements LoaderManager.LoaderCallbacks<List<Object>> {

    /**
     * Keys for the loader's Bundle; only the filter event sets the filter group key, so when it is
     * absent the products get default sorting.
     */
    private static final String LOADER_PRODUCTS_KEY = "LOADER_PRODUCTS_KEY";
    private static final String LOADER_FILTER_GROUP_KEY = "LOADER_FILTER_GROUP_KEY";

    private ProductCategoryListAdapter adapter;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The loader starts with no products
        Bundle loaderBundle = new Bundle();
        loaderBundle.putParcelableArrayList(LOADER_PRODUCTS_KEY, new ArrayList<Product>());

        // initLoader reuses a live loader under mLoaderId and ignores this bundle; only when none
        // exists does it start one over the empty list.
        getLoaderManager().initLoader(mLoaderId, loaderBundle, this);

        // The adapter starts empty and is filled only from onLoadFinished.
        adapter = new ProductCategoryListAdapter(productContext, getActivity(), new ArrayList<Object>(), typeRetrait);

        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(new LayoutManager(getActivity()));
        rvProducts.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause so the pair stays balanced;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cartBroadCastReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Loader<List<Object>> onCreateLoader(final int id, final Bundle args) {
        return new SimpleAsyncTaskLoader<List<Object>>(getActivity()) {
            @Override
            public List<Object> loadInBackground() {

                // Argument
                ArrayList<Product> arrProducts = args.getParcelableArrayList(LOADER_PRODUCTS_KEY);
                // Null on the initial load and after OnProductLoadingFinished, whose bundles carry
                // only products, so those loads take the default comparator branch.
                FilterGroup filterGroup = args.getParcelable(LOADER_FILTER_GROUP_KEY);

                Multimap<Category, Product> multimap = shelvesManager.orderByCategory(arrProducts);
                Multimap<Category, Product> filteredMultimap = ArrayListMultimap.create();

                // Order sur products avant d'afficher avec les headers
                for(Category category: multimap.keySet()) {
                    // A copy per category, so sorting or filtering never touches the multimap's
                    // own collection.
                    ArrayList<Product> filteredList = new ArrayList<>(multimap.get(category));

                    if (filterGroup != null && filterGroup.getFilterSort() != null) {
                        // The cast requires the sort's filter to return an ArrayList.
                        filteredList = (ArrayList<Product>) filterGroup.getFilterSort().filter(shelvesManager, filteredList);
                    } else {
                        Collections.sort(filteredList, new DefaultProductComparator(shelvesManager));
                    }

                    filteredMultimap.putAll(category, filteredList);
                }

                // Generate list with headers
                List<Object> list = new ArrayList<>();
                // The TreeSet orders headers by CategoryComparator; categories that it rates as
                // equal collapse into a single header.
                Set<Category> categories = new TreeSet<>(new CategoryComparator());
                categories.addAll(filteredMultimap.keySet());

                for(Category category: categories) {
                    category.setName(category.getName());
                    // Each header is a plain String: a category named Fruits holding three
                    // products gives "Fruits (3)" followed by those three Product objects, which
                    // is why the cart receiver checks each row's type.
                    list.add(category.getName() + " (" + filteredMultimap.get(category).size() + ")");
                    list.addAll(filteredMultimap.get(category));
                }

                return list;
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<List<Object>> loader, List<Object> list) {
        adapter.updateList(list);
    }

    /**
     * Nothing to release; the adapter keeps the last list it was given.
     */
    @Override
    public void onLoaderReset(Loader<List<Object>> loader) {

    }

    /**
     * Reads the inherited filteredList after super.onEvent has run, then restarts the loader with
     * a copy of it and the event's filter group, so the groups are rebuilt and sorted with that
     * filter.
     */
    @Override
    public void onEvent(FilterFragment.OnFilteredProductEvent filteredProductEvent) { // Event lancé par le headerFragment de filter
        super.onEvent(filteredProductEvent);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LOADER_PRODUCTS_KEY, new ArrayList<Product>(filteredList));
        bundle.putParcelable(LOADER_FILTER_GROUP_KEY, filteredProductEvent.getFilterGroup());
        getLoaderManager().restartLoader(mLoaderId, bundle, this);
    }

    /**
     * Gives the full list to the filter header fragment when it is attached, regroups the list
     * with default sorting under the loader id the event carries, then hides the progress bar.
     */
    public void onEvent(AbsProductListFragment.OnProductLoadingFinished onProductLoadingFinished) {
        List<Product> arrProducts = onProductLoadingFinished.getProductList();

        final Fragment fragment = getChildFragmentManager().findFragmentByTag("AbsProductListFragment.HEADER_FRAGMENT_TAG");
        if (fragment != null) {
            ((FilterFragment) fragment).updateProducts(arrProducts);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LOADER_PRODUCTS_KEY, new ArrayList<Product>(arrProducts));
        getLoaderManager().restartLoader(onProductLoadingFinished.getLoaderId(), bundle, this);

        mProgressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Refreshes the cart state of each Product row against the current cart, skipping header
     * strings, then redraws the whole list because any row may have changed.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Cart cart = cartManager.getCart();

            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (!(adapter.getItemAt(i) instanceof Product)) continue;
                CartElement cartElement = cartManager.convertToCartElement((Product) adapter.getItemAt(i));
                updateCartElement(cart, cartElement);
            }

            adapter.notifyDataSetChanged();
        }
    };
}
