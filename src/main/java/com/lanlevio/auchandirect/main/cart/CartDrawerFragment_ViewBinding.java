/*
 * Connects ten views of a CartDrawerFragment to its fields by resource id when built, and clears
 * them again on unbind. A view that cannot be found with the expected type makes construction
 * fail. Only one unbind is allowed per binding.
 */
package com.lanlevio.auchandirect.main.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

/**
 * Binding between {@link com.lanlevio.auchandirect.main.cart.CartDrawerFragment} class and its views from resources
 */
public class CartDrawerFragment_ViewBinding implements Unbinder {

    /** The target object */
    private CartDrawerFragment target;

    /**
     * Constructor.
     * It binds all views to fields.
     * @param target The object where the bind will be done.
     * @param source The view for reference.
     */
    @UiThread
    public CartDrawerFragment_ViewBinding(CartDrawerFragment target, View source) {
        // Kept so that unbind knows which fragment's fields to clear.
        this.target = target;
        // The quoted text names the field in the error Butter Knife reports when the view is
        // missing or has another type.
        target.tvNbArticles = Utils.findRequiredViewAsType(source, R.id.cart_drawer_tv_nb_articles, "field 'tvNbArticles'", TextView.class);
        target.tvAmountEstimate = Utils.findRequiredViewAsType(source, R.id.cart_drawer_tv_amount_estimate, "field 'tvAmountEstimate'", TextView.class);
        target.llContainerWaaoh = Utils.findRequiredViewAsType(source, R.id.cart_drawer_ll_container_waaoh, "field 'llContainerWaaoh'", LinearLayout.class);
        target.tvWaaoh = Utils.findRequiredViewAsType(source, R.id.cart_drawer_tv_waaoh, "field 'tvWaaoh'", TextView.class);
        target.srlLvProducts = Utils.findRequiredViewAsType(source, R.id.cart_swipe_refresh_layout_list, "field 'srlLvProducts'", SwipeRefreshLayout.class);
        target.rvProducts = Utils.findRequiredViewAsType(source, R.id.cart_products_rv, "field 'rvProducts'", RecyclerView.class);
        target.tvProductsEmptyView = Utils.findRequiredViewAsType(source, R.id.cart_empty_view_tv, "field 'tvProductsEmptyView'", TextView.class);
        target.ibRemoveCart = Utils.findRequiredViewAsType(source, R.id.cart_drawer_ib_remove_cart, "field 'ibRemoveCart'", ImageButton.class);
        target.btnValidate = Utils.findRequiredViewAsType(source, R.id.cart_drawer_b_validate, "field 'btnValidate'", Button.class);
        target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_rl, "field 'rlProgressBar'", RelativeLayout.class);
    }

    /**
     * Nulling the fields stops the fragment from holding its views after they go away. Calling
     * this a second time throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        CartDrawerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a later call finds null and throws instead of clearing
        // again.
        this.target = null;

        target.tvNbArticles = null;
        target.tvAmountEstimate = null;
        target.llContainerWaaoh = null;
        target.tvWaaoh = null;
        target.srlLvProducts = null;
        target.rvProducts = null;
        target.tvProductsEmptyView = null;
        target.ibRemoveCart = null;
        target.btnValidate = null;
        target.rlProgressBar = null;
    }
}
