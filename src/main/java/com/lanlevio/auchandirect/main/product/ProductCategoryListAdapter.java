/*
 * Feeds a SuperSLIM grid from a flat list in which String elements are section headers and Product
 * elements are the products under them. initAdapterItems builds a parallel list of AdapterItem
 * entries that marks headers and stores each position's section start. getItemViewType and
 * onBindViewHolder read that list at the same position as objectList. orderType chooses between
 * the plain product cell and the order-specific one.
 */
package com.lanlevio.auchandirect.main.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.product.cell.holdernew.CategoryHeaderViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.GridOrderProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.GridProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.RootViewHolder;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.product.Product;
import com.tonicartos.superslim.GridSLM;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryListAdapter extends RecyclerView.Adapter<RootViewHolder> {
    protected Activity activity;
    protected static final int VIEW_TYPE_HEADER = 0;
    protected static final int VIEW_TYPE_CONTENT = 1;

    protected ContextEnum productContext;

    protected List<Object> objectList;
    /**
     * Must have the same length as objectList with matching positions; initAdapterItems rebuilds
     * it whenever objectList changes.
     */
    protected List<AdapterItem> adapterItemList = new ArrayList<>();


    /**
     * Null selects GridProductViewHolder cells; any other value selects GridOrderProductViewHolder
     * with that type.
     */
    protected Order.TypeRetrait orderType = null;

    // Ctor

    public ProductCategoryListAdapter(ContextEnum productContext, Activity activity, List<Object> objectList) {
        this.productContext = productContext;
        this.activity = activity;
        this.objectList = objectList;

        initAdapterItems(objectList);
    }

    public ProductCategoryListAdapter(ContextEnum productContext, Activity activity, List<Object> objectList, Order.TypeRetrait orderType) {

        this.productContext = productContext;
        this.activity = activity;
        this.objectList = objectList;
        this.orderType = orderType;

        initAdapterItems(objectList);
    }

    private void initAdapterItems(List<Object> objectList) {
        adapterItemList.clear();

        int sectionFirstPosition = 0;
        // Example: ["Fruits", P1, P2, "Dairy", P3] gives header at 0, 0, 0, header at 3, 3;
        // products before any header use section start 0.
        for (int currentIndex = 0; currentIndex < objectList.size(); currentIndex++) {
            Object element = objectList.get(currentIndex);

            // Elements that are neither String nor Product get no entry, which would shift every
            // later position, so objectList must hold only these two types.
            if (element instanceof String) {
                adapterItemList.add(new AdapterItem(true, currentIndex));
                sectionFirstPosition = currentIndex;
            } else if (element instanceof Product) {
                adapterItemList.add(new AdapterItem(false, sectionFirstPosition));
            }
        }
    }

    // RecyclerView.Adapter

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            CategoryHeaderViewHolder headerViewHolder = new CategoryHeaderViewHolder(
                    LayoutInflater.from(activity).inflate(R.layout.cell_category_header,
                                                         parent,
                                                         false));

            return headerViewHolder;
        } else {
            RootViewHolder productViewHolder;

            if (orderType == null) {
                productViewHolder = new GridProductViewHolder(productContext, parent, activity);
            } else {
                productViewHolder = new GridOrderProductViewHolder(productContext, parent, activity, orderType);
            }

            return productViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        AdapterItem item = adapterItemList.get(position);
        View itemView = holder.itemView;

        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                                                          activity.getResources().getDisplayMetrics());

        // Order detail screens use the restricted-width column count from resources; every other
        // context, including null, uses the classic count.
        int columnNumber = (productContext == ContextEnum.ORDER_IN_PROGRESS_DETAIL || productContext == ContextEnum.ORDER_DELIVERED_DETAIL)? activity.getResources().getInteger(R.integer.grid_restricted_width_num_columns) : activity.getResources().getInteger(R.integer.grid_classic_num_columns);
        GridSLM.LayoutParams lp = new GridSLM.LayoutParams(itemView.getLayoutParams());
        lp.setSlm(GridSLM.ID);
        lp.setNumColumns(columnNumber);
        // Ties each cell to its section's header position, which the section layout uses to group
        // cells under that header.
        lp.setFirstPosition(item.sectionFirstPosition);

        // spacing
        lp.setMargins(spacing, spacing, spacing, spacing);

        // set the layout parameters on the view and populate the view
        itemView.setLayoutParams(lp);
        // Binds the raw element, a String for headers and a Product otherwise; the holder type
        // chosen by getItemViewType must accept it.
        holder.bind(objectList.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts objectList, not adapterItemList, so the two lists must have the same size.
        return objectList.size();
    }

    public Object getItemAt(int position) {
        return objectList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem item = adapterItemList.get(position);
        return item.isHeader? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    /**
     * Mettre à jour la liste
     * @param objectList liste cible
     */
    public void updateList(List<Object> objectList){
        // Keeps a reference to the caller's list rather than a copy; later changes to that list
        // need another updateList call to rebuild the section data.
        this.objectList = objectList;

        initAdapterItems(objectList);

        // Full refresh, since the sections and view types may all change.
        notifyDataSetChanged();
    }

    // Private classes

    protected static class AdapterItem {
        /**
         * For a header, sectionFirstPosition is its own index; for a product, it is the index of
         * the header above it.
         */
        public AdapterItem(boolean isHeader, int sectionFirstPosition) {
            this.isHeader = isHeader;
            this.sectionFirstPosition = sectionFirstPosition;
        }

        public boolean isHeader;
        public int sectionFirstPosition;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
