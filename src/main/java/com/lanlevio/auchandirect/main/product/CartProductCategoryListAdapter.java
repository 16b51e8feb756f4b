/*
 * Cart variant of ProductCategoryListAdapter: it keeps the same header and product list and
 * section bookkeeping, but uses cart-specific header and product cells laid out in a single
 * column.
 */
package com.lanlevio.auchandirect.main.product;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.product.cell.holdernew.CartProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.CategoryHeaderViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.RootViewHolder;
import com.tonicartos.superslim.GridSLM;

import java.util.List;

public class CartProductCategoryListAdapter extends ProductCategoryListAdapter {

    // Ctor

    public CartProductCategoryListAdapter(ContextEnum productContext, Activity activity, List<Object> objectList) {
        super(productContext, activity, objectList);
    }

    // RecyclerView.Adapter

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers get the cart header layout; the inherited orderType is ignored, so every product
        // cell is a CartProductViewHolder.
        if (viewType == VIEW_TYPE_HEADER) {
            CategoryHeaderViewHolder headerViewHolder = new CategoryHeaderViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.cell_cart_category_header,
                            parent,
                            false));
            return headerViewHolder;
        } else {
            RootViewHolder productViewHolder = new CartProductViewHolder(productContext, parent, activity);
            return productViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        AdapterItem item = adapterItemList.get(position);
        View itemView = holder.itemView;

        // 4 dp converted to pixels, for example 8 px on a screen of density 2.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                activity.getResources().getDisplayMetrics());

        GridSLM.LayoutParams lp = new GridSLM.LayoutParams(itemView.getLayoutParams());
        lp.setSlm(GridSLM.ID);
        // One column, unlike the parent, which takes the count from resources.
        lp.setNumColumns(1);
        lp.setFirstPosition(item.sectionFirstPosition);

        // spacing
        int spaceBetweenProductBox = holder instanceof CategoryHeaderViewHolder? 0 : spacing;
        lp.setMargins(0, 0, 0, spaceBetweenProductBox);

        // set the layout parameters on the view and populate the view
        itemView.setLayoutParams(lp);
        holder.bind(objectList.get(position));
    }

    /**
     * Empties the list last passed to the constructor or updateList, together with
     * adapterItemList, so positions and view types stay aligned; notifyDataSetChanged then redraws
     * the empty list.
     */
    public void clear() {
        objectList.clear();
        adapterItemList.clear();
        notifyDataSetChanged();
    }
}
