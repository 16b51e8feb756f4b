/*
 * Binds the no and yes buttons of SatisfactionDialogFragment from the inflated view and sets them
 * back to null on unbind. Each id must exist and be a Button, or binding fails.
 */
package com.lanlevio.auchandirect.main.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SatisfactionDialogFragment_ViewBinding implements Unbinder {
  private SatisfactionDialogFragment target;

  @UiThread
  public SatisfactionDialogFragment_ViewBinding(SatisfactionDialogFragment target, View source) {
    this.target = target;

    target.mNoBtn = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'mNoBtn'", Button.class);
    target.mYesBtn = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'mYesBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionDialogFragment target = this.target;
    // Unbinding may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoBtn = null;
    target.mYesBtn = null;
  }
}
