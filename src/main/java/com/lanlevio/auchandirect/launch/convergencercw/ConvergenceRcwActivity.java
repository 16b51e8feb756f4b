/*
 * Hosts ConvergenceRcwFragment, passes it the user ID and token from the EXTRA_ID and EXTRA_TOKEN
 * intent extras, and ignores the back key. Adobe lifecycle collection runs between onResume and
 * onPause.
 */
package com.lanlevio.auchandirect.launch.convergencercw;

import android.os.Bundle;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

public class ConvergenceRcwActivity extends BaseActivity {

    @Override
    protected void initializeInjection(AuchanDirectComponent injection) {
        injection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convergence_rcw);
        ScreenUtils.lockScreenOrientation(this);

        // A missing extra gives null, which String.format writes as the text "null" in the
        // fragment's URL.
        String userId = getIntent().getStringExtra("EXTRA_ID");
        String token = getIntent().getStringExtra("EXTRA_TOKEN");

        // The fragment is added only when the container is empty, so a restored fragment keeps its
        // original arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.convergence_rcw_fl_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.convergence_rcw_fl_container, ConvergenceRcwFragment.newInstance(userId, token), null).commit();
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
     * The base method is never called. The only way out shown is the fragment's "#retour" anchor,
     * which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }
}
