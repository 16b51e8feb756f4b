/*
 * Binds the rate-on-store and no-thanks buttons of RateApplicationOnStoreDialogFragment from the
 * given view and nulls them on unbind. Both ids are required; a missing id or a view that is not a
 * Button fails at bind time.
 */
package com.lanlevio.auchandirect.main.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class RateApplicationOnStoreDialogFragment_ViewBinding implements Unbinder {
  private RateApplicationOnStoreDialogFragment target;

  @UiThread
  public RateApplicationOnStoreDialogFragment_ViewBinding(RateApplicationOnStoreDialogFragment target, View source) {
    this.target = target;

    target.mRateAppOnStoreBtn = Utils.findRequiredViewAsType(source, R.id.btn_rate_app_on_store, "field 'mRateAppOnStoreBtn'", Button.class);
    target.mNoThanksBtn = Utils.findRequiredViewAsType(source, R.id.btn_no_thanks, "field 'mNoThanksBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateApplicationOnStoreDialogFragment target = this.target;
    // Unbinding works once; a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRateAppOnStoreBtn = null;
    target.mNoThanksBtn = null;
  }
}
