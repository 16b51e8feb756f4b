/*
 * Turns app-wide navigation and alarm broadcasts into screen changes inside the main activity.
 * Callers build intents with the static factories and send them as broadcasts. getFilter registers
 * those actions plus a few external alarm and token-error actions, and onReceive matches the
 * action and swaps fragments, toggles drawers, shows dialogs or notices, or starts other
 * activities. setup must run before any broadcast arrives, because it supplies the activity, the
 * fragment manager and the injected managers that onReceive uses. A static flag, shared by every
 * instance, limits how many token-expired toasts are stacked.
 */
package com.lanlevio.auchandirect.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.receivers.AbstractFragmentActionReceiver;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.login.LogoutDialogFragment;
import com.lanlevio.auchandirect.main.cart.SubstitutionActivity;
import com.lanlevio.auchandirect.main.home.HomeFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment;
import com.lanlevio.auchandirect.main.slot.BookSlotDialog;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment;
import com.lanlevio.auchandirect.main.ui.WebViewFragment;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Each action string is namespaced by ACTION_PREFIX, so a broadcast reaches this receiver only if
 * its action exactly matches one added in getFilter.
 */
public class MainActivityActionReceiver extends AbstractFragmentActionReceiver {

    private static final String TAG = MainActivityActionReceiver.class.getSimpleName();

    /**
     * Prefix shared by every action and extra key below, which keeps them apart from other
     * receivers' strings.
     */
    private static final String ACTION_PREFIX = "MAIN_ACTION_RECEIVER";

    private static final String ACTION_OPEN_HOME = ACTION_PREFIX + ".ACTION_OPEN_HOME";
    private static final String ACTION_CLOSE_LEFT_DRAWER = ACTION_PREFIX + ".ACTION_CLOSE_LEFT_DRAWER";
    private static final String ACTION_OPEN_LEFT_DRAWER = ACTION_PREFIX + ".ACTION_OPEN_LEFT_DRAWER";
    private static final String ACTION_OPEN_LEFT_DRAWER_WITH_SHELVES = ACTION_PREFIX + ".ACTION_OPEN_LEFT_DRAWER_WITH_SHELVES";
    private static final String ACTION_UPDATE_CART_VIEW = ACTION_PREFIX + ".ACTION_UPDATE_CART_VIEW";
    private static final String ACTION_OPEN_SHELVES = ACTION_PREFIX + ".ACTION_OPEN_SHELVES";
    private static final String ACTION_OPEN_LAUNCH = ACTION_PREFIX + ".ACTION_OPEN_LAUNCH";
    private static final String ACTION_LOGOUT = ACTION_PREFIX + ".ACTION_LOGOUT";
    private static final String ACTION_OPEN_SLOT_BOOKING = ACTION_PREFIX + ".ACTION_OPEN_SLOT_BOOKING";
    private static final String ACTION_FINISH_LOADING_DATA = ACTION_PREFIX + ".ACTION_FINISH_LOADING_DATA";
    private static final String ACTION_SUBSTITUTION = ACTION_PREFIX + ".ACTION_SUBSTITUTION";
    private static final String ACTION_OPEN_PRODUCTS = ACTION_PREFIX + ".ACTION_OPEN_PRODUCTS";
    private static final String ACTION_OPEN_ORDERS = ACTION_PREFIX + ".ACTION_OPEN_ORDERS";
    private static final String ACTION_OPEN_LISTS = ACTION_PREFIX + ".ACTION_OPEN_LISTS";
    private static final String ACTION_OPEN_TOP_CART = ACTION_PREFIX + ".ACTION_OPEN_TOP_CART";
    private static final String ACTION_OPEN_WEBVIEW = ACTION_PREFIX + ".ACTION_OPEN_WEBVIEW";
    private static final String ACTION_OPEN_PROMO = ACTION_PREFIX + ".ACTION_OPEN_PROMO";
    private static final String ACTION_OPEN_GOOD_DEALS = ACTION_PREFIX + ".ACTION_OPEN_GOOD_DEALS";
    private static final String ACTION_OPEN_PERSONNAL_INFORMATIONS = ACTION_PREFIX + ".ACTION_OPEN_PERSONNAL_INFORMATIONS";

