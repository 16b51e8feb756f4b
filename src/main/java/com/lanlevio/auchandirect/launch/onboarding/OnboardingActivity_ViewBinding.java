/*
 * Looks up the five views that OnboardingActivity marks with @BindView, assigns them to its fields
 * and clears them in unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set, as onCreate does before ButterKnife.bind.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;
import com.rd.PageIndicatorView;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
    // type, so these ids and the layout must match.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_iv_background, "field 'ivBackground'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_vp, "field 'viewPager'", ViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_cpi, "field 'viewPagerIndicator'", PageIndicatorView.class);
    target.btnVisit = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_btn_visit, "field 'btnVisit'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.activity_onboarding_btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.btnVisit = null;
    target.btnLogin = null;
  }
}
