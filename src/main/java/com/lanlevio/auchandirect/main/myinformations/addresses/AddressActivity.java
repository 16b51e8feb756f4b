package com.lanlevio.auchandirect.main.myinformations.addresses;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.main.infosLivreur.InfosLivreurDialogFragment;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import javax.inject.Inject;

/**
 * Hosts the address form outside the main screen. Without an address extra it creates a new
 * address and returns it as ADDED_ADDRESS with result code 123; with one (from the delivery
 * person dialog) it edits that address.
 */
public class AddressActivity extends BaseActivity {

    @Inject
    AddressesManager mAddressesManager;
    @Inject
    UserManager mUserManager;
    @Inject
    WarnManager mWarnManager;

    @Override
    protected void initializeInjection(AuchanDirectComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        ScreenUtils.lockScreenOrientation(this);

        // A fragment restored after recreation is reused, so only a missing one is created.
        if (getSupportFragmentManager().findFragmentById(R.id.address_fl_container) == null) {
            Address address = getIntent().getParcelableExtra(InfosLivreurDialogFragment.PARAM_USER_ADDRESS);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.address_fl_container,
                            AddressDetailsFragment.newInstance(address, address == null, address != null))
                    .commit();
        }

        // The form can only be saved online.
        if (!NetworkUtils.isConnected(this)) {
            mWarnManager.makeActivityToast(this, getString(R.string.fragment_address_details_error_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    /**
     * The form handles back first (unsaved changes dialog); otherwise this screen closes.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.address_fl_container);
        if (fragment instanceof OnBackListener && ((OnBackListener) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
