/*
 * Shows a four-page swipeable introduction and lets the user either browse without an account or
 * go to login. onCreate builds the pager, its parallax transformer and page-view tracking. It
 * keeps a 1-based currentPosition that the page-change listener and both button listeners put into
 * their tracking labels. While resumed, the activity is a sticky subscriber on the app-link and
 * deep-link buses, so a forgotten-password event posted before or during that time reaches
 * onEvent. onEvent removes the sticky event and hands id and token to displayForgottenWebview,
 * which, like the visit button, needs a network connection and otherwise only shows an error
 * toast.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Config;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ForgottenPasswordDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.ui.FilterTransformation;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.injection.AuchanDirectComponent;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appLinking.events.OnForgottenPasswordAppLink;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.nineoldandroids.view.ViewHelper;
import com.rd.PageIndicatorView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity for onboarding (ToolTour)
 *
 */
public class OnboardingActivity extends BaseActivity {

    private final static String TAG = "OnboardingActivity";
    /**
     * Bundle key under which onSaveInstanceState stores currentPosition and onCreate reads it
     * back.
     */
    private final static String STATE_CURRENT_POSITION = "STATE_CURRENT_POSITION";

    /**
     * The injected fields stay null until initializeInjection calls
     * auchanDirectComponent.inject(this).
     */
    @Inject
    UserManager userManager;

    @Inject
    WarnManager warnManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    AdobeTracker adobeTracker;

    /**
     * The app-link and deep-link managers each supply a bus on which forgotten-password events
     * arrive while this activity is resumed.
     */
    @Inject
    AppLinkManager appLinkingManager;

    @Inject
    DeepLinkingManager deepLinkingManager;

    /**
     * View fields are assigned by ButterKnife.bind in onCreate, which runs after setContentView.
     */
    @BindView(R.id.activity_onboarding_iv_background)
    ImageView ivBackground;
    @BindView(R.id.activity_onboarding_vp)
    ViewPager viewPager;
    @BindView(R.id.activity_onboarding_cpi)
    PageIndicatorView viewPagerIndicator;
    @BindView(R.id.activity_onboarding_btn_visit)
    Button btnVisit;
    @BindView(R.id.activity_onboarding_btn_login)
    Button btnLogin;

    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * 1-based index of the page on screen, giving labels such as "/onboarding/ecran 2-4"; it
     * starts at 1 because the pager opens on item 0.
     */
    private int currentPosition = 1;

    /* ==========================================================
        Life Cycle Methods.
       ========================================================== */

    @Override
    protected void initializeInjection(AuchanDirectComponent auchanDirectComponent) {
        auchanDirectComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        // Lock screen orientation
        ScreenUtils.lockScreenOrientation(this);

        FilterTransformation.applyGlideTransformation(this, ivBackground);

        // Set listeners.
        btnVisit.setOnClickListener(btnVisitClickListener);
        btnLogin.setOnClickListener(btnLoginClickListener);

        // Adapter
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(
                        OnboardingPageFragment.newInstance(R.drawable.panier_icon,
                                R.string.fragment_onboarding_page_one_headline,
                                R.string.fragment_onboarding_page_one_subline),
                        OnboardingPageFragment.newInstance(R.drawable.flocon_icon,
                                R.string.fragment_onboarding_page_two_headline,
                                R.string.fragment_onboarding_page_two_subline),
                        OnboardingPageFragment.newInstance(R.drawable.camion_icon,
                                R.string.fragment_onboarding_page_three_headline,
                                R.string.fragment_onboarding_page_three_subline),
                        OnboardingPageFragment.newInstance(R.drawable.pouce_icon,
                                R.string.fragment_onboarding_page_four_headline,
                                R.string.fragment_onboarding_page_four_subline)
                ));
        // Page order follows the list above; with four fragments getCount returns 4, the second
        // number in every tracking label.
        viewPager.setAdapter(mViewPagerAdapter);

