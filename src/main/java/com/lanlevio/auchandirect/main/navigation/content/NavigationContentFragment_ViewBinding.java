/*
 * Connects the fragment's twelve bound fields to the views with matching ids in the inflated
 * layout, and clears them on unbind. The constructor runs on the UI thread once per bind. It must
 * be paired with at most one unbind.
 */
package com.lanlevio.auchandirect.main.navigation.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

@SuppressWarnings("WeakerAccess")
public class NavigationContentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private NavigationContentFragment target;

  @UiThread
  public NavigationContentFragment_ViewBinding(NavigationContentFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, so a layout change breaks binding at once rather than leaving a null field.
    target.mTopCart = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_top_cart, "field 'mTopCart'", NavigationItem.class);
    target.mGoodDeals = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_good_deals, "field 'mGoodDeals'", NavigationItem.class);
    target.mPromo = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_promo, "field 'mPromo'", NavigationItem.class);
    target.mShelves = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_shelves, "field 'mShelves'", NavigationItem.class);
    target.mOrders = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_orders, "field 'mOrders'", NavigationItem.class);
    target.mMyInformations = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_my_informations, "field 'mMyInformations'", NavigationItem.class);
    target.mConnect = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_connect, "field 'mConnect'", NavigationItem.class);
    target.mHelp = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_help, "field 'mHelp'", NavigationItem.class);
    target.mFaq = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_faq, "field 'mFaq'", NavigationItem.class);
    target.mLegal = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_legal, "field 'mLegal'", NavigationItem.class);
    target.mTvOrderIndicator = Utils.findRequiredViewAsType(source, R.id.navigation_tv_content_order_indicator, "field 'mTvOrderIndicator'", TextView.class);
    target.mShelveContainer = Utils.findRequiredViewAsType(source, R.id.navigation_shelve_fm_container, "field 'mShelveContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationContentFragment target = this.target;
    // A second unbind on the same object throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding on to views after they are
    // released; code that runs after this sees null fields.
    target.mTopCart = null;
    target.mGoodDeals = null;
    target.mPromo = null;
    target.mShelves = null;
    target.mOrders = null;
    target.mMyInformations = null;
    target.mConnect = null;
    target.mHelp = null;
    target.mFaq = null;
    target.mLegal = null;
    target.mTvOrderIndicator = null;
    target.mShelveContainer = null;
  }
}
