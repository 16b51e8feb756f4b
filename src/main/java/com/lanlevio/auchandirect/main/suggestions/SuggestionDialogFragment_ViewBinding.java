/*
 * Binds the suggestion dialog's recycler view and close button by id from the inflated layout and
 * sets both to null on unbind, so the fragment keeps no view references afterwards.
 */
package com.lanlevio.auchandirect.main.suggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SuggestionDialogFragment_ViewBinding implements Unbinder {
    private SuggestionDialogFragment target;

    @UiThread
    public SuggestionDialogFragment_ViewBinding(SuggestionDialogFragment target, View source) {
        this.target = target;
        target.rvSubstitute = Utils.findRequiredViewAsType(source, R.id.dialog_product_suggestions_rv_cross_selling, "field 'rvSubstitute'", RecyclerView.class);
        target.closeButtonIv = Utils.findRequiredViewAsType(source, R.id.close_button_iv, "field 'closeButtonIv'", ImageView.class);
    }

    @Override
    @CallSuper public void unbind() {
        SuggestionDialogFragment target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubstitute = null;
        target.closeButtonIv = null;
    }
}
