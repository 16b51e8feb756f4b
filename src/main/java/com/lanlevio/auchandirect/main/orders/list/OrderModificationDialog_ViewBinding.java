/*
 * ButterKnife binding for the dialog. The constructor looks up the title, message and OK button
 * views in the inflated layout and assigns them to the dialog's fields, and unbind sets those
 * fields back to null.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class OrderModificationDialog_ViewBinding implements Unbinder {
  private OrderModificationDialog target;

  @UiThread
  public OrderModificationDialog_ViewBinding(OrderModificationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_order_modification_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.dialog_order_modification_tv_message, "field 'mTvMessage'", TextView.class);
    target.mBtOk = Utils.findRequiredViewAsType(source, R.id.dialog_order_modification_bt_ok, "field 'mBtOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderModificationDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mBtOk = null;
  }
}
