/*
 * Binds the back, RAS and complete-address views of InfoLivreur2ndFragment by id from its layout,
 * and sets the three fields back to null on unbind.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class InfoLivreur2ndFragment_ViewBinding implements Unbinder {
  private InfoLivreur2ndFragment target;

  @UiThread
  public InfoLivreur2ndFragment_ViewBinding(InfoLivreur2ndFragment target, View source) {
    this.target = target;

    // Throws at bind time if an id is missing or the view is not of the stated class.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.screen2_back_btn, "field 'mBackBtn'", ImageView.class);
    target.mRASBtn = Utils.findRequiredViewAsType(source, R.id.screen2_RAS_btn, "field 'mRASBtn'", TextView.class);
    target.mCompleteAdressBtn = Utils.findRequiredViewAsType(source, R.id.screen2_complete_btn, "field 'mCompleteAdressBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoLivreur2ndFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mRASBtn = null;
    target.mCompleteAdressBtn = null;
  }
}
