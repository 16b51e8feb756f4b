/*
 * Base activity that locks the screen orientation, keeps subclass-supplied broadcast receivers
 * registered only while resumed, tells a fresh start apart from a re-creation, and needs two back
 * presses to leave the root screen. onCreate sets created and keeps savedInstanceState. The next
 * onResume reads both to choose between the first-start path (location permission request, then
 * onFirstStart) and the re-creation path (broadcast, then onRotation). A back press goes first to
 * the current fragment, then to the fragment back stack, and only then to onBackExit, whose
 * counter is reset by toast dismissal and by back stack changes.
 */
package com.lanlevio.auchandirect.globals.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.globals.utils.PermissionUtils;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

import java.util.Collection;

import javax.inject.Inject;

/**
 * AbstractAuchanDirectActivity
 * <p>
 * Abstract AuchanDirect activity
 * <p>
 */

public abstract class AbstractAuchanDirectActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    public final static int NO_USER_SYNCHRO_REQUEST_CODE = 1;
    /**
     * Intent action broadcast from onResume when an instance re-created with saved state is
     * resumed for the first time.
     */
    public final static String ACTIVITY_ROTATE_FILTER = "AuchanDirectActivity.ACTIVITY_ROTATE_FILTER";
    private static final String TAG = "AuchanDirectActivity";
    /**
     * Request code of the location permission request.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 2;
    @Inject
    LogWrapper logWrapper;
    @Inject
    WarnManager warnManager;
    @Inject
    TrackerManager trackerManager;
    /**
     * Handle to the exit toast from onBackExit; onPause dismisses and drops it so the toast does
     * not stay up after the activity leaves the foreground.
     */
    private WarnManager.ToastNotifier toastNotifier = null;
    /**
     * Zero means the next root back press shows the exit toast; one means the next root back press
     * moves the task to the background.
     */
    private int backCount = 0;
    /**
     * True only from onCreate until the first onResume after it, so the first-start or re-creation
     * branch runs once per instance.
     */
    protected boolean created;
    protected Bundle savedInstanceState;

    public AbstractAuchanDirectActivity() {
        super();
    }

    @Override
    protected void initializeInjection(AuchanDirectComponent auchanDirectComponent) {
        // Fills logWrapper, warnManager and trackerManager through
        // AbstractAuchanDirectActivity_MembersInjector; they are read in the lifecycle and back
        // methods below.
        auchanDirectComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.lockScreenOrientation(this);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        this.savedInstanceState = savedInstanceState;
        created = true;
        // Makes onBackStackChanged run on every push or pop, which keeps backCount in step with
        // the fragment stack.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    /**
     * Retrieves broadcast receivers of this activity
     *
     * @return receivers
     */
    public abstract Collection<AbstractActionReceiver> getReceivers();

    /**
     * Retrieves the current fragment in this activity
     *
     * @return current fragment
     */
    public abstract Fragment getCurrentFragment();

    /**
     * Event called when activity starts for the first time
     */
    public void onFirstStart() {
        logWrapper.i(TAG, "onFirstStart");
    }

    /**
     * Event called when activity is recreated
     */
    public void onRotation() {
        logWrapper.i(TAG, "onRotation");
        // Re-runs the back stack check after re-creation so backCount matches the restored
        // fragment stack.
        onBackStackChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Receivers are set up and registered on every resume because onPause unregisters them
        // all; getReceivers must return the same receiver objects both times, since unregistering
        // one that was never registered throws IllegalArgumentException.
        for (AbstractActionReceiver receiver : getReceivers()) {
            receiver.setup(this, getSupportFragmentManager());
            registerReceiver(receiver, receiver.getFilter());
        }
        // Fresh launch: created is true and the bundle is null, so the first branch runs. After a
        // rotation the new instance has created true and a non-null bundle, so the second branch
        // runs. Resuming after a pause has created false, so neither runs.
        if (created && savedInstanceState == null) {
            if (!PermissionUtils.isPermissionGrandted(this, android.Manifest.permission.ACCESS_FINE_LOCATION) || !PermissionUtils.isPermissionGrandted(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                if (PermissionUtils.hasPermissionAlreadyBeenRefused(this, android.Manifest.permission.ACCESS_FINE_LOCATION) || PermissionUtils.hasPermissionAlreadyBeenRefused(this, android.Manifest.permission.ACCESS_COARSE_LOCATION))
                    Log.v(TAG, "PermissionAlreadyBeenRefused");
                // Both location permissions are requested if either one is missing; the refusal
                // check above only logs.
                PermissionUtils.requestPermissions(this, REQUEST_LOCATION_PERMISSION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                Log.v(TAG, "Need to locate user for REX mode");
            }
            onFirstStart();
        } else if (created) {
            sendBroadcast(new Intent(ACTIVITY_ROTATE_FILTER));
            onRotation();
        }
        // Cleared so later resumes, such as a return from another app, do not repeat first-start
        // or rotation handling.
        created = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (toastNotifier != null) {
            toastNotifier.dismiss();
            toastNotifier = null;
        }
        for (AbstractActionReceiver receiver : getReceivers()) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        // The fragment consumes the press by returning true from its onBackPressed; returning
        // false lets the back stack or exit logic handle it.
        if (currentFragment != null && currentFragment instanceof OnBackListener && ((OnBackListener) currentFragment).onBackPressed()) {
            // Handled by the fragment
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // Tracking is rolled back after the pop so the recorded screen name matches the
            // fragment now shown.
            trackerManager.restorePreviousScreenName();
        } else {
            onBackExit();
        }
    }

    /**
     * Event called when user exit with back button on main activity
     */
    public void onBackExit() {
        // First root press: clears the tracked screen stack, shows the toast and sets backCount to
        // 1. A second press before the toast is dismissed moves the task to the background instead
        // of finishing the activity.
        if (backCount == 0) {
            trackerManager.clearScreenNamesStack();
            toastNotifier = warnManager.makeActivityToast(this, getString(R.string.message_toast_exit), R.style.NormalWarm, getResources().getInteger(R.integer.toast_normal_duration), new WarnManager.ToastListener() {
                @Override
                public void onActionClicked() {
                    // Do nothing
                }

                @Override
                public void onDismiss() {
                    // When the toast goes away the next root back press shows the toast again
                    // instead of leaving.
                    backCount = 0;
                }
            });
            backCount++;
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onBackStackChanged() {
        boolean fragmentEmpty = getSupportFragmentManager().getBackStackEntryCount() == 0;
        // A non-empty stack means a fragment was pushed, so the two-press sequence starts over; an
        // emptied stack leaves backCount as it is.
        if (!fragmentEmpty) {
            backCount = 0;
        }
    }

}
