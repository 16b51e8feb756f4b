/*
 * Runs the login screen. On creation it clears discover mode and the REX eligibility flag on the
 * current session, then adds a LoginFragment seeded with an optional e-mail extra. While resumed
 * it listens on the app-link and deep-link buses and registers broadcast receivers, and onPause
 * undoes both. A forgotten-password link from either bus opens ReinitPasswordActivity with the
 * link's id and token, or shows a warning toast when offline.
 */
package com.lanlevio.auchandirect.launch.login;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ForgottenPasswordDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appLinking.events.OnForgottenPasswordAppLink;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class LoginActivity extends BaseActivity {

    public static final String TAG = "LoginActivity";

    public static final String PARAMETER_FORGOTTEN_ID = "forgottenPasswordId";
    public static final String PARAMETER_FORGOTTEN_TOKEN = "forgottenPasswordToken";
    public static final String PARAMETER_FORGOTTEN_EMAIL = "forgottenPasswordEmail";

    @Inject
    UserManager mUserManager;
    @Inject
    WarnManager warnManager;
    @Inject
    TrackerManager trackerManager;
    @Inject
    AppLinkManager appLinkingManager;
    @Inject
    DeepLinkingManager deepLinkingManager;
    @Inject
    @Named(TAG)
    Collection<AbstractActionReceiver> receivers;

    @Override
    protected void initializeInjection(AuchanDirectComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ScreenUtils.lockScreenOrientation(this);

        // This also runs on every recreation, so the session flags are reset each time the screen
        // is rebuilt, before the fragment is added.
        reinitSessionInfos();

        // On recreation the fragment manager restores the existing LoginFragment, so a fragment is
        // only added on first creation. The "EMAIL_FORGOTEN_PASSWORD" extra may be absent, which
        // gives a null mail.
        if (savedInstanceState == null) {
            String mail = getIntent().getStringExtra("EMAIL_FORGOTEN_PASSWORD");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.login_fl_container, LoginFragment.newInstance(mail), null)
                    .commit();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        Config.collectLifecycleData(this);

        // Sticky registration also delivers events posted before this call, so a link that arrived
        // while the screen was paused or not yet shown is handled on resume.
        appLinkingManager.getBus().registerSticky(this);
        deepLinkingManager.getBus().registerSticky(this);

        // Each receiver is set up with this activity and its fragment manager, then registered
        // with its own filter. onPause unregisters each one, keeping registrations paired, since
        // unregistering a receiver that is not registered throws.
        for (AbstractActionReceiver receiver : receivers) {
            receiver.setup(this, getSupportFragmentManager());
            registerReceiver(receiver, receiver.getFilter());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Config.pauseCollectingLifecycleData();

        appLinkingManager.getBus().unregister(this);
        deepLinkingManager.getBus().unregister(this);
        for (AbstractActionReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onBackPressed() {
        // When login is the only activity in its task, back opens onboarding instead of leaving
        // the app with no screen behind.
        if (isTaskRoot()) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sous modes
     */
    private void reinitSessionInfos() {
        mUserManager.setDiscoverMode(false);
        // getUserSession() is called without a null check, so a session object must already exist
        // when login opens.
        mUserManager.getUserSession().putFieldSpecific("USER.IS_ELIGIBLE_REX", false);
    }

    /**
     * Evenements
     */
    public void onEvent(OnForgottenPasswordAppLink event) {
        // The sticky event is removed first so the next registerSticky in onResume does not
        // deliver the same link again.
        appLinkingManager.getBus().removeStickyEvent(event);

        displayForgottenWebview(event.getId(), event.getToken());
    }

    public void onEvent(ForgottenPasswordDeepLink event) {
        deepLinkingManager.getBus().removeStickyEvent(event);

        displayForgottenWebview(event.getId(), event.getToken());
    }

    private void displayForgottenWebview(String id, String token) {

        // When offline the activity stays open and only a toast is shown. When online it starts
        // the password reset and finishes, so back does not return to login.
        if (NetworkUtils.isConnected(this)) {

            Intent intent = new Intent(LoginActivity.this, ReinitPasswordActivity.class);
            intent.putExtra(LoginActivity.PARAMETER_FORGOTTEN_ID, id);
            intent.putExtra(LoginActivity.PARAMETER_FORGOTTEN_TOKEN, token);

            // Page view tracking
            trackerManager.sendTrackPageView("/connexion/nouveau mdp");

            startActivity(intent);
            finish();

        } else {
            warnManager.makeActivityToast(LoginActivity.this, getString(R.string.error_login_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }

    }
}
