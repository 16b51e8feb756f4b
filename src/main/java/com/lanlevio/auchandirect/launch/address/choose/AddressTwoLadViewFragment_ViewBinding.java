/*
 * Connects the two-address fragment's eight view fields to the inflated layout. These are two
 * LinearLayout cells and, for each cell, a street, a second address line and a localisation
 * TextView. The constructor finds every id inside source. unbind clears them all so no view
 * outlives the fragment's view.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class AddressTwoLadViewFragment_ViewBinding implements Unbinder {
  private AddressTwoLadViewFragment target;

  @UiThread
  public AddressTwoLadViewFragment_ViewBinding(AddressTwoLadViewFragment target, View source) {
    this.target = target;

    // The cells are looked up as LinearLayout, so the layout must declare these ids as
    // LinearLayout or a subclass, or binding fails.
    target.mLlCellAddressFirst = Utils.findRequiredViewAsType(source, R.id.cell_address_first, "field 'mLlCellAddressFirst'", LinearLayout.class);
    target.mLlCellAddressSecond = Utils.findRequiredViewAsType(source, R.id.cell_address_second, "field 'mLlCellAddressSecond'", LinearLayout.class);
    // The first and second groups of ids must match the cells above, since setData pairs each cell
    // with its own three text views.
    target.mTvFirstAddress = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_first_address, "field 'mTvFirstAddress'", TextView.class);
    target.mTvFirstAddress2 = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_first_address_2, "field 'mTvFirstAddress2'", TextView.class);
    target.mTvFirstLocalisation = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_first_localisation, "field 'mTvFirstLocalisation'", TextView.class);
    target.mTvSecondAddress = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_second_address, "field 'mTvSecondAddress'", TextView.class);
    target.mTvSecondAddress2 = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_second_address_2, "field 'mTvSecondAddress2'", TextView.class);
    target.mTvSecondLocalisation = Utils.findRequiredViewAsType(source, R.id.address_lad_tv_second_localisation, "field 'mTvSecondLocalisation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressTwoLadViewFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of writing to a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setData must not run until the fragment binds again, because it reads these
    // fields without a null check.
    target.mLlCellAddressFirst = null;
    target.mLlCellAddressSecond = null;
    target.mTvFirstAddress = null;
    target.mTvFirstAddress2 = null;
    target.mTvFirstLocalisation = null;
    target.mTvSecondAddress = null;
    target.mTvSecondAddress2 = null;
    target.mTvSecondLocalisation = null;
  }
}
