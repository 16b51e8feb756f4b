/*
 * Receives broadcasts that ask the main screen to open a section and performs the switch, either
 * through the drawer fragment, by handing a new fragment to the base class for the main container,
 * or by starting an ACTION_VIEW activity for a web page. Callers build the request with one of the
 * static getIntentTo... methods and broadcast it, and getFilter lists the same six actions so a
 * registered receiver hears them. setup must run before onReceive, because it caches the drawer
 * fragment that the shelves action calls into. onReceive compares the action with each constant in
 * turn and does nothing for any other action.
 */
package com.lanlevio.auchandirect.main.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.receivers.AbstractFragmentActionReceiver;
import com.lanlevio.auchandirect.main.faqcgv.CgvFragment;
import com.lanlevio.auchandirect.main.faqcgv.FaqFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.navigation.content.NavigationContentFragment;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;

public class NavigationDrawerActionReceiver extends AbstractFragmentActionReceiver {

    /**
     * Shared prefix keeps these action strings apart from other broadcasts; each action is the
     * prefix, a dot and a name, e.g. NAVIGATION_ACTION_RECEIVER.ACTION_OPEN_FAQ.
     */
    private static final String ACTION_PREFIX = "NAVIGATION_ACTION_RECEIVER";

    private static final String ACTION_OPEN_SHELVES = ACTION_PREFIX + ".ACTION_OPEN_SHELVES";
    private static final String ACTION_OPEN_ORDERS = ACTION_PREFIX + ".ACTION_OPEN_ORDERS";
    private static final String ACTION_OPEN_MY_INFORMATIONS = ACTION_PREFIX + ".ACTION_OPEN_MY_INFORMATIONS";
    private static final String ACTION_OPEN_FAQ = ACTION_PREFIX + ".ACTION_OPEN_FAQ";
    private static final String ACTION_OPEN_HELP = ACTION_PREFIX + ".ACTION_OPEN_HELP";
    private static final String ACTION_OPEN_CGV = ACTION_PREFIX + ".ACTION_OPEN_CGV";

    /**
     * Drawer fragment found in setup through the fragment manager by id; it is null until setup
     * has run.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Intents carry only the action, with no extras or component, so delivery relies on a receiver
     * registered with getFilter.
     */
    public static Intent getIntentToOpenShelves() { return new Intent(ACTION_OPEN_SHELVES); }

    public static Intent getIntentToOpenOrders() {
        return new Intent(ACTION_OPEN_ORDERS);
    }

    public static Intent getIntentToOpenMyInformations() {
        return new Intent(ACTION_OPEN_MY_INFORMATIONS);
    }

    public static Intent getIntentToOpenFaq() {return new Intent(ACTION_OPEN_FAQ);}
    public static Intent getIntentToOpenHelp() {return new Intent(ACTION_OPEN_HELP); }
    public static Intent getIntentToOpenCgv() {return new Intent(ACTION_OPEN_CGV); }

    @Override
    public void setup(Activity activity, FragmentManager fragmentManager) {
        super.setup(activity, fragmentManager);
        // Injection runs only when the activity is a BaseActivity; with any other activity the
        // injected members stay unset.
        if(activity instanceof BaseActivity) {
            ((BaseActivity)activity).getAuchanDirectComponent().inject(this);
        }
        mNavigationDrawerFragment =
                (NavigationDrawerFragment) fragmentManager.findFragmentById(R.id.navigation_fm_drawer);
    }

    @Override
    public IntentFilter getFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_OPEN_SHELVES);
        intentFilter.addAction(ACTION_OPEN_ORDERS);
        intentFilter.addAction(ACTION_OPEN_MY_INFORMATIONS);
        intentFilter.addAction(ACTION_OPEN_FAQ);
        intentFilter.addAction(ACTION_OPEN_HELP);
        intentFilter.addAction(ACTION_OPEN_CGV);
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each branch calls equals on the constant, so a null action matches none and is ignored
        // instead of throwing.
        if(ACTION_OPEN_SHELVES.equals(intent.getAction())) {
            mNavigationDrawerFragment.openContentShelvesAndScroll();
        } else if(ACTION_OPEN_ORDERS.equals(intent.getAction())) {
            // Fragment branches pass a fresh instance, the main_fl_container id, the slide
            // animation and a tag naming the fragment to the base class's openFragment.
            openFragment(OrdersContainerFragment.newInstance(), R.id.main_fl_container, ANIM_SLIDE,  null, "OrdersContainerFragment");
        } else if(ACTION_OPEN_MY_INFORMATIONS.equals(intent.getAction())) {
            openFragment(MyInformationsContainerFragment.newInstance(false), R.id.main_fl_container, ANIM_SLIDE, null, "MyInformationsContainerFragment");
        } else if (ACTION_OPEN_FAQ.equals(intent.getAction())) {
            openFragment(FaqFragment.newInstance(), R.id.main_fl_container, ANIM_SLIDE, null, FaqFragment.TAG);
        } else if (ACTION_OPEN_HELP.equals(intent.getAction())) {
            // Uses the receiving context rather than the cached activity to start a viewer for a
            // fixed help page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.grocery.example/aide")));
        } else if (ACTION_OPEN_CGV.equals(intent.getAction())) {
            // Before the terms fragment opens, the drawer selection moves from the my-informations
            // entry to the legal entry through the static NavigationContentFragment instance, so
            // the drawer highlights the section being shown.
            NavigationContentFragment.getInstance().getmMyInformations().setSelected(false);
            NavigationContentFragment.getInstance().getmLegal().setSelected(true);
            openFragment(CgvFragment.newInstance(), R.id.main_fl_container, ANIM_SLIDE, null, CgvFragment.TAG);
        }
    }
}
