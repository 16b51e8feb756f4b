/*
 * Shows a dialog for choosing and booking a time slot. It first loads the slot list, then the
 * currently booked slot, and builds one pager page and one tab per calendar day. A header shows
 * whichever slot is selected. Pages report a selection as bus events on a ParcelableBus that is
 * shared with the pager adapter, kept across recreation in saved state, and registered only while
 * the view exists. The book button sends the selected slot to the store manager; on success it
 * opens a success dialog and closes this one.
 */
package com.lanlevio.auchandirect.main.slot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.main.slot.adapters.SlotListPagerAdapter;
import com.lanlevio.auchandirect.main.slot.dialogs.SuccessBookSlotDialog;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BookSlotDialog extends BaseDialogFragment {

    /**
     * Used as the prefix of the argument key and the saved-state key, so neither can collide with
     * keys from other fragments.
     */
    public static final String TAG = "BookSlotFragment";
    private static final String PARAMETER_FULL_SCREEN = TAG + ".PARAMETER_FULL_SCREEN";
    private static final String STATE_SLOT_LIST_BUS = TAG + ".STATE_SLOT_LIST_BUS";

    @BindView(R.id.slot_ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.slot_vp_slot_list)
    ViewPager mViewPager;
    @BindView(R.id.slot_sv_tab_slot_list)
    HorizontalScrollView mTabScrollView;
    @BindView(R.id.slot_ll_tab_slot_list)
    LinearLayout mTabLinearLayout;
    @BindView(R.id.slot_tv_header_slot)
    TextView mHeaderSlot;
    @BindView(R.id.slot_tv_header_book)
    Button mBookSlotButton;
    @BindView(R.id.slot_fl_loading_view)
    FrameLayout mLoadingView;
    @BindView(R.id.ll_book_slot)
    LinearLayout mLlBookSlot;

    @Inject
    TrackerManager trackerManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    WarnManager warnManager;
    @Inject
    OrdersManager orderManager;
    @Inject
    StoreManager mStoreManager;

    /**
     * Read back from the arguments in onCreate; in onActivityCreated it selects the window
     * animation and, when true, a match-parent window layout.
     */
    private boolean isFullscreen;

    /**
     * Stays null until a slot is chosen, either as the initial pick in updateViewPager or by a bus
     * event. While it is null the book button only shows a toast.
     */
    private Slot selectedSlot;

    /**
     * The pager adapter receives the same bus, so its pages can post selection events that reach
     * onEvent here. It is parceled into saved state so a recreated dialog keeps using the same bus
     * object.
     */
    private ParcelableBus slotListBus;

    /**
     * Created only in updateViewPager, after both web requests succeed. setSelectedSlot
     * dereferences it, so no selection may be applied before then.
     */
    private SlotListPagerAdapter mPagerAdapater;

    /**
     * The flag is stored in the arguments bundle rather than a field so it survives fragment
     * recreation; onCreate reads it back.
     */
    public static BookSlotDialog newInstance(boolean isFullscreen) {
        BookSlotDialog fragment = new BookSlotDialog();

        Bundle args = new Bundle();
        args.putBoolean(PARAMETER_FULL_SCREEN, isFullscreen);
        fragment.setArguments(args);

        return fragment;
    }

    //region BaseDialogFragment methods
    @Override
    protected void initializeInjection() {
        // Fills the five @Inject fields from the activity's component; the managers used from
        // onViewCreated onward come from here.
        getAuchanDirectComponent(getActivity()).inject(this);
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes creation through newInstance; any other construction leaves the arguments null.
        isFullscreen = getArguments().getBoolean(PARAMETER_FULL_SCREEN);

        setStyle(STYLE_NO_TITLE, 0);

        // After recreation, the bus parceled in onSaveInstanceState is reused; on a first creation
        // a new bus is made.
        if(savedInstanceState != null)
            slotListBus = savedInstanceState.getParcelable(STATE_SLOT_LIST_BUS);
        else
            slotListBus = new ParcelableBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_slot, container, false);
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so bus events reach onEvent only while the
        // bound views exist.
        slotListBus.register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adobeTracker.setPageData("reservation creneau livraison",
                "/creneau-livraison/reservation",
                "creneau livraison",
                "reservation",
                "")
                .sendTrackState(AdobeTrackerGlobal.STATE_CHOOSE_SCHEDULE);

        // First get slots
        mStoreManager.getSlotsAction(new WsDelegate<List<Slot>>() {
            // The slot list is captured as final so the nested booked-slot callback can pass it to
            // updateViewPager together with the booked slot.
            @Override
            public void onSuccess(final List<Slot> slotList) {
                // Get the booked slot before anything
                mStoreManager.getBookedSlotAction(new WsDelegate<Slot>() {
                    @Override
                    public void onSuccess(Slot bookedSlot) {
                        // The response can arrive after the fragment has been detached; returning
                        // here avoids touching views or resources without an activity.
                        if(getActivity() == null || !isAdded())
                            return;

                        // Both animations last one second: the loading view fades out and is
                        // hidden, and the content fades in.
                        Animation imageFadeIn = new AlphaAnimation(0, 1);
                        imageFadeIn.setDuration(1000);
                        Animation imageFadeOut = new AlphaAnimation(1, 0);
                        imageFadeOut.setDuration(1000);

                        mLoadingView.startAnimation(imageFadeOut);
                        mLoadingView.setVisibility(View.GONE);
                        mLlContent.startAnimation(imageFadeIn);

                        // A null bookedSlot is passed through as is; updateViewPager then picks
                        // the first free slot instead.
                        updateViewPager(slotList, bookedSlot);
                    }

                    @Override
                    public void onError(List<WsError> wsErrors) {
                        // One toast per error: errors of type "network" show the server's message,
                        // and any other type shows the generic load-failure text. The dialog is
                        // then dismissed, because it cannot be used without slot data.
                        if(getActivity() != null && isAdded()) {
                            for(WsError wsError : wsErrors) {
                                switch (wsError.getType()) {
                                    case "network" :
                                        warnManager.makeToast(getActivity(),
                                                wsError.getMessage(), R.style.ErrorWarm, 4000, null);
                                        break;

                                    default:
                                        warnManager.makeToast(getActivity(),
                                                getString(R.string.slot_toast_get_slots_failed), R.style.ErrorWarm, 4000, null);
                                        break;
                                }
                            }
                            dismiss();
                        }
                    }
                });

            }

            @Override
            public void onError(List<WsError> wsErrors) {
                // Same handling as the booked-slot failure; it applies when the slot list itself
                // could not be loaded.
                if(getActivity() != null && isAdded()) {
                    for(WsError wsError : wsErrors) {
                        switch (wsError.getType()) {
                            case "network" :
                                warnManager.makeToast(getActivity(),
                                        wsError.getMessage(), R.style.ErrorWarm, 4000, null);
                                break;

                            default:
                                warnManager.makeToast(getActivity(),
                                        getString(R.string.slot_toast_get_slots_failed), R.style.ErrorWarm, 4000, null);
                                break;
                        }
                    }
                    dismiss();
                }
            }
        });


        // The listener is attached before any data arrives; until a slot is selected, clicks only
        // produce the "unselected" toast.
        mBookSlotButton.setOnClickListener(bookSlotClickListener);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() is available here because the dialog has been created by this point. The
        // transparent background leaves only the inflated layout visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(isFullscreen) {
            // Full-screen mode uses its own window animation and stretches the window to match its
            // parent in both directions.
            window.getAttributes().windowAnimations = R.style.Theme_AuchanDirect_DialogFragmentAnimation_Fullscreen;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else
            window.getAttributes().windowAnimations = R.style.Theme_AuchanDirect_DialogFragmentAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Update dimensions
        if(getDialog() != null) {
            // On every resume, the window size is set from the dialog_slot_width and
            // dialog_slot_height dimension resources.
            getDialog().getWindow().setLayout(
                    getResources().getDimensionPixelSize(R.dimen.dialog_slot_width),
                    getResources().getDimensionPixelSize(R.dimen.dialog_slot_height));
        }

        // Page-view tracking with one custom dimension at index 1.
        trackerManager.sendTrackPageView("/reservation-creneau",
                new TrackerDimension[] {
                        new TrackerDimension(1, "creneau-livraison")
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bus is saved; slots and selection are refetched by onViewCreated when the view
        // is recreated.
        outState.putParcelable(STATE_SLOT_LIST_BUS, slotListBus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        slotListBus.unregister(this);
    }

    /**
     * Groups the slots by day, picks the initial selection, then builds the adapter and one tab
     * per day, so tab i and page i describe the same day. The initial pick is the booked slot if
     * there is one, else the earliest slot that is not full; the list was sorted in place by
     * clipSlotsByDay just before. Example: no booking, 09:00 full, 10:00 free, so 10:00 is
     * selected. If every slot is full and none is booked, the selection stays null and the header
     * is not set.
     */
    private void updateViewPager(List<Slot> slotList, Slot bookedSlot) {
        // Clip slots by day
        List<List<Slot>> dateGroup = clipSlotsByDay(slotList);

        Slot initialSelectedSlot = bookedSlot;

        // Check if bookedSlot is null
        if(initialSelectedSlot == null) {
            for(Slot slot : slotList) {

                // Choose the first not full slot as the selected slot
                if(!slot.isFull()) {
                    initialSelectedSlot = slot;
                    break;
                }
            }
        }

        // Send initialSelectedSlot to slotPagerAdapter
        mPagerAdapater = new SlotListPagerAdapter(getChildFragmentManager(), slotListBus, dateGroup, initialSelectedSlot, bookedSlot);
        mViewPager.setAdapter(mPagerAdapater);
        if(initialSelectedSlot != null)
            setSelectedSlot(initialSelectedSlot);

        mViewPager.setOnPageChangeListener(pageChangeListener);

        for (List<Slot> group : dateGroup) {
            inflateTab(group, bookedSlot);
        }

        // Starts on the first day. When a booked day exists, the click that inflateTab posts runs
        // afterwards and moves to that day's tab instead.
        mTabLinearLayout.getChildAt(0).setSelected(true);

        mViewPager.setCurrentItem(0, true);
    }

    /**
     * Sorts the list in place, then walks it, starting a new group each time a slot's yyyyMMdd key
     * differs from that of the current group's day. Example: Mon 09:00, Mon 14:00, Tue 09:00 gives
     * [[Mon 09:00, Mon 14:00], [Tue 09:00]]. It reads the first element, so it needs a non-empty
     * list.
     */
    private List<List<Slot>> clipSlotsByDay(List<Slot> slotList) {
        sortSlots(slotList);

        //Clip the slot List by day
        List<List<Slot>> dateGroup = new ArrayList<>();
        // The format holds only year, month and day, so slots at different times on the same
        // calendar date produce equal keys.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        int i = 0;
        dateGroup.add(i, new ArrayList<Slot>());

        // Seeded with the first slot's date, so that slot falls into group 0 rather than opening a
        // second group.
        Date date = slotList.get(0).getStartDateFormatted();

        // For each slot
        for(Slot slot : slotList) {

            // If day of the current slot is different
            if(!simpleDateFormat.format(date).equals(simpleDateFormat.format(slot.getStartDateFormatted()))) {

                // Add a new day to a new position
                i++;
                date = slot.getStartDateFormatted();
                dateGroup.add(i, new ArrayList<Slot>());
                dateGroup.get(i).add(slot);

            } else { // Else add the slot to the current position
                dateGroup.get(i).add(slot);
            }
        }

        return dateGroup;

    }

    /**
     * Sorts ascending by start date. The day grouping only merges adjacent slots, so an unsorted
     * list would split one day into several groups.
     */
    private void sortSlots(List<Slot> slotList) {
        Collections.sort(slotList, new Comparator<Slot>() {
            @Override
            public int compare(Slot slot, Slot t1) {
                return slot.getStartDateFormatted().compareTo(t1.getStartDateFormatted());
            }
        });

    }

    /**
     * Builds one day tab from the first slot of the group: the weekday name and a dd/MM date. If a
     * booking exists, the tab shows the booked mark only when the booked slot's dd/MM text equals
     * this tab's.
     */
    private void inflateTab(List<Slot> slotList, Slot bookedSlot) {
        final LinearLayout tab = (LinearLayout) View.inflate(getActivity(), R.layout.tab_slot_day, null);

        TextView textView = (TextView) tab.findViewById(R.id.slot_tv_tab_day_literal);
        TextView textViewDate = (TextView) tab.findViewById(R.id.slot_tv_tab_day_month);
        ImageView ivBookedDay = (ImageView) tab.findViewById(R.id.slot_iv_tab_booked);

        // Get day literal
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        textView.setText(simpleDateFormat.format(slotList.get(0).getStartDateFormatted()));

        // Get day month number
        simpleDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        String date = simpleDateFormat.format(slotList.get(0).getStartDateFormatted());
        textViewDate.setText(date);

        if(bookedSlot != null) {
            // Set visibility of booked check
            if(simpleDateFormat.format(bookedSlot.getStartDateFormatted()).equals(date)) {
                ivBookedDay.setVisibility(View.VISIBLE);
                // Perform a post click later on the booked day tab
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tab.performClick();
                    }
                }, 1L);
            } else
                ivBookedDay.setVisibility(View.GONE);
        }

        // The tab was inflated without a parent, so it has no layout params until addView supplies
        // LinearLayout params, which are then cast and edited.
        mTabLinearLayout.addView(tab);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();

        // Set margins and input them to the tab
        params.setMargins(20, 20, 20, 20);
        tab.setLayoutParams(params);

        tab.setOnClickListener(tabClickListener);

    }

    //region Setters/Getters
    private void setSelectedSlot(Slot selectedSlot) {
        this.selectedSlot = selectedSlot;

        // Slot literal updating
        // First get the slot start date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_slot_tv_header_slot_part_one),
                Locale.getDefault());
        String slotStartDate = simpleDateFormat.format(this.selectedSlot.getStartDateFormatted());

        // Put the first literal on uppercase
        String slotStartDateFormatted = slotStartDate.substring(0, 1).toUpperCase() + slotStartDate.substring(1);

        // Get the slot finish date
        simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_slot_tv_header_slot_part_two),
                Locale.getDefault());
        String slotFinishDate = simpleDateFormat.format(this.selectedSlot.getEndDateFormatted());

        // Set the text
        mHeaderSlot.setText(String.format(getString(R.string.format_slot_tv_header_slot), slotStartDateFormatted, slotFinishDate));

        // Set the correspondent talkback slot string
        mLlBookSlot.setContentDescription(getString(R.string.slot_tv_header_slot)
                + String.format(getString(R.string.format_slot_tv_header_slot_content_description), slotStartDateFormatted, slotFinishDate));

        // Tell the pager adapter that a new slot is set so the adapter does anything about it
        mPagerAdapater.setSelectedSlot(this.selectedSlot);
    }
    //endregion

    //region Listeners

    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Set animate scroll of the selected tab
            for (int i = 0; i < mTabLinearLayout.getChildCount(); i++) {
                mTabLinearLayout.getChildAt(i).setSelected(position == i);

                int to = (int) (ViewHelper.getX(mTabLinearLayout.getChildAt(position)) -
                                (mTabScrollView.getWidth() / 2) + (mTabLinearLayout.getChildAt(position).getWidth() / 2));

                ValueAnimator valueAnimator = ValueAnimator.ofInt(mTabScrollView.getScrollX(), to);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        mTabScrollView.scrollTo((Integer) valueAnimator.getAnimatedValue(), 0);
                    }
                });

                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
        }
    };

    /**
     * Marks the clicked tab as selected and moves the pager to its index. The resulting page
     * change then drives the strip scroll in pageChangeListener.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < mTabLinearLayout.getChildCount(); i++) {
                View tab = mTabLinearLayout.getChildAt(i);
                tab.setSelected(v == tab);

                if (v == tab)
                    mViewPager.setCurrentItem(i);
            }
        }
    };

    /**
     * Requires a selected slot. It books the slot, then fetches the booked slot before reporting
     * success.
     */
    View.OnClickListener bookSlotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(selectedSlot == null) {
                warnManager.makeToast(getActivity(),
                        getString(R.string.slot_toast_slot_unselected), R.style.NormalWarm, 4000, null);
                return;
            }

            // Reserve slot first
            mStoreManager.bookSlotAction(selectedSlot, new WsDelegate<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // If slot reservation goes fine, get the booked slot
                    mStoreManager.getBookedSlotAction(new WsDelegate<Slot>() {
                        @Override
                        public void onSuccess(Slot slot) {

                            // The success dialog goes on the activity's fragment manager, so it
                            // stays shown after this dialog is dismissed.
                            if(isAdded()) {

                                // Show successful book slot dialog
                                SuccessBookSlotDialog dialog = new SuccessBookSlotDialog();
                                dialog.show(getActivity().getSupportFragmentManager(), "SuccessBookSlotDialog");

                            }

                            // Dismiss if the dialog is still there
                            if(getDialog() != null)
                                dismiss();
                        }

                        @Override
                        public void onError(List<WsError> wsErrors) {
                            // The booking itself went through, so the outcome is reported as a
                            // success even though the booked slot could not be fetched.
                            onSuccess(null);
                        }
                    });

                }

                @Override
                public void onError(List<WsError> wsErrors) {
                    // Errors of type "slot_not_available" and "network" show the server's message;
                    // any other type shows the generic booking-failure text. The dialog stays open
                    // so the user can choose another slot.
                    if(!isAdded())
                        return;

                    for(WsError wsError : wsErrors) {
                        switch (wsError.getType()) {
                            case "slot_not_available" :
                            case "network" :
                                warnManager.makeToast(getActivity(),
                                        wsError.getMessage(), R.style.ErrorWarm, 4000, null);
                                break;

                            default:
                                warnManager.makeToast(getActivity(),
                                        getString(R.string.slot_toast_book_failed), R.style.ErrorWarm, 4000, null);
                                break;
                        }
                    }
                }
            });

        }
    };
    //endregion

    //region Bus methods
    public void onEvent(SlotListFragment.OnSlotSelectedEvent event) {
        setSelectedSlot(event.getSlot());
    }
    //endregion
}
