/*
 * Base for every cell in these lists: it binds an untyped item and receives the unavailable and
 * maxed flags.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RootViewHolder extends RecyclerView.ViewHolder {

    public RootViewHolder(View view) {
        super(view);
    }

    public abstract void setIsUnvailable(boolean b);

    public abstract void bind(Object object);

    public abstract void setIsMaxed(boolean b);
}
