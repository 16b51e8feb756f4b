/*
 * Shows the startup sync screen and runs data and user synchronization before moving on. When both
 * location permissions are already held, or once the permission request is answered either way,
 * synchro registers the two sync broadcast receivers, starts the sync services and fills the
 * welcome and tip texts. Each listener writes its step percentage into mCurrentPercent, and the
 * average is animated onto the progress bar through SmoothProgressAnimation. When the last tracked
 * step completes, banners are fetched and DispatchActivity opens with the overall success flag. An
 * EventBus event can raise a blocking update dialog at any time.
 */
package com.lanlevio.auchandirect.synchro;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.ui.FilterTransformation;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.globals.utils.PermissionUtils;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.banners.model.Banner;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;
import com.lanlevio.edrive.synchro.events.OnDisplayUpdateDialog;
import com.lanlevio.edrive.utils.ProgressActionDelegate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SynchroActivity extends BaseActivity implements SmoothProgressAnimation.OnProgressListener {

    public static final String TAG = "SynchroActivity";

    /**
     * STEPS SYNCHRO
     */
    private static final String STEP_DATA = "DATA";
    /**
     * These are the keys of mCurrentPercent; each key present is one step counted in the progress
     * average.
     */
    private static final String STEP_USER = "USER";

    /**
     * REQUEST PERMISSION
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;

    /**
     * KEYS
     */
    public static final String PARAMETER_IS_SYNCHRO_SUCCESSFUL = "PARAMETER_IS_SYNCHRO_SUCCESSFUL";
    /**
     * Bundle key under which mCurrentPercent is saved in onSaveInstanceState and read back in
     * synchro.
     */
    private static final String PERCENT = "percent";

    //------------------------------------------------------------------------------------------------------------------
    // FIELDS

    /**
     * Injection
     */
    @Inject
    protected Config config;
    @Inject
    protected UserManager userManager;
    @Inject
    protected SyncServiceManager syncServiceManager;
    @Inject
    protected LogWrapper logWrapper;
    @Inject
    protected OrdersManager orderManager;
    @Inject
    protected BannerManager bannerManager;

    /**
     * UI
     */
    @BindView(R.id.activity_synchro_pb)
    ProgressBar pbProgress;
    @BindView(R.id.activity_synchro_tv_welcome)
    TextView tvWelcomeMessage;
    @BindView(R.id.activity_synchro_tv_tips_message)
    TextView tvTipsMessage;
    @BindView(R.id.activity_synchro_iv_background)
    ImageView ivBackground;
    @BindView(R.id.activity_synchro_pb_tv)
    TextView tvProgressValue;

    /**
     * UPDATE
     */
    private Dialog updateDialog;
    /**
     * Set by the update event and never cleared here, so every later onResume shows the update
     * dialog again.
     */
    private boolean displayDialog = false;

    /**
     * ANIMATION
     */
    private SmoothProgressAnimation smoothAnim;

    /**
     * OTHERS
     */
    private DataSyncServiceReceiver dataSyncServiceReceiver = new DataSyncServiceReceiver(new DataListener());
    private UserSyncServiceReceiver userSyncServiceReceiver = new UserSyncServiceReceiver(new UserListener());
    /**
     * Kept because synchro may run later from onRequestPermissionsResult, which receives no bundle
     * of its own.
     */
    private Bundle mSavedInstanceState;
    private HashMap<String, Integer> mCurrentPercent = new HashMap<>();
    /**
     * Starts true and is cleared by the onError of either listener; it is passed to
     * DispatchActivity whichever way the banner fetch ends.
     */
    private boolean isSynchroSuccessful = true;
    /**
     * Set when each sync step has completed, with success or error.
     */
    private boolean isDataSyncCompleted = false;
    private boolean isUserSyncCompleted = false;


    //------------------------------------------------------------------------------------------------------------------
    // INJECTION

    @Override
    protected void initializeInjection(AuchanDirectComponent auchanDirectComponent) {
        auchanDirectComponent.inject(this);
    }


    //---------------------------------------------------------------------------
    // LIFE CYCLE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_synchro);
        ButterKnife.bind(this);

        // Applying screen configuration at app startup
        ScreenUtils.lockScreenOrientation(this);

        // Apply glide transformation
        FilterTransformation.applyGlideTransformation(this, ivBackground);

        // Save instance State
        mSavedInstanceState = savedInstanceState;

        // Request permission GPS
        if (PermissionUtils.isPermissionGrandted(SynchroActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionUtils.isPermissionGrandted(SynchroActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Both location permissions are already held, so sync starts at once with no
            // permission dialog.
            synchro(savedInstanceState, true);
        } else {
            // Sync waits for onRequestPermissionsResult, which starts it whatever the answer.
            PermissionUtils.requestPermissions(SynchroActivity.this, REQUEST_LOCATION_PERMISSION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // Bus event update
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        com.adobe.mobile.Config.collectLifecycleData(this);

        // Shows the update dialog again when the activity returns to the foreground.
        if (displayDialog) {
            updateDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.adobe.mobile.Config.pauseCollectingLifecycleData();
    }

    private void synchro(Bundle savedInstanceState, Boolean gps) {

        // Receivers are registered only here, so onDestroy must cope with the case where they were
        // never registered.
        registerReceiver(dataSyncServiceReceiver, DataSyncServiceReceiver.getFilter());
        registerReceiver(userSyncServiceReceiver, UserSyncServiceReceiver.getFilter());

        // Animation
        smoothAnim = new SmoothProgressAnimation();
        smoothAnim.setOnProgressListener(this);

        // After recreation, the saved step percentages are restored and the bar animates straight
        // to their average instead of restarting at zero.
        if (savedInstanceState != null && savedInstanceState.containsKey(PERCENT)) {
            mCurrentPercent = (HashMap<String, Integer>) savedInstanceState.getSerializable(PERCENT);

            updateProgress();
        } else {
            mCurrentPercent = new HashMap<>();
            mCurrentPercent.put(STEP_DATA, 0);
            if (!orderManager.isModifyOrderModeOn()) {
                // With both keys present, the bar shows their integer mean: DATA at 60 and USER at
                // 20 display 40%.
                mCurrentPercent.put(STEP_USER, 0);
            }
        }

        // Synchronize data
        syncServiceManager.startDataSyncService(true);

        // Synchronize user only if modify order mode is NOT activated
        if (!orderManager.isModifyOrderModeOn()) {
            // In modify-order mode USER is not tracked on a fresh start, so the bar follows DATA only.
            syncServiceManager.startUserSyncService(true);
        }

        // Set the welcome message
        String userName = userManager.getUserSession().isLogged() ? userManager.getUserSession().getName() : "";
        // A logged-out user gets an empty name substituted into the welcome format.
        tvWelcomeMessage.setText(String.format(getString(R.string.synchro_activity_welcome_message), userName));

        // Set the tips message
        if (!userManager.getUserSession().isLogged()) {
            tvTipsMessage.setText(getString(R.string.ONBOARDING_TIPS_FIRST_MESSAGE));
            tvTipsMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (userManager.getUserSession().getStoreMode() == UserManager.StoreMode.LAD) {
            String[] array = getResources().getStringArray(R.array.ONBOARDING_TIPS_LAD_ARRAY);
            // Picks one tip at random; the array must not be empty, since nextInt(0) throws. Store
            // modes other than LAD and REX leave the tip text as the layout set it.
            tvTipsMessage.setText(array[new Random().nextInt(array.length)]);
        } else if (userManager.getUserSession().getStoreMode() == UserManager.StoreMode.REX) {
            String[] array = getResources().getStringArray(R.array.ONBOARDING_TIPS_REX_ARRAY);
            tvTipsMessage.setText(array[new Random().nextInt(array.length)]);
        }

    }

    @Override
    public void onBackPressed() {
        // Prevent the user to go back when the synchro is running.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that a recreated activity resumes the bar from the same percentages.
        outState.putSerializable(PERCENT, mCurrentPercent);
    }

    @Override
    public void onDestroy() {

        // unregisterReceiver throws for a receiver that was never registered, which happens if
        // synchro never ran; the exception is caught so destruction continues.
        try
        {
            unregisterReceiver(dataSyncServiceReceiver);
            unregisterReceiver(userSyncServiceReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //------------------------------------------------------------------------------------------------------------------
    // INTERFACE

    //---------------------------------------------------------------------------
    // LISTENERS

    public void onEventMainThread(OnDisplayUpdateDialog onDisplayUpdateDialog) {

        // This flag lets onResume show the dialog again after the activity comes back.
        displayDialog = true;
        // The dialog is not cancelable and has an empty negative label, so the positive button,
        // which opens the store page for this app, is the only action offered.
        updateDialog = new MaterialDialog.Builder(SynchroActivity.this)
                .title(null)
                .content(R.string.dialog_update_content)
                .positiveText(R.string.dialog_update_positive_text)
                .negativeText("")
                .cancelable(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        final String appPackageName = getPackageName();
                        try {
                            // Tries the market scheme first; if no app handles it,
                            // ActivityNotFoundException falls back to the web store page for the
                            // same package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }
                })
                .show();
    }

    //---------------------------------------------------------------------------
    // METHODS

    private void updateProgress(int percent, boolean adaptPos) {

        // smoothAnim is created in synchro, so progress updates that arrive before sync starts are
        // dropped.
        if (smoothAnim != null) {

            // Cancel any small animation
            smoothAnim.cancel();

            // With adaptPos false, the start point is moved to the target, so setProgress yields a
            // zero distance and the bar jumps there. With adaptPos true, it animates from the last
            // shown value.
            if (!adaptPos)
                smoothAnim.setCurrentPos(percent);

            // Start new animation
            smoothAnim.setProgress(percent);

            // The bar only hosts the animation; the frame values come back through onProgress.
            if (pbProgress != null)
                pbProgress.startAnimation(smoothAnim);
        }
    }

    private void updateProgress() {
        // An empty map shows 100%.
        int value = 100;
        if (mCurrentPercent.size() > 0) {
            int total = 0;
            for (HashMap.Entry<String, Integer> entry : mCurrentPercent.entrySet()) {
                total += entry.getValue();
            }

            // Integer division truncates: DATA at 100 and USER at 45 give 145 / 2 = 72.
            value = total / (mCurrentPercent.size());
        }

        updateProgress(value, true);
    }

    @Override
    public void onProgress(int percent) {
        // Runs on every animation frame with the interpolated value.
        pbProgress.setProgress(percent);
        tvProgressValue.setText(percent + "%");
    }

    //---------------------------------------------------------------------------
    // ACTIONS AFTER SYNCHRO

    private void synchronizeBanners() {

        // Both callbacks navigate, so a failed banner fetch still opens DispatchActivity. Banners
        // are stored only when the response body is a non-empty list.
        bannerManager.fetchBanners(userManager.getUserSession().getShopID(), new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {

                if (response.body() != null && response.body().size() > 0) {
                    bannerManager.setBanners(response.body());
                }

                Intent intent = new Intent(SynchroActivity.this, DispatchActivity.class);
                intent.putExtra(PARAMETER_IS_SYNCHRO_SUCCESSFUL, isSynchroSuccessful);
                startActivity(intent);
                // Finishing removes the sync screen, so going back from the next screen does not
                // return here.
                finish();

            }

            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {

                Log.d(TAG, "Fetch banners : OnFaillure");
                Intent intent = new Intent(SynchroActivity.this, DispatchActivity.class);
                intent.putExtra(PARAMETER_IS_SYNCHRO_SUCCESSFUL, isSynchroSuccessful);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Only the first result is checked; given the request order in onCreate, that is
                // coarse location.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    synchro(mSavedInstanceState, true);
                } else {
                    // Sync still runs when the permission is denied.
                    synchro(mSavedInstanceState, false);
                }
                break;
        }
    }

    //------------------------------------------------------------------------------------------------------------------
    // LISTENERS

    /**
     * The synchro listener in charge of retrieving data from the service as well as progression.
     */
    private class DataListener implements ProgressActionDelegate<String> {


        @Override
        public void onProgress(int percentage) {

            // Data progress is stored as reported, including values of 100.
            mCurrentPercent.put(STEP_DATA, percentage);

            // Update progress bar value
            updateProgress();
        }

        @Override
        public void onSuccess(String message) {

            logWrapper.d(TAG, "DataSync onSuccess");

            onSynchroCompleted();
        }

        @Override
        public void onError(final Exception throwable) {

            // The failure is recorded, but the step still counts as complete, so startup
            // continues.
            isSynchroSuccessful = false;

            logWrapper.e(TAG, "Error occurred during Data synchronization : " + throwable.getMessage(), throwable);

            // runOnUiThread makes the toast run on the main thread, whichever thread reports the
            // error.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SynchroActivity.this, getString(R.string.error_synchro_activity_synchro_fail), Toast.LENGTH_LONG).show();
                }
            });

            onSynchroCompleted();
        }


        private void onSynchroCompleted() {

            // Forces the step to 100 even on error, so the average reaches full once every tracked
            // step finishes.
            mCurrentPercent.put(STEP_DATA, 100);
            updateProgress();
            // Set before the mode check, so a UserListener that finishes later sees the data step
            // as done.
            isDataSyncCompleted = true;

            // The data step navigates in modify-order mode, because user sync is not started
            // then, or when user sync has already completed.
            if (orderManager.isModifyOrderModeOn() || isUserSyncCompleted) {
                synchronizeBanners();
            }

        }
    }

    /**
     * The synchro listener in charge of retrieving user cart from the service as well as progression.
     */
    private class UserListener implements ProgressActionDelegate<ArrayList<CartDelta>> {

        @Override
        public void onProgress(int percentage) {

            // Reports of 100 or more are ignored here; only onSynchroCompleted sets USER to 100,
            // so the user share fills only when the step has ended.
            if (percentage < 100) {
                mCurrentPercent.put(STEP_USER, percentage);

                // Update the progress bar value
                updateProgress();
            }
        }

        @Override
        public void onSuccess(ArrayList<CartDelta> carts) {

            logWrapper.d(TAG, "UserSync onSuccess");

            onSynchroCompleted();
        }

        @Override
        public void onError(Exception throwable) {

            // As in the data step, failure clears the success flag but still completes the step.
            isSynchroSuccessful = false;

            logWrapper.e(TAG, "Error occurred during User synchronization (happens in discovery mode) : " + throwable.getMessage(), throwable);

            onSynchroCompleted();
        }


        /**
         * Callback to do the same thing for both success & error
         */
        private void onSynchroCompleted() {

            mCurrentPercent.put(STEP_USER, 100);
            updateProgress();
            isUserSyncCompleted = true;
            // Navigates only once data sync has also completed; otherwise DataListener does it.
            if (isDataSyncCompleted) {
                synchronizeBanners();
            }
        }
    }

}
