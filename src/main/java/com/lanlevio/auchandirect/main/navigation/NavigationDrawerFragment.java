/*
 * Hosts the navigation drawer: it inflates the drawer layout, adds a header and a content child
 * fragment, and keeps references to both so callers can ask for header reloads, order indicator
 * refreshes, delivery slot toggling or a scroll to the shelves section. While resumed it sets up
 * each injected action receiver and registers it with the activity, then unregisters them all on
 * pause, so their broadcasts are handled only while the drawer is in the foreground. Injection
 * must have filled mActionReceivers before onResume runs. The selected position is saved and
 * restored across recreation.
 */
package com.lanlevio.auchandirect.main.navigation;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.main.navigation.content.NavigationContentFragment;
import com.lanlevio.auchandirect.main.navigation.header.NavigationHeaderFragment;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class NavigationDrawerFragment extends BaseFragment {

    /**
     * Remember the position of the selected item.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    public static final String TAG = "NavigationDrawerFragment";

    /**
     * Qualified by TAG so the dependency graph supplies the collection bound for the drawer
     * specifically.
     */
    @Inject
    @Named(TAG)
    Collection<AbstractActionReceiver> mActionReceivers;

    /**
     * Starts at 0; this class only saves and restores it.
     */
    private int mCurrentSelectedPosition = 0;

    private NavigationHeaderFragment mNavigationHeaderFragment;
    private NavigationContentFragment mNavigationContentFragment;

    /**
     * Tags find the two children again in the child manager, e.g.
     * NavigationDrawerFragmentHEADER_FRAGMENT_TAG for the header.
     */
    private String HEADER_FRAGMENT_TAG = TAG + "HEADER_FRAGMENT_TAG";
    private String CONTENT_FRAGMENT_TAG = TAG + "CONTENT_FRAGMENT_TAG";

    @BindView(R.id.navigation_sv) ScrollView scrollView;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static NavigationDrawerFragment newInstance() {
        return new NavigationDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation, the position stored by onSaveInstanceState is read back; on a fresh
        // start it stays 0.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        ButterKnife.bind(this, rootView);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        // Children are added only when no fragment with that tag exists, because after recreation
        // the child manager restores them itself and adding again would duplicate them.
        if (getChildFragmentManager().findFragmentByTag(HEADER_FRAGMENT_TAG) == null) {
            fragmentTransaction
                    .replace(R.id.navigation_fm_container_header, NavigationHeaderFragment.newInstance(), HEADER_FRAGMENT_TAG);
        }

        if (getChildFragmentManager().findFragmentByTag(CONTENT_FRAGMENT_TAG) == null) {
            fragmentTransaction
                    .replace(R.id.navigation_fm_container_content, NavigationContentFragment.newInstance(), CONTENT_FRAGMENT_TAG);
        }

        // The commit is asynchronous; onViewCreated forces it through before reading the children
        // back.
        fragmentTransaction.commit();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the pending commit now so the tag lookups below find children added in
        // onCreateView; without it both references could be null on first creation.
        getChildFragmentManager().executePendingTransactions();

        mNavigationHeaderFragment = (NavigationHeaderFragment) getChildFragmentManager()
                .findFragmentByTag(HEADER_FRAGMENT_TAG);

        mNavigationContentFragment = (NavigationContentFragment) getChildFragmentManager()
                .findFragmentByTag(CONTENT_FRAGMENT_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AbstractActionReceiver actionReceiver : mActionReceivers) {
            // setup receives the activity's fragment manager rather than the child one, so
            // receivers can find fragments of the activity layout, such as this drawer, by id.
            actionReceiver.setup(getActivity(), getActivity().getSupportFragmentManager());
            getActivity().registerReceiver(actionReceiver, actionReceiver.getFilter());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters every receiver registered in onResume, keeping registration paired with the
        // resumed state; the platform throws when unregistering a receiver that is not registered.
        for (AbstractActionReceiver actionReceiver : mActionReceivers) {
            getActivity().unregisterReceiver(actionReceiver);
        }
    }

    /**
     * These delegates rely on onViewCreated having stored the child references first.
     */
    public void reloadHeader() {
        mNavigationHeaderFragment.reload();
    }

    public void refreshOrderIndicators() {
        mNavigationHeaderFragment.refreshOrderIndicators();
        mNavigationContentFragment.refreshOrderIndicator();
    }

    public void enableDeliverySlots(boolean enabled) {
        mNavigationHeaderFragment.enableDeliverySlots(enabled);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    /**
     * Opens the shelves section in the content child and only then asks for its y position, then
     * animates the drawer scroll from the current offset to that y over 300 ms; e.g. from 0 to 420
     * the scroll steps through the interpolated values in between.
     */
    public void openContentShelvesAndScroll() {
        mNavigationContentFragment.openShelves();

        int shelveY = mNavigationContentFragment.getShelveY();

        ValueAnimator animator = ValueAnimator.ofInt(scrollView.getScrollY(), shelveY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame scrolls to the interpolated integer, keeping x at 0 since only the
                // vertical offset is driven.
                scrollView.scrollTo(0, (Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.setDuration(300);
        animator.start();
    }

}
