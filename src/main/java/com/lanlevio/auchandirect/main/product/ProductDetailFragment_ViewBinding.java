/*
 * Binds seventeen views of the ProductDetailFragment layout to the fragment's fields, and clears
 * them again. The constructor looks up each view by resource id under the given source view and
 * assigns it to its field. unbind nulls the same fields and drops the fragment reference, and it
 * may run only once.
 */
package com.lanlevio.auchandirect.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.product.ui.VerticalQuantityView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held from binding until unbind; setting it to null there is what marks the binding as cleared.
   */
  private ProductDetailFragment target;

  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout that lacks any of these views fails here instead of at
    // first use.
    target.llBannerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_detail_ll_banner_container, "field 'llBannerContainer'", LinearLayout.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBannerDuration = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_banner_duration, "field 'tvBannerDuration'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_description, "field 'tvDescription'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_unit, "field 'tvUnit'", TextView.class);
    target.btnVariant = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_btn_variant, "field 'btnVariant'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_price, "field 'tvPrice'", TextView.class);
    target.tvCrossedPrice = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_crossed_price, "field 'tvCrossedPrice'", TextView.class);
    target.tvWaaoh = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_tv_waaoh, "field 'tvWaaoh'", TextView.class);
    target.qvShop = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_qv_shop, "field 'qvShop'", VerticalQuantityView.class);
    target.llSubstituteContainer = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_ll_substitute_container, "field 'llSubstituteContainer'", LinearLayout.class);
    target.rvSubstitute = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_rv_substitute, "field 'rvSubstitute'", RecyclerView.class);
    target.wvProduct = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_wv_product, "field 'wvProduct'", WebView.class);
    target.llCrossSellingContainer = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_ll_cross_selling_container, "field 'llCrossSellingContainer'", LinearLayout.class);
    target.rvCrossSelling = Utils.findRequiredViewAsType(source, R.id.fragment_product_detail_rv_cross_selling, "field 'rvCrossSelling'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    // Nulling the view fields lets the views be collected while the fragment itself lives on.
    target.llBannerContainer = null;
    target.tvBannerTitle = null;
    target.tvBannerDuration = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvOrigin = null;
    target.tvUnit = null;
    target.btnVariant = null;
    target.tvPrice = null;
    target.tvCrossedPrice = null;
    target.tvWaaoh = null;
    target.qvShop = null;
    target.llSubstituteContainer = null;
    target.rvSubstitute = null;
    target.wvProduct = null;
    target.llCrossSellingContainer = null;
    target.rvCrossSelling = null;
  }
}
