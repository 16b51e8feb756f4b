/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up six views by id in the
 * given root view and stores each one in a field of the fragment, and unbind later sets the same
 * fields back to null. The binding holds the fragment only between those two calls, so unbind can
 * run once; a second call finds the target cleared and throws.
 */
package com.lanlevio.auchandirect.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.lanlevio.auchandirect.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted field name goes into that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'mTabLayout'", PagerSlidingTabStrip.class);
    target.mPopUpDeliveryOneClic = Utils.findRequiredViewAsType(source, R.id.rl_fragment_home_delivery_one_clic, "field 'mPopUpDeliveryOneClic'", RelativeLayout.class);
    target.mCloseDeliveryoneClic = Utils.findRequiredViewAsType(source, R.id.fragment_home_close_delivery_one_clic, "field 'mCloseDeliveryoneClic'", ImageView.class);
    target.mTvTimeDelivery = Utils.findRequiredViewAsType(source, R.id.fragment_home_time_delivery_one_clic, "field 'mTvTimeDelivery'", TextView.class);
    target.mTvBookSlotDeliveryOneClic = Utils.findRequiredViewAsType(source, R.id.fragment_home_book_slot_delivery_one_clic, "field 'mTvBookSlotDeliveryOneClic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any repeat call stops at the
    // exception above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mPopUpDeliveryOneClic = null;
    target.mCloseDeliveryoneClic = null;
    target.mTvTimeDelivery = null;
    target.mTvBookSlotDeliveryOneClic = null;
  }
}
