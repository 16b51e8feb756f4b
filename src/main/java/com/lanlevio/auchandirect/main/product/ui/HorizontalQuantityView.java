/*
 * Horizontal variant of the quantity stepper. It inflates widget_quantity_horizontal into itself,
 * fills every widget field the base class reads, and sends the remove, add and basket clicks to
 * the base onClick. The lookups must find each id in that layout, or the base class fails when it
 * uses the missing widget.
 */
package com.lanlevio.auchandirect.main.product.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;

public class HorizontalQuantityView extends AbsQuantityView {

    public HorizontalQuantityView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);

        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_quantity_horizontal, this, true);

        btnRemove = (Button) this.findViewById(R.id.widget_quantity_btn_less);
        btnBasket = (ImageButton) this.findViewById(R.id.widget_add_to_basket);
        tvQuantityCount = (TextView) this.findViewById(R.id.widget_quantity_count);
        btnAdd = (Button) this.findViewById(R.id.widget_quantity_btn_more);
        flBtnMoreContainer = (FrameLayout) findViewById(R.id.widget_quantity_btn_more_container);
        tvMaxQuantity = (TextView) findViewById(R.id.widget_quantity_tv_max);

        // The three listeners match the ids handled by the base onClick; the count and max label
        // get none.
        btnRemove.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnBasket.setOnClickListener(this);
    }
}
