/*
 * Binds AbstractYesNoDialog's three view fields from the inflated layout and clears them again.
 * The constructor looks up each id under source and checks its type, so a missing or wrongly typed
 * view fails at bind time. unbind nulls the fields and forgets the target.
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

public class AbstractYesNoDialog_ViewBinding implements Unbinder {
  private AbstractYesNoDialog target;

  @UiThread
  public AbstractYesNoDialog_ViewBinding(AbstractYesNoDialog target, View source) {

    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or has another type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_no, "field 'mNoButton'", Button.class);
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_yes, "field 'mYesButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractYesNoDialog target = this.target;
    // target is nulled below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mNoButton = null;
    target.mYesButton = null;
  }
}
