/*
 * Binds the fragment's RecyclerView and add button from an inflated view, and clears them again.
 * The constructor looks up each view by id; unbind nulls both fields and drops the target, and may
 * be called only once.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class AddressesFragment_ViewBinding implements Unbinder {
  private AddressesFragment target;

  @UiThread
  public AddressesFragment_ViewBinding(AddressesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given type; the
    // quoted field name is used in that failure message.
    target.addressesListRv = Utils.findRequiredViewAsType(source, R.id.fragment_addresses_rv_addresses_list, "field 'addressesListRv'", RecyclerView.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.fragment_addresses_btn_add_address, "field 'btnAddAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressesListRv = null;
    target.btnAddAddress = null;
  }
}
