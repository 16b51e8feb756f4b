/*
 * Shows one delivery order that is still in progress as a page. newInstance stores the order and a
 * ParcelableBus in the arguments bundle, and onCreate reads both back. onViewCreated then fills
 * the bound views with the item count, the euro amount and the delivery slot text. Which action
 * block is visible depends on two things: whether the order is editable, and whether OrdersManager
 * reports a modify-order mode. Tapping the summary posts an OnSelectInProgressOrderEvent on the
 * parent bus. A confirmed cancel calls the web service and, on success, drops the order locally
 * and posts OnOrderCancelledEvent on the default EventBus.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.orders.list.event.OnOrderCancelledEvent;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderInProgressFragment extends BaseFragment {

    private static final String TAG = "OrderInProgressFragment";

    /**
     * Bundle keys for the order and the parent bus. newInstance writes them and onCreate reads
     * them back, so the two must stay in step.
     */
    private static final String PARAMETER_ORDER = "PARAMETER_ORDER";
    private static final String PARAMETER_BUS = "PARAMETER_BUS";

    /**
     * Posted on the parent bus by mOpenOrderListener when the date, summary or address text is
     * tapped; it carries the order shown by this page.
     */
    public static class OnSelectInProgressOrderEvent {
        private final Order order;

        public OnSelectInProgressOrderEvent(Order order) {
            this.order = order;
        }

        public Order getOrder() {
            return order;
        }
    }

    // ---------------------------------------------------------------------------------------------

    @BindView(R.id.orders_viewpager_iv_background)
    ImageView mIvBackground;
    @BindView(R.id.date_order_txtv)
    TextView mOrderDateTxtv;
    @BindView(R.id.nb_articles_and_amount_txtv)
    TextView mNbArticlesNAmountBtn;
    @BindView(R.id.modify_order_infos_tv)
    TextView mModifyOrderInfosTv;
    @BindView(R.id.modify_order_infos_cancel_bt)
    TextView mModifyOrderInfosCancelBt;
    @BindView(R.id.modify_order_infos_ll_container)
    LinearLayout mModifyOrderInfosContainer;
    @BindView(R.id.modify_order_container)
    LinearLayout mModifyOrderContainer;
    @BindView(R.id.fragment_viewpager_orders_btn_cancel_order)
    ImageButton mCancelOrderButton;
    @BindView(R.id.modify_slot_btn)
    Button mModifySlotButton;
    @BindView(R.id.modify_cart_btn)
    Button mModifyCartButton;
    @BindView(R.id.contact_cancel_order_container)
    LinearLayout mCancelOrderContainer;
    @BindView(R.id.call_customer_service_btn)
    Button mCallCustomerServiceButton;
    @BindView(R.id.order_rex_address)
    TextView mRexAddress;
    @BindView(R.id.information_modify_tv)
    TextView mInformationTextView;
    @BindView(R.id.information_modify_tv_contact)
    TextView mInformationTextViewContact;
    @BindView(R.id.orders_type_text_explain)
    TextView mTextType;
    @BindView(R.id.ll_viewpager_orders)
    LinearLayout mLlViewPagerOrders;
    /**
     * Read from the arguments in onCreate, which needs the bundle set by newInstance. Every view
     * setup and listener below dereferences it.
     */
    private Order mOrder;
    /**
     * Created in the constructor with the default locale's currency format, then switched to euros
     * in onCreate. The symbol is therefore fixed, while grouping and decimal marks follow the
     * device locale.
     */
    private NumberFormat mCurrencyFormatter;

    /**
     * The hosting screen's bus, passed as a Parcelable argument so it is restored with the
     * fragment's arguments. It receives OnSelectInProgressOrderEvent.
     */
    private ParcelableBus mParentBus;

    // ---------------------------------------------------------------------------------------------

    @Inject
    OrdersManager mOrderManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    UserManager mUserManager;
    @Inject
    WsManager wsManager;

    @Override
    protected void initializeInjection() {
        // The @Inject fields below stay null until this runs. onViewCreated and every click
        // listener read them.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public OrderInProgressFragment() {
        mCurrencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault());
    }

    /**
     * Passes the order and bus as arguments instead of constructor parameters. The framework
     * re-creates fragments with the no-argument constructor and still hands them to onCreate this
     * way.
     */
    public static Fragment newInstance(ParcelableBus bus, Order order) {
        Fragment f = new OrderInProgressFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMETER_ORDER, order);
        bundle.putParcelable(PARAMETER_BUS, bus);
        f.setArguments(bundle);
        return f;
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOrder = getArguments().getParcelable(PARAMETER_ORDER);
        mParentBus = getArguments().getParcelable(PARAMETER_BUS);

        // Prices are always shown in euros, whatever currency the device locale has.
        Currency currency = Currency.getInstance("EUR");
        mCurrencyFormatter.setCurrency(currency);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_viewpager_orders, container, false);
        // Fills the @BindView fields; they are null before this call, and onViewCreated relies on
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getPrice() is in cents, so it is divided by 100 as a double before formatting: 12345
        // becomes 123.45 and is shown as a euro amount. The resource takes the product count
        // first, then the formatted amount.
        mNbArticlesNAmountBtn.setText(String.format(getString(R.string.articles_pour), mOrder.getNbProducts(), mCurrencyFormatter.format(mOrder.getPrice() / (double) 100)));

        ///// Affichage type de commande
        mTextType.setText(R.string.livraison_prevue);

        //// Affichage jour & créneau
        String displayedDate;
        String hourStart = null;
        String hourEnd = null;
        // Slot start and end hours are formatted with the same pattern, each only when present.
        if (mOrder.getSlotOpenHour() != null) {
            hourStart = new SimpleDateFormat(getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(mOrder.getSlotOpenHour());
        }
        if (mOrder.getSlotCloseHour() != null) {
            hourEnd = new SimpleDateFormat(getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(mOrder.getSlotCloseHour());
        }
        // There are three cases. No start hour gives no suffix. Start and end give " <between> "
        // followed by the hour range. A start alone gives the date label followed by the start
        // hour. An end hour without a start is ignored.
        if (hourStart == null) {
            displayedDate = "";
        } else if (hourEnd != null) {
            displayedDate = " " + getString(R.string.between) + " " + String.format(getString(R.string.order_cell_lad_hour), hourStart, hourEnd);
        } else {
            displayedDate = getString(R.string.lad_order_date_label) + hourStart;
        }
        // The formatted delivery date goes in front of the slot suffix, then the first character
        // is upper-cased. This needs a non-empty result, since substring(0, 1) throws on an empty
        // string.
        displayedDate = DateFormatterUtils.getFormattedDateForOrders(getActivity(), mOrder.getDeliveryDate()) + displayedDate;
        displayedDate = displayedDate.substring(0, 1).toUpperCase() + displayedDate.substring(1);

        mOrderDateTxtv.setText(String.format(getString(R.string.vous_avez_une_commande), displayedDate));

        ///// Texte sous le type de commande
        mRexAddress.setVisibility(View.GONE);
        mInformationTextView.setText(R.string.view_pager_you_cant_modifify_this);

        mIvBackground.setImageDrawable(getResources().getDrawable(R.drawable.bg_commande_en_cours_top));
        // An empty content description marks the background image as decorative for screen
        // readers.
        mIvBackground.setContentDescription("");

        // The date, summary and address views share one listener that reports the tap to the
        // parent bus.
        mOrderDateTxtv.setOnClickListener(mOpenOrderListener);
        mNbArticlesNAmountBtn.setOnClickListener(mOpenOrderListener);
        mRexAddress.setOnClickListener(mOpenOrderListener);

        //// Modify container
        ///// Order can be edited
        if (mOrder.isEditable()) {
            // While any order is being modified, the action buttons are replaced by a notice. Its
            // text says whether this order or another one is the one under modification.
            if (mOrderManager.isModifyOrderModeOn()) {
                mModifyOrderContainer.setVisibility(View.GONE);
                mModifyOrderInfosContainer.setVisibility(View.VISIBLE);

                // Calls equals on this order's identifier, so that identifier must be non-null;
                // the modified order id may be null.
                if (mOrder.getIdentifier().equals(mOrderManager.getModifiedOrderId())) {
                    mModifyOrderInfosTv.setText(R.string.modify_order_infos_current_order);
                } else {
                    mModifyOrderInfosTv.setText(R.string.modify_order_infos_other_order);
                }

                mModifyOrderInfosCancelBt.setOnClickListener(mModifyOrderInfosCancelListener);

            } else {
                mModifyOrderContainer.setVisibility(View.VISIBLE);
                mModifyOrderInfosContainer.setVisibility(View.GONE);

                // Button listeners are attached only in this branch. In modify mode, or for a
                // non-editable order, the cancel, slot and cart buttons get no click handler.
                mCancelOrderButton.setOnClickListener(mCancelOrderClickListener);
                mModifySlotButton.setOnClickListener(mModifySlotClickListener);
                mModifyCartButton.setOnClickListener(mModifyCartClickListener);
            }

            // An editable order never shows the customer-service block, in either mode.
            mCancelOrderContainer.setVisibility(View.GONE);
            ///// Order can't be edited but contacts should be showed
        } else {
            mModifyOrderContainer.setVisibility(View.GONE);
            mModifyOrderInfosContainer.setVisibility(View.GONE);
            mCancelOrderContainer.setVisibility(View.VISIBLE);

            // On tablets a contact text replaces the call button and no dial listener is attached.
            // Phones show the button wired to the dialer.
            if (ScreenUtils.isTablet(getActivity())) {
                mInformationTextViewContact.setVisibility(View.VISIBLE);
                mCallCustomerServiceButton.setVisibility(View.GONE);
            } else {
                mInformationTextViewContact.setVisibility(View.GONE);
                mCallCustomerServiceButton.setVisibility(View.VISIBLE);

                mCallCustomerServiceButton.setOnClickListener(mCallCustomerService);
            }
        }

        // The accessibility text for the whole page joins the visible texts with commas, reusing
        // displayedDate so the spoken date matches the shown one. When the action buttons are
        // hidden (modify mode or non-editable order), the sentence saying the order cannot be
        // modified is appended.
        if(mModifyOrderContainer.getVisibility() == View.GONE) {
            mLlViewPagerOrders.setContentDescription(String.format(getString(R.string.articles_pour), mOrder.getNbProducts(), mCurrencyFormatter.format(mOrder.getPrice() / (double) 100))+", "+
            getString(R.string.livraison_prevue)+", "+
            String.format(getString(R.string.vous_avez_une_commande), displayedDate)+", "+
            getString(R.string.view_pager_you_cant_modifify_this));
        }
        else {
            mLlViewPagerOrders.setContentDescription(String.format(getString(R.string.articles_pour), mOrder.getNbProducts(), mCurrencyFormatter.format(mOrder.getPrice() / (double) 100))+", "+
                    getString(R.string.livraison_prevue)+", "+
                    String.format(getString(R.string.vous_avez_une_commande), displayedDate));
        }
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
    }

    // ---------------------------------------------------------------------------------------------

    View.OnClickListener mCancelOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .title(R.string.fragment_order_in_progress_dialog_cancel_order);
            String contentDialog = getString(R.string.cancel_order_dialog_content);

            // The dialog text takes a gendered word. The female word is used when the session
            // title matches the female string ignoring case; anything else, including a null
            // title, gets the male word.
            if (mUserManager.getUserSession().getTitle() != null && mUserManager.getUserSession().getTitle().equalsIgnoreCase(getString(R.string.female))) {
                contentDialog = String.format(contentDialog, getString(R.string.female_singular_word));
            } else {
                contentDialog = String.format(contentDialog, getString(R.string.male_singular_word));
            }

            builder.content(contentDialog)
                    .positiveText(R.string.cancel_order_dialog_btn_yes)
                    .negativeText(R.string.cancel_order_dialog_btn_cancel)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // The reply may come after the user has left the screen, so the toasts
                            // use the application's context.
                            final Context context = getActivity().getApplicationContext();
                            // Deletes the order on the server using the session token, user ID and
                            // order identifier. The call is asynchronous, and its callback runs
                            // after the dialog has closed.
                            wsManager.getOrdersService().deleteOrder(mUserManager.getUserSession().getWsToken(),mUserManager.getUserSession().getID(),mOrder.getIdentifier()).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    if(response.isSuccessful()) {
                                        // Only a successful HTTP response removes the order from
                                        // OrdersManager and posts OnOrderCancelledEvent.
                                        mOrderManager.removeOrders(Collections.singletonList(mOrder));
                                        EventBus.getDefault().post(new OnOrderCancelledEvent());
                                        Toast.makeText(context, context.getString(R.string.cancel_order_success), Toast.LENGTH_LONG).show();
                                    } else {
                                        // A non-success response and a network failure both show
                                        // the same error toast and leave the local order list
                                        // unchanged.
                                        Toast.makeText(context, context.getString(R.string.cancel_order_error), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    Toast.makeText(context, context.getString(R.string.cancel_order_error), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }).show();
        }
    };

    View.OnClickListener mModifySlotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.modif_creneau_dialog);
            String message = getString(R.string.modif_creneau_dialog_msg);
            // GenderUtils decides from the session title: male gets the male word, anything else
            // the female word. The default is the reverse of the cancel dialog's.
            if (GenderUtils.isMale(getActivity().getApplicationContext(), mUserManager.getUserSession().getTitle())) {
                message = String.format(message, getString(R.string.male_singular_word));
            } else {
                message = String.format(message, getString(R.string.female_singular_word));
            }
            // The action string tells OrderModificationDialog which change is requested. The three
            // modification listeners pass slot, cancel and cart actions under the same fragment
            // tag.
            OrderModificationDialog dialog = OrderModificationDialog.newInstance(title, message, "order_modification_slot", mOrder);
            dialog.show(getChildFragmentManager(), "OrderModificationDialog");

            // Tracking fires once the dialog is shown, so it records the request, not whether the
            // user confirms.
            trackerManager.sendTrackEvent("modification de commande", "Modifier mon creneau de livraison", "mes commandes");
            adobeTracker.setShipData(mOrder.getIdentifier()).sendTrackAction(AdobeTrackerGlobal.ACTION_UPDATESCHEDULE);
        }
    };

    View.OnClickListener mModifyOrderInfosCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.dialog_order_modification_cancel_title);
            String message = getString(R.string.modif_order_cancel);

            // Reachable only in modify mode, through the notice's cancel control. It opens the
            // same dialog with the cancel action and sends no tracking.
            OrderModificationDialog dialog = OrderModificationDialog.newInstance(title, message, "order_modification_cancel", mOrder);
            dialog.show(getChildFragmentManager(), "OrderModificationDialog");
        }
    };

    View.OnClickListener mModifyCartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String title = getString(R.string.modif_cart_dialog);
            String message = getString(R.string.modif_cart_dialog_msg);
            OrderModificationDialog dialog = OrderModificationDialog.newInstance(title, message, "order_modification_cart", mOrder);
            dialog.show(getChildFragmentManager(), "OrderModificationDialog");

            trackerManager.sendTrackEvent("modification de commande", "Modifier mon panier", "mes commandes");
            adobeTracker.setShipData(mOrder.getIdentifier()).sendTrackAction(AdobeTrackerGlobal.ACTION_UPDATECARD);
        }
    };

    View.OnClickListener mCallCustomerService = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is involved.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getActivity().getString(R.string.dialog_phone_contact_call_number)));
            // With no app to handle the dial intent, startActivity throws. The error is logged and
            // the tap has no other effect; the empty-string prefix turns a null message into the
            // text "null".
            try {
                startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage(), e);
            }
        }
    };

    View.OnClickListener mOpenOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The fragment does no navigation itself; it only posts the order it shows to the
            // parent bus.
            mParentBus.post(new OnSelectInProgressOrderEvent(mOrder));
        }
    };
}
