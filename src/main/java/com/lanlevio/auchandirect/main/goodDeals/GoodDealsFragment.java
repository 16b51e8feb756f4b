/*
 * Shows the home tab's promotional banners, one full-width image per banner, in a vertical row.
 * Each resume clears the row and then either draws the list that bannerManager already holds, or
 * first fetches banners for the session's shop and, if the fragment is still attached, draws
 * whatever the manager holds once the call ends. Each picture load adds to
 * remainingPicturesToLoad, and the progress overlay is hidden when that count falls back to zero.
 * Tapping a banner with a non-zero shelf id sends tracking calls and broadcasts a request to open
 * that shelf's category. The fragment listens on the default EventBus only between onResume and
 * onPause, and its handlers only log.
 */
package com.lanlevio.auchandirect.main.goodDeals;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.cart.events.CartChangedEvent;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.banners.model.Banner;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.store.events.SlotBookedEvent;
import com.lanlevio.edrive.manager.store.events.SlotUnbookedEvent;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment of the home tab that shows the promotional banners.
 */
public class GoodDealsFragment extends BaseFragment {

    public static final String TAG = "GoodDealsFragment";
    private static final Integer DEFAULT_CSC = 11228;

    private static final String SHARED_PREF_SEGMENT_FETCHED_DATE_PARAM = "ParseSegmentFetchedDate";

    @Inject protected Config config;
    @Inject TrackerManager trackerManager;
    @Inject ShelvesManager shelvesManager;
    @Inject OrdersManager ordersManager;
    @Inject UserManager userManager;
    @Inject ImageLoader imageLoader;
    @Inject ApplicationLifecycleManager applicationLifecycleManager;
    @Inject AppVersionInfosManager appVersionInfosManager;
    @Inject AdobeTracker adobeTracker;
    @Inject BannerManager bannerManager;
    @Inject CartManager cartManager;
    @Inject TopCartManager topCartManager;
    @Inject SearchManager searchManager;

    @BindView(R.id.home_fl_progress_wheel) FrameLayout frameLayoutProgressWheel;
    @BindView(R.id.home_hsv_banners)
    ScrollView hsvBanners;

    @BindView(R.id.home_ll_banners)
    LinearLayout llBanners;

    /**
     * Number of picture loads started by loadPicture that have not yet reported success or error.
     * With two banners it goes 0, 1, 2 as the loads start, then 1 and 0 as they finish, and the
     * overlay is hidden at 0.
     */
    private int remainingPicturesToLoad = 0;

    /**
     * Creates a new {@link com.lanlevio.auchandirect.main.goodDeals.GoodDealsFragment}.
     *
     * @return A fragment that shows the banners of the homepage
     */
    public static GoodDealsFragment newInstance() {
        // No argument bundle is set, so the instance carries no state of its own; everything comes
        // from injection and the lifecycle.
        return new GoodDealsFragment();
    }

