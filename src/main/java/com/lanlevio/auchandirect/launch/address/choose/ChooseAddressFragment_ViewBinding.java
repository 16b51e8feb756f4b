/*
 * Looks up fifteen views in the fragment's inflated layout by id and stores each one in the
 * matching field of ChooseAddressFragment. The constructor does all lookups at once when
 * ButterKnife.bind runs in onCreateView, and unbind clears every field again. Between those two
 * calls the fragment's listeners and lifecycle methods can use the fields.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;
import com.rd.PageIndicatorView;

public class ChooseAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them as cleared.
   */
  private ChooseAddressFragment target;

  @UiThread
  public ChooseAddressFragment_ViewBinding(ChooseAddressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
    // another view type. The quoted text names the field in that failure message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_iv_background, "field 'ivBackground'", ImageView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_welcome_user, "field 'tvWelcome'", TextView.class);
    target.tvChooseAddressInfo = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_info, "field 'tvChooseAddressInfo'", TextView.class);
    target.vpAddressLad = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_vp_lad, "field 'vpAddressLad'", ViewPager.class);
    target.vpAddressRex = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_vp_rex, "field 'vpAddressRex'", ViewPager.class);
    target.cpiAddressLad = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_cpi_lad, "field 'cpiAddressLad'", PageIndicatorView.class);
    target.cpiAddressRex = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_cpi_rex, "field 'cpiAddressRex'", PageIndicatorView.class);
    target.llvpLadContainer = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_ll_lad, "field 'llvpLadContainer'", LinearLayout.class);
    target.llvpRexContainer = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_ll_rex, "field 'llvpRexContainer'", LinearLayout.class);
    target.btnShowMap = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_btn_show_map, "field 'btnShowMap'", Button.class);
    target.btnCreateNewAdress = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_btn_create_adress, "field 'btnCreateNewAdress'", Button.class);
    target.btnChooseAddress = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_btn_choose_mode, "field 'btnChooseAddress'", Button.class);
    target.rgStoreModeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_rg_store_mode_container, "field 'rgStoreModeContainer'", RadioGroup.class);
    target.rbSwitchLad = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_rb_switch_lad, "field 'rbSwitchLad'", AppCompatRadioButton.class);
    target.rbSwitchRex = Utils.findRequiredViewAsType(source, R.id.fragment_choose_address_rb_switch_rex, "field 'rbSwitchRex'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressFragment target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields, such as the radio or click listeners,
    // gets null.
    target.ivBackground = null;
    target.tvWelcome = null;
    target.tvChooseAddressInfo = null;
    target.vpAddressLad = null;
    target.vpAddressRex = null;
    target.cpiAddressLad = null;
    target.cpiAddressRex = null;
    target.llvpLadContainer = null;
    target.llvpRexContainer = null;
    target.btnShowMap = null;
    target.btnCreateNewAdress = null;
    target.btnChooseAddress = null;
    target.rgStoreModeContainer = null;
    target.rbSwitchLad = null;
    target.rbSwitchRex = null;
  }
}
