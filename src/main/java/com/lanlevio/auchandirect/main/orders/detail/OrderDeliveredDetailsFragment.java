/*
 * Shows the detail screen for a delivered order by reusing all layout, binding and filling from
 * OrderDetailsFragment, and adds analytics plus a differently tagged product list. newInstance
 * stores the order in the arguments Bundle under the parent's key, and the parent's onCreate reads
 * it back from there. Injection fills the two tracker fields and the inherited orders manager, and
 * onResume reports the page to both trackers each time the screen becomes visible.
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

public class OrderDeliveredDetailsFragment extends OrderDetailsFragment {


    @Inject
    TrackerManager trackerManager;

    @Inject
    AdobeTracker adobeTracker;

    @Override
    protected void initializeInjection() {
        // Overrides the parent's injection so the component injects this subclass type, which sets
        // trackerManager and adobeTracker as well as the inherited orderManager.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public OrderDeliveredDetailsFragment() {
        super();
    }

    public static OrderDeliveredDetailsFragment newInstance(Order order) {
        final OrderDeliveredDetailsFragment fragment = new OrderDeliveredDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once per creation, so coming back to the screen reports
        // it again; dimension 11 joins the values of dimensions 8, 9 and 10 with "|".
        trackerManager.sendTrackPageView("/compte/mes-commandes/commande-livrees",
                new TrackerDimension(1, "Mon Compte produit"),
                new TrackerDimension(8, "mes commandes"),
                new TrackerDimension(9, "mes commandes livrees"),
                new TrackerDimension(10, "mes commandes livrees"),
                new TrackerDimension(11, "mes commandes" + "|" + "mes commandes livrees" + "|" + "mes commandes livrees")
        );

        adobeTracker
                .setPageData(
                        "mes commandes",
                        "/compte/mes-commandes/commande-livrees",
                        "compte",
                        "mes commandes",
                        "commandes livrees")
                .sendTrackState(AdobeTrackerGlobal.STATE_DELIVERED_COMMAND);
    }

    @Override
    protected AddAllProductListFragment getOrderProductList(ArrayList<Product> products) {
        // Called from the parent's onViewCreated; unlike the parent's two-argument call, it passes
        // a ContextEnum that marks the list as shown for a delivered order.
        return AddAllProductListFragment.newInstance(ContextEnum.ORDER_DELIVERED_DETAIL, products, order.getTypeRetrait());
    }


}
