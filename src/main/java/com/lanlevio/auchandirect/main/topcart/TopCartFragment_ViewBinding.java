/*
 * Binds and unbinds TopCartFragment's two view fields: the constructor looks them up in the given
 * root view, and unbind nulls them once.
 */
package com.lanlevio.auchandirect.main.topcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class TopCartFragment_ViewBinding implements Unbinder {
  private TopCartFragment target;

  @UiThread
  public TopCartFragment_ViewBinding(TopCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, naming the field in
    // its message.
    target.btnStartShopping = Utils.findRequiredViewAsType(source, R.id.top_cart_btn_start_shopping, "field 'btnStartShopping'", Button.class);
    target.flCheckableProductList = Utils.findRequiredViewAsType(source, R.id.top_cart_fl_checkable_product_list, "field 'flCheckableProductList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCartFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartShopping = null;
    target.flCheckableProductList = null;
  }
}
