/*
 * Connects NavigationShelvesFragment's container field to the LinearLayout in the inflated view,
 * and clears it again on unbind.
 */
package com.lanlevio.auchandirect.main.navigation.content.shelves;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class NavigationShelvesFragment_ViewBinding implements Unbinder {
  private NavigationShelvesFragment target;

  @UiThread
  public NavigationShelvesFragment_ViewBinding(NavigationShelvesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the view or the view found is not a LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.navigation_ll_shevles_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationShelvesFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
