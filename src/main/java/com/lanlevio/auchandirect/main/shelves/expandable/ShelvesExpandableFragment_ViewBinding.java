/*
 * Puts the shelves list view of the layout into the fragment's listView field when constructed,
 * and sets the field to null again in unbind.
 */
package com.lanlevio.auchandirect.main.shelves.expandable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class ShelvesExpandableFragment_ViewBinding implements Unbinder {
  private ShelvesExpandableFragment target;

  @UiThread
  public ShelvesExpandableFragment_ViewBinding(ShelvesExpandableFragment target, View source) {
    this.target = target;

    // The view with this id must be a ListView or a subclass of it; if it is missing or of another
    // type, the constructor throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.shelves_elv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelvesExpandableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
