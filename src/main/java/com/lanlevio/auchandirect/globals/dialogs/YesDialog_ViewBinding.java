/*
 * Binds YesDialog's title, content and OK button fields from the inflated layout, and clears them
 * on unbind. Each lookup checks both the id and the view type, so a layout without one of these
 * views fails when it is bound.
 */
package com.lanlevio.auchandirect.globals.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class YesDialog_ViewBinding implements Unbinder {
  private YesDialog target;

  @UiThread
  public YesDialog_ViewBinding(YesDialog target, View source) {

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_yes_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_yes_content, "field 'mTvContent'", TextView.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.dialog_yes_btn_ok, "field 'mBtnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesDialog target = this.target;
    // Because the target is nulled below, calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnOk = null;
  }
}
