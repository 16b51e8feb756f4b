/*
 * Binds the fragment's two annotated views, the title and the close button, from a source view,
 * and clears them again on unbind.
 */
package com.lanlevio.auchandirect.main.suggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SuggestionsDialogFragment_ViewBinding implements Unbinder {
  private SuggestionsDialogFragment target;

  @UiThread
  public SuggestionsDialogFragment_ViewBinding(SuggestionsDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the requested type.
    target.mTitleTxtv = Utils.findRequiredViewAsType(source, R.id.add_all_dialog_title_txtv, "field 'mTitleTxtv'", TextView.class);
    target.mCloseButtonIv = Utils.findRequiredViewAsType(source, R.id.add_all_dialog_close_button_iv, "field 'mCloseButtonIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionsDialogFragment target = this.target;
    // A second unbind call fails here, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTxtv = null;
    target.mCloseButtonIv = null;
  }
}