    @Override
    protected void initializeInjection() {
        // Fills every @Inject field from the activity's component; the managers used in
        // onViewCreated and onResume stay null until this has run.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_good_deals, container, false);

        // Sets the three @BindView fields from this root; if the layout lacks one of their ids,
        // binding throws, as GoodDealsFragment_ViewBinding shows.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // after an app update, log out and restart from the dispatch screen
        if (appVersionInfosManager.isVersionUpdated(getContext())) {
            // logout receives the cart, orders, top cart and search managers along with the user's
            // own state.
            userManager.logout(cartManager, ordersManager, topCartManager, searchManager);

            // The current activity is not finished here, so the view setup below still runs after
            // the dispatch screen is started.
            Intent intent = new Intent(getActivity(), DispatchActivity.class);
            getActivity().startActivity(intent);
        }

        // The runtime check keeps this API 16 call off older devices; @TargetApi only tells lint
        // that the call is guarded.
        if (Build.VERSION.SDK_INT >= 16) {
            hsvBanners.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        hsvBanners.setVerticalScrollBarEnabled(false);

        // The horizontal scroll bar is switched on at the first touch, and returning false leaves
        // the event to the ScrollView so that scrolling works as usual.
        hsvBanners.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hsvBanners.setHorizontalScrollBarEnabled(true);
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so each return to this tab counts as a page view, with dimensions
        // 1 and 11.
        trackerManager.sendTrackPageView("/accueil",
                new TrackerDimension[]{new TrackerDimension(1, "gabarit/Generated"),
                new TrackerDimension(11, "non spéficié")});
        trackerManager.clearScreenNamesStack();

        // Must stay paired with the unregister in onPause, so the fragment is registered only
        // while it is resumed.
        EventBus.getDefault().register(this);

        // (re)build view after a check with synchro
        llBanners.removeAllViews();

        // Without the clear above, each resume would append a second copy of every banner, because
        // showBanners only adds views.
        manageSynchrosAndShowBanners();

    }

    /**
     * A fetch is chosen when the application is flagged as in the background or bannerManager
     * holds no banner; otherwise the stored list is drawn at once. Example: on a first launch
     * hasBanner() is false, so bSync is true and the banners are fetched first.
     */
    public void manageSynchrosAndShowBanners() {

        // check if banners should or not be fetch from server
        if (applicationLifecycleManager.isApplicationInBackground() || !bannerManager.hasBanner()) {

            // Marks the app as in the foreground before fetching, so a later resume without a trip
            // to the background takes the no-fetch branch.
            applicationLifecycleManager.applicationIsInForeground();
            showBannerWithSync(true);
        } else {
            showBannerWithSync(false);
        }
    }

    /**
     * With true the banners are fetched and drawn in the callback; with false the stored list is
     * drawn immediately.
     */
    public void showBannerWithSync(final boolean bSync) {

        if (bSync) {
            fetchBanners();
        } else {
            showBanners();
        }
    }

    /**
     * Asynchronous: nothing is drawn until a callback runs. getUserSession() is dereferenced
     * without a check, so a session has to be present when this is called.
     */
    public void fetchBanners() {
        bannerManager.fetchBanners(userManager.getUserSession().getShopID(), new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                // A null or empty body leaves the stored banners as they were, and those are drawn
                // again in the view that onResume cleared. Retrofit gives a null body for non-2xx
                // responses, so those land here too.
                if (response.body() != null && response.body().size() > 0) {

                    bannerManager.setBanners(response.body());
                }
                // Nothing is drawn once the user has left the screen.
                if (isAdded()) {
                    showBanners();
                }
            }

            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {
                // Nothing is retried; the stored banners are drawn again.
                Log.d(TAG, "Fetch banners : OnFaillure");
                if (isAdded()) {
                    showBanners();
                }
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Balances the register in onResume; events posted while the fragment is paused are not
        // delivered to it.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Appends one image per banner, in list order. Null entries yield no view, and an empty list
     * adds nothing and hides the progress wheel, as no picture load will.
     */
    private void showBanners() {
        List<Banner> listBanner = bannerManager.getBanners();

        for (final Banner banner : listBanner) {
            ImageView createdImageView = createImageViewForReal(banner);
            if (createdImageView != null) {
                llBanners.addView(createdImageView);
            }
        }

        // When loads from this or an earlier call are still pending, the count is above zero and
        // the last load callback hides the wheel instead.
        if (remainingPicturesToLoad == 0) {
            frameLayoutProgressWheel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null banner; otherwise returns an image that fills the width and takes
     * its height from the picture. loadPicture runs here, so the pending count has already risen
     * before showBanners checks it.
     */
    private ImageView createImageViewForReal(final Banner banner) {
        if (banner != null) {

            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The banner's name fills the format argument of banner_content_description, which
            // screen readers announce for the image.
            String bannerString = String.format(getActivity().getString(R.string.banner_content_description), banner.getName());
            imageView.setContentDescription(bannerString);

            // Starts the load and raises remainingPicturesToLoad before the view is added to
            // llBanners.
            loadPicture(imageView, banner.getMobile_picture());

            // Need to set AdjustView Bounds = true to have an image view with proper height measured from the PNG file
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A shelf id of 0 makes the tap do nothing: no tracking and no navigation.
                    if (banner.getShelve_id() != 0) {

                        String shelveId = String.valueOf(banner.getShelve_id());
                        // track the internal campaign with the banner's shelf ID
                        adobeTracker.setInternalCampaign(shelveId).sendTrackAction(AdobeTrackerGlobal.ACTION_INTERNALCAMPAING);

                        // Categories are keyed by the shelf id with a PAC_ prefix; for id 42 the
                        // key is PAC_42 and the tracked page is /evenement/PAC_42.
                        Category category = shelvesManager.getCategory("PAC_" + shelveId);

                        // The tracking state is sent even when the category lookup returned null.
                        adobeTracker.setPageData("pac", "/evenement/PAC_" + shelveId, "promotions", "star-moment", banner.getName().toLowerCase())
                                .sendTrackState(AdobeTrackerGlobal.STATE_PAC);

                        // broadcast intent to open catalog from category
                        if (category != null) {
                            // The receiver is given the category with the PAC context and opens
                            // its products.
                            getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenProductsForCategory(category, ContextEnum.PAC));
                        } else {
                            Log.w(TAG, "clicked category is null =>" + shelveId);
                        }
                    }

                }
            });

            return imageView;
        } else {
            return null;
        }
    }

    /**
     * Width and height are passed to imageLoader as 0. The count is raised before the load starts,
     * so even a callback that fires at once leaves the count balanced.
     */
    private void loadPicture(ImageView imageView, String url) {
        remainingPicturesToLoad++;
        imageLoader.load(imageView, url, 0, 0, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(ImageView imageView, String url) {
                hideFlProgressWheel();
            }

            @Override
            public void onError(ImageView imageView, String url) {
                hideFlProgressWheel();
            }

            // Success and error both count as finished, so a single failed picture does not leave
            // the wheel showing.
            private void hideFlProgressWheel() {
                remainingPicturesToLoad--;
                if (remainingPicturesToLoad == 0) {
                    frameLayoutProgressWheel.setVisibility(View.GONE);
                }
            }
        });
    }

/*
 * ***********************************************
 * 					  Events
 * ***********************************************
 */

    public void onEvent(SlotBookedEvent event) {
        // All three handlers only log the event they receive; none of them changes the banners or
        // the progress state.
        Log.d(TAG, "SlotBookedEvent >" + event);
    }

    public void onEvent(SlotUnbookedEvent event) {
        Log.d(TAG, "SlotUnbookedEvent >" + event);
    }

    public void onEvent(CartChangedEvent event) {
        Log.d(TAG, "CartChangedEvent >" + event);
    }

}
