/*
 * Feeds a list of Product objects to a RecyclerView. The Type given at construction decides which
 * kind of row holder is built, and that one kind is used for every position. The adapter keeps the
 * caller's list by reference, replaces it only in updateList, and leaves binding each product to
 * the holder.
 */
package com.lanlevio.auchandirect.main.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.main.product.cell.holdernew.GridProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.HorizontalListProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder;
import com.lanlevio.edrive.manager.product.Product;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductViewHolder> {

    public static final String TAG = "ProductListAdapter";

    /**
     * Picks the holder class for every row; one adapter never mixes the two.
     */
    public enum Type {
        GRID,
        HORIZONTAL_LIST
    }

    private ContextEnum productContext;
    private List<Product> productList;
    private Activity activity;
    private Type type;

    public ProductListAdapter(ContextEnum productContext, List<Product> productList, Activity activity, Type type) {
        this.productContext = productContext;
        // Kept by reference, so later changes to the caller's list show up here once a notify call
        // is made.
        this.productList = productList;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder productViewHolder;

        // Any other value, including null, falls back to the grid holder.
        if(type == Type.GRID)
            productViewHolder = new GridProductViewHolder(productContext, parent, activity);
        else if(type == Type.HORIZONTAL_LIST)
            productViewHolder = new HorizontalListProductViewHolder(productContext, parent, activity);
        else
            productViewHolder = new GridProductViewHolder(productContext, parent, activity);

        // The result count is read when a holder is created, so holders reused after updateList
        // keep the count of the list that was current at their creation.
        if(productContext == ContextEnum.SEARCH) productViewHolder.setNbSearchResults(productList.size());
        return productViewHolder;
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        Product item = productList.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void updateList(List<Product> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws from List.get.
     */
    public Product getItemAt(int position) {
        return productList.get(position);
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
