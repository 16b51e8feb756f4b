/*
 * Binds the MainActivity drawer, crouton container and not-logged-in container views, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it finds these
 * views only after the activity's content has been set.
 */
package com.lanlevio.auchandirect.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type; the quoted field name is used in
    // that message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_dl, "field 'drawerLayout'", DrawerLayout.class);
    target.croutonLayout = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'croutonLayout'", LinearLayout.class);
    target.llNotLoggedContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_ll_not_logged_container, "field 'llNotLoggedContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind on the same object throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.croutonLayout = null;
    target.llNotLoggedContainer = null;
  }
}
