/*
 * Binds the suggestions dialog's title text and close button by id from the inflated layout and
 * clears both on unbind. The fragment's container and per-product views are looked up by hand, not
 * here.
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

public class AddAllSuggestionsDialogFragment_ViewBinding implements Unbinder {
    private AddAllSuggestionsDialogFragment target;

    @UiThread
    public AddAllSuggestionsDialogFragment_ViewBinding(AddAllSuggestionsDialogFragment target, View source) {
        this.target = target;
        target.mTitleTxtv = Utils.findRequiredViewAsType(source, R.id.add_all_dialog_title_txtv, "field 'mTitleTxtv'", TextView.class);
        target.mCloseButtonIv = Utils.findRequiredViewAsType(source, R.id.add_all_dialog_close_button_iv, "field 'mCloseButtonIv'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        AddAllSuggestionsDialogFragment target = this.target;
        // Unbinding twice throws; setting target to null first is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTxtv = null;
        target.mCloseButtonIv = null;
    }
}
