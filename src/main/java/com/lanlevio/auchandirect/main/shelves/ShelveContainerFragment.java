/*
 * Hosts shelf browsing by placing one child fragment chosen by device type: an expandable list on
 * tablets, a carousel on phones. It shares a ParcelableBus with that child and reacts to the
 * category-selection events the child posts there. A level-2 pick opens a product list, next to
 * the shelves on tablets or in their place with a back-stack entry on phones. Level-1 and level-2
 * picks also send page data to two trackers. The bus survives recreation through saved state; back
 * presses go first to the child, then to the child back stack.
 */
package com.lanlevio.auchandirect.main.shelves;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveCarouselFragment;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelvesExpandableFragment;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShelveContainerFragment extends BaseFragment implements OnBackListener {
    public static final String TAG = "ShelveContainerFragment";
    private static final String PARAMETER_CATEGORY_LVL0 = "ShelveContainerFragment.PARAMETER_CATEGORY_LVL0";
    private static final String PARAMETER_CATEGORY_LVL1 = "ShelveContainerFragment.PARAMETER_CATEGORY_LVL1";
    private static final String PARAMETER_CATEGORY_LVL2 = "ShelveContainerFragment.PARAMETER_CATEGORY_LVL2";
    private static final String PARAMETER_GO_TO_ALLEY = "ShelveContainerFragment.PARAMETER_GO_TO_ALLEY";
    /**
     * The bus is stored under this key so a recreated fragment reads a bus back from saved state
     * instead of building a new one.
     */
    private static final String STATE_CHILD_BUS = "ShelveContainerFragment.STATE_CHILD_BUS";

    /**
     * Event channel passed to the child fragment; this fragment subscribes to it so the two
     * onEvent overloads receive selection events.
     */
    private ParcelableBus childBus;
    /**
     * Level 0 is read from the arguments on every onCreate; levels 1 and 2 and alley are read only
     * on first creation, and level 1 is also replaced by each level-1 event.
     */
    private Category categoryLevel0;
    private Category categoryLevel1;
    private Category categoryLevel2;
    private String alley;
    @Inject TrackerManager trackerManager;
    @Inject AdobeTracker adobeTracker;
    @Inject UserManager userManager;
    /**
     * Banner view from the activity layout; it stays null unless onViewCreated hid it, and
     * onResume and onPause toggle it only when set.
     */
    private View mNotLoggedContainer;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static ShelveContainerFragment newInstance(Category categoryLevel0) {
        ShelveContainerFragment fragment = new ShelveContainerFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_CATEGORY_LVL0, categoryLevel0);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Levels 1 and 2 are stored only when non-null, so a missing key reads back as null in
     * onCreate; alley is always stored, even when null.
     */
    public static ShelveContainerFragment newInstance(Category categoryLevel0, Category categoryLevel1, Category categoryLevel2, String alley) {
        ShelveContainerFragment fragment = newInstance(categoryLevel0);
        Bundle args = fragment.getArguments();
        if (categoryLevel1 != null) {
            args.putParcelable(PARAMETER_CATEGORY_LVL1, categoryLevel1);
        }
        if (categoryLevel2 != null) {
            args.putParcelable(PARAMETER_CATEGORY_LVL2, categoryLevel2);
        }
        args.putString(PARAMETER_GO_TO_ALLEY, alley);
        fragment.setArguments(args);
        return fragment;
    }

    public ShelveContainerFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        categoryLevel0 = getArguments().getParcelable(PARAMETER_CATEGORY_LVL0);
        // On recreation only the bus is restored; levels 1 and 2 and alley stay null because the
        // child fragments already exist in the child FragmentManager. Level-2 tracking in onEvent
        // therefore waits until a level-1 event sets categoryLevel1 again.
        if (savedInstanceState != null) {
            childBus = savedInstanceState.getParcelable(STATE_CHILD_BUS);
        }else{
            categoryLevel1 = getArguments().getParcelable(PARAMETER_CATEGORY_LVL1);
            categoryLevel2 = getArguments().getParcelable(PARAMETER_CATEGORY_LVL2);
            alley = getArguments().getString(PARAMETER_GO_TO_ALLEY);
            childBus = new ParcelableBus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shelves_container, container, false);
        // Registration here is paired with the unregister in onDestroyView, so the onEvent
        // handlers are subscribed only while this fragment has a view.
        if (childBus != null) {
            childBus.register(this);
        }

        // The child is placed only on first creation; after recreation the child manager restores
        // it, and a new replace would discard the restored child and its state.
        if (savedInstanceState == null) {
            final FragmentTransaction tr = getChildFragmentManager().beginTransaction();
            tr.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            if (ScreenUtils.isTablet(getActivity())) {
                tr.replace(R.id.shelve_fl_container, ShelvesExpandableFragment.newInstance(childBus, categoryLevel0, categoryLevel1, categoryLevel2));
            }else{
                tr.replace(R.id.shelve_fl_container, ShelveCarouselFragment.newInstance(childBus, categoryLevel0, categoryLevel1, categoryLevel2, alley));
            }
            tr.commit();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner is looked up and hidden only on phones inside MainActivity and only when the
        // session is not logged in; in every other case mNotLoggedContainer stays null.
        if (getActivity() instanceof MainActivity && !ScreenUtils.isTablet(getActivity())) {
            // Hide the not-logged banner while the shelves are shown
            if (!userManager.getUserSession().isLogged()) {
                mNotLoggedContainer = getActivity().findViewById(R.id.activity_main_ll_not_logged_container);
                mNotLoggedContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, so the recreated fragment and its restored child can be given a
        // bus from this state.
        outState.putParcelable(STATE_CHILD_BUS, childBus);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-hidden on each resume because onPause shows it again.
        if (mNotLoggedContainer != null) {
            mNotLoggedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Shown again while this fragment is paused so the rest of the activity keeps the banner.
        if (mNotLoggedContainer != null) {
            mNotLoggedContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (childBus != null && childBus.isRegistered(this)) {
            childBus.unregister(this);
        }
    }

    /**
     * Back press
     * @return true if the back press was handled here
     */
    @Override
    public boolean onBackPressed() {
        // Let the child fragment handle it first
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.shelve_fl_container);
        if (fragment != null && fragment instanceof OnBackListener) {
            if (((OnBackListener) fragment).onBackPressed()) {
                return true;
            }
        }
        // If the child did not consume the press, one child back-stack entry is popped (on phones,
        // a product list pushed by the level-2 onEvent) and the tracker restores its previous
        // screen name; returning false lets the activity handle the press.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            trackerManager.restorePreviousScreenName();
            return true;
        }
        return false;
    }

    /**
     * On tablets the product list replaces product_fm_container with a fade and no back-stack
     * entry, so each new pick swaps the list in place. On phones it replaces the shelf container
     * with a slide and is added to the back stack, so onBackPressed can return to the shelves.
     */
    public void onEvent(final ShelveFragment.OnCategoryLevel2SelectedEvent event){
        final Category category = event.getCategory();
        FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        if (ScreenUtils.isTablet(getActivity())) {
            tr.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            tr.replace(R.id.product_fm_container, AbsProductListFragment.newInstance(ProductListFragment.class, ContextEnum.SHELVES, category));
        } else {
            tr.setCustomAnimations(R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right);
            tr.replace(R.id.shelve_fl_container, AbsProductListFragment.newInstance(ProductListFragment.class, ContextEnum.SHELVES, category));
            tr.addToBackStack(null);
        }
        tr.commit();

        // Tracking needs levels 0 and 1. For example, with level 0 "Food", level 1 "Drinks" and a
        // picked "Water", the screen name is "/Food/Drinks/Water", dimensions 8 to 10 hold each
        // name, and dimension 11 holds "Food|Drinks|Water". The second tracker gets
        // "/food/drinks/water" and the three names in lowercase.
        if (categoryLevel0 != null && categoryLevel1 != null) {
            final String screenName = String.format("/%s/%s/%s", categoryLevel0.getName(), categoryLevel1.getName(), category.getName());
            final List<TrackerDimension> dimensions = new ArrayList<>();
            dimensions.add(new TrackerDimension(1, "Sous rayon"));
            dimensions.add(new TrackerDimension(8, categoryLevel0.getName()));
            dimensions.add(new TrackerDimension(9, categoryLevel1.getName()));
            dimensions.add(new TrackerDimension(10, category.getName()));
            dimensions.add(new TrackerDimension(11, String.format("%s|%s|%s", categoryLevel0.getName(), categoryLevel1.getName(), category.getName())));
            trackerManager.sendTrackPageView(screenName, dimensions.toArray(new TrackerDimension[dimensions.size()]));

            // Adobe tracker
            adobeTracker.setPageData("sous-rayon", "/" + categoryLevel0.getName().toLowerCase() + "/" + categoryLevel1.getName().toLowerCase() + "/" + category.getName().toLowerCase(), categoryLevel0.getName().toLowerCase(),categoryLevel1.getName().toLowerCase(),category.getName().toLowerCase())
                    .sendTrackState(AdobeTrackerGlobal.STATE_PAGES_SUB_RAYON);
        }
    }

    public void onEvent(final ShelveFragment.OnCategoryLevel1SelectedEvent event) {
        // Kept so that later level-2 events can build the three-level path used in tracking.
        categoryLevel1 = event.getCategory();

        // Since level 1 was just assigned, this fails only when the event carries null or level 0
        // is missing. With "Food" and "Drinks" the screen name is "/Food/Drinks", the third slot
        // is "autre" in dimensions 10 and 11, and the second tracker receives an empty third name.
        if (categoryLevel0 != null && categoryLevel1 != null) {
            final String screenName = String.format("/%s/%s", categoryLevel0.getName(), categoryLevel1.getName());
            final List<TrackerDimension> dimensions = new ArrayList<>();
            dimensions.add(new TrackerDimension(1, "Rayon"));
            dimensions.add(new TrackerDimension(8, categoryLevel0.getName()));
            dimensions.add(new TrackerDimension(9, categoryLevel1.getName()));
            dimensions.add(new TrackerDimension(10, "autre"));
            dimensions.add(new TrackerDimension(11, String.format("%s|%s|autre", categoryLevel0.getName(), categoryLevel1.getName())));
            trackerManager.sendTrackPageView(screenName, dimensions.toArray(new TrackerDimension[dimensions.size()]));

            // Adobe tracker
            adobeTracker.setPageData("rayon", "/" + categoryLevel0.getName().toLowerCase() + "/" + categoryLevel1.getName().toLowerCase(),categoryLevel0.getName().toLowerCase(),categoryLevel1.getName().toLowerCase(),"")
                    .sendTrackState(AdobeTrackerGlobal.STATE_PAGES_RAYON);
        }
    }
}
