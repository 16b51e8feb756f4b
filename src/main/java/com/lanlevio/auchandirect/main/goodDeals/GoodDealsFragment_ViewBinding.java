/*
 * Connects the three @BindView fields of a GoodDealsFragment to views under a root view, and later
 * clears them. The constructor looks up each id in source and casts the result, and it fails if a
 * view is missing or is of another type. unbind nulls the fields and the stored target, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.lanlevio.auchandirect.main.goodDeals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class GoodDealsFragment_ViewBinding implements Unbinder {
  private GoodDealsFragment target;

  @UiThread
  public GoodDealsFragment_ViewBinding(GoodDealsFragment target, View source) {
    this.target = target;

    target.frameLayoutProgressWheel = Utils.findRequiredViewAsType(source, R.id.home_fl_progress_wheel, "field 'frameLayoutProgressWheel'", FrameLayout.class);
    target.hsvBanners = Utils.findRequiredViewAsType(source, R.id.home_hsv_banners, "field 'hsvBanners'", ScrollView.class);
    target.llBanners = Utils.findRequiredViewAsType(source, R.id.home_ll_banners, "field 'llBanners'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDealsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutProgressWheel = null;
    target.hsvBanners = null;
    target.llBanners = null;
  }
}
