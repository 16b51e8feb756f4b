/*
 * Cart cell for a product: it runs the shared product binding, then shows price totals for the
 * quantity in the cart and lets the user remove the item after confirming in a dialog. The holder
 * is its own click listener and registers itself on the remove button when it is constructed.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.auchandirect.main.product.ContextEnum;

public class CartProductViewHolder extends ProductViewHolder implements View.OnClickListener {

    public CartProductViewHolder(ContextEnum context, ViewGroup parent, Activity activity) {
        super(context, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_grid_cart_product_card, parent, false), activity);

        // Only the remove button gets this listener, so onClick sees only its id.
        itemView.findViewById(R.id.concrete_cell_product_card_ib_remove).setOnClickListener(this);
    }

    @Override
    public void bind(Object object) {
        super.bind(object);

        // The total is unit price times cart quantity, e.g. 2.50 × 3 gives 7.50 before formatting;
        // product and cartElement are read after super.bind.
        String value      = numberFormat.format(product.getPrice() * cartElement.getQuantity());
        String valueCrossed      = numberFormat.format(product.getCrossedPrice() * cartElement.getQuantity());

        tvPrice.setText(value);
        tvCrossedPrice.setText(valueCrossed);

        tvPrice.setVisibility(View.VISIBLE);
        tvPrice.setTextColor(activity.getResources().getColor(R.color.main_color));
        tvPrice.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        // The crossed total is made visible only when the product's crossed price is non-zero.
        if (cartElement.getProduct().getCrossedPrice() != 0) {
            tvCrossedPrice.setVisibility(View.VISIBLE);
        }

        // INVISIBLE hides the availability label but keeps its space in the layout.
        tvAvailibility.setVisibility(View.INVISIBLE);

        qvShop.setVisibility(View.VISIBLE);

        if (cartElement.getProduct().hasJackpot()) {
            tvWaaoh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.concrete_cell_product_card_ib_remove:
                // Show a dialog to confirm the remove of cart product
                RemoveProductFromCartDialog dialog = RemoveProductFromCartDialog.newInstance(cartElement);
                // The cast needs the host activity to be a FragmentActivity, and the tag
                // identifies the dialog in its fragment manager.
                dialog.show(((FragmentActivity)activity).getSupportFragmentManager(), "RemoveProductFromCartDialog");
                break;
        }
    }
}
