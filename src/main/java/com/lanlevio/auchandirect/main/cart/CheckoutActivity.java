/*
 * Hosts the checkout or order-modification web page in a WebView and turns the page's URL
 * fragments into app actions and activity results. onCreate builds the page URL through getUrl and
 * loads it, adding Basic authentication when configured. Each page start arms a 30-second timer
 * that onPageFinished disarms; if the timer fires, the activity returns NOK, or it cancels the
 * modification when an order is being modified. When a page finishes, its fragment goes to
 * handleAnchors, which can set a result and finish, show a cancellation dialog, save a calendar
 * event or call finishOrder. Finishing an order refreshes orders through OrdersManager with this
 * activity as the WsDelegate, and onSuccess or onError then closes the screen.
 */
package com.lanlevio.auchandirect.main.cart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.mobile.Visitor;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.PermissionUtils;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.main.cart.dialogs.CheckoutOrderCancellationDialog;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.globals.utils.Base64;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.events.OnClearCartEvent;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CheckoutActivity extends BaseActivity implements WsDelegate<Void> {
    public static final String TAG = "CheckoutActivity";

    /**
     * While true, the hardware back key and onBackPressed are both ignored, so the screen is left
     * only through page anchors, the timeout or the end of the order refresh. Nothing in this
     * class sets it to false.
     */
    private boolean lockBackButton = true;

    /**
     * Codes passed to setResult. OK follows a confirmed order. NOK follows a timeout or the
     * #order_modification_timeout anchor. BACK follows #retour. CANCEL_ORDER_MODIFICATION follows
     * a timeout while an order is being modified.
     */
    public static final int OK_CHECKOUT_RESULT_CODE = 1;
    public static final int NOK_CHECKOUT_RESULT_CODE = 2;
    public static final int BACK_CHECKOUT_RESULT_CODE = 3;
    public static final int CANCEL_ORDER_MODIFICATION_CHECKOUT_RESULT_CODE = 4;

    @Inject
    Config config;
    @Inject
    StoreManager storeManager;
    @Inject
    OrdersManager ordersManager;
    @Inject
    CartManager cartManager;
    @Inject
    WarnManager warnManager;
    @Inject
    UserManager userManager;
    

    @Inject
    TrackerManager mTrackerManager;

    private ProgressBar mProgressWheel;

    private String addressId;

    /**
     * Request code sent with the calendar permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALENDAR_PERMISSION = 5;

    /**
     * Bundle key under which mTimerOn survives activity recreation.
     */
    private static final String TIMER = "timer";

    /**
     * Milliseconds (30 s) allowed between onPageStarted and onPageFinished before mTimerRunnable
     * runs.
     */
    private static final long TIMEOUT_INTERVAL = 30000;

    /**
     * Records that a timeout is pending. The callback posted to the Handler is not saved with the
     * instance state, so onResume uses this flag to post it again.
     */
    private boolean mTimerOn = false;
    private Handler mTimer = new Handler();

    /**
     * Runs on the main thread when a page load exceeds TIMEOUT_INTERVAL. In modification mode it
     * empties the cart and returns CANCEL_ORDER_MODIFICATION; otherwise it returns NOK and
     * finishes.
     */
    private Runnable mTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (ordersManager.isModifyOrderModeOn()) {
                cancelOrderModification();
            } else {
                setResult(NOK_CHECKOUT_RESULT_CODE, null);
                finish();
            }
        }
    };


    @Override
    protected void initializeInjection(AuchanDirectComponent auchanDirectComponent) {
        auchanDirectComponent.inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);

        // addressId is optional; when the extra is absent it stays null and is passed as null to
        // the checkout URL format in getUrl.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("addressId")) {
            addressId = getIntent().getExtras().getString("addressId");
        }

        ScreenUtils.lockScreenOrientation(this);

        final WebView myWebView = (WebView) findViewById(R.id.webview);
        final TextView mNoNetworkTextView = (TextView) findViewById(R.id.webview_tv_no_network);

        mProgressWheel = (ProgressBar) findViewById(R.id.webview_loading_wheel);

        myWebView.requestFocusFromTouch();
        // The checkout page needs JavaScript; the SetJavaScriptEnabled lint warning is suppressed
        // on onCreate for this call.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, @NonNull HttpAuthHandler handler, String host, String realm) {
                // Answers server HTTP auth challenges with the configured login and password.
                // Without a configuration, the default WebViewClient handling applies, which
                // cancels the request.
                if (config.getServerAuth() != null) {
                    handler.proceed(config.getServerAuth().getLogin(), config.getServerAuth().getPassword());
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start restarts the timeout; startTimer removes any pending one first.
                startTimer();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                stopTimer();
                mProgressWheel.setVisibility(View.GONE);
                // Only the text from the last '#' onward is kept, '#' included. For example,
                // ".../page#retour" gives "#retour", which handleAnchors compares as is.
                int anchorPos = url.lastIndexOf("#");
                if (anchorPos != -1) {
                    String anchor = url.substring(anchorPos);
                    handleAnchors(anchor);
                }
            }
        });
        myWebView.setWebChromeClient(new WebChromeClient());



        // Passing true also clears the disk cache, so the page is fetched from the server.
        myWebView.clearCache(true);

        // When offline, the WebView is hidden and the no-network text shown; no page load starts,
        // so no timer is armed.
        if (NetworkUtils.isConnected(this)) {
            // Visitor.appendToURL from the Adobe Mobile SDK appends the visitor identifiers to the
            // page URL.
            String pageUrl = Visitor.appendToURL(getUrl());
            if (config.getServerAuth() != null) {
                // The first request carries a preemptive "Basic" header holding "login:password"
                // encoded in Base64; later challenges go through onReceivedHttpAuthRequest.
                String auth = config.getServerAuth().getLogin() + ":" + config.getServerAuth().getPassword();
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", "Basic " + Base64.encode(auth.getBytes()));
                myWebView.loadUrl(pageUrl, map);
            } else {
                myWebView.loadUrl(pageUrl);
            }
        } else {
            myWebView.setVisibility(View.GONE);
            mNoNetworkTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In modification mode, PAGE_MODIF_ORDER is filled with the user id, the token, the modified
     * order's shop, the order timeout and the order id. Otherwise, PAGE_CHECKOUT (chosen by REX
     * mode) is filled with "0", the session's shop, the token, the user id and addressId. The
     * analytics format (client id, device, app version name) is then appended.
     */
    private String getUrl() {
        String token = userManager.getUserSession().getToken();
        String userId = userManager.getUserSession().getID();
        String shopId = ordersManager.isModifyOrderModeOn() ?
                String.valueOf(ordersManager.getModifiedOrder().getShopID()) : String.valueOf(userManager.getUserSession().getShopID());
        String url = ordersManager.isModifyOrderModeOn() ? String.format(config.getPAGE_MODIF_ORDER(), userId, token, shopId, ordersManager.getOrderTimeout(), ordersManager.getModifiedOrderId())
                : String.format(config.getPAGE_CHECKOUT(userManager.isRexMode()), "0", shopId, token, userId, addressId);
        // If the package lookup fails, the version stays empty and the URL is still returned.
        String version = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return url + String.format(config.getAnalyticsInfos(),
                mTrackerManager.getClientId(),
                mTrackerManager.getDevice(),
                version);
    }

    /**
     * Handles the anchors reached in the checkout tunnel.
     *
     * @param anchor url anchor
     */
    private void handleAnchors(String anchor) {
        // Kept so that onRequestPermissionsResult can pass the calendar anchor to addDelivery
        // again once permission is granted.
        mAnchor = anchor;
        // #order_modification_timeout and #confirmCmde must match exactly; the two #retour anchors
        // match regardless of case.
        if ("#order_modification_timeout".equals(anchor)) {
            handleOrderModification(true);
        } else if ("#retour_order_modification".equalsIgnoreCase(anchor)) {
            // Only the dialog is shown here; this activity neither sets a result nor finishes.
            CheckoutOrderCancellationDialog.newInstance(getString(R.string.checkout_order_cancellation_dialog_msg))
                    .show(getSupportFragmentManager(), "CheckoutOrderCancellationDialog");
        } else if ("#retour".equalsIgnoreCase(anchor)) {
            setResult(BACK_CHECKOUT_RESULT_CODE, null);
            finish();
        } else if (anchor != null && anchor.startsWith("#registercal_")) {

            // addDelivery runs only when both calendar permissions are held. Otherwise both are
            // requested, and the stored anchor is retried from onRequestPermissionsResult. Any
            // exception skips the calendar step and leaves the checkout untouched.
            try {

                if (PermissionUtils.isPermissionGrandted(this, Manifest.permission.WRITE_CALENDAR)
                        && PermissionUtils.isPermissionGrandted(this, Manifest.permission.READ_CALENDAR)) {
                    addDelivery(anchor);
                } else if (PermissionUtils.hasPermissionAlreadyBeenRefused(this, Manifest.permission.WRITE_CALENDAR)
                        || PermissionUtils.hasPermissionAlreadyBeenRefused(this, Manifest.permission.READ_CALENDAR)) {
                    PermissionUtils.requestPermissions(this, REQUEST_CALENDAR_PERMISSION, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
                } else {
                    PermissionUtils.requestPermissions(this, REQUEST_CALENDAR_PERMISSION, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
                }
            } catch (Exception e) {
                // ignore the calendar registering
            }

        } else if ("#confirmCmde".equals(anchor)) {
            finishOrder();
        }
    }

    /**
     * Reached on #confirmCmde. The booked slot is reset, and then either the modification is
     * rolled back with an OK result, or OK is set directly. Both paths end in
     * refreshCartAndOrders, whose callback finishes the activity.
     */
    private void finishOrder() {
        storeManager.resetBookedSlot();
        if (ordersManager.isModifyOrderModeOn()) {
            handleOrderModification(false);
        } else {
            setResult(OK_CHECKOUT_RESULT_CODE, null);
            refreshCartAndOrders();
        }
    }

    /**
     * Removing the callback first keeps at most one timeout pending, so repeated page starts do
     * not stack runnables.
     */
    private void startTimer() {
        mTimer.removeCallbacks(mTimerRunnable);
        mTimer.postDelayed(mTimerRunnable, TIMEOUT_INTERVAL);
        mTimerOn = true;
    }

    private void stopTimer() {
        mTimer.removeCallbacks(mTimerRunnable);
        mTimerOn = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the flag is saved; onResume posts a fresh callback from it.
        outState.putBoolean(TIMER, mTimerOn);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.adobe.mobile.Config.collectLifecycleData(this);
        // A re-armed timer counts a full 30 s again, so time that elapsed before the pause or
        // recreation is not carried over.
        if (mTimerOn) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.adobe.mobile.Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate and before onResume, so the restored flag is
        // already set when onResume checks it.
        mTimerOn = savedInstanceState.getBoolean(TIMER, false);
    }

    /**
     * Roll back the session infos to those saved before the order modification.
     */
    // cancelCurrentOrder - true if current order must be canceled
    public void handleOrderModification(boolean cancelCurrentOrder) {
        // Restores the address, shop, zip code and store mode kept by OrdersManager; the casts
        // rely on the types that OrdersManager returns for these values.
        userManager.resetSessionInfos((String) ordersManager.getRollBackAdressId(), String.valueOf(ordersManager.getRollBackShopId()), ordersManager.getRollBackZipCode(), (UserManager.StoreMode) ordersManager.getRollBackStoreMode());
        if (cancelCurrentOrder) {
            setResult(NOK_CHECKOUT_RESULT_CODE, null);
        } else {
            setResult(OK_CHECKOUT_RESULT_CODE, null);
        }
        refreshCartAndOrders();
    }


    /**
     * Also reached from the timeout runnable. The cart is emptied and OnClearCartEvent is posted
     * on the default EventBus so that subscribers can react; the activity then finishes without
     * refreshing orders.
     */
    public void cancelOrderModification() {
        Log.v(TAG, "cancelOrderModification");
        cartManager.clearCart(null);
        EventBus.getDefault().post(new OnClearCartEvent());
        setResult(CANCEL_ORDER_MODIFICATION_CHECKOUT_RESULT_CODE, null);
        finish();
    }

    /**
     * Marks orders as syncing and requests them with this activity as the WsDelegate; onSuccess or
     * onError clears the flag and finishes. The cart is cleared right after the request is issued.
     */
    private void refreshCartAndOrders() {
        mProgressWheel.setVisibility(View.VISIBLE);
        ordersManager.setOrderSync(true);
        ordersManager.getOrdersAction(this);
        cartManager.clearCart(null);
    }

    /**
     * Last anchor passed to handleAnchors; null until a page with a '#' has finished loading.
     */
    private String mAnchor;

    /**
     * Adding an event in the calendar.
     *
     * @param prefix     Prefix to differentiate delivery from drive for google analytics
     * @param dateString date
     * @param beginTime  beginning time of slot
     * @param endTime    ending time of slot
     */
    private void addCalendarEvent(String prefix, String dateString, String beginTime, String endTime) {
        // An unsupported device and a failed createCalendarEvent each produce their own error
        // toast.
        if (CalendarManager.checkCalendarCompatibility()) {
            if (!CalendarManager.getInstance().createCalendarEvent(this, prefix, dateString, beginTime, endTime)) {
                warnManager.makeToast(this, getString(R.string.checkout_toast_no_calendar),
                        R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
            }
        } else {
            warnManager.makeToast(this, getString(R.string.checkout_toast_no_calendar_compatibility),
                    R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }

    /**
     * The anchor is split on '_': index 2 is the prefix, 4 the date, 6 the begin time and 8 the
     * end time. For example, "#registercal_a_P_b_D_c_B" gives 7 parts (P, D, B, end null); adding
     * "_d_E" gives 9 parts with end E. Lengths of 8, or more than 9, do nothing.
     */
    private void addDelivery(String anchor) {
        if (TextUtils.isEmpty(anchor)) {
            return;
        }

        String[] anchorSplitted = anchor.split("_");
        if (anchorSplitted.length < 7) {
            Log.w(TAG, "Unable to add a delivery from an empty anchor");
            return;
        }
        if (anchorSplitted.length == 7) {
            addCalendarEvent(anchorSplitted[2], anchorSplitted[4], anchorSplitted[6], null);
        } else if (anchorSplitted.length == 9) {
            addCalendarEvent(anchorSplitted[2], anchorSplitted[4], anchorSplitted[6], anchorSplitted[8]);
        }
    }

    @Override
    public void onBackPressed() {
        if (lockBackButton)
            return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key before it would reach onBackPressed, using the same lock.
        if (keyCode == KeyEvent.KEYCODE_BACK && lockBackButton) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending timeout so the runnable cannot call setResult or finish after the
        // activity is destroyed.
        mTimer.removeCallbacks(mTimerRunnable);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALENDAR_PERMISSION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addDelivery(mAnchor);
                } else {
                    Toast.makeText(this, "La permission à votre calendrier est nécessaire afin de d'enregistrer le créneau dans celui-ci", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Void aVoid) {
        mProgressWheel.setVisibility(View.GONE);
        ordersManager.setOrderSync(false);
        finish();
    }

    @Override
    public void onError(List<WsError> list) {
        mProgressWheel.setVisibility(View.GONE);
        ordersManager.setOrderSync(false);
        finish();
    }
}
