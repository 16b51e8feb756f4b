/*
 * Ties ProductSearchFragment's three view fields, the root layout and the two result texts, to
 * views in its inflated layout. The constructor finds each view by id under the given root and
 * checks its type. unbind sets them back to null and refuses a second call.
 */
package com.lanlevio.auchandirect.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class ProductSearchFragment_ViewBinding implements Unbinder {
  private ProductSearchFragment target;

  @UiThread
  public ProductSearchFragment_ViewBinding(ProductSearchFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view has another type. The quoted field name
    // appears only in that error message.
    target.mLlRootLayout = Utils.findRequiredViewAsType(source, R.id.search_products_ll_root_layout, "field 'mLlRootLayout'", LinearLayout.class);
    target.mTvResultsLabel = Utils.findRequiredViewAsType(source, R.id.search_products_tv_results_label, "field 'mTvResultsLabel'", TextView.class);
    target.mTvResultsValue = Utils.findRequiredViewAsType(source, R.id.search_products_tv_results_value, "field 'mTvResultsValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRootLayout = null;
    target.mTvResultsLabel = null;
    target.mTvResultsValue = null;
  }
}
