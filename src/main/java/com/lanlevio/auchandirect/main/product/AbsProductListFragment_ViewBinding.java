/*
 * Binds the three views of the product list layout to the fragment's fields and clears them on
 * unbind. The constructor looks up each view by id in the source view and checks its type. unbind
 * nulls the fields and may run only once.
 */
package com.lanlevio.auchandirect.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class AbsProductListFragment_ViewBinding implements Unbinder {
  private AbsProductListFragment target;

  @UiThread
  public AbsProductListFragment_ViewBinding(AbsProductListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name appears in that error.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.fragment_product_list_rv_products, "field 'rvProducts'", RecyclerView.class);
    target.mProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_product_list_progress_layout, "field 'mProgressBarLayout'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_product_list_progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsProductListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.mProgressBarLayout = null;
    target.mProgressBar = null;
  }
}
