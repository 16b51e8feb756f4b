/*
 * Decides where the app goes at launch. onCreate counts the launch for rating when the user is
 * logged in and handles a VIEW intent, either as a custom-scheme deep link or as an app link. It
 * reports a notification open when both tracking extras are present. It then routes: straight to
 * runDispatch if the intent carries the synchro-result extra, to SynchroActivity when a sync is
 * due and the network is up, and to runDispatch with tracking events otherwise. runDispatch opens
 * MainActivity or LoginActivity and then finishes this activity. onCreate reads the injected
 * fields right after super.onCreate, so injection must be complete by then.
 */
package com.lanlevio.auchandirect.launch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.rating.RatingManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class DispatchActivity extends BaseActivity {

    protected static final String TAG = "DispatchActivity";

    /**
     * Parameters
     **/
    public static final String PARAMETER_FORGOTTEN_REDIRECT = "forgottenPasswordRedirect";


    @Inject
    DatabaseManager dbManager;
    @Inject
    UserManager userManager;
    @Inject
    SyncServiceManager syncServiceManager;
    @Inject
    DeepLinkingManager deepLinkingManager;
    @Inject
    WarnManager warnManager;
    @Inject
    AppLinkManager appLinkManager;
    @Inject
    TorvariaTracker torvariaTracker;
    @Inject
    CartManager cartManager;
    @Inject
    OrdersManager ordersManager;
    @Inject
    TopCartManager topCartManager;
    @Inject
    SearchManager searchManager;
    @Inject
    RatingManager ratingManager;

    @Override
    protected void initializeInjection(AuchanDirectComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init adobe
        Config.setContext(getApplicationContext());

        // Only launches by a logged-in user are counted toward the rating prompt.
        if (userManager.getUserSession().isLogged()) {
            ratingManager.incrementLaunchTimes(this);
        }

        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            String url = getIntent().getDataString();
            // Only data strings that contain the custom scheme go to deep linking; any other
            // non-null data string is treated as an app link below.
            if (url != null && url.contains("auchandirect://")) {
                try {
                    String decode = URLDecoder.decode(url, "UTF-8");
                    String afterDecode = decode.replaceAll("(auchandirect://)", "");
                    boolean needCreatePassword = afterDecode.contains("modify-password/");
                    // The deep link is posted even when the password branch below sends the user
                    // to login, and the flag was computed before posting.
                    deepLinkingManager.parseDeepLinkAndPost(afterDecode);
                    if (needCreatePassword) {
                        startActivity(new Intent(DispatchActivity.this, LoginActivity.class));
                        finish();
                        // Returning here skips the notification tracking and the whole dispatch
                        // step.
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "Error when decode URL", e);
                } catch (IllegalArgumentException e) {
                    // URLDecoder throws IllegalArgumentException on malformed percent escapes.
                    // Both decode failures are only logged, and launch carries on to normal
                    // dispatch.
                    Log.e(TAG, "Error when decode URL", e);
                }
            } else if (url != null) {
                try {
                    Uri uri = Uri.parse(url);
                    // Any failure while parsing or handling the app link is printed and ignored,
                    // so a bad link never blocks the launch.
                    appLinkManager.parseAppLink(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Both extras must be present. They are removed after tracking so that a later read of
        // this same intent does not report the open again.
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("_mId")
                && getIntent().getExtras().containsKey("_dId")) {
            try {
                String deliveryId = getIntent().getExtras().getString("_dId");
                String messageId = getIntent().getExtras().getString("_mId");
                torvariaTracker.trackNotificationOpened(deliveryId, messageId);
                getIntent().removeExtra("_dId");
                getIntent().removeExtra("_mId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "isMagDBConcatenate ?" + dbManager.isMagDBConcatenate());
        // Only the presence of this extra is checked, not its value. Tracking events are skipped
        // on this path because runDispatch receives false.
        if (getIntent() != null && getIntent().hasExtra("PARAMETER_IS_SYNCHRO_SUCCESSFUL")) {
            runDispatch(false);
        } else if (syncServiceManager.mustLaunchSynchro() && NetworkUtils.isConnected(this)) {
            sendTorvariaEvents();
            // If the session is null, nothing is started and finish() is not called, so this
            // activity stays open.
            if (userManager.getUserSession() != null) {
                startActivity(new Intent(DispatchActivity.this, SynchroActivity.class));
                finish();
            }
        } else {
            runDispatch(true);
        }

    }

    /**
     * Routes to MainActivity when the user is logged in or in discover mode and the session has a
     * store mode. Any other case clears the session and sends the user to login.
     */
    private void runDispatch(boolean sendTorvariaEvent) {
        Log.e("DispatchAct", "runDispatch");
        if (sendTorvariaEvent)
            sendTorvariaEvents();
        if ((userManager.getUserSession().isLogged() || userManager.isInDiscoverMode())
                && userManager.getUserSession().getStoreMode() != null) {
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
            // task instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // The cart, orders, top-cart and search managers are passed in along with the session
            // clear before the user is sent to login.
            userManager.clearUserSession(cartManager, ordersManager, topCartManager, searchManager);
            startActivity(new Intent(DispatchActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle data collection is started here and paused in onPause, so the two calls stay
        // paired with the activity's visibility.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    /**
     * Reports the app opening, then forwards any token saved in the "FIREBASE_SHARED_PREFERENCES"
     * file.
     */
    private void sendTorvariaEvents() {
        torvariaTracker.sendAppOppening(this);
        SharedPreferences preferences = getSharedPreferences("FIREBASE_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        // The empty default means a missing key and an empty stored token are treated the same,
        // and both skip setToken.
        String currentToken = preferences.getString("FIREBASE_TOKEN", "");
        if (!currentToken.isEmpty())
            torvariaTracker.setToken(this, currentToken);
    }
}
