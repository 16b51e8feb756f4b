/*
 * Looks up ShelveDialog's list view and its deselect and apply buttons by id in a given view and
 * stores them in the dialog's fields. unbind releases them, and the binding can be cleared only
 * once.
 */
package com.lanlevio.auchandirect.main.product.filter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class ShelveDialog_ViewBinding implements Unbinder {
  private ShelveDialog target;

  @UiThread
  public ShelveDialog_ViewBinding(ShelveDialog target, View source) {
    this.target = target;

    // Each lookup names the field in its message and throws if the id is absent or has another
    // widget type, so the source view must contain all three.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dialog_listview_lv, "field 'mListView'", ListView.class);
    target.mDeselectButton = Utils.findRequiredViewAsType(source, R.id.shelves_btn_deselect_all_categories, "field 'mDeselectButton'", Button.class);
    target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.shelves_btn_apply, "field 'mApplyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelveDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call always ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mDeselectButton = null;
    target.mApplyButton = null;
  }
}
