/*
 * Finds the icon, headline and subline views in the page view passed as source, assigns them to
 * the OnboardingPageFragment fields and sets them back to null in unbind.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class OnboardingPageFragment_ViewBinding implements Unbinder {
  private OnboardingPageFragment target;

  @UiThread
  public OnboardingPageFragment_ViewBinding(OnboardingPageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_page_iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_page_tv_headline, "field 'tvHeadline'", TextView.class);
    target.tvSubline = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_page_tv_subline, "field 'tvSubline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingPageFragment target = this.target;
    // unbind works once; clearing the target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvHeadline = null;
    target.tvSubline = null;
  }
}
