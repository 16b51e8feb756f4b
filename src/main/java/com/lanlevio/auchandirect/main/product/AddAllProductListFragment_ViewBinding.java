/*
 * Binds the add-all button of AddAllProductListFragment to its view and clears it on unbind.
 */
package com.lanlevio.auchandirect.main.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class AddAllProductListFragment_ViewBinding implements Unbinder {
  private AddAllProductListFragment target;

  @UiThread
  public AddAllProductListFragment_ViewBinding(AddAllProductListFragment target, View source) {
    this.target = target;

    // Looks up the view by id in the inflated layout and casts it to Button; the string names the
    // field in the failure message.
    target.addAllToCartButton = Utils.findRequiredViewAsType(source, R.id.fragment_add_all_product_list_ll_btn_add_all_to_cart, "field 'addAllToCartButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAllProductListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAllToCartButton = null;
  }
}