    /**
     * Keys for the three category levels, the alley and the product context; the factories and
     * onReceive must use the same key for each value.
     */
    private static final String EXTRA_CATEGORY_LVL0 = ACTION_PREFIX + ".EXTRA_CATEGORY_LVL0";
    private static final String EXTRA_CATEGORY_LVL1 = ACTION_PREFIX + ".EXTRA_CATEGORY_LVL1";
    private static final String EXTRA_CATEGORY_LVL2 = ACTION_PREFIX + ".EXTRA_CATEGORY_LVL2";
    private static final String EXTRA_ALLEY = ACTION_PREFIX + ".EXTRA_ALLEY";
    private static final String EXTRA_PRODUCT_CONTEXT = ACTION_PREFIX + ".EXTRA_PRODUCT_CONTEXT";

    // Prevents stacking several "token expired" toasts
    private static boolean isDisplayingErrorTokenToast;

    /**
     * Dependencies are filled in by setup, and only when the host is a BaseActivity; otherwise
     * they stay null, and the branches that use them need such a host.
     */
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    UserManager mUserManager;
    @Inject
    StoreManager mStoreManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    OrdersManager ordersManager;
    @Inject
    CartManager cartManager;
    @Inject
    TopCartManager topCartManager;
    @Inject
    SearchManager searchManager;
    @Inject
    WarnManager mWarnManager;
    @Inject
    CroutonManager mCroutonManager;
    @Inject
    TrackerManager trackerManager;

    public static Intent getIntentForOpenHome() {
        return new Intent(ACTION_OPEN_HOME);
    }

    public static Intent getIntentForOpenGoodDeals() {
        return new Intent(ACTION_OPEN_GOOD_DEALS);
    }

    /**
     * Builds a shelves-opening intent. The top category and the alley are always put, even when
     * null, while the lower levels are added only when present; onReceive then reads the missing
     * levels as null.
     */
    public static Intent getIntentOpenCategory(Category category, Category categoryLvl1, Category categoryLvl2, String alley) {
        Intent intent = new Intent(ACTION_OPEN_SHELVES);
        intent.putExtra(EXTRA_CATEGORY_LVL0, category);
        if (categoryLvl1 != null) {
            intent.putExtra(EXTRA_CATEGORY_LVL1, categoryLvl1);
        }
        if (categoryLvl2 != null) {
            intent.putExtra(EXTRA_CATEGORY_LVL2, categoryLvl2);
        }
        intent.putExtra(EXTRA_ALLEY, alley);
        return intent;
    }

    /**
     * Shorthand for opening only a top-level category, leaving both sub-levels unset.
     */
    public static Intent getIntentOpenCategory(Category category, String alley) {
        return MainActivityActionReceiver.getIntentOpenCategory(category, null, null, alley);
    }

    public static Intent getIntentForLogout() {
        return new Intent(ACTION_LOGOUT);
    }

    public static Intent getIntentForOpenLaunch() {
        return new Intent(ACTION_OPEN_LAUNCH);
    }

    public static Intent getIntentForOpenOrders() {
        return new Intent(ACTION_OPEN_ORDERS);
    }

    public static Intent getIntentForOpenLists() {
        return new Intent(ACTION_OPEN_LISTS);
    }

    public static Intent getIntentForOpenTopCart() {
        return new Intent(ACTION_OPEN_TOP_CART);
    }

    /**
     * The "url" key here must match the key read back in the webview branch of onReceive.
     */
    public static Intent getIntentForOpenWebview(String url) {
        Intent intent = new Intent(ACTION_OPEN_WEBVIEW);
        intent.putExtra("url", url);
        return intent;
    }

    public static Intent getIntentForOpenPromos() {
        return new Intent(ACTION_OPEN_PROMO);
    }

    public static Intent getIntentForSlotBooking() {
        return new Intent(ACTION_OPEN_SLOT_BOOKING);
    }

    public static Intent getIntentForSubstitution() {
        return new Intent(ACTION_SUBSTITUTION);
    }

