/*
 * Looks up the carousel container, pager and scroll view by id when constructed, failing through
 * findRequiredViewAsType if a view is missing or of another type. unbind clears those fields again
 * and can run once per binding.
 */
package com.lanlevio.auchandirect.main.shelves.carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class ShelveCarouselFragment_ViewBinding implements Unbinder {
  private ShelveCarouselFragment target;

  @UiThread
  public ShelveCarouselFragment_ViewBinding(ShelveCarouselFragment target, View source) {
    this.target = target;

    target.mCarouselContainer = Utils.findRequiredViewAsType(source, R.id.shelve_ll_carousel, "field 'mCarouselContainer'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.shelve_vp_level2, "field 'mViewPager'", ViewPager.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.shelve_sv_carousel, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelveCarouselFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarouselContainer = null;
    target.mViewPager = null;
    target.mScrollView = null;
  }
}
