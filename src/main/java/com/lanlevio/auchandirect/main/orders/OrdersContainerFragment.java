/*
 * Hosts the orders screen. It owns a ParcelableBus shared with its child fragments and places the
 * orders list in the left pane on first creation. On order-selection events it shows a detail
 * fragment: in the right pane on tablets, or over the list with a back-stack entry on phones. The
 * bus is kept in saved state, registered while the view exists and unregistered when the view is
 * destroyed. Back presses go first to the left child, then to the child back stack, and each
 * resume reports a page view to both trackers.
 */
package com.lanlevio.auchandirect.main.orders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.orders.detail.OrderDeliveredDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderInProgressDetailsFragment;
import com.lanlevio.auchandirect.main.orders.list.OrderInProgressFragment;
import com.lanlevio.auchandirect.main.orders.list.OrdersListFragment;
import com.lanlevio.bus.ParcelableBus;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class OrdersContainerFragment extends BaseFragment implements OnBackListener
{
    public static final String TAG = "OrdersContainerFragment";

    /**
     * Prefixing with TAG keeps this key apart from keys other code puts in the same state bundle.
     */
    private static final String STATE_CHILD_BUS = TAG + ".STATE_CHILD_BUS";


    @Inject
    AdobeTracker adobeTracker;
    @Inject
    TrackerManager trackerManager;

    /**
     * Set in onCreate, either from the saved bundle or as a new bus; it is the bus the list
     * fragment receives and the one this fragment registers on.
     */
    private ParcelableBus childBus;


    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Empty marker event posted on the default EventBus, not on childBus, whenever an in-progress
     * order is opened.
     */
    public static class OnUnselectDeliveredOrderEvent {}

    public OrdersContainerFragment()
    {
    }

    public static OrdersContainerFragment newInstance()
    {
        return new OrdersContainerFragment();
    }

    /**
     * The bundle becomes the fragment arguments and is handed unchanged to OrdersListFragment when
     * the list is first created.
     */
    public static OrdersContainerFragment newInstance(Bundle bundle)
    {
        OrdersContainerFragment fragment = new OrdersContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Gestion état (rotations, etc…)
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CHILD_BUS))
        {
            childBus = savedInstanceState.getParcelable(STATE_CHILD_BUS);
        }
        else
        {
            childBus = new ParcelableBus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_orders_container, container, false);
        ButterKnife.bind(this, view);

        // Inscription du fragment parent au bus de l'événement pour écouter les actions des enfants
        if (childBus != null)
        {
            childBus.register(this);
        }

        // With saved state, the child fragment manager restores the list itself; replacing it
        // again would throw away that restored fragment and its state.
        if (savedInstanceState == null)
        {
            FragmentManager fragmentOrders = getChildFragmentManager();
            FragmentTransaction transactionOrders = fragmentOrders.beginTransaction();
            transactionOrders.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transactionOrders.replace(R.id.orders_left_framelayout, OrdersListFragment.newInstance(childBus, getArguments()));
            transactionOrders.commit();
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        /** Envoi des données du tag */
        //* Tracking Générique*/
        TrackerDimension dimensionScreenName = new TrackerDimension(1, "Mon Compte produit");
        TrackerDimension dimensionPage = new TrackerDimension(8, "mes commandes");
        TrackerDimension dimensionSubCategories1 = new TrackerDimension(9, "mes commandes");
        TrackerDimension dimensionSubCategories2 = new TrackerDimension(10, "mes commandes");
        TrackerDimension dimensionSubCategories3 = new TrackerDimension(11, "mes commandes|mes commandes|mes commandes");
        TrackerDimension dimensionRayon = new TrackerDimension(15, "non spécifié");
        TrackerDimension dimensionSegment = new TrackerDimension(16, "non spécifié");

        // Runs on every resume, not only the first, so the page view is sent each time the
        // fragment comes back to the foreground.
        trackerManager.sendTrackPageView("/compte/mes-commandes", dimensionScreenName, dimensionPage, dimensionSubCategories1, dimensionSubCategories2, dimensionSubCategories3, dimensionRayon, dimensionSegment);

        //* Tracking Adobe */
        adobeTracker.setPageData("mes commandes", "/compte/mes-commandes", "compte", "mes commandes", "toutes les commandes").
                sendTrackState(AdobeTrackerGlobal.STATE_COMMANDS);

        /** Fin envoi des données du tag*/

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Storing the bus lets onCreate take it from the bundle instead of creating a new one
        // after recreation.
        outState.putParcelable(STATE_CHILD_BUS, childBus);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView()
    {
        if (childBus != null)
        {
            // Balances the register call in onCreateView, so events stop arriving while there is
            // no view and registrations stay paired when the view is rebuilt.
            childBus.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed()
    {
        // The left child gets the first chance: if it implements OnBackListener and returns true,
        // the press is consumed without touching the back stack.
        Fragment fragmentLeft = getChildFragmentManager().findFragmentById(R.id.orders_left_framelayout);
        if (fragmentLeft != null &&
                fragmentLeft instanceof OnBackListener &&
                ((OnBackListener) fragmentLeft).onBackPressed())
        {
            return true;
        }

        // In this class only the phone-layout detail transactions call addToBackStack, so a
        // positive count means a detail covers the list; popping it shows the list again and the
        // tracker restores the previous screen name.
        if (getChildFragmentManager().getBackStackEntryCount() > 0)
        {
            getChildFragmentManager().popBackStack();
            trackerManager.restorePreviousScreenName();
            return true;
        }

        return false;
    }

    // ---------------------------------------------------------------------------------------------
    //
    // Fragments events manager
    //
    // ---------------------------------------------------------------------------------------------

    public void onEvent(OrdersListFragment.OnSelectDeliveredOrderEvent event)
    {
        // On a tablet the detail replaces the right pane without a back-stack entry, so Back
        // leaves it in place. On a phone it replaces the list and is stacked. Example: on a phone,
        // tap a delivered order, then press Back; onBackPressed sees a count of 1 and pops back to
        // the list.
        FragmentManager fragmentOrders = getChildFragmentManager();
        FragmentTransaction transactionOrders = fragmentOrders.beginTransaction();
        if (ScreenUtils.isTablet(getActivity()))
        {
            transactionOrders.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transactionOrders.replace(R.id.orders_right_framelayout, OrderDeliveredDetailsFragment.newInstance(event.getOrder()));
        }
        else
        {
            transactionOrders.setCustomAnimations(R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right);
            transactionOrders.replace(R.id.orders_left_framelayout, OrderDeliveredDetailsFragment.newInstance(event.getOrder()));
            transactionOrders.addToBackStack(null);
        }
        transactionOrders.commit();
    }

    /**
     * Chooses the pane the same way as the delivered-order handler, then posts
     * OnUnselectDeliveredOrderEvent on the default bus after calling commit.
     */
    public void onEvent(OrderInProgressFragment.OnSelectInProgressOrderEvent event)
    {
        FragmentManager fragmentOrders = getChildFragmentManager();
        FragmentTransaction transactionOrders = fragmentOrders.beginTransaction();
        if (ScreenUtils.isTablet(getActivity()))
        {
            transactionOrders.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            transactionOrders.replace(R.id.orders_right_framelayout, OrderInProgressDetailsFragment.newInstance(event.getOrder()));
        }
        else
        {
            transactionOrders.setCustomAnimations(R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right);
            transactionOrders.replace(R.id.orders_left_framelayout, OrderInProgressDetailsFragment.newInstance(event.getOrder()));
            transactionOrders.addToBackStack(null);
        }
        transactionOrders.commit();

        EventBus.getDefault().post(new OnUnselectDeliveredOrderEvent());
    }
}