    /**
     * The context enum travels as a Serializable extra and the category as a Parcelable; onReceive
     * reads them back with the matching getters.
     */
    public static Intent getIntentForOpenProductsForCategory(Category category, ContextEnum mContext) {

        Intent intent = new Intent(ACTION_OPEN_PRODUCTS);
        intent.putExtra(EXTRA_CATEGORY_LVL0, category);
        intent.putExtra(EXTRA_PRODUCT_CONTEXT, mContext);
        return intent;
    }

    public static Intent getIntentForCloseLeftDrawer() {
        return new Intent(ACTION_CLOSE_LEFT_DRAWER);
    }

    public static Intent getIntentForOpenLeftDrawer() {
        return new Intent(ACTION_OPEN_LEFT_DRAWER);
    }

    /**
     * Same as opening the left drawer, except that onReceive also tells the navigation drawer to
     * show its shelves.
     */
    public static Intent getIntentForOpenLeftDrawerWithOpenedShelves() {
        return new Intent(ACTION_OPEN_LEFT_DRAWER_WITH_SHELVES);
    }

    public static Intent getIntentForUpdatingCartView() {
        return new Intent(ACTION_UPDATE_CART_VIEW);
    }

    public static Intent getIntentForOpenPersonalInformations() {
        return new Intent(ACTION_OPEN_PERSONNAL_INFORMATIONS);
    }

