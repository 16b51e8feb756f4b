/*
 * Binds MyInformationsFragment's two menu TextViews from an inflated view and clears them again on
 * unbind.
 */
package com.lanlevio.auchandirect.main.myinformations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class MyInformationsFragment_ViewBinding implements Unbinder {
  private MyInformationsFragment target;

  @UiThread
  public MyInformationsFragment_ViewBinding(MyInformationsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description if the id is absent or the
    // view is not a TextView, so a layout change fails at binding time.
    target.tvPersonalInformations = Utils.findRequiredViewAsType(source, R.id.fragment_my_informations_tv_personal_informations, "field 'tvPersonalInformations'", TextView.class);
    target.tvAddresses = Utils.findRequiredViewAsType(source, R.id.fragment_my_informations_tv_addresses, "field 'tvAddresses'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationsFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references so the fragment does not hold a destroyed
    // layout.
    target.tvPersonalInformations = null;
    target.tvAddresses = null;
  }
}
