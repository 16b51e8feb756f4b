package com.lanlevio.auchandirect.launch.address.choose;

import android.os.Bundle;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;

/**
 * Fonction qui permet d'afficher la liste des addesses de l'utilisateur
 */
public class ChooseAddressActivity extends BaseActivity {
    /**
     * Intent extra key. When it is true, the fragment is created with isRex; when it is absent,
     * the value is false.
     */
    public static final String PARAM_REX = "rex";

    @Override
    protected void initializeInjection(AuchanDirectComponent auchanDirectComponent) {
        auchanDirectComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ScreenUtils.lockScreenOrientation(this);
        // Only on first creation. After a recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            boolean isRex = getIntent() != null && getIntent().getBooleanExtra(PARAM_REX, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_choose_address_fl_container, ChooseAddressFragment.newInstance(isRex))
                    .commit();
        }
    }

    /**
     * Fonction qui permet de gérer le clique du bouton retour
     * Cette fonction permet de "Désactiver" le clique du bouton retour.
     * Celà veut dire que sur cette écran, l'utilisateur ne peut pas appuyer
     * sur le boutons retour.
     */
    @Override
    public void onBackPressed() { }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle data collection starts here and is paused in onPause, so every resume has a
        // matching pause.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }
}