    /**
     * Calls super first so that the activity and fragment manager are stored before injection.
     * Without a BaseActivity host, the injected fields stay null.
     */
    @Override
    public void setup(Activity activity, FragmentManager fragmentManager) {
        super.setup(activity, fragmentManager);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).getAuchanDirectComponent().inject(this);
        }
    }

    /**
     * Lists every action onReceive reacts to. An action that is built by a factory but not added
     * here never reaches onReceive. The last five entries come from other parts of the app, so
     * they are written as literal strings.
     */
    @Override
    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_OPEN_HOME);
        filter.addAction(ACTION_CLOSE_LEFT_DRAWER);
        filter.addAction(ACTION_OPEN_LEFT_DRAWER);
        filter.addAction(ACTION_OPEN_LEFT_DRAWER_WITH_SHELVES);
        filter.addAction(ACTION_UPDATE_CART_VIEW);
        filter.addAction(ACTION_OPEN_SHELVES);
        filter.addAction(ACTION_OPEN_LAUNCH);
        filter.addAction(ACTION_LOGOUT);
        filter.addAction(ACTION_OPEN_SLOT_BOOKING);
        filter.addAction(ACTION_SUBSTITUTION);
        filter.addAction(ACTION_OPEN_PRODUCTS);
        filter.addAction(ACTION_OPEN_ORDERS);
        filter.addAction(ACTION_OPEN_LISTS);
        filter.addAction(ACTION_OPEN_TOP_CART);
        filter.addAction(ACTION_OPEN_WEBVIEW);
        filter.addAction(ACTION_OPEN_PROMO);
        filter.addAction(ACTION_OPEN_GOOD_DEALS);
        filter.addAction(ACTION_OPEN_PERSONNAL_INFORMATIONS);
        filter.addAction("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_REPEAT");
        filter.addAction("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_FINISH");
        filter.addAction("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_REPEAT");
        filter.addAction("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_FINISH");
        filter.addAction("StatusManager.ACTION_ERROR_TOKEN");
        return filter;
    }

    /**
     * Dispatches on the intent action through a single if/else chain, so at most one branch runs
     * per broadcast. Some branches cast the activity to MainActivity or AppCompatActivity, so they
     * need that kind of host.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Home resets navigation: it clears the back stack, closes both drawers and then opens a
        // fresh home fragment with a fade.
        if (ACTION_OPEN_HOME.equals(intent.getAction())) {

            clearBackStack();

            ((DrawerLayout) activity.findViewById(R.id.main_dl)).closeDrawers();

            Fragment homeFragment = HomeFragment.
                    newInstance(0);
            openFragment(homeFragment, R.id.main_fl_container, ANIM_FADE, null);

        } else if (ACTION_OPEN_GOOD_DEALS.equals(intent.getAction())) {

            Fragment homeFragment = HomeFragment.
                    newInstance(0);
            openFragment(homeFragment, R.id.main_fl_container, ANIM_FADE, null);

        } else if (ACTION_CLOSE_LEFT_DRAWER.equals(intent.getAction())) {

            ((DrawerLayout) activity.findViewById(R.id.main_dl)).closeDrawer(Gravity.START);

        } else if (ACTION_OPEN_LEFT_DRAWER.equals(intent.getAction())) {

            ((DrawerLayout) activity.findViewById(R.id.main_dl)).closeDrawer(Gravity.END);
            ((DrawerLayout) activity.findViewById(R.id.main_dl)).openDrawer(Gravity.START);

        } else if (ACTION_OPEN_LEFT_DRAWER_WITH_SHELVES.equals(intent.getAction())) {

            ((DrawerLayout) activity.findViewById(R.id.main_dl)).closeDrawer(Gravity.END);
            ((DrawerLayout) activity.findViewById(R.id.main_dl)).openDrawer(Gravity.START);
            // Asks the navigation drawer's own receiver to switch to shelves, after the drawer has
            // been opened.
            activity.sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenShelves());

        } else if (ACTION_OPEN_SHELVES.equals(intent.getAction())) {

            // Clears the back stack first so the shelves screen becomes the new root of the
            // container.
            clearBackStack();

            // Sub-levels that the factory left out come back as null from getParcelableExtra, and
            // are passed through as null.
            openFragment(ShelveContainerFragment.newInstance(
                    (Category) intent.getParcelableExtra(EXTRA_CATEGORY_LVL0),
                    (Category) intent.getParcelableExtra(EXTRA_CATEGORY_LVL1),
                    (Category) intent.getParcelableExtra(EXTRA_CATEGORY_LVL2),
                    intent.getStringExtra(EXTRA_ALLEY)),
                    R.id.main_fl_container, ANIM_FADE, null);

            // Closes the drawer through a broadcast rather than directly, so the same close branch
            // above handles it.
            activity.sendBroadcast(getIntentForCloseLeftDrawer());

        } else if (ACTION_OPEN_LAUNCH.equals(intent.getAction())) {

            openLogin();

        } else if (ACTION_LOGOUT.equals(intent.getAction())) {

            if (mUserManager.getUserSession().isLogged()) {
                LogoutDialogFragment.newInstance().show(fragmentManager, LogoutDialogFragment.class.getSimpleName());
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

        } else if (ACTION_OPEN_SLOT_BOOKING.equals(intent.getAction())) {

            // Both layouts show the same dialog under the same tag; only the flag passed to
            // newInstance differs between tablet and phone.
            if (ScreenUtils.isTablet(context)) {
                BookSlotDialog.newInstance(false).show(fragmentManager, "BookSlotFragment");
            } else {
                BookSlotDialog.newInstance(true).show(fragmentManager, "BookSlotFragment");
            }

        } else if (ACTION_UPDATE_CART_VIEW.equals(intent.getAction())) {

            ((MainActivity) activity).updateCartView();

        } else if ("StatusManager.ACTION_ERROR_TOKEN".equals(intent.getAction())) {

            if (!isDisplayingErrorTokenToast) {
                mWarnManager.makeToast((Activity) context,
                        context.getString(R.string.token_expired_reconnect),
                        R.style.NormalWarm,
                        context.getResources().getInteger(R.integer.toast_normal_duration),
                        new WarnManager.ToastListener() {
                            @Override
                            public void onDismiss() {
                                isDisplayingErrorTokenToast = false;
                            }

                            @Override
                            public void onActionClicked() {

                            }
                        });
            }
            // The flag is raised after every token error, whether or not a toast was just shown,
            // and only a toast's dismissal lowers it.
            isDisplayingErrorTokenToast = true;
            // Clears the session state held by the cart, orders, top-cart and search managers,
            // then relaunches MainActivity and finishes this one, so the user restarts from a
            // fresh main screen.
            mUserManager.logout(cartManager, ordersManager, topCartManager, searchManager);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();

        } else if (ACTION_SUBSTITUTION.equals(intent.getAction())) {

            // Forwards the "proceed_checkout" flag, or false when it is absent. Starting for a
            // result sends the outcome back to the hosting activity's onActivityResult with
            // request code 1.
            Intent substitutionActivity = new Intent(activity, SubstitutionActivity.class);
            substitutionActivity.putExtra("proceed_checkout",
                    intent.getBooleanExtra("proceed_checkout", false));
            activity.startActivityForResult(substitutionActivity, 1);

        } else if (ACTION_OPEN_PRODUCTS.equals(intent.getAction())) {

            Category category = (Category) intent.getParcelableExtra(EXTRA_CATEGORY_LVL0);
            ContextEnum mContext = (ContextEnum) intent.getSerializableExtra(EXTRA_PRODUCT_CONTEXT);

            // The action bar can be null, for example under a theme without one, so the title is
            // set only when it exists. The category must be present, because its name is read
            // directly.
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(category.getName());
            }

            openFragment(AbsProductListFragment.newInstance(ProductListFragment.class, mContext, category),
                    R.id.main_fl_container, ANIM_FADE, AbsProductListFragment.class.getSimpleName(), AbsProductListFragment.class.getSimpleName());

        } else if ("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_REPEAT".equals(intent.getAction())) {

            // Remaining time is the stored deadline, converted to a long, minus the current epoch
            // time in milliseconds. The time zone passed to Calendar does not change that value.
            // toMinutes truncates, so 330000 ms gives 5, and anything under 60000 ms gives 0,
            // which shows no notice.
            if (ordersManager.getOrderTimeout() != null) {
                long timeout = Long.valueOf(ordersManager.getOrderTimeout()) - Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeout);

                if (minutes > 0) {
                    // The minute count is inserted into the localized message with the default
                    // locale.
                    String text = String.format(Locale.getDefault(), activity.getString(R.string.crouton_modif_order_text), minutes);

                    mCroutonManager.makeSuperCardToast(
                            activity,
                            -1,
                            SuperToast.Type.BUTTON,
                            text,
                            null,
                            16, 16, Gravity.CENTER,
                            R.drawable.img_choix_livraison_domicile,
                            R.drawable.bt_femer_push,
                            SuperToast.IconPosition.LEFT,
                            SuperToast.Animations.FADE,
                            R.color.transparent,
                            R.color.transparent,
                            600000,
                            false,
                            false,
                            null,
                            null,
                            null);
                }
            }

        } else if ("AuchanDirectBroadcastAction.ALARM_MODIF_ORDER_FINISH".equals(intent.getAction())) {

            // Cancels the repeating alarm before telling MainActivity to cancel the modification,
            // so no further reminder broadcasts follow.
            ordersManager.cancelModifOrderAlarm();
            ((MainActivity) activity).shouldCancelOrderModification();

        } else if ("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_REPEAT".equals(intent.getAction())) {

            // The reminder appears only while a slot is booked and at least one whole minute is
            // left. For example, a deadline 90 s away gives 90000 ms, which is 1 minute.
            Slot bookedSlot = mStoreManager.getBookedSlot();
            if (bookedSlot != null) {
                long timeout = mStoreManager.getBookSlotTimeout() - Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(timeout);
                if (minutes > 0) {
                    String text = String.format(Locale.getDefault(), activity.getString(R.string.crouton_book_slot_text), minutes);

                    // The start day and start time come from the same start date with two pattern
                    // resources, and the end time reuses the time pattern. All three fill the slot
                    // format string appended to the minutes text.
                    String beginDayFormattedDate = new SimpleDateFormat(activity.getString(R.string.date_format_navigation_tv_next_slot_part_one), Locale.getDefault()).format(bookedSlot.getStartDateFormatted());
                    String beginTimeFormattedDate = new SimpleDateFormat(activity.getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(bookedSlot.getStartDateFormatted());
                    String endTimeFormattedDate = new SimpleDateFormat(activity.getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(bookedSlot.getEndDateFormatted());

                    text = text + " " + String.format(activity.getString(R.string.format_navigation_tv_next_slot), beginDayFormattedDate, beginTimeFormattedDate, endTimeFormattedDate);

                    mCroutonManager.makeSuperCardToast(
                            activity,
                            -1,
                            SuperToast.Type.BUTTON,
                            text,
                            null,
                            16, 16, Gravity.CENTER,
                            R.drawable.img_choix_livraison_domicile,
                            R.drawable.bt_femer_push,
                            SuperToast.IconPosition.LEFT,
                            SuperToast.Animations.FADE,
                            R.color.transparent,
                            R.color.transparent,
                            600000,
                            false,
                            false,
                            null,
                            null,
                            null);


                }
            }
        } else if ("AuchanDirectBroadcastAction.ALARM_BOOK_SLOT_FINISH".equals(intent.getAction())) {

            // Clears the booked slot before showing the end-of-reservation notice. The repeat
            // branch above shows its reminder only while getBookedSlot returns non-null.
            mStoreManager.resetBookedSlot();
            mCroutonManager.makeSuperCardToast(
                    activity,
                    -1,
                    SuperToast.Type.BUTTON,
                    activity.getString(R.string.slot_end_of_reservation),
                    null,
                    16, 16, Gravity.CENTER,
                    R.drawable.img_choix_livraison_domicile,
                    R.drawable.bt_femer_push,
                    SuperToast.IconPosition.LEFT,
                    SuperToast.Animations.FADE,
                    R.color.transparent,
                    R.color.transparent,
                    600000,
                    false,
                    false,
                    null,
                    null,
                    null);

        } else if (ACTION_OPEN_ORDERS.equals(intent.getAction())) {

            // Hands the whole extras bundle to the orders screen. The factory puts no extras, and
            // getExtras returns null when an intent has none.
            openFragment(OrdersContainerFragment.newInstance(intent.getExtras()),
                    R.id.main_fl_container, ANIM_SLIDE, null, OrdersContainerFragment.class.getSimpleName());

        } else if (ACTION_OPEN_TOP_CART.equals(intent.getAction())) {

            // Uses the same final string argument as the products branch.
            openFragment(TopCartFragment.newInstance(), R.id.main_fl_container, ANIM_FADE, null, AbsProductListFragment.class.getSimpleName());

        } else if (ACTION_OPEN_WEBVIEW.equals(intent.getAction())) {

            // Passes an empty first argument together with the URL from the "url" extra, which is
            // null if the sender left it out.
            openFragment(WebViewFragment.newInstance("", intent.getStringExtra("url")), R.id.main_fl_container, ANIM_FADE, null, WebViewFragment.class.getSimpleName());

        } else if (ACTION_OPEN_PROMO.equals(intent.getAction())) {

            // Records a page view with fixed dimension indexes and values before the screen opens.
            trackerManager.sendTrackPageView("/promotions", new TrackerDimension[]{
                    new TrackerDimension(1, "Sous rayon thematique"),
                    new TrackerDimension(8, "promotions"),
                    new TrackerDimension(9, "promotions"),
                    new TrackerDimension(10, "promotions"),
                    new TrackerDimension(11, "promotions|promotions|promotions")});

            // Opens home like the good-deals branch, but with a different newInstance argument and
            // an extra string argument to openFragment.
            Fragment homeFragment = HomeFragment
                    .newInstance(1);
            openFragment(homeFragment, R.id.main_fl_container, ANIM_FADE, null, HomeFragment.class.getSimpleName());

        } else if (ACTION_OPEN_PERSONNAL_INFORMATIONS.equals(intent.getAction())) {
            openFragment(MyInformationsContainerFragment.newInstance(true), R.id.main_fl_container, ANIM_FADE, null, MyInformationsContainerFragment.class.getSimpleName());
        }
    }

    /**
     * Starts login with CLEAR_TOP and finishes this activity. Pressing back from login therefore
     * does not return to this screen.
     */
    private void openLogin() {
        Intent login = new Intent(activity, LoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(login);
        activity.finish();
    }
}
