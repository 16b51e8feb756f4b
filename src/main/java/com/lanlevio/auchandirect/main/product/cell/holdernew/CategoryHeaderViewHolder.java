/*
 * Section header cell that shows a category name from a String item; the header has no product
 * state, so the unavailable and maxed flags do nothing.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.view.View;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;

public class CategoryHeaderViewHolder extends RootViewHolder {

    TextView tvName;

    public CategoryHeaderViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.cell_category_header_tv_name);
    }

    @Override
    public void bind(Object object) {
        // Any item that is not a String throws ClassCastException here.
        String catName = (String)object;
        tvName.setText(catName);
    }

    @Override
    public void setIsUnvailable(boolean b) {

    }

    @Override
    public void setIsMaxed(boolean b) {

    }
}
