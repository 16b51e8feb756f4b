/*
 * Butter Knife binder for CitiesDialog. The constructor finds the choice text and the validate
 * button in the inflated layout and assigns them to the dialog's fields; unbind sets both fields
 * back to null.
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

public class CitiesDialog_ViewBinding implements Unbinder {
  private CitiesDialog target;

  @UiThread
  public CitiesDialog_ViewBinding(CitiesDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.tvChoiceCities = Utils.findRequiredViewAsType(source, R.id.dialog_cities_tv_choice_cities, "field 'tvChoiceCities'", TextView.class);
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.dialog_cities_btn_validate, "field 'btnValidate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoiceCities = null;
    target.btnValidate = null;
  }
}
