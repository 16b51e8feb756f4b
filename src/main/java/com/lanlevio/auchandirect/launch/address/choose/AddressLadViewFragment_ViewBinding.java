/*
 * Connects the fragment's four annotated TextView fields to views in the inflated layout and
 * clears them again on unbind. The constructor looks up each id inside source. unbind sets the
 * fields to null so the fragment keeps no views after its own view is gone.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class AddressLadViewFragment_ViewBinding implements Unbinder {
  private AddressLadViewFragment target;

  @UiThread
  public AddressLadViewFragment_ViewBinding(AddressLadViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so removing
    // or retyping one of these ids in the layout breaks binding.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_address, "field 'tvAddress'", TextView.class);
    target.tvLocalisation = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_localisation, "field 'tvLocalisation'", TextView.class);
    target.tvComplementAddress = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_complement_address, "field 'tvComplementAddress'", TextView.class);
    target.tvDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_delivery_instructions, "field 'tvDeliveryInstructions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressLadViewFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvLocalisation = null;
    target.tvComplementAddress = null;
    target.tvDeliveryInstructions = null;
  }
}
