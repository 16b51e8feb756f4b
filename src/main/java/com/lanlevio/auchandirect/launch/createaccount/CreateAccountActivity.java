/*
 * Hosts the account-creation screen: it inflates its layout, locks orientation and places a
 * CreateAccountFragment in the container. Adobe lifecycle collection starts in onResume and pauses
 * in onPause.
 */
package com.lanlevio.auchandirect.launch.createaccount;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public class CreateAccountActivity extends BaseActivity {

    @Override
    protected void initializeInjection(AuchanDirectComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        ScreenUtils.lockScreenOrientation(this);

        // After a recreation the fragment manager has already restored the fragment into this
        // container. A new one is only added when none is found, so two copies never stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.create_account_fl_container);
        if (fragment == null) {
            fragment = CreateAccountFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.create_account_fl_container, fragment).commit();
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
}
