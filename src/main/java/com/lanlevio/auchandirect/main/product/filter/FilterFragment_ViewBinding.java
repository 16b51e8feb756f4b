/*
 * Binds FilterFragment's four filter buttons to views found in an inflated layout and clears them
 * again. The constructor does the lookup and unbind undoes it, only once.
 */
package com.lanlevio.auchandirect.main.product.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be a Button; the quoted field name is used
    // only in the error raised when it is not.
    target.mSortButton = Utils.findRequiredViewAsType(source, R.id.filter_btn_sort, "field 'mSortButton'", Button.class);
    target.mBrandButton = Utils.findRequiredViewAsType(source, R.id.filter_btn_brand, "field 'mBrandButton'", Button.class);
    target.mShelveButton = Utils.findRequiredViewAsType(source, R.id.filter_btn_category, "field 'mShelveButton'", Button.class);
    target.mPromoButton = Utils.findRequiredViewAsType(source, R.id.filter_btn_promo, "field 'mPromoButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortButton = null;
    target.mBrandButton = null;
    target.mShelveButton = null;
    target.mPromoButton = null;
  }
}
