/*
 * Connects the order details fragment to its layout. The constructor finds the product-number and
 * value-number text views in the given root view and stores them in the fragment's fields, and
 * unbind sets both fields back to null. A missing view, or one that is not a TextView, makes the
 * constructor throw.
 */
package com.lanlevio.auchandirect.main.orders.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  @UiThread
  public OrderDetailsFragment_ViewBinding(OrderDetailsFragment target, View source) {
    this.target = target;

    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.order_details_product_number, "field 'tvProductNumber'", TextView.class);
    target.tvValueNumber = Utils.findRequiredViewAsType(source, R.id.order_details_value_number, "field 'tvValueNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // Because the target is cleared below, a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNumber = null;
    target.tvValueNumber = null;
  }
}
