/*
 * Horizontal list product cell: it inflates the horizontal card layout and leaves all binding to
 * ProductViewHolder.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.product.ContextEnum;

public class HorizontalListProductViewHolder extends ProductViewHolder {

    public HorizontalListProductViewHolder(ContextEnum context, ViewGroup parent, Activity activity) {
        super(context, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_horizontal_list_product_card, parent, false), activity);
    }
}
