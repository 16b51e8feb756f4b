/*
 * Drives the navigation drawer header: once the view exists it joins the default EventBus, wires
 * the LAD and REX radio buttons and the no-connection icon, then reload() shows either a
 * no-connection panel or the LAD panel with slot text and a book-slot button. Either way it
 * refreshes the per-mode badges of ongoing orders. Slot text comes from StoreManager, from a
 * cached booked slot or from asynchronous requests whose success callbacks check isAdded() before
 * touching views. The firstTime flag, cleared by enableLad(), decides whether a radio click opens
 * a dialog, and an OnClickNoButtonNavigationDialog event later puts the radio selection back.
 */
package com.lanlevio.auchandirect.main.navigation.header;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.dialogs.YesDialog;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.events.OnClickNoButtonNavigationDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ChangeAddressDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class NavigationHeaderFragment extends BaseFragment {
    /**
     * Log tag, used when displayBookedSlot finds no booked slot.
     */
    public static final String TAG = "NavigationHeaderFragment";
    @Inject
    OrdersManager orderManager;
    @Inject
    UserManager userManager;
    @Inject
    StoreManager storeManager;
    @Inject
    TrackerManager mTrackerManager;
    @BindView(R.id.navigation_ll_header_rex)
    LinearLayout mLlRex;
    @BindView(R.id.navigation_ll_header_lad)
    LinearLayout mLlLad;
    @BindView(R.id.navigation_tv_header_lad_next_slot)
    TextView mNextSlotTextView;
    @BindView(R.id.navigation_btn_header_lad_book_slot)
    Button mBookSlotButton;
    @BindView(R.id.navigation_tv_header_rex_date)
    TextView mRexSchedule;
    @BindView(R.id.navigation_tv_header_lad_next_slot_label)
    TextView mTvLadBookSlotLabel;
    @BindView(R.id.navigation_tv_header_rex_next_slot_label)
    TextView mTvRexBookSlotLabel;
    @BindView(R.id.navigation_tv_header_sms)
    TextView tvHeaderSms;
    @BindView(R.id.navigation_rb_rex)
    RadioButton rbRex;
    @BindView(R.id.navigation_rb_lad)
    RadioButton rbLad;
    @BindView(R.id.navigation_tv_content_lad_tab_indicator)
    TextView mTvLadTabIndicator;
    @BindView(R.id.navigation_tv_content_rex_tab_indicator)
    TextView mTvRexTabIndicator;
    @BindView(R.id.navigation_ll_header_no_connexion)
    LinearLayout mLlNoConnexion;
    @BindView(R.id.navigation_btn_header_no_connexion)
    ImageView mIvNoConnexion;
    /**
     * Starts true and is set false only at the end of enableLad(); while it is true, a mode click
     * skips tracking and dialogs and only unchecks the other radio button.
     */
    private Boolean firstTime = true;

    @Override
    protected void initializeInjection() {
        // Fills the four @Inject manager fields; they must be set before onViewCreated, which
        // reads orderManager, userManager and storeManager through reload().
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static NavigationHeaderFragment newInstance() {
        return new NavigationHeaderFragment();
    }

    /**
     * Shared by both radio buttons. Once firstTime is false it tracks the switch, then shows
     * ChangeAddressDialog on the child fragment manager for a logged-in user, or ConnectDialog on
     * the parent fragment manager otherwise; either dialog is given the clicked view's id.
     */
    View.OnClickListener mChangeModeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!firstTime) {
                mTrackerManager.sendTrackEvent("Menu Lateral", "LAD/REX", "Switch");
                if (userManager.getUserSession().isLogged()) {
                    ChangeAddressDialog changeAddressDialog = new ChangeAddressDialog();
                    changeAddressDialog.setIdRadioButton(v.getId());
                    changeAddressDialog.show(getChildFragmentManager(), "ChangeAddressDialog");
                } else {
                    ConnectDialog connectDialog = ConnectDialog.newInstance(getString(R.string.dialog_you_have_to_be_connected_change_delivery_mode_or_address));
                    connectDialog.setIdRadioButton(v.getId());
                    connectDialog.show(getFragmentManager(), "ConnectDialog");
                }
            }
            // Runs on every click, first or not, unchecking the button that was not clicked so
            // only one mode shows as selected.
            if (v.getId() == rbLad.getId()) {
                rbRex.setChecked(false);
            } else {
                rbLad.setChecked(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_header_navigation, container, false);
        // Resolves every @BindView field through NavigationHeaderFragment_ViewBinding; no view
        // field may be used before this.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        // Needed for onEvent to receive OnClickNoButtonNavigationDialog; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Disables and hides the book-slot button; the later reload() calls enableLad(), which
        // makes it visible again but leaves it disabled.
        if (orderManager.isModifyOrderModeOn()) {
            enableDeliverySlots(false);
        }
        rbLad.setOnClickListener(mChangeModeClickListener);
        rbRex.setOnClickListener(mChangeModeClickListener);
        // The no-connection icon only opens an information dialog; it does not retry the
        // connection.
        mIvNoConnexion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesDialog yesDialog = YesDialog.newInstance(getString(R.string.navigation_dialog_no_connexion_title), getString(R.string.navigation_dialog_no_connexion_content));
                yesDialog.show(getFragmentManager(), "YesDialog");
            }
        });
        // Runs last, after both radio listeners are set.
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reload the next slot book and the mode rex or lad
     */
    public void reload() {
        // Offline, both mode panels and the button are hidden in favour of the no-connection
        // panel. Online, enableLad() always runs, so reload() never shows the REX panel.
        if (!NetworkUtils.isConnected(getActivity())) {
            mLlLad.setVisibility(View.GONE);
            mLlRex.setVisibility(View.GONE);
            mBookSlotButton.setVisibility(View.GONE);
            mLlNoConnexion.setVisibility(View.VISIBLE);
        } else {
            mLlNoConnexion.setVisibility(View.GONE);
            enableLad();
        }
        // Runs in both branches because the counts come from orderManager, not from a network
        // call.
        refreshOrderIndicators();
    }

    /**
     * Update the book slot button text and colors depending on whether a slot is booked
     */
    private void refreshBookSlotText() {
        // Guarded because getString and getContext need an attached fragment, and this runs from
        // asynchronous callbacks.
        if (isAdded()) {
            // Any timeout of 0 or more counts as a booked slot, giving the "modify" text on a
            // stroked background; -1 gives the "book" text on a filled main-colour background.
            if (storeManager.getBookSlotTimeout() > -1) {
                mBookSlotButton.setText(getString(R.string.navigation_tv_modify_lad_slot));
                mBookSlotButton.setBackgroundResource(R.drawable.selector_stroke_button);
                mBookSlotButton.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            } else {
                mBookSlotButton.setText(getString(R.string.navigation_tv_lad_slot));
                mBookSlotButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_color));
                mBookSlotButton.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_color));
            }
        }
    }

    /**
     * Enable the slot book
     *
     * @param enable whether the book slot button is enabled and visible
     */
    public void enableDeliverySlots(boolean enable) {
        mBookSlotButton.setEnabled(enable);
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        mBookSlotButton.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Counts ongoing orders per withdrawal type and shows each count as a badge. A null list
     * leaves both counts at 0, and orders of any other type are counted in neither.
     */
    public void refreshOrderIndicators() {
        int ladCount = 0;
        int rexCount = 0;
        List<Order> orders = orderManager.getOngoingOrders();
        if (orders != null) {
            for (Order o : orders) {
                if (o.getTypeRetrait() == Order.TypeRetrait.LAD) {
                    ladCount++;
                } else if (o.getTypeRetrait() == Order.TypeRetrait.REX) {
                    rexCount++;
                }
            }
        }

        // With a count of 0 the badge is hidden and its description cleared so accessibility reads
        // no stale number. With 2 LAD orders the badge shows "2" and its description is "2"
        // followed directly by the pending-order text, with no separator added.
        if (ladCount == 0) {
            mTvLadTabIndicator.setVisibility(View.INVISIBLE);
            mTvLadTabIndicator.setContentDescription("");
        } else {
            mTvLadTabIndicator.setText(String.valueOf(ladCount));
            mTvLadTabIndicator.setVisibility(View.VISIBLE);
            mTvLadTabIndicator.setContentDescription(String.valueOf(ladCount) +
                    getString(R.string.navigation_cb_pending_order_content_description));
        }
        if (rexCount == 0) {
            mTvRexTabIndicator.setVisibility(View.INVISIBLE);
            mTvRexTabIndicator.setContentDescription("");
        } else {
            mTvRexTabIndicator.setText(String.valueOf(rexCount));
            mTvRexTabIndicator.setVisibility(View.VISIBLE);
            mTvRexTabIndicator.setContentDescription(String.valueOf(rexCount) +
                    getString(R.string.navigation_cb_pending_order_content_description));
        }
    }

    /**
     * Enable LAD and display the next slot book
     */
    private void enableLad() {
        // The button text is set here and again inside refreshSlot(); the listener below is
        // replaced on each call.
        refreshBookSlotText();
        mTvLadBookSlotLabel.setVisibility(View.VISIBLE);
        mTvRexBookSlotLabel.setVisibility(View.GONE);
        mBookSlotButton.setVisibility(View.VISIBLE);
        mLlLad.setVisibility(View.VISIBLE);
        mLlRex.setVisibility(View.GONE);
        refreshSlot();
        // A logged-in user gets two broadcasts, slot booking first and then drawer closing;
        // otherwise ConnectDialog is shown, without a radio button id.
        mBookSlotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.getUserSession().isLogged()) {
                    getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForSlotBooking());
                    getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForCloseLeftDrawer());
                } else {
                    ConnectDialog connectDialog = ConnectDialog.newInstance(getString(R.string.dialog_you_have_to_be_connected_delivery));
                    connectDialog.show(getFragmentManager(), "ConnectDialog");
                }
            }
        });
        // setChecked does not fire the OnClickListener, so this selection opens no dialog.
        rbLad.setChecked(true);
        rbRex.setChecked(false);
        tvHeaderSms.setVisibility(View.GONE);
        // From now on radio clicks go through tracking and the dialogs.
        firstTime = false;
    }

    /**
     * Refresh the next slot book
     */
    private void refreshSlot() {
        refreshBookSlotText();
        // Three cases: logged in outside REX mode fetches or reuses the booked slot; logged out
        // outside REX mode shows a cached booked slot if there is one; REX mode, or no cached
        // slot, shows the next available slot.
        if (userManager.getUserSession().isLogged() && !userManager.isRexMode()) {
            retrieveBookedSlot();
        } else if (storeManager.getBookedSlot() != null && !userManager.isRexMode()) {
            displayBookedSlot();
        } else {
            displayNextSlot();
        }

    }

    /**
     * Retrieve the book slot and call displayBookedSlot()
     */
    private void retrieveBookedSlot() {
        // Uses the cached booked slot when present and only otherwise makes the request.
        if (storeManager.getBookedSlot() == null) {
            storeManager.getBookedSlotAction(new WsDelegate<Slot>() {
                @Override
                public void onSuccess(Slot slot) {
                    // On success the button text is recomputed; a null slot falls back to the next
                    // slot, while a non-null slot is shown only outside REX mode, and in REX mode
                    // nothing is displayed.
                    if (isAdded()) {
                        refreshBookSlotText();
                        if (slot == null) {
                            displayNextSlot();
                        } else if (!userManager.isRexMode()) {
                            // displayBookedSlot reads storeManager.getBookedSlot(), not the slot
                            // argument.
                            displayBookedSlot();
                        }
                    }
                }

                @Override
                public void onError(List<WsError> list) {
                    if (isAdded()) {
                        // Any request error falls back to the next available slot.
                        displayNextSlot();
                    }
                }
            });
        } else {
            displayBookedSlot();
        }

    }

    /**
     * Display the booked slot
     */
    private void displayBookedSlot() {
        Slot bookedSlot = storeManager.getBookedSlot();
        // The label is chosen before the null check, so it changes even when the method returns
        // early and leaves the old slot text.
        if (storeManager.getBookSlotTimeout() > -1) {
            mTvLadBookSlotLabel.setText(R.string.navigation_tv_lad_booked_slot_booked);
        } else {
            mTvLadBookSlotLabel.setText(R.string.navigation_tv_lad_booked_slot);
        }
        if (bookedSlot == null) {
            Log.e(TAG, "Booked slot is null !");
            return;
        }
        // The slot day is parsed with the "dd/MM/yyyy" pattern, then the format string receives
        // three values: the formatted date, the start hour and the end hour.
        String partOneFormattedDate = DateFormatterUtils.getPartOneFormattedDate(getContext(), DateFormatterUtils.getFormatedDate("dd/MM/yyyy", bookedSlot.getDay()));
        String bookedSlotMessage = String.format(getString(R.string.format_navigation_tv_next_slot), partOneFormattedDate, bookedSlot.getStartHour(), bookedSlot.getEndHour());
        mNextSlotTextView.setText(bookedSlotMessage);
    }

    /**
     * Display the next slot dispo
     */
    private void displayNextSlot() {
        // Sets the next-slot label before the request, and onError hides it again.
        mTvLadBookSlotLabel.setText(R.string.navigation_tv_lad_next_slot);
        mTvLadBookSlotLabel.setVisibility(View.VISIBLE);
        storeManager.getNextSlotAction(null, new WsDelegate<Slot>() {
            @Override
            public void onSuccess(Slot slot) {
                if (isAdded()) {
                    // REX mode writes a REX-specific date into mRexSchedule; otherwise the same
                    // date-and-hours text as displayBookedSlot goes into mNextSlotTextView.
                    if (userManager.isRexMode()) {
                        String formattedDateForRex = DateFormatterUtils.getFormattedDateForRex(getActivity(), slot.getStartDateFormatted());
                        mRexSchedule.setText(formattedDateForRex);
                    } else {
                        String partOneFormattedDate = DateFormatterUtils.getPartOneFormattedDate(getContext(), DateFormatterUtils.getFormatedDate("dd/MM/yyyy", slot.getDay()));
                        String bookedSlotMessage = String.format(getString(R.string.format_navigation_tv_next_slot), partOneFormattedDate, slot.getStartHour(), slot.getEndHour());
                        mNextSlotTextView.setText(bookedSlotMessage);
                    }
                }
            }

            @Override
            public void onError(List<WsError> errors) {
                // INVISIBLE keeps the label's space, and the slot text view is left unchanged.
                mTvLadBookSlotLabel.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Found by EventBus through the onEvent method name. It checks the button opposite to the
     * event's id: if the event carries rbRex's id, LAD becomes checked again, and any other id
     * checks REX.
     */
    public void onEvent(OnClickNoButtonNavigationDialog event) {
        if (event.getmIdRadioButton() == rbRex.getId()) {
            rbLad.setChecked(true);
            rbRex.setChecked(false);
        } else {
            rbLad.setChecked(false);
            rbRex.setChecked(true);
        }
    }
}
