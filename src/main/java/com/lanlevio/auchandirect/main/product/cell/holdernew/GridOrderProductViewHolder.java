/*
 * Grid cell for a product from a past order: it runs the shared product binding, then shows the
 * ordered quantity on a badge whose background depends on the pickup type given at construction.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;

public class GridOrderProductViewHolder extends ProductViewHolder {

    Order.TypeRetrait        orderType;
    TextView                 orderQuantityTv;

    public GridOrderProductViewHolder(ContextEnum context, ViewGroup parent, Activity activity,
                                      Order.TypeRetrait orderType) {
        super(context, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_grid_order_product_card, parent, false), activity);

        orderQuantityTv = itemView.findViewById(R.id.concrete_cell_order_product_card_tv_quantity);

        this.orderType = orderType;
    }

    @Override
    public void bind(Object product) {
        super.bind(product);
        // The badge is set only for an OrderProduct and when a type was supplied; other items get
        // only the base binding.
        if (product instanceof OrderProduct && orderType != null) {
            // LAD selects the delivery badge and every other type selects the express badge.
            if (this.orderType == Order.TypeRetrait.LAD) {
                orderQuantityTv.setBackgroundResource(R.drawable.img_historique_commande_livraison_quantite);
            } else {
                orderQuantityTv.setBackgroundResource(R.drawable.img_historique_commande_express_quantite);
            }
            // An ordered quantity of 4 is shown as the text "4".
            orderQuantityTv.setText(String.valueOf(((OrderProduct) product).getQuantity()));
        }
    }
}
