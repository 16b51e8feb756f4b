/*
 * Connects the dialog's two view fields to views found by id in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.lanlevio.auchandirect.main.slot.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SuccessBookSlotDialog_ViewBinding implements Unbinder {
    private SuccessBookSlotDialog target;
    @UiThread
    public SuccessBookSlotDialog_ViewBinding(SuccessBookSlotDialog target, View source) {
        this.target = target;
        target.mButton = Utils.findRequiredViewAsType(source, R.id.navigation_btn_dialog_change_mode_yes, "field 'mButton'", Button.class);
        target.mLlDialogSlotBooked = Utils.findRequiredViewAsType(source, R.id.ll_dialog_slot_booked, "field 'mLlDialogSlotBooked'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessBookSlotDialog target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        // Clearing both fields drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton = null;
        target.mLlDialogSlotBooked = null;
    }
}
