/*
 * Hosts the address-creation web screen and controls its loading overlay. onCreate puts a
 * CreateAddressFragment into the container. onResume registers with the default EventBus and hides
 * the overlay, and a StartLoadingEvent received while resumed shows it again. onPause unregisters,
 * so events posted while the activity is paused are not delivered here. The overlay is reached
 * through a chain of lookups (the fragment in the container, then its view, then the
 * webview_loading_wait child), and any of these can be missing.
 */
package com.lanlevio.auchandirect.launch.address.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

import de.greenrobot.event.EventBus;

public class CreateAddressActivity extends BaseActivity {

    private static final String TAG = CreateAddressActivity.class.getSimpleName();

    @Override
    protected void initializeInjection(AuchanDirectComponent injection) {
        injection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
        ButterKnife.bind(this);
        ScreenUtils.lockScreenOrientation(this);

        // The fragment is added only when the container is empty, because a fragment restored by
        // the fragment manager would otherwise be replaced and lose its state.
        if (getSupportFragmentManager().findFragmentById(R.id.create_address_fl_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.create_address_fl_container, CreateAddressFragment.newInstance()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);

        // Registering here and unregistering in onPause keeps the registration balanced over each
        // resume/pause cycle.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().register(this);
        }

        // The overlay is hidden on every resume. If the fragment's view does not exist yet,
        // nothing changes and only an error is logged.
        changeWebviewLoadingWaitVisibility(false);
    }

    /**
     * EventBus calls this method by reflection for each StartLoadingEvent posted while the
     * activity is registered, such as the one CreateAddressFragment posts when it accepts a
     * created-address anchor.
     */
    @SuppressWarnings("unused")
    public void onEvent(StartLoadingEvent startLoadingEvent) {
        changeWebviewLoadingWaitVisibility(true);
    }

    /**
     * true makes the overlay VISIBLE and false makes it GONE, which also removes it from the
     * layout. isDone stays false if any step of the lookup chain is null, and then a log line is
     * the only effect.
     */
    private void changeWebviewLoadingWaitVisibility(boolean visibility) {
        boolean isDone = false;
        if (getSupportFragmentManager() != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.create_address_fl_container);
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    View webviewLoadWaiting = view.findViewById(R.id.webview_loading_wait);
                    if (webviewLoadWaiting != null) {
                        if (visibility) {
                            webviewLoadWaiting.setVisibility(View.VISIBLE);
                        } else {
                            webviewLoadWaiting.setVisibility(View.GONE);
                        }
                        isDone = true;
                    }
                }
            }
        }

        if (!isDone) {
            Log.e(TAG, "Unable to change loader visibility due to null object");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();

        // Registration is checked first so that unregister is never called for an object the bus
        // does not hold.
        if (EventBus.getDefault() != null && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
