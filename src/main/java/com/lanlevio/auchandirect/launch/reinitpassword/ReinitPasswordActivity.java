/*
 * Hosts the password reset screen. It sets the layout and locks the orientation. On first creation
 * it places a ReinitPasswordFragment, built from the "forgottenPasswordId" and
 * "forgottenPasswordToken" intent extras, in the container. Adobe Mobile lifecycle collection
 * starts in onResume and pauses in onPause, so it runs only while this screen is in the
 * foreground.
 */
package com.lanlevio.auchandirect.launch.reinitpassword;

import android.os.Bundle;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public class ReinitPasswordActivity extends BaseActivity {

    @Override
    protected void initializeInjection(AuchanDirectComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On set la vue.
        setContentView(R.layout.activity_reinit_password);

        // On verrouille l'orientation de l'écran.
        ScreenUtils.lockScreenOrientation(this);

        // Dans le onCreate, on va remplir le layout avec le bon fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.reinit_password_fl_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.reinit_password_fl_container,
                            ReinitPasswordFragment.newInstance(
                                    getIntent().getStringExtra("forgottenPasswordId"),
                                    getIntent().getStringExtra("forgottenPasswordToken")
                            )
                    )
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Adobe Tracking.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Adobe Tracking.
        Config.pauseCollectingLifecycleData();
    }
}
