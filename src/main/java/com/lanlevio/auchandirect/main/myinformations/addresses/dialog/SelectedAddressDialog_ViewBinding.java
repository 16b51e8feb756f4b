/*
 * Butter Knife binder for SelectedAddressDialog. The constructor resolves the connected-address
 * text and the two buttons from the inflated layout into the dialog's fields. unbind nulls those
 * fields again, so after it they read null.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SelectedAddressDialog_ViewBinding implements Unbinder {
  private SelectedAddressDialog target;

  @UiThread
  public SelectedAddressDialog_ViewBinding(SelectedAddressDialog target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent or the view has the wrong type. A layout
    // change therefore shows up at once, not as a later NullPointerException.
    target.tvConnectedAddress = Utils.findRequiredViewAsType(source, R.id.dialog_selected_address_tv_connected_address, "field 'tvConnectedAddress'", TextView.class);
    target.btnChooseAnotherAddress = Utils.findRequiredViewAsType(source, R.id.dialog_selected_address_btn_choose_another_address, "field 'btnChooseAnotherAddress'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.dialog_selected_address_btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedAddressDialog target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConnectedAddress = null;
    target.btnChooseAnotherAddress = null;
    target.btnCancel = null;
  }
}
