/*
 * Shows one order's details: its identifier, its total price in euros, its delivery or pickup date
 * with the time slot, the number of items, and a child fragment that lists the products.
 * newInstance puts the order into the arguments Bundle as a Parcelable, and onCreate reads it
 * back. onCreateView inflates and binds the views, and onViewCreated fills them, so order must be
 * set before the view is built. Subclasses override initializeInjection and getOrderProductList to
 * add injected fields and change the list's context, and the product data comes from the injected
 * OrdersManager.
 */
package com.lanlevio.auchandirect.main.orders.detail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class OrderDetailsFragment extends BaseFragment {

    public static final String TAG = "OrdersActionReceiver";

    /**
     * Key under which every newInstance in this class and its subclasses stores the order;
     * onCreate reads it back with the same key.
     */
    protected static final String PARAMETER_ORDER = "OrdersActionReceiver.ORDER";

    protected Order order;
    private NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
    private DateFormat dateFormatter = new SimpleDateFormat("EEEE dd/MM", Locale.getDefault());
    private DateFormat mHourFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private AddAllProductListFragment addAllProductListFragment;

    @BindView(R.id.order_details_product_number)
    TextView tvProductNumber;

    @BindView(R.id.order_details_value_number)
    TextView tvValueNumber;

    /**
     * These views are looked up with findViewById, which returns null when the layout has no such
     * id; onViewCreated checks tvPrice, tvDeliveryDateTitle and tvDeliveryDate for null before
     * using them.
     */
    TextView tvPrice;

    TextView tvDeliveryDateTitle;

    TextView tvDeliveryDate;

    LinearLayout mOrderLlBetween;

    TextView mOrderTvBetweenAt;

    TextView mOrderTvBetweenValue;

    LinearLayout llAddress;

    TextView tvAddress;

    @Inject
    OrdersManager orderManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }


    public static OrderDetailsFragment newInstance(Order order) {
        final OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetailsFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order stays null and onViewCreated then throws when it reads the
        // identifier.
        if (getArguments() != null) {
            order = getArguments().getParcelable(PARAMETER_ORDER);
        }
        // The formatter keeps the default locale's layout, but this switches its currency to EUR,
        // so prices always show in euros.
        Currency euroCurrency = Currency.getInstance("EUR");
        currencyFormatter.setCurrency(euroCurrency);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        // Binds only the two @BindView fields; the other views are assigned by the findViewById
        // calls below.
        ButterKnife.bind(this, view);

        tvPrice = view.findViewById(R.id.order_details_price);
        tvDeliveryDateTitle = view.findViewById(R.id.order_details_delivery_date_title);
        tvDeliveryDate = view.findViewById(R.id.order_details_delivery_date);
        mOrderLlBetween = view.findViewById(R.id.orders_list_ll_between);
        mOrderTvBetweenAt = view.findViewById(R.id.order_list_tv_between_at);
        mOrderTvBetweenValue = view.findViewById(R.id.orders_list_tv_between_value);
        llAddress = view.findViewById(R.id.orders_details_ll_address);
        tvAddress = view.findViewById(R.id.orders_details_tv_address_value);


        return view;
    }

    /**
     * Adds up quantities, not entries: one OrderProduct of quantity 3 plus one of quantity 2 gives
     * 5. Products that are not OrderProduct add nothing, and an empty list gives 0.
     */
    private int countOrderProducts(List<Product> products) {
        int count = 0;
        for (Product product : products) {
            if (product instanceof OrderProduct) {
                OrderProduct orderProduct = (OrderProduct) product;
                count += orderProduct.getQuantity();
            }
        }
        return count;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        final ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(String.format(getString(R.string.action_bar_title_order_detail), order.getIdentifier()));
        }

        tvValueNumber.setText(order.getIdentifier());

        if (tvPrice != null) {
            // The price is held in cents, so 1250 becomes 12.5 and is shown as twelve euros fifty
            // in the default locale's style.
            tvPrice.setText(currencyFormatter.format(order.getPrice() / 100.0));
        }

        if (tvDeliveryDateTitle != null) {
            // For LAD, the title label is chosen from the order state: an in-progress order due
            // today or tomorrow gets the short label, a later one gets the label followed by a
            // date, and a finished order gets the past-tense label. The address row is hidden for
            // LAD; the else branch chooses among the pickup labels in the same way and shows the
            // address row.
            if (order.getTypeRetrait() == Order.TypeRetrait.LAD) {
                if (order.isInProgress()) {
                    if (DateUtils.isToday(order.getDeliveryDate().getTime()) || DateFormatterUtils.isTomorrow(order.getDeliveryDate())) {
                        tvDeliveryDateTitle.setText(R.string.livraison);
                    } else {
                        tvDeliveryDateTitle.setText(R.string.livraison_le);
                    }
                } else {
                    tvDeliveryDateTitle.setText(R.string.livree_le);
                }
                llAddress.setVisibility(View.GONE);
            } else {
                if (order.isInProgress()) {
                    if (DateUtils.isToday(order.getDeliveryDate().getTime()) || DateFormatterUtils.isTomorrow(order.getDeliveryDate())) {
                        tvDeliveryDateTitle.setText(R.string.retrait);
                    } else {
                        tvDeliveryDateTitle.setText(R.string.retrait_le);
                    }
                    // Only in-progress orders that are not LAD set this label; in every other case
                    // it keeps the text from the layout.
                    mOrderTvBetweenAt.setText(R.string.at);
                } else {
                    tvDeliveryDateTitle.setText(R.string.retiree_le);
                }
                llAddress.setVisibility(View.VISIBLE);
            }
        }

        if (tvDeliveryDate != null) {

            //delivery date
            String deliveryDateFormatter = DateFormatterUtils.getFormattedDateForOrderDetail(getActivity(), order.getDeliveryDate());

            // time is built from the slot hours: with both hours it uses the order_cell_lad_hour
            // pattern, with only an open hour it is that hour, and with no open hour it is "" even
            // when a close hour exists.
            String time;
            String startTime = null;
            String endTime = null;
            Date openHour = order.getSlotOpenHour();
            if (openHour != null) {
                startTime = new SimpleDateFormat(getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(order.getSlotOpenHour());
            }
            Date closeHour = order.getSlotCloseHour();
            if (closeHour != null) {
                endTime = new SimpleDateFormat(getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(order.getSlotCloseHour());
            }

            if (startTime == null) {
                time = "";
            } else {
                if (endTime != null) {
                    time = String.format(getString(R.string.order_cell_lad_hour), startTime, endTime);
                } else {
                    time = startTime;
                }
            }

            // In-progress store pickups only show the opening hour
            if (order.isInProgress() && order.getTypeRetrait() == Order.TypeRetrait.REX) {
                time = startTime;
            }

            tvDeliveryDate.setText(deliveryDateFormatter);

            mOrderTvBetweenValue.setText(time);
        }

        // The products are copied into a new ArrayList, which getOrderProductList needs; the same
        // list feeds the count and the child fragment.
        ArrayList<Product> products = new ArrayList<>(orderManager.getProducts(order));

        int count = countOrderProducts(products);
        // Uses the plural string only when the count is above 1, so 0 and 1 both use the singular
        // form.
        tvProductNumber.setText(String.format((count > 1 ? getActivity().getString(R.string.products) : getActivity().getString(R.string.product)), count));

        // After recreation, the child fragment manager restores the existing list fragment itself,
        // so the list is built and added only when there is no saved state; in that case
        // addAllProductListFragment stays null.
        if (savedInstanceState == null) {
            addAllProductListFragment = getOrderProductList(products);
            try {
                // replace removes any fragment already in the container and adds the list under
                // the tag "AddAllProductListFragment".
                getChildFragmentManager().beginTransaction().replace(R.id.order_details_checkable_products_list,
                        addAllProductListFragment,
                        "AddAllProductListFragment")
                        .commit();
            } catch (IllegalArgumentException e) {
                Log.getStackTraceString(e.getCause());
            }
        }
    }


    /**
     * Hook for subclasses: this base version passes no ContextEnum, and the subclasses add one
     * that matches the state of the order.
     */
    protected AddAllProductListFragment getOrderProductList(ArrayList<Product> products) {
        return AddAllProductListFragment.newInstance(products, order.getTypeRetrait());
    }

}
