/*
 * Supplies the toolbar's cart widget: an icon, an item count and a euro total read from
 * CartManager, plus a click that opens or closes the cart drawer. setup must run before
 * onCreateActionView, because view creation calls updateView, which reads mCartManager. updateView
 * in turn needs the views that onCreateActionView looks up. It is public so the widget can be
 * refreshed again later.
 */
package com.lanlevio.auchandirect.main.ui;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.cart.CartDrawerFragment;
import com.lanlevio.auchandirect.main.cart.events.OnOpenCartDrawer;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CartActionBarButton extends ActionProvider implements View.OnClickListener {
    ImageView mCartImage;
    TextView mCountTxtv,mPriceTxtv;

    /**
     * Number style comes from the device locale, and onCreateActionView fixes the currency to EUR
     * with exactly two decimals, so 12.5 shows as 12.50 or 12,50 with the euro sign depending on
     * locale.
     */
    private NumberFormat    mCurrencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
    private final Context   mContext;
    private DrawerLayout        mDrawerLayout;
    private CartDrawerFragment  mCartDrawerFragment;
    private CartManager         mCartManager;

    public CartActionBarButton(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateActionView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this.mContext, R.layout.widget_cart_action_provider, null);
        view.setLayoutParams(params);
        Currency cur = Currency.getInstance("EUR");
        mCurrencyFormatter.setCurrency(cur);
        mCurrencyFormatter.setMinimumFractionDigits(2);
        mCurrencyFormatter.setMaximumFractionDigits(2);

        mCartImage = (ImageView) view.findViewById(R.id.cart_widget_imageview);
        mCountTxtv = (TextView) view.findViewById(R.id.cart_widget_count_txtv);
        mPriceTxtv = (TextView) view.findViewById(R.id.cart_widget_price_txtv);

        view.setOnClickListener(this);
        updateView();
        return view;
    }


    public void setup(DrawerLayout drawerLayout, CartDrawerFragment drawerFragment, CartManager cartManager) {
        mDrawerLayout = drawerLayout;
        mCartDrawerFragment = drawerFragment;
        mCartManager = cartManager;
    }

    public void updateView() {
        Cart cart = mCartManager.getCart();
        int totalElement = cart.getTotalElement();
        double totalPrice = cart.getTotalPrice();

        // An empty cart clears both texts and makes the count INVISIBLE, which keeps its layout
        // space; the icon's selected state switches between the empty and filled looks.
        if (totalElement == 0) {
            mCartImage.setSelected(false);
            mCartImage.setContentDescription(mContext.getString(R.string.empty_basket_content_description));
            mCountTxtv.setText("");
            mCountTxtv.setVisibility(View.INVISIBLE);
            mPriceTxtv.setText("");
        } else {
            mCartImage.setSelected(true);
            mCartImage.setContentDescription(mContext.getString(R.string.basket_content_description));
            // Content descriptions are built from format strings so accessibility services read
            // out the count and the formatted price.
            mCountTxtv.setText(totalElement + "");
            mCountTxtv.setContentDescription(String.format(mContext.getString(R.string.basket_count_content_description), totalElement));
            mCountTxtv.setVisibility(View.VISIBLE);
            mPriceTxtv.setText(mCurrencyFormatter.format(totalPrice));
            mPriceTxtv.setContentDescription(String.format(mContext.getString(R.string.basket_price_content_description), mCurrencyFormatter.format(totalPrice)));
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until setup has supplied a drawer fragment.
        if(mCartDrawerFragment == null)
            return;

        // When the cart drawer is closed, the event is posted first, all other drawers are closed
        // so only the cart is open, and then the cart drawer opens; when it is already open, the
        // click just closes it.
        if(!mDrawerLayout.isDrawerOpen(mCartDrawerFragment.getView())) {
            EventBus.getDefault().post(new OnOpenCartDrawer());
            mDrawerLayout.closeDrawers();
            mDrawerLayout.openDrawer(mCartDrawerFragment.getView());
            return;
        }
        mDrawerLayout.closeDrawer(mCartDrawerFragment.getView());
    }
}
