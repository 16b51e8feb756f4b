/*
 * Builds the home screen: a two-tab pager of good deals and promotions under an action bar titled
 * with the user's name, plus a one-tap delivery banner that proposes a slot and books it. On tab 0
 * the banner's slot comes from a chain of callbacks: the newest delivered order's slot if it is
 * still free, otherwise the user's booked slot, otherwise the next free slot from the store. Each
 * step stores its choice in mCurrentSlot, which the book button later sends to
 * storeManager.bookSlotAction. Every banner visibility change goes through
 * visibilityPopupDeliveryOneClic, and the async callbacks check isAdded before touching views,
 * directly or through the methods they call.
 */
package com.lanlevio.auchandirect.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.main.goodDeals.GoodDealsFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.PromoProductsViewPagerFragment;
import com.lanlevio.auchandirect.main.product.events.OnPromoProductsViewPagerFragmentSelected;
import com.lanlevio.auchandirect.main.slot.dialogs.SuccessBookSlotDialog;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {

    public final static String TAG = "HomeFragment";

    /**
     * Bundle key set to true in the arguments of the success dialog that opens after a banner
     * booking.
     */
    public final static String DELIVERY_ONE_CLICK = "DELIVERY_ONE_CLICK";

    @Inject
    UserManager userManager;

    @Inject
    AdobeTracker adobeTracker;

    @Inject
    StoreManager storeManager;

    @Inject
    WarnManager warnManager;

    @Inject
    OrdersManager orderManager;

    @BindView(R.id.home_tab_layout)
    PagerSlidingTabStrip mTabLayout;

    @BindView(R.id.home_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.rl_fragment_home_delivery_one_clic)
    RelativeLayout mPopUpDeliveryOneClic;

    @BindView(R.id.fragment_home_time_delivery_one_clic)
    TextView mTvTimeDelivery;

    @BindView(R.id.fragment_home_close_delivery_one_clic)
    ImageView mCloseDeliveryoneClic;

    @BindView(R.id.fragment_home_book_slot_delivery_one_clic)
    TextView mTvBookSlotDeliveryOneClic;

    /**
     * Orders from orderManager without the canceled and in-progress ones, sorted newest delivery
     * first; only index 0 is read, by getSlotBylastOrder.
     */
    private List<Order> mOrdersDelivered;

    /**
     * Slot the banner currently shows and the book button sends; set by getSlotBylastOrder,
     * displayBookedSlot or displayNextSlot, and may still be null when the button is tapped.
     */
    private Slot mCurrentSlot;

    /**
     * Selected tab, 0 or 1; overwritten from the "position" argument and on each page change, and
     * checked by initPopInDeliveryOneClic so the banner slot is only looked up for tab 0.
     */
    private int positionViewPager = 0;
    /**
     * Sorts newest delivery date first, so index 0 is the most recent order. Orders without a
     * delivery date come last.
     */
    private Comparator<Order> orderSort = new Comparator<Order>() {
        @Override
        public int compare(final Order o1, final Order o2) {
            return Order.DELIVERY_DATE_ORDER.compare(o2, o1);
        }
    };

    @Override
    protected void initializeInjection() {
        // Asks the activity's component to fill the five @Inject fields; onViewCreated reads them,
        // so this has to run before it.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Stores the start tab under "position", the key onViewCreated reads; for example
     * newInstance(1) opens on the promotions tab.
     */
    public static HomeFragment newInstance(int position) {
        HomeFragment pageFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        pageFragment.setArguments(args);

        return pageFragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * start tab travels in the arguments bundle rather than in a field.
     */
    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Fills the @BindView fields from the inflated layout; onViewCreated uses them right away.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen is first tracked as the star tab; the page listener below sends the matching
        // state again on each tab change.
        adobeTracker.setPageData("sous rayon thematique", "/star-moment", "promotions", "star-moment", "")
            .sendTrackState(AdobeTrackerGlobal.STATE_STAR);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (userManager.getUserSession().isLogged()) {
                // main_action_home is a format string; a null name is replaced by an empty string
                // so the title never shows "null".
                actionBar.setTitle(String.format(getString(R.string.main_action_home),
                    (userManager.getUserSession().getName() == null ? "" : userManager.getUserSession().getName())));
            } else {
                actionBar.setTitle(getString(R.string.main_action_home_user_not_logged));
            }
            actionBar.setSubtitle(null);
        }

        // The child fragment manager ties the two tab fragments to this fragment's lifecycle.
        mViewPager.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager);

        // Registered before setCurrentItem, so a start tab other than the current one runs its
        // branch of onPageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            // Tab 0 tracks and sets the title again and, for a logged user, reloads the banner
            // slot before asking to show it; tab 1 tracks promotions, posts an event and hides the
            // banner.
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        positionViewPager = 0;

                        adobeTracker.setPageData("sous rayon thematique", "/star-moment", "promotions", "star-moment", "")
                            .sendTrackState(AdobeTrackerGlobal.STATE_STAR);

                        if (actionBar != null) {
                            if (userManager.getUserSession().isLogged()) {
                                actionBar.setTitle(String.format(getString(R.string.main_action_home),
                                    (userManager.getUserSession().getName() == null ? "" : userManager.getUserSession().getName())));
                                // Runs after positionViewPager is set to 0 above; otherwise
                                // initPopInDeliveryOneClic would skip the lookup.
                                initPopInDeliveryOneClic();
                            } else {
                                actionBar.setTitle(getString(R.string.main_action_home_user_not_logged));
                            }
                            actionBar.setSubtitle(null);
                        }

                        visibilityPopupDeliveryOneClic(true);
                        break;
                    case 1:
                        positionViewPager = 1;

                        adobeTracker.setPageData("sous rayon thematique", "/promotions", "promotions", "", "")
                            .sendTrackState(AdobeTrackerGlobal.STATE_PROMOTIONS);

                        EventBus.getDefault().post(new OnPromoProductsViewPagerFragmentSelected());

                        visibilityPopupDeliveryOneClic(false);
                        break;
                }
            }

            public void onPageScrollStateChanged(int state) {
            }

        });

        // Without a "position" argument the field keeps its value, which is 0 on a new instance.
        if (getArguments() != null && getArguments().containsKey("position")) {
            positionViewPager = getArguments().getInt("position");
        }

        mViewPager.setCurrentItem(positionViewPager);

        // Loads the banner slot for the start tab; it does nothing when that tab is 1.
        initPopInDeliveryOneClic();

        mTvBookSlotDeliveryOneClic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before tracking, so an offline tap only shows the no-network toast and
                // books nothing.
                if (NetworkUtils.isConnected(getActivity())) {
                    adobeTracker.setBookSlotData(1)
                        .sendTrackAction(AdobeTrackerGlobal.ACTION_BOOK_BANNER);

                    bookSlot();

                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.format_navigation_tv_no_network), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mCloseDeliveryoneClic.setContentDescription(String.format(getActivity().getString(R.string.fragment_home_delivery_close_content_description))
        );
        mCloseDeliveryoneClic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding is not remembered: a later switch back to tab 0 or a slot callback can
                // show the banner again.
                visibilityPopupDeliveryOneClic(false);
            }
        });
    }

    /**
     * Picks the first source for the banner slot: past orders when the cached list is non-empty
     * and its first entry is not null, otherwise the booked/next slot chain in refreshSlot.
     */
    private void initPopInDeliveryOneClic() {
        if (positionViewPager == 0) {
                if (orderManager.getOrders().size() > 0 && orderManager.getOrders().get(0) != null) {
                    displayOrders(orderManager.getOrders());
                } else {
                    refreshSlot();
                }
        }
    }

    /**
     * Keeps the orders that match neither the canceled nor the in-progress predicate, in a new
     * list so it can be sorted. For example, of three orders with one canceled, two remain and the
     * newest drives getSlotBylastOrder; if none remain the fallback chain runs.
     */
    private void displayOrders(List<Order> list) {
        mOrdersDelivered = new ArrayList<>(Collections2.filter(
            list,
            Predicates.and(
                Predicates.not(OrdersManager.ORDER_CANCELED_PREDICATE),
                Predicates.not(OrdersManager.ORDER_IN_PROGRESS_PREDICATE)
            )));
        if (mOrdersDelivered.size() > 0) {
            Collections.sort(mOrdersDelivered, orderSort);
            getSlotBylastOrder();
        } else {
            refreshSlot();
        }
    }

    private void getSlotBylastOrder() {
        // Both bounds are read before the async call, from the newest order after sorting.
        final Date slotOpenHour = mOrdersDelivered.get(0).getSlotOpenHour();
        final Date slotCloseHour = mOrdersDelivered.get(0).getSlotCloseHour();

        // A slot matches only when its start and end dates equal the order's bounds and it is not
        // full. The first match becomes mCurrentSlot, fills the banner text and descriptions, and
        // shows the banner; when nothing matches, the banner and mCurrentSlot are left as they
        // were.
        storeManager.getSlotsAction(new WsDelegate<List<Slot>>() {
            @Override
            public void onSuccess(List<Slot> slots) {
                if (isAdded()) {
                    for (Slot slot : slots) {
                        // Date.equals compares exact times, so the slot and order hours must agree
                        // to the millisecond.
                        if (slot.getStartHourDateFormat().equals(slotOpenHour) && slot.getEndHourDateFormat().equals(slotCloseHour) && !slot.isFull()) {
                            mCurrentSlot = slot;

                            String firstPartDate = DateFormatterUtils.getPartOneFormattedDate(
                                getContext(),
                                DateFormatterUtils.getFormatedDate("dd/MM/yyyy", mCurrentSlot.getDay()));

                            mTvTimeDelivery.setText(String.format(getString(R.string.format_navigation_tv_next_slot),
                                firstPartDate,
                                mCurrentSlot.getStartHour(),
                                mCurrentSlot.getEndHour()));

                            mTvTimeDelivery.setContentDescription(String.format(getString(R.string.format_navigation_tv_next_slot),
                                firstPartDate,
                                mCurrentSlot.getStartHour(),
                                mCurrentSlot.getEndHour()));

                            // The banner's spoken description joins three parts with ", ": the
                            // one-click label, the slot text and the delivery label.
                            mPopUpDeliveryOneClic.setContentDescription(getString(R.string.fragment_home_delivery_one_click_content_description) + ", " +
                                String.format(getString(R.string.format_navigation_tv_next_slot),
                                    firstPartDate,
                                    mCurrentSlot.getStartHour(),
                                    mCurrentSlot.getEndHour()) + ", " +
                                getString(R.string.fragment_home_delivery_content_description)
                            );

                            visibilityPopupDeliveryOneClic(true);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(List<WsError> errors) {
                // A failed slot fetch falls back to the booked/next slot chain, unlike an empty
                // match, which does nothing.
                refreshSlot();
            }
        });
    }

    /**
     * Shows the banner only when asked to, online, logged in and the book-slot timeout is
     * negative. A show request that fails the login or timeout check leaves visibility unchanged,
     * while a hide request or being offline always hides; for example, show requested while
     * offline gives GONE.
     */
    private void visibilityPopupDeliveryOneClic(boolean bvisibilityPopupDelivery) {
        if (bvisibilityPopupDelivery && NetworkUtils.isConnected(getContext())) {
            if (userManager.getUserSession().isLogged() && storeManager.getBookSlotTimeout() < 0) {
                mPopUpDeliveryOneClic.setVisibility(View.VISIBLE);
            }
        } else {
            mPopUpDeliveryOneClic.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is first set from the timeout. Then a logged user outside rex mode gets the
     * booked slot reused or fetched; otherwise a cached booked slot is shown when not in rex mode;
     * otherwise the next free slot is requested.
     */
    private void refreshSlot() {
        refreshBookSlotText();
        if (userManager.getUserSession().isLogged() && !userManager.isRexMode()) {
            retrieveBookedSlot();
        } else if (storeManager.getBookedSlot() != null && !userManager.isRexMode()){
            displayBookedSlot();
        } else {
            displayNextSlot();
        }
    }

    /**
     * Reuses the cached booked slot when present, otherwise fetches it and shows the next free
     * slot when none comes back or the call fails; in rex mode a fetched slot is not displayed.
     */
    private void retrieveBookedSlot() {
        if (storeManager.getBookedSlot() == null) {
            storeManager.getBookedSlotAction(new WsDelegate<Slot>() {
                @Override
                public void onSuccess(Slot arg) {
                    refreshBookSlotText();
                    if (arg == null) {
                        displayNextSlot();
                    } else if (!userManager.isRexMode()) {
                        displayBookedSlot();
                    }
                }

                @Override
                public void onError(List<WsError> errors) {
                    displayNextSlot();
                }
            });
        } else {
            displayBookedSlot();
        }
    }

    private void refreshBookSlotText() {
        if (!isAdded()) {
            return;
        }

        // For whole-number timeouts, > -1 here and < 0 in visibilityPopupDeliveryOneClic split at
        // the same point, so a value of 0 or more hides the banner.
        if (storeManager.getBookSlotTimeout() > -1) {
            visibilityPopupDeliveryOneClic(false);
        } else {
            visibilityPopupDeliveryOneClic(true);
        }
    }

    private void displayBookedSlot() {
        if (!isAdded()) {
            return;
        }

        // The cached booked slot replaces any earlier choice, even when it is null.
        mCurrentSlot = storeManager.getBookedSlot();

        if (storeManager.getBookSlotTimeout() > -1) {
            visibilityPopupDeliveryOneClic(false);
        } else {
            visibilityPopupDeliveryOneClic(true);
        }

        // Visibility is already updated above; a null slot only logs and keeps the previous text.
        if (mCurrentSlot == null) {
            Log.e(TAG, "Booked slot is null !");
            return;
        }

        String firstPartDate = DateFormatterUtils.getPartOneFormattedDate(
            getContext(),
            DateFormatterUtils.getFormatedDate("dd/MM/yyyy", mCurrentSlot.getDay()));

        mTvTimeDelivery.setText(String.format(getString(R.string.format_navigation_tv_next_slot),
            firstPartDate,
            mCurrentSlot.getStartHour(),
            mCurrentSlot.getEndHour()));

        mTvTimeDelivery.setContentDescription(String.format(getString(R.string.format_navigation_tv_next_slot),
            firstPartDate,
            mCurrentSlot.getStartHour(),
            mCurrentSlot.getEndHour()));
    }

    private void displayNextSlot() {
        // Errors are ignored, so the banner keeps its previous text and visibility.
        storeManager.getNextSlotAction(null, new WsDelegate<Slot>() {
            @Override
            public void onSuccess(Slot slot) {
                if (isAdded()) {
                    visibilityPopupDeliveryOneClic(true);

                    mCurrentSlot = slot;

                    String firstPartDate = DateFormatterUtils.getPartOneFormattedDate(
                        getContext(),
                        DateFormatterUtils.getFormatedDate("dd/MM/yyyy",
                        mCurrentSlot.getDay()));

                    mTvTimeDelivery.setText(String.format(getString(R.string.format_navigation_tv_next_slot),
                        firstPartDate,
                        mCurrentSlot.getStartHour(),
                        mCurrentSlot.getEndHour()));

                    mTvTimeDelivery.setContentDescription(String.format(getString(R.string.format_navigation_tv_next_slot),
                        firstPartDate,
                        mCurrentSlot.getStartHour(),
                        mCurrentSlot.getEndHour()));
                }
            }

            @Override
            public void onError(List<WsError> errors) {

            }
        });
    }

    /**
     * Books mCurrentSlot, or the cached booked slot when no slot was chosen yet. On success the
     * booked slot is requested again, then the banner hides and the success dialog opens with
     * DELIVERY_ONE_CLICK set to true; the slot returned by that request is not used.
     */
    private void bookSlot() {
        if (mCurrentSlot == null) {
            mCurrentSlot = storeManager.getBookedSlot();
        }

        storeManager.bookSlotAction(mCurrentSlot, new WsDelegate<Void>() {
            @Override
            public void onSuccess(Void nothing) {
                storeManager.getBookedSlotAction(new WsDelegate<Slot>() {
                    @Override
                    public void onSuccess(Slot arg) {
                        if (isAdded()) {
                            visibilityPopupDeliveryOneClic(false);

                            SuccessBookSlotDialog successBookSlotDialog = new SuccessBookSlotDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(DELIVERY_ONE_CLICK, true);
                            successBookSlotDialog.setArguments(bundle);
                            successBookSlotDialog.show(getActivity().getSupportFragmentManager(), "SuccessBookSlotDialog");
                        }
                    }

                    // The booking itself went through, so the outcome is reported as a success
                    // even though the booked slot could not be fetched.
                    @Override
                    public void onError(List<WsError> errors) {
                        onSuccess(null);
                    }
                });
            }

            @Override
            public void onError(List<WsError> errors) {
                // On failure the banner is offered again and one toast is shown per error: a
                // "network" error shows its own message, and any other type shows the generic
                // booking-failed text.
                if (!isAdded()) {
                    return;
                }

                visibilityPopupDeliveryOneClic(true);

                for (WsError error : errors) {
                    switch (error.getType()) {
                        case "network":
                            warnManager.makeToast(getActivity(), error.getMessage(),
                                R.style.ErrorWarm, 4000, null);
                            break;

                        default:
                            warnManager.makeToast(getActivity(), getString(R.string.slot_toast_book_failed),
                                R.style.ErrorWarm, 4000, null);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Index 0 gives good deals and index 1 gives promotions in the PROMO context; the pager only
     * asks for positions below getCount, so the null return in getItem is not reached.
     */
    private class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

        private static final int PAGE_COUNT = 2;
        private static final int GOOD_DEALS_INDEX = 0;
        private static final int PROMO_INDEX = 1;
        /**
         * Titles are read by position, so their order must match GOOD_DEALS_INDEX and PROMO_INDEX.
         */
        private String tabTitles[] = new String[]{ "Stars du moment", "Promotions"};

        public HomeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case GOOD_DEALS_INDEX:
                    return GoodDealsFragment.newInstance();
                case PROMO_INDEX:
                    return PromoProductsViewPagerFragment.newInstance(ContextEnum.PROMO);
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }

}
