/*
 * Binds the four CartMergeDialog view fields from a layout and clears them again. The constructor
 * looks up each id in the given view and casts the result; unbind nulls the same fields and can
 * run only once per binding object.
 */
package com.lanlevio.auchandirect.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class CartMergeDialog_ViewBinding implements Unbinder {
  private CartMergeDialog target;

  @UiThread
  public CartMergeDialog_ViewBinding(CartMergeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mContaintTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_tv_msg, "field 'mContaintTextView'", TextView.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_no, "field 'mNoButton'", Button.class);
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_yes, "field 'mYesButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartMergeDialog target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching a dialog that is
    // no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContaintTextView = null;
    target.mNoButton = null;
    target.mYesButton = null;
  }
}
