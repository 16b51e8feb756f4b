/*
 * Shows products in a grid whose column count depends on the product context. onViewCreated fills
 * the adapter from productListManager, sorted by DefaultProductComparator unless
 * setUseDefaultComparator(false) was called first. Later, the filter event swaps in the inherited
 * filteredList, and the loading event swaps in the newly loaded list and updates the filter
 * header. While the fragment is resumed, a cart broadcast refreshes each row's cart state, and on
 * phones inside MainActivity a not-logged banner is shown. HidingScrollListener adds up vertical
 * scroll to decide when to hide or show controls.
 */
package com.lanlevio.auchandirect.main.product;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.product.comparators.DefaultProductComparator;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment displaying a product list as a grid
 */
public class ProductListFragment extends AbsProductListFragment {

    private ProductListAdapter adapter;
    /**
     * Read only in onViewCreated, so it must be set before the view is created to affect the
     * initial sort.
     */
    private boolean isUseDefaultComparator = true;

    private View mNotLoggedContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a fresh creation shows the spinner; the null check covers the progress layout not
        // existing yet at this point.
        if (savedInstanceState == null) {
            if (mProgressBarLayout != null) {
                mProgressBarLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SHELVES and SEARCH use the restricted-width column count; every other context uses the
        // classic one.
        int spanCount = productContext != ContextEnum.SHELVES && productContext != ContextEnum.SEARCH ? getResources().getInteger(R.integer.grid_classic_num_columns) : getResources().getInteger(R.integer.grid_restricted_width_num_columns);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);

        adapter = new ProductListAdapter(productContext, new ArrayList<Product>(), getActivity(), ProductListAdapter.Type.GRID);
        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(manager);
        rvProducts.setAdapter(adapter);

        List<Product> products = productListManager.getOriginalProducts();

        if(isUseDefaultComparator) {
            // Sorts the returned list in place, and the adapter then holds that same list object.
            Collections.sort(products, new DefaultProductComparator(shelvesManager));
        }
        adapter.updateList(products);

        // The not-logged banner appears only on phones inside MainActivity. onPause hides it
        // and onResume shows it again.
        if(getActivity() instanceof MainActivity && !ScreenUtils.isTablet(getActivity())) { // On checke si le user est loggué
            if(!userManager.getUserSession().isLogged()) {
                mNotLoggedContainer = getActivity().findViewById(R.id.activity_main_ll_not_logged_container);
                mNotLoggedContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so registrations never pile up; unregisterReceiver throws if the
        // receiver is not registered.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
        EventBus.getDefault().register(this);

        // The banner is only looked up in onViewCreated, and only for a user who is not logged in;
        // this shows it again after onPause hid it.
        if(mNotLoggedContainer != null) mNotLoggedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cartBroadCastReceiver);

        if(mNotLoggedContainer != null) mNotLoggedContainer.setVisibility(View.GONE);

        EventBus.getDefault().unregister(this);
    }

    public void setUseDefaultComparator(boolean useDefaultComparator) {
        this.isUseDefaultComparator = useDefaultComparator;
    }

    @Override
    public void onEvent(FilterFragment.OnFilteredProductEvent filteredProductEvent) { // Event lancé par le headerFragment de filter
        super.onEvent(filteredProductEvent);

        // The adapter now holds the inherited list itself, not a copy.
        adapter.updateList(filteredList);
    }

    /**
     * Updates the filter header fragment when it is attached, then shows the loaded list and hides
     * the spinner.
     */
    public void onEvent(AbsProductListFragment.OnProductLoadingFinished onProductLoadingFinished) {
        List<Product> arrProducts = onProductLoadingFinished.getProductList();

        Fragment fragment = getChildFragmentManager().findFragmentByTag("AbsProductListFragment.HEADER_FRAGMENT_TAG");
        if (fragment != null) {
            ((FilterFragment) fragment).updateProducts(arrProducts);
        }

        adapter.updateList(arrProducts);
        adapter.notifyDataSetChanged();

        mProgressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Refreshes the cart state of each row against the current cart, then redraws all rows.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Cart cart = cartManager.getCart();

            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Every row in this adapter is a Product, so unlike the category list there is no
                // type check.
                CartElement cartElement = cartManager.convertToCartElement(adapter.getItemAt(i));
                updateCartElement(cart, cartElement);
            }

            adapter.notifyDataSetChanged();
        }
    };

    /*
     * Classe facilitant la gestion du scroll sur un RecyclerView.
     * Utiliser pour cacher ou afficher des contrôles
     */
    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Pixels of scroll needed, in the direction that would toggle the controls, before onHide
         * or onShow runs.
         */
        private static final float HIDE_THRESHOLD = 10;
        /**
         * Only grows toward the threshold: scrolling against the toggle direction is ignored
         * rather than subtracted, and the count resets to 0 at each toggle.
         */
        private int scrolledDistance = 0;
        private boolean controlsVisible = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The check runs before this call's dy is added, so the toggle lands one event late:
            // with controls visible and dy of 4 each time, the sum reaches 12 on the third call
            // and onHide fires on the fourth.
            if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                onHide();
                controlsVisible = false;
                scrolledDistance = 0;
            } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                onShow();
                controlsVisible = true;
                scrolledDistance = 0;
            }

            // Only scroll that would toggle the current state is counted: downward (positive dy)
            // while the controls are shown, upward while they are hidden.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        /**
         * Called from onScrolled once the downward sum has passed the threshold while the controls
         * were visible.
         */
        public abstract void onHide();

        public abstract void onShow();
    }
}
