/*
 * Binds the dialog's three views by ID into its fields and clears them again on unbind. The
 * constructor finds each view inside the inflated source view. unbind nulls the fields and the
 * stored target, so the bindings can be released only once.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class CheckoutOrderCancellationDialog_ViewBinding implements Unbinder {
    private CheckoutOrderCancellationDialog target;

    @UiThread
    public CheckoutOrderCancellationDialog_ViewBinding(CheckoutOrderCancellationDialog target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type; the quoted field name is used in that error message.
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_checkout_order_cancellation_tv_msg, "field 'mTitleTextView'", TextView.class);
        target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.dialog_checkout_order_cancellation_bt_cancel, "field 'mCancelButton'", Button.class);
        target.mValidateButton = Utils.findRequiredViewAsType(source, R.id.dialog_checkout_order_cancellation_bt_ok, "field 'mValidateButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutOrderCancellationDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mCancelButton = null;
        target.mValidateButton = null;
    }
}
