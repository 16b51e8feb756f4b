/*
 * Binds and releases the fourteen view fields of NavigationHeaderFragment for ButterKnife. The
 * constructor looks up each id in the inflated source view and casts it to the field's type,
 * throwing when a required view is missing or has the wrong type. unbind() nulls those same fields
 * and drops its target, so it can succeed only once per binding.
 */
package com.lanlevio.auchandirect.main.navigation.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class NavigationHeaderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() treats null as already unbound.
   */
  private NavigationHeaderFragment target;

  @UiThread
  public NavigationHeaderFragment_ViewBinding(NavigationHeaderFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view cannot be found.
    target.mLlRex = Utils.findRequiredViewAsType(source, R.id.navigation_ll_header_rex, "field 'mLlRex'", LinearLayout.class);
    target.mLlLad = Utils.findRequiredViewAsType(source, R.id.navigation_ll_header_lad, "field 'mLlLad'", LinearLayout.class);
    target.mNextSlotTextView = Utils.findRequiredViewAsType(source, R.id.navigation_tv_header_lad_next_slot, "field 'mNextSlotTextView'", TextView.class);
    target.mBookSlotButton = Utils.findRequiredViewAsType(source, R.id.navigation_btn_header_lad_book_slot, "field 'mBookSlotButton'", Button.class);
    target.mRexSchedule = Utils.findRequiredViewAsType(source, R.id.navigation_tv_header_rex_date, "field 'mRexSchedule'", TextView.class);
    target.mTvLadBookSlotLabel = Utils.findRequiredViewAsType(source, R.id.navigation_tv_header_lad_next_slot_label, "field 'mTvLadBookSlotLabel'", TextView.class);
    target.mTvRexBookSlotLabel = Utils.findRequiredViewAsType(source, R.id.navigation_tv_header_rex_next_slot_label, "field 'mTvRexBookSlotLabel'", TextView.class);
    target.tvHeaderSms = Utils.findRequiredViewAsType(source, R.id.navigation_tv_header_sms, "field 'tvHeaderSms'", TextView.class);
    target.rbRex = Utils.findRequiredViewAsType(source, R.id.navigation_rb_rex, "field 'rbRex'", RadioButton.class);
    target.rbLad = Utils.findRequiredViewAsType(source, R.id.navigation_rb_lad, "field 'rbLad'", RadioButton.class);
    target.mTvLadTabIndicator = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_lad_tab_indicator, "field 'mTvLadTabIndicator'", TextView.class);
    target.mTvRexTabIndicator = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_rex_tab_indicator, "field 'mTvRexTabIndicator'", TextView.class);
    target.mLlNoConnexion = Utils.findRequiredViewAsType(source, R.id.navigation_ll_header_no_connexion, "field 'mLlNoConnexion'", LinearLayout.class);
    // Bound as an ImageView, so the view with this id in the layout must be an ImageView even
    // though the id names a button.
    target.mIvNoConnexion = Utils.findRequiredViewAsType(source, R.id.navigation_btn_header_no_connexion, "field 'mIvNoConnexion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationHeaderFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure while nulling them leaves this binding marked
    // as unbound.
    this.target = null;

    // After this, fragment code that reads any of these view fields gets null, so nothing may
    // touch them past unbind().
    target.mLlRex = null;
    target.mLlLad = null;
    target.mNextSlotTextView = null;
    target.mBookSlotButton = null;
    target.mRexSchedule = null;
    target.mTvLadBookSlotLabel = null;
    target.mTvRexBookSlotLabel = null;
    target.tvHeaderSms = null;
    target.rbRex = null;
    target.rbLad = null;
    target.mTvLadTabIndicator = null;
    target.mTvRexTabIndicator = null;
    target.mLlNoConnexion = null;
    target.mIvNoConnexion = null;
  }
}
