/*
 * Binds the fragment's list: the constructor finds R.id.slot_lv in the inflated view as a required
 * ListView, and unbind clears both target and field, throwing if called twice.
 */
package com.lanlevio.auchandirect.main.slot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SlotListFragment_ViewBinding implements Unbinder {
  private SlotListFragment target;

  @UiThread
  public SlotListFragment_ViewBinding(SlotListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.slot_lv, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
