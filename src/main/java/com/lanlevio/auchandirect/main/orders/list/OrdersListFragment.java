/*
 * Shows the user's orders on one screen, taking them from the injected OrdersManager and splitting
 * them by status. In-progress orders become swipeable pages in a list header, and delivered orders
 * become list rows. If the manager reports a sync in progress, display waits for the orders
 * broadcast registered in onResume; otherwise cached orders are shown once the view exists. Taps
 * on delivered rows and any preselected in-progress order are posted on the parent ParcelableBus
 * given to newInstance, while cancellations arrive through the default EventBus and rebuild the
 * header.
 */
package com.lanlevio.auchandirect.main.orders.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.orders.list.event.OnOrderCancelledEvent;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.ui.Factory;
import com.lanlevio.ui.Holder;
import com.lanlevio.ui.HolderAdapter;
import com.rd.PageIndicatorView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class OrdersListFragment extends BaseFragment implements OnBackListener, AdapterView.OnItemClickListener {

    public static final String TAG = "MyOrdersListFragment";

    /**
     * Argument key under which newInstance stores the parent bus and onCreate reads it back.
     */
    private static final String PARAMETER_PARENT_BUS = TAG + ".PARAMETER_PARENT_BUS";
    private static final String STATE_SELECTED_DELIVERED_ORDER_POSITION = TAG + ".STATE_SELECTED_DELIVERED_ORDER_POSITION";

    /**
     * Filled in through initializeInjection; every display path reads both the orders and the sync
     * flag from it.
     */
    @Inject
    OrdersManager mOrderManager;

    // View binding.
    @BindView(R.id.orders_empty_msg)
    LinearLayout mEmptyMsgLayout;

    @BindView(R.id.fragment_no_orders_tv)
    TextView tvNoOrders;

    @BindView(R.id.orders_commencer_courses_btn)
    Button mCommencerCoursesBtn;

    @BindView(R.id.orders_listview)
    ListView mListView;

    @BindView(R.id.orders_sync_container)
    LinearLayout mSyncContainer;

    /**
     * Looked up in the activity's view hierarchy, not the fragment's own layout, in onViewCreated.
     */
    TextView mTvOrderHeaderInProgress;
    ParcelableBus mParentBus;
    /**
     * Last full order list displayed; it is cleared and refilled in place, and both status filters
     * read from it.
     */
    List<Order> mOrders = new ArrayList<>();

    /**
     * Replaced on each header rebuild by the orders whose status is below 3, sorted by
     * deliverySort; its size decides whether the pager is added.
     */
    List<Order> mOrdersInProgress = new ArrayList<>();

    ViewPager mViewPager;
    PageIndicatorView mCircleIndicator;
    LayoutInflater mInflater;
    LinearLayout headerLayout;
    /**
     * Status-3 orders sorted by orderSort; list row positions map onto this list once the header
     * row is subtracted.
     */
    List<Order> mOrdersDelivered;
    HolderAdapter<Order> mDeliveredOrdersAdapter;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * The two crouton keys are copied from the given bundle only when the id key is present;
     * initListViewHeader later checks that key to preselect an in-progress order.
     */
    public static OrdersListFragment newInstance(ParcelableBus parentBus, Bundle bundle) {
        OrdersListFragment fragment = new OrdersListFragment();
        Bundle argsBundle = new Bundle();
        argsBundle.putParcelable(PARAMETER_PARENT_BUS, parentBus);
        if (bundle != null && bundle.containsKey("crouton_selected_order_id")) {
            argsBundle.putInt("crouton_selected_order_id", bundle.getInt("crouton_selected_order_id"));
            argsBundle.putParcelable("crouton_selected_order", bundle.getParcelable("crouton_selected_order"));
        }
        fragment.setArguments(argsBundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments come from newInstance, which always stores the bus under this key.
        mParentBus = bundle.getParcelable(PARAMETER_PARENT_BUS);

        // Registration lets onEvent receive cancellation events; it is paired with the unregister
        // in onDestroy so the default bus no longer holds this fragment afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept because displayOrders and initListViewHeader inflate the row and header layouts
        // later, outside this callback.
        mInflater = inflater;

        View view = inflater.inflate(R.layout.fragment_my_orders_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // We set the Actionbar with some contents...
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(R.string.navigation_tv_my_commands);
            actionBar.setSubtitle(null);
        }

        // While orders are syncing, nothing is shown until the orders broadcast arrives. Otherwise
        // the cached orders are displayed at once.
        // The receiver itself is registered in onResume.
        if (!mOrderManager.isOrderSync()) {
            displayOrders(mOrderManager.getOrders());
        }

        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mTvOrderHeaderInProgress = (TextView) getActivity().findViewById(R.id.order_header_my_orders);
    }

    @Override
    public void onResume() {
        super.onResume();
        // displayOrders is what hides the sync container, so a container that is still visible
        // means no orders have been shown yet.
        if (mOrderManager.isOrderSync()) {
            getActivity().registerReceiver(mActionOrderBR, new IntentFilter("AuchanDirectBroadcastAction.ORDERS"));
        } else if (mSyncContainer.getVisibility() == View.VISIBLE) {
            // The sync ended while the screen was paused.
            displayOrders(mOrderManager.getOrders());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered only when onResume saw a sync in progress; unregistering a
        // receiver that was never registered throws IllegalArgumentException, which is caught and
        // logged here.
        try{
            getActivity().unregisterReceiver(mActionOrderBR);
        }catch (IllegalArgumentException e){
            Log.w(TAG, "Ignored execption", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        ((AbstractAuchanDirectActivity) getActivity()).onBackExit();
        // Returning true tells the caller the back press was handled, after the activity's own
        // exit handling.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        position --; // header is added in listview, position starts from 1 instead of 0
        // The header row arrives as position 0, becomes -1 and is ignored; tapping the first
        // delivered row gives position 1, which is index 0 in mOrdersDelivered.
        if(position >= 0){
            Order order = mOrdersDelivered.get(position);

            // The selection is handed to whatever listens on the parent bus; this fragment shows
            // nothing else for it.
            mParentBus.post(new OnSelectDeliveredOrderEvent(order));
            mListView.setItemChecked(position+1, true); // we add 1 because list view header already selected
        }
    }

    /**
     * Open the drawer menu
     */
    private void wantsToStartShopping(){

        getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenLeftDrawer());
        getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenShelves());
    }

    // -----------------------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------------------

    /**
     * Display orders
     */
    private void displayOrders(final List<Order> orders) {
        // Hiding the sync container here is the signal onResume checks to tell whether orders have
        // been displayed.
        mSyncContainer.setVisibility(View.GONE);

        mOrders.clear();
        mOrders.addAll(orders);
        // The old header is dropped and a new one added before setAdapter is called; on older
        // Android versions, addHeaderView after setAdapter throws.
        mListView.removeHeaderView(headerLayout);
        initListViewHeader();
        mOrdersDelivered = getOrdersDelivered();
        Collections.sort(mOrdersDelivered, orderSort);
        // A fresh adapter is built on every call, and each row is bound by an OrderListHolder made
        // by this factory.
        mDeliveredOrdersAdapter = new HolderAdapter<>(mInflater, new Factory<Holder<Order>>() {
            @Override
            public Holder<Order> create() {
                return new OrderListHolder();
            }
        });

        mListView.setAdapter(mDeliveredOrdersAdapter);
        mDeliveredOrdersAdapter.addAll(mOrdersDelivered);
        mListView.setDividerHeight((int) getResources().getDimension(R.dimen.xxsmall_spacing));
        mListView.setDivider(getResources().getDrawable(R.drawable.shape_dots));
        mListView.setFooterDividersEnabled(false);
        mListView.setHeaderDividersEnabled(false);

        mListView.setOnItemClickListener(this);

        // With no delivered orders the empty message appears. Its text switches to the
        // not-delivered-yet string only when some order exists; for example, one order of status 1
        // and none of status 3 gives that text. The button opens the drawer to start shopping.
        if (mOrdersDelivered.size() == 0) {
            mEmptyMsgLayout.setVisibility(View.VISIBLE);

            if(mOrders.size() > 0 || mOrdersInProgress.size() > 0){
                tvNoOrders.setText(getString(R.string.order_tv_no_order_delivered_yet));
            }

            mCommencerCoursesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wantsToStartShopping();
                }
            });

        } else {
            mEmptyMsgLayout.setVisibility(View.GONE);
        }
    }

    private void initListViewHeader() {

        // Recomputed from mOrders, so mOrders must already hold the new orders when this runs.
        mOrdersInProgress = getOrdersInProgress();
        Collections.sort(mOrdersInProgress, deliverySort);

        // A vertical container lets the optional pager and the fixed delivered label go in as a
        // single list header view.
        headerLayout = new LinearLayout(getActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);

        if (mOrdersInProgress.size() > 0) {
            View vlayoutOrderHeader = mInflater.inflate(R.layout.header_orders_list, headerLayout, false);
            mViewPager = (ViewPager) vlayoutOrderHeader.findViewById(R.id.orders_list_viewpager);
            mViewPager.setAdapter(new OrdersPagerAdapter(getChildFragmentManager(), mOrdersInProgress, mParentBus));
            // The page indicator is looked up only when there is more than one page.
            if (mOrdersInProgress.size() > 1) {
                mCircleIndicator = (PageIndicatorView) vlayoutOrderHeader.findViewById(R.id.orders_list_viewpager_indicator);
            }

            headerLayout.addView(vlayoutOrderHeader);
        }

        // When newInstance was given a preselected order, the stored id is used as the pager's
        // page index and the order is posted as an in-progress selection. The post happens even
        // when there is no pager, and again on each header rebuild while the arguments keep the
        // key.
        if ((getArguments().containsKey("crouton_selected_order_id"))) {
            Order cekOrder = getArguments().getParcelable("crouton_selected_order");
            if (mOrdersInProgress.size() > 0) {
                mViewPager.setCurrentItem(getArguments().getInt("crouton_selected_order_id"));
            }
            mParentBus.post(new OrderInProgressFragment.OnSelectInProgressOrderEvent(cekOrder));
        }

        // The delivered-orders label is always appended, below the pager when there is one.
        View vlayoutDeliveredHeader = mInflater.inflate(R.layout.textview_delivered_orders, headerLayout, false);
        headerLayout.addView(vlayoutDeliveredHeader);

        mListView.addHeaderView(headerLayout);
    }

    /**
     * Any broadcast matching the filter set in onResume redisplays the manager's current orders;
     * the intent's content is not read.
     */
    private BroadcastReceiver mActionOrderBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            displayOrders(mOrderManager.getOrders());
        }
    };

    /**
     * Called by the default EventBus on a cancellation: mOrders is reloaded and only the header is
     * rebuilt, so delivered rows keep the adapter set by displayOrders. The no-orders text is set
     * when no order is in progress or no order remains at all.
     */
    public void onEvent(OnOrderCancelledEvent event) {
        mOrders.clear();
        mOrders.addAll(mOrderManager.getOrders());

        mListView.removeHeaderView(headerLayout);
        initListViewHeader();
        if((mOrdersInProgress.size() == 0)||(mOrders.size() == 0)){
            tvNoOrders.setText(getString(R.string.aucune_commande_effectuee));
        }
    }

    /**
     * In-progress pages follow Order.DELIVERY_DATE_ORDER as it stands.
     */
    private Comparator<Order> deliverySort = new Comparator<Order>() {
        @Override
        public int compare(Order lhs, Order rhs) {
            return Order.DELIVERY_DATE_ORDER.compare(lhs, rhs);
        }
    };

    /**
     * The arguments are swapped, so delivered rows appear in the reverse of
     * Order.DELIVERY_DATE_ORDER.
     */
    private Comparator<Order> orderSort = new Comparator<Order>() {
        @Override
        public int compare(Order lhs, Order rhs) {
            return Order.DELIVERY_DATE_ORDER.compare(rhs, lhs);
        }
    };

    /**
     * A status below 3 counts as in progress; a status above 3 lands in neither this list nor the
     * delivered list.
     */
    private List<Order> getOrdersInProgress() {
        List<Order> ordersList = new ArrayList<>();
        if (mOrders != null && !mOrders.isEmpty()) {
            for (Order order : mOrders) {
                if (order.getStatus() < 3) {
                    ordersList.add(order);
                }
            }
        }
        return ordersList;
    }

    /**
     * Only a status of exactly 3 counts as delivered; a null or empty mOrders gives an empty list.
     */
    private List<Order> getOrdersDelivered() {
        List<Order> ordersList = new ArrayList<>();
        if (mOrders != null && !mOrders.isEmpty()) {
            for (Order order : mOrders) {
                if (order.getStatus() == 3) {
                    ordersList.add(order);
                }
            }
        }
        return ordersList;
    }

    /**
     * Posted on the parent bus by onItemClick, carrying the tapped delivered order.
     */
    public static class OnSelectDeliveredOrderEvent {

        private final Order order;

        public OnSelectDeliveredOrderEvent(Order order){

            this.order = order;
        }

        public Order getOrder() {
            return order;
        }
    }
}
