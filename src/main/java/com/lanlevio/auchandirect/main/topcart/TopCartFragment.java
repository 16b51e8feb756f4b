/*
 * Shows the user's saved product list by hosting a product-list child fragment fed from
 * TopCartManager, plus a button that sends broadcasts to open the left drawer and its shelves
 * section. Dependencies arrive through initializeInjection and the two views are bound in
 * onCreateView, and both must be in place before onViewCreated reads them. The list container is
 * hidden when the manager has no products. Each onResume resets the action bar title and reports a
 * page view to two trackers.
 */
package com.lanlevio.auchandirect.main.topcart;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.manager.topcart.TopCartManager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fragment for display and manage TopCart data
 */
public class TopCartFragment extends BaseFragment {

    public static final String TAG = "TopCartFragment";

    /**
     * Package-visible rather than private so TopCartFragment_MembersInjector can assign them
     * directly; they are read in onViewCreated and onResume.
     */
    @Inject TopCartManager topCartManager;
    @Inject TrackerManager trackerManager;
    @Inject AdobeTracker adobeTracker;

    @BindView(R.id.top_cart_btn_start_shopping) Button btnStartShopping;
    @BindView(R.id.top_cart_fl_checkable_product_list) FrameLayout flCheckableProductList;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Helper method for create the fragment
     * @return a new instance of the TopCartFragment
     */
    public static TopCartFragment newInstance() {
        return new TopCartFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_cart, container, false);
        // Fills btnStartShopping and flCheckableProductList from the inflated view; an id that is
        // absent or of another type throws here rather than later.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init Fragments
        if (savedInstanceState == null) {
            // Adds the child list only on a first creation: after a configuration change the child
            // fragment manager restores the previous child itself, and adding again would stack a
            // second copy in the same container.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.top_cart_fl_checkable_product_list,
                            AddAllProductListFragment.newInstance(ContextEnum.TOP_CART,
                                    (ArrayList) topCartManager.getProducts()))
                    .commit();
        }

        // Set Click Listener
        btnStartShopping.setOnClickListener(new View.OnClickListener() {
            // Sends two broadcasts in this order: first the one opening the left drawer, then the
            // one asking the drawer to show the shelves.
            @Override
            public void onClick(View v) {
                // Go Shopping
                getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenLeftDrawer());
                getActivity().sendBroadcast(NavigationDrawerActionReceiver.getIntentToOpenShelves());
            }
        });

        // Check if there is some Top Cart Products
        if (new ArrayList<>(topCartManager.getProducts()).size() == 0) {
            // The size is read from a copy of the manager's products, and zero products hides the
            // container even though the child fragment was still added above; this check runs on
            // every view creation, restores included.
            flCheckableProductList.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each time the fragment returns to the foreground, so the title and both page-view
     * reports repeat on every return; the page view carries fixed dimension values keyed by index,
     * and the result of the second tracker's setPageData is chained straight into sendTrackState.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set the actionBar name
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The host must be an AppCompatActivity for the cast above; when it has no action bar only
        // the title step is skipped, and tracking still runs.
        if (actionBar != null) {
            actionBar.setTitle(getActivity().getString(R.string.navigation_tv_top_cart));
        }

        // Send Page View
        trackerManager.sendTrackPageView("/compte/mon-top-panier", new TrackerDimension[]{
                new TrackerDimension(1, "Mon Compte produit"),
                new TrackerDimension(8, "mon top panier"),
                new TrackerDimension(9, "mon top panier"),
                new TrackerDimension(10, "mon top panier"),
                new TrackerDimension(11, "mon top panier|mon top panier|mon top panier"),
                new TrackerDimension(15, "non sp\u00e9cifi\u00e9"),
                new TrackerDimension(16, "non sp\u00e9cifi\u00e9"),
                new TrackerDimension(17, "non sp\u00e9cifi\u00e9"),
                new TrackerDimension(18, "non sp\u00e9cifi\u00e9")});

        // Send Adobe Page View
        adobeTracker.setPageData("recommandations", "/mes-produits-habituels", "recommandations",
                "mes produits habituels", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_TOP_CARD);
    }
}
