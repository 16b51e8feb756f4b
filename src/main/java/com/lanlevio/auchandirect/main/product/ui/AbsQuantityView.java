/*
 * Quantity stepper for one cart element: a basket button at zero, and remove, count and add
 * controls above zero, with a max label at the limit. Subclasses inflate a layout and fill the
 * public widget fields. setCartElement must come before any click or refresh, since every quantity
 * read goes through cartElement. A click only computes a proposed quantity and passes old and new
 * values to the listener. The view changes neither the cart element nor its own display until
 * setCartElement is called again.
 */
package com.lanlevio.auchandirect.main.product.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.events.ProductIsStockoutEvent;

import de.greenrobot.event.EventBus;

/**
 * Quantity view
 */
abstract public class AbsQuantityView extends LinearLayout implements View.OnClickListener {

    /**
     * These stay null until a subclass constructor assigns them from its layout; refreshWidget and
     * onClick rely on all of them.
     */
    public Button btnAdd;
    public Button btnRemove;
    public ImageButton btnBasket;
    public TextView tvQuantityCount;
    public FrameLayout flBtnMoreContainer;
    public TextView tvMaxQuantity;

    private CartElement cartElement;
    private AbsQuantityView.OnQuantityChangedListener onQuantityChangedListener;

    public AbsQuantityView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The background is set here, before the subclass inflates its children into this layout.
        setBackgroundColor(getResources().getColor(R.color.main_color));
    }

    public void setCartElement(final CartElement cartElement) {
        this.cartElement = cartElement;

        // Redraws at once, so passing a cart element with a new quantity is how the display is
        // updated after a change.
        refreshWidget();
    }

    /**
     * Zero and max checks run in sequence. At quantity 3 with max 3, remove and count show and the
     * max label appears. At 0 with max 0, only the basket and the max label show.
     */
    private void refreshWidget() {
        // Set the quantity
        Log.i("REFRESH","Set Quantity view " +cartElement.getProduct().getName() + " :"+cartElement.getQuantity());
        tvQuantityCount.setText(String.valueOf(getQuantity()));
        tvQuantityCount.setContentDescription(getContext().getString(R.string.qv_count_content_description, String.valueOf(getQuantity())));
        // Hide controls ?
        if (getQuantity() == 0) {
            btnRemove.setVisibility(GONE);
            btnBasket.setVisibility(VISIBLE);
            tvQuantityCount.setVisibility(GONE);
            flBtnMoreContainer.setVisibility(GONE);

        } else {
            btnRemove.setVisibility(VISIBLE);
            btnBasket.setVisibility(GONE);
            tvQuantityCount.setVisibility(VISIBLE);
            flBtnMoreContainer.setVisibility(VISIBLE);
        }

        // Check max quantity
        if (getQuantity() >= cartElement.getMaxQuantity()) {
            // This check runs after the zero check and overrides it only for a quantity above 0.
            if (getQuantity() > 0) {
                btnRemove.setVisibility(VISIBLE);
                tvQuantityCount.setVisibility(VISIBLE);
            }
            btnAdd.setContentDescription(getContext().getString(R.string.product_list_iv_shop_max));
            tvMaxQuantity.setVisibility(VISIBLE);
        } else {
            tvMaxQuantity.setVisibility(GONE);
        }
    }

    /**
     * Only a true value changes anything; false leaves the widgets as they are until the next
     * refresh.
     */
    public void setStockoutQuantityView(final boolean isStockout) {
        // Show the max quantity state when out of stock
        if (isStockout) {
            btnRemove.setVisibility(VISIBLE);
            tvQuantityCount.setVisibility(VISIBLE);
            btnAdd.setContentDescription(getContext().getString(R.string.product_list_iv_shop_max));
            tvMaxQuantity.setVisibility(VISIBLE);
        }
    }

    private int getQuantity() {
        return cartElement.getQuantity();
    }

    public void setOnQuantityChangedListener(final AbsQuantityView.OnQuantityChangedListener onQuantityChangedListener) {
        this.onQuantityChangedListener = onQuantityChangedListener;
    }

    @Override
    public void onClick(final View v) {
        // An unmatched view id leaves the proposal at 0.
        int newQuantity = 0;
        switch (v.getId()) {
            case R.id.widget_quantity_btn_less:
                // The value is not checked against zero or the max here; the listener receives it
                // as computed.
                newQuantity = getQuantity() - 1;
                // Posted on the default EventBus only for a decrease, marking this product as no
                // longer out of stock.
                EventBus.getDefault().post(new ProductIsStockoutEvent(cartElement.getProduct().getIdentifier(), false));
                break;
            case R.id.widget_quantity_btn_more:
                newQuantity = getQuantity() + 1;
                break;
            // The basket button adds one, just like the add button, so from 0 it proposes 1.
            case R.id.widget_add_to_basket:
                newQuantity = getQuantity() + 1;
                break;
        }

        if (onQuantityChangedListener != null) {
            // cartElement has not changed yet, so getQuantity still returns the old value here.
            onQuantityChangedListener.OnQuantityChanged(getQuantity(), newQuantity);
        }
    }


    /**
     * The listener decides whether to apply the proposed quantity, for example by calling
     * setCartElement again.
     */
    public interface OnQuantityChangedListener {
        void OnQuantityChanged(int oldQuantity, int newQuantity);
    }
}