        // Only a fresh start sends the first page view, "/onboarding/ecran 1-4"; after recreation
        // the saved position is restored instead, so no duplicate view is sent.
        if(savedInstanceState == null){
            trackerManager.sendTrackPageView("/onboarding/ecran "+ currentPosition + "-" + mViewPagerAdapter.getCount() , new TrackerDimension(1, "gabarit/Generated"));
        }else{
            currentPosition = savedInstanceState.getInt(STATE_CURRENT_POSITION, 1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are 0-based, so selecting position 2 gives currentPosition 3
                // and the label "/onboarding/ecran 3-4".
                currentPosition = position + 1;
                trackerManager.sendTrackPageView("/onboarding/ecran "+ currentPosition + "-" + mViewPagerAdapter.getCount() , new TrackerDimension(1, "gabarit/Generated"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Each child of a page moves by its own fraction of the page width times the page
        // position, so the icon, headline and subline slide at different speeds.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The position is 0 for the centred page and ±1 one page away; with a 720 px page
                // at 0.5 the icon shifts 60 px, the headline 180 px and the subline 30 px, and the
                // integer division happens before the float multiply.
                int pageWidth = page.getWidth();

                // Set viewpager animation (parallax)
                ViewHelper.setTranslationX(page.findViewById(R.id.fragment_onboarding_page_iv_icon),
                        (pageWidth / 6) * position);
                ViewHelper.setTranslationX(page.findViewById(R.id.fragment_onboarding_page_tv_headline),
                        (pageWidth / 2) * position);
                ViewHelper.setTranslationX(page.findViewById(R.id.fragment_onboarding_page_tv_subline),
                        (pageWidth / 12) * position);
            }

        });

        viewPager.setCurrentItem(0);

        // With the forgottenPasswordRedirect extra set, LoginActivity starts at once; this
        // activity is not finished here.
        if (getIntent() != null
                && getIntent().getBooleanExtra("forgottenPasswordRedirect", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        // Adobe page data and the onboarding state are sent on every onCreate, including
        // recreations, unlike the page view above.
        adobeTracker.setPageData("onboarding", "/onboarding", "onboarding", "", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_ONBOADING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.collectLifecycleData(this);

        // registerSticky also delivers an event posted before this point, so a link that arrived
        // earlier is still handled; each registration is balanced by the unregister in onPause.
        appLinkingManager.getBus().registerSticky(this);
        deepLinkingManager.getBus().registerSticky(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();

        appLinkingManager.getBus().unregister(this);
        deepLinkingManager.getBus().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_POSITION, currentPosition);
        super.onSaveInstanceState(outState);
    }

    /* ==========================================================
        Event Handling
       ========================================================== */

    /**
     * ToolTour viewPagerAdapter
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter calls getItem only for a position that has no fragment in the
         * FragmentManager yet, and it asks only for positions 0 to size - 1.
         */
        private final List<Fragment> fragments;

        public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Removing the sticky event before handling it keeps the next registerSticky in onResume from
     * delivering it again.
     */
    public void onEvent(OnForgottenPasswordAppLink onForgottenPasswordAppLink) {
        appLinkingManager.getBus().removeStickyEvent(onForgottenPasswordAppLink);

        // Display webview
        displayForgottenWebview(onForgottenPasswordAppLink.getId(), onForgottenPasswordAppLink.getToken());
    }

    public void onEvent(ForgottenPasswordDeepLink forgottenPasswordDeepLink) {
        deepLinkingManager.getBus().removeStickyEvent(forgottenPasswordDeepLink);

        // Display webview
        displayForgottenWebview(forgottenPasswordDeepLink.getId(), forgottenPasswordDeepLink.getToken());
    }

    /**
     * Shared by both event handlers; id and token travel to ReinitPasswordActivity as extras, and
     * when offline only the toast is shown and this activity stays open.
     */
    private void displayForgottenWebview(String id, String token) {
        if (NetworkUtils.isConnected(this)) {
            // Go to password reset activity
            Intent forgottenIntent = new Intent(OnboardingActivity.this, ReinitPasswordActivity.class);
            forgottenIntent.putExtra("forgottenPasswordId", id);
            forgottenIntent.putExtra("forgottenPasswordToken", token);

            trackerManager.sendTrackPageView("/connexion/nouveau mdp");

            startActivity(forgottenIntent);
            // Finishing keeps the onboarding screen from staying under the reset screen.
            finish();
        } else {
            warnManager.makeActivityToast(
                    this,
                    getString(R.string.error_login_network_unvailable),
                    R.style.ErrorWarm,
                    getResources().getInteger(R.integer.toast_normal_duration),
                    null);
        }
    }

    /**
     * Listener of the visit button: enters discover mode on the default shop and opens synchro.
     */
    private View.OnClickListener btnVisitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Adobe action is sent on every tap, even offline, while the tracker event below
            // is sent only when connected.
            adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_ONBOADING_VISIT);

            // Check network
            if (NetworkUtils.isConnected(OnboardingActivity.this)) {
                // Discover mode is set up with a fixed shop id, written to the user manager as
                // text and to the session as a number, together with store mode LAD, before
                // SynchroActivity starts.
                userManager.setDiscoverMode(true);
                userManager.setShopId("11228");
                userManager.getUserSession().setShopID(11228);
                userManager.getUserSession().setStoreMode(UserManager.StoreMode.LAD);

                // With the second page shown, the label is "Onboarding 2-4".
                if (viewPager.getAdapter() != null) {
                    trackerManager.sendTrackEvent("Onboarding", "Visiter", "Onboarding " + currentPosition + "-" + viewPager.getAdapter().getCount());
                }

                startActivity(new Intent(OnboardingActivity.this, SynchroActivity.class));
                finish();
            } else {
                warnManager.makeActivityToast(
                        OnboardingActivity.this,
                        getString(R.string.error_login_network_unvailable),
                        R.style.ErrorWarm,
                        getResources().getInteger(R.integer.toast_normal_duration),
                        null);
            }
        }
    };

    /**
     * Listener of the login button.
     */
    private View.OnClickListener btnLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the visit button, login needs no connection check and does not finish this
            // activity.
            adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_ONBOADING_IDENTIFY);

            if (viewPager.getAdapter() != null) {
                trackerManager.sendTrackEvent("Onboarding", "S'identifier", "Onboarding " + currentPosition + "-" + viewPager.getAdapter().getCount());
            }

            // Open LoginActivity.
            startActivity(new Intent(OnboardingActivity.this, LoginActivity.class));
        }
    };
}
