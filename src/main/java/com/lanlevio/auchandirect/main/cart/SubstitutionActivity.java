package com.lanlevio.auchandirect.main.cart;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

/**
 * Hosts the substitution page of the products that could not be kept in the cart. When the page
 * goes on to checkout, the checkout result is handed back to the caller unchanged.
 */
public class SubstitutionActivity extends BaseActivity {

    @Override
    protected void initializeInjection(AuchanDirectComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitution);

        ScreenUtils.lockScreenOrientation(this);

        // A fragment restored after recreation is reused, so only a missing one is created.
        if (getSupportFragmentManager().findFragmentById(R.id.substitution_fl_container) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.substitution_fl_container,
                            SubstitutionWebViewFragment.newInstance(getIntent().getBooleanExtra("proceed_checkout", false)))
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checkout was started from the substitution page with request code 1: its result goes to
        // the caller, which started this screen with the same request code.
        if (requestCode == 1) {
            setResult(resultCode, data);
            finish();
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
