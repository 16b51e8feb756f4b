/*
 * Fills one row of the order list from an Order. getView inflates the row layout and keeps its
 * child views in fields, and setContent then writes the order's number, product count, total,
 * delivery date, slot hours and delivery or pickup mode into them. getView must therefore run
 * before setContent, and setContent fills whichever row getView inflated last. The currency and
 * hour formatters belong to the holder and are reused on every call.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.ui.Holder;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;

public class OrderListHolder implements Holder<Order> {

    public static final String TAG = "OrderListHolder";

    LinearLayout mOrderLlContainer;
    ImageView mOrderIcon;
    TextView mOrderNumber;
    TextView mOrderNbArticles;
    TextView mOrderTotalAmount;
    TextView mOrderStringDeliveringDate;
    TextView mOrderDeliveringDate;
    LinearLayout mOrderLlBetween;
    TextView mOrderTvBetweenValue;
    LinearLayout mOrderAddressLayout;
    TextView mOrderAddress;

    /**
     * Built once with the default locale, so separators and symbol position follow the device;
     * setContent switches it to euros before each use.
     */
    private NumberFormat mCurrencyFormatter = NumberFormat.getCurrencyInstance(Locale
            .getDefault());

    /**
     * 24-hour hours and minutes, e.g. 8:05 PM prints as 20:05.
     */
    private DateFormat mHourFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    OrdersManager mOrdersManager;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent, Order data) {
        View v = inflater.inflate(R.layout.cell_orders_list, parent, false);
        mOrderLlContainer = (LinearLayout) v.findViewById(R.id.orders_list_ll_container);
        mOrderIcon = (ImageView) v.findViewById(R.id.orders_list_icon);
        mOrderNumber = (TextView) v.findViewById(R.id.orders_list_value_number);
        mOrderNbArticles = (TextView) v.findViewById(R.id.orders_list_value_nb_articles);
        mOrderTotalAmount = (TextView) v.findViewById(R.id.orders_list_value_montant_total);
        mOrderStringDeliveringDate = (TextView) v.findViewById(R.id
                .orders_list_date_livraison_tv);
        mOrderDeliveringDate = (TextView) v.findViewById(R.id.orders_list_value_date_livraison);
        mOrderLlBetween = (LinearLayout) v.findViewById(R.id.orders_list_ll_between);
        mOrderTvBetweenValue = (TextView) v.findViewById(R.id.orders_list_tv_between_value);
        mOrderAddressLayout = (LinearLayout) v.findViewById(R.id.orders_list_ll_address);
        mOrderAddress = (TextView) v.findViewById(R.id.orders_list_tv_address_value);
        return v;
    }

    @Override
    public void setContent(Order data) {
        // Any bound view supplies the context for resources; mOrderNumber is set only by getView,
        // so setContent depends on getView having run.
        Context context = mOrderNumber.getContext();

        // Only tablets get the selector background; on phones the layout's own background is left
        // as is.
        if (ScreenUtils.isTablet(context)) {
            mOrderLlContainer.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.list_selector));
        }

        Currency currency = Currency.getInstance("EUR");
        mCurrencyFormatter.setCurrency(currency);

        mOrderNumber.setText(String.valueOf(data.getIdentifier()));

        // The plural resource is used only above one, so 0 and 1 both take the singular string;
        // e.g. 3 formats R.string.products with 3.
        mOrderNbArticles.setText(
                String.format(context.getString(data.getNbProducts() > 1 ? R.string.products :
                        R.string.product), data.getNbProducts()));

        // The price is divided by 100.0, so it is held in hundredths of a euro: 1250 becomes 12.5
        // and prints as a euro amount in the default locale's style.
        mOrderTotalAmount.setText(String.valueOf(mCurrencyFormatter.format((data
                .getPrice() / 100.0))));

        String deliveringDate = DateFormatterUtils.getFormattedDateForOrderDetail(context, data
                .getDeliveryDate());

        mOrderDeliveringDate.setText(deliveringDate);

        //lad
        if (data.getTypeRetrait() == Order.TypeRetrait.LAD) {
            mOrderIcon.setImageResource(R.drawable.img_historique_commande_livraison);
            mOrderIcon.setContentDescription(context.getString(R.string
                    .order_lad_icon_content_description));
            mOrderStringDeliveringDate.setText(R.string.livree_le);
            mOrderAddressLayout.setVisibility(View.GONE);
            // The slot row shows only when both hours exist, e.g. open 14:00 and close 16:00 fill
            // order_cell_lad_hour with "14:00" and "16:00"; if either is null the row is hidden.
            if (data.getSlotOpenHour() != null && data.getSlotCloseHour() != null) {
                mOrderLlBetween.setVisibility(View.VISIBLE);
                mOrderTvBetweenValue.setText(String.format(context.getString(R.string
                                .order_cell_lad_hour), mHourFormatter.format(data.getSlotOpenHour()),
                        mHourFormatter.format(data.getSlotCloseHour())));
            } else {
                mOrderLlBetween.setVisibility(View.GONE);
            }
            //rex
        } else {
            mOrderIcon.setImageResource(R.drawable.img_historique_commande_express);
            mOrderIcon.setContentDescription(context.getString(R.string
                    .order_rex_icon_content_description));
            mOrderStringDeliveringDate.setText(R.string.retiree_le);
            // Same slot rule and string as the delivery branch, but here the address row stays
            // visible.
            if (data.getSlotOpenHour() != null && data.getSlotCloseHour() != null) {
                mOrderLlBetween.setVisibility(View.VISIBLE);
                mOrderTvBetweenValue.setText(String.format(context.getString(R.string
                                .order_cell_lad_hour), mHourFormatter.format(data.getSlotOpenHour()),
                        mHourFormatter.format(data.getSlotCloseHour())));
            } else {
                mOrderLlBetween.setVisibility(View.GONE);
            }
            mOrderAddressLayout.setVisibility(View.VISIBLE);
        }

    }
}
