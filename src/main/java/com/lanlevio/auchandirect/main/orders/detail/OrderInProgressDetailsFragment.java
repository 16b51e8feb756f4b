/*
 * Shows the detail screen for an in-progress order by reusing all view setup from
 * OrderDetailsFragment, and adds analytics plus a product list marked with its own context.
 * newInstance stores the order in the arguments under the parent's key, and the parent's onCreate
 * reads it back. Injection fills both tracker fields and the inherited orders manager before
 * onResume uses them. Each resume reports the page to both trackers under the in-progress path and
 * state.
 */
package com.lanlevio.auchandirect.main.orders.detail;

import android.os.Bundle;

import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderInProgressDetailsFragment extends OrderDetailsFragment {

    @Inject
    TrackerManager trackerManager;

    @Inject
    AdobeTracker adobeTracker;

    @Override
    protected void initializeInjection() {
        // Injects as this subclass type, so the tracker fields are set along with orderManager;
        // with the parent's version they would stay null and onResume would throw.
        getAuchanDirectComponent(getActivity()).inject(this);
    }


    public OrderInProgressDetailsFragment() {
        super();
    }

    public static OrderInProgressDetailsFragment newInstance(Order order) {
        final OrderInProgressDetailsFragment fragment = new OrderInProgressDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reports it again; dimension 11 is the
        // values of dimensions 8, 9 and 10 joined with "|".
        trackerManager.sendTrackPageView("/compte/mes-commandes/commande-en-cours",
                new TrackerDimension(1, "Mon Compte produit"),
                new TrackerDimension(8, "mes commandes"),
                new TrackerDimension(9, "mes commandes en cours"),
                new TrackerDimension(10, "mes commandes en cours"),
                new TrackerDimension(11, "mes commandes" + "|" + "mes commandes en cours" + "|" + "mes commandes en cours")
        );
        // setPageData returns the tracker itself, so the state is sent with the page data that was
        // just set.
        adobeTracker
                .setPageData(
                        "mes commandes",
                        "/compte/mes-commandes/commande-en-cours",
                        "compte",
                        "mes commandes",
                        "commandes en cours")
                .sendTrackState(AdobeTrackerGlobal.STATE_CURRENT_COMMAND);

    }

    @Override
    protected AddAllProductListFragment getOrderProductList(ArrayList<Product> products) {
        // Called from the parent's onViewCreated; the ContextEnum marks the list as shown for an
        // in-progress order, which the parent's two-argument call does not do.
        return AddAllProductListFragment.newInstance(ContextEnum.ORDER_IN_PROGRESS_DETAIL, products, order.getTypeRetrait());
    }


}
