/*
 * Binds the fragment's two view fields to views in its inflated layout and clears them again on
 * unbind. The constructor looks each view up by id and casts it to the field's type. unbind nulls
 * both fields and the stored target.
 */
package com.lanlevio.auchandirect.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.ui.HideHeaderRecyclerView;

public class PromoProductsViewPagerFragment_ViewBinding implements Unbinder {
  private PromoProductsViewPagerFragment target;

  @UiThread
  public PromoProductsViewPagerFragment_ViewBinding(PromoProductsViewPagerFragment target,
      View source) {
    this.target = target;

    // Fails when the id is missing from source or the view has another type; the field description
    // is used in that error message.
    target.rvPromoFragment = Utils.findRequiredViewAsType(source, R.id.fragment_promo_view_pager_product_list_rv_products, "field 'rvPromoFragment'", HideHeaderRecyclerView.class);
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.fragment_promo_view_pager_filter_ll_container, "field 'llFilterContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoProductsViewPagerFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPromoFragment = null;
    target.llFilterContainer = null;
  }
}
