/*
 * Binds BookSlotDialog's eight view fields to views found by id in an inflated layout, and sets
 * them back to null on unbind.
 */
package com.lanlevio.auchandirect.main.slot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class BookSlotDialog_ViewBinding implements Unbinder {
  private BookSlotDialog target;

  @UiThread
  public BookSlotDialog_ViewBinding(BookSlotDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change that drops one of these ids fails at bind time.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.slot_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.slot_vp_slot_list, "field 'mViewPager'", ViewPager.class);
    target.mTabScrollView = Utils.findRequiredViewAsType(source, R.id.slot_sv_tab_slot_list, "field 'mTabScrollView'", HorizontalScrollView.class);
    target.mTabLinearLayout = Utils.findRequiredViewAsType(source, R.id.slot_ll_tab_slot_list, "field 'mTabLinearLayout'", LinearLayout.class);
    target.mHeaderSlot = Utils.findRequiredViewAsType(source, R.id.slot_tv_header_slot, "field 'mHeaderSlot'", TextView.class);
    target.mBookSlotButton = Utils.findRequiredViewAsType(source, R.id.slot_tv_header_book, "field 'mBookSlotButton'", Button.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.slot_fl_loading_view, "field 'mLoadingView'", FrameLayout.class);
    target.mLlBookSlot = Utils.findRequiredViewAsType(source, R.id.ll_book_slot, "field 'mLlBookSlot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSlotDialog target = this.target;
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding references to views of a destroyed
    // layout.
    target.mLlContent = null;
    target.mViewPager = null;
    target.mTabScrollView = null;
    target.mTabLinearLayout = null;
    target.mHeaderSlot = null;
    target.mBookSlotButton = null;
    target.mLoadingView = null;
    target.mLlBookSlot = null;
  }
}
