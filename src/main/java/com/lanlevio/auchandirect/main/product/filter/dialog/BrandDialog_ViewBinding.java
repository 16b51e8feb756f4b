/*
 * Connects BrandDialog's list view and its two buttons to the views with the matching ids inside
 * the inflated layout, and clears them on unbind. findRequiredViewAsType throws when a view is
 * missing or of another type. unbind nulls the target first, so a second unbind throws
 * IllegalStateException.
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

public class BrandDialog_ViewBinding implements Unbinder {
    private BrandDialog target;

    @UiThread
    public BrandDialog_ViewBinding(BrandDialog target, View source) {
        this.target = target;

        // Writes straight into BrandDialog's package-private fields; making those fields private
        // would break these assignments.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.dialog_listview_lv, "field 'mListView'", ListView.class);
        target.mDeselectButton = Utils.findRequiredViewAsType(source, R.id.brands_btn_deselect_all_brands, "field 'mDeselectButton'", Button.class);
        target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.brands_btn_apply, "field 'mApplyButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mDeselectButton = null;
        target.mApplyButton = null;
    }
}
