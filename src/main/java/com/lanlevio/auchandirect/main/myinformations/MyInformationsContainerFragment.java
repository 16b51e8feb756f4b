/*
 * Hosts the "my informations" screens as a master panel and, on tablets, a details panel, and
 * swaps child fragments in response to EventBus events. The menu fragment posts a click event, one
 * of the onEvent handlers picks the target fragment, and startTransaction places it: in the
 * details panel on tablets, or in the master panel on phones with a back-stack entry.
 * onBackPressed first lets the visible child consume the press and then pops the child back stack.
 * The instance stays registered on the default EventBus from onCreate until onDestroy, so the
 * handlers only run during that window.
 */
package com.lanlevio.auchandirect.main.myinformations;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.utils.ScreenUtils;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnAddressClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddAddressEvent;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddressesClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.event.OnPersonalInformationsClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyInformationsContainerFragment extends BaseFragment implements OnBackListener {

    public static final String TAG = "MyInformationsContainerFragment";

    /**
     * Argument key for the flag that, when true, opens the personal informations screen as soon as
     * the container view is first built.
     */
    private final static String GO_TO_PERSONNAL_FRAGMENT = "GO_TO_PERSONNAL_FRAGMENT";

    /**
     * Initialize dagger dependencies.
     */
    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Create a new instance of this fragment.
     *
     * @return a new instance of MyInformationsContainerFragment
     */
    public static MyInformationsContainerFragment newInstance(boolean mIsPersonnalInfoActivityNeedTo) {
        // The flag travels in the arguments Bundle rather than a field so that it survives the
        // framework recreating the fragment.
        MyInformationsContainerFragment fragment = new MyInformationsContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(GO_TO_PERSONNAL_FRAGMENT, mIsPersonnalInfoActivityNeedTo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets the onEvent handlers below receive
        // events posted by child fragments, even while the view is being rebuilt.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_informations_container, container, false);

        // Children are added only on a fresh start; after recreation the child FragmentManager
        // restores them itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            FragmentManager fm;
            FragmentTransaction ft;

            fm = getChildFragmentManager();
            ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            ft.replace(R.id.fragment_my_informations_container_fl_container_master,
                MyInformationsFragment.newInstance());
            ft.commit();

            // If the device is a tablet we start the personal informations fragment in the right panel.
            if (ScreenUtils.isTablet(getActivity())) {
                // On tablets the details panel starts on personal informations, so the right side
                // is never empty next to the menu.
                fm = getChildFragmentManager();
                ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in,
                    R.anim.fade_out);
                ft.replace(R.id.fragment_my_informations_container_fl_container_details,
                    PersonalInformationsFragment.newInstance());
                ft.commit();
            }

            // When the flag is set, startTransaction opens personal informations: on a phone it
            // replaces the menu with a back-stack entry, so back returns to the menu; on a tablet
            // it replaces the details panel again.
            if (getArguments() != null && getArguments().getBoolean(GO_TO_PERSONNAL_FRAGMENT) &&
                getArguments().getBoolean(GO_TO_PERSONNAL_FRAGMENT)) {
                startTransaction(PersonalInformationsFragment.newInstance());
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        // We check if the current fragment is a on back listener and we call the
        // onBackPressed method of the child fragment.
        Fragment fragment = null;

        // The child that can react to back is the one the user sees: the master panel on phones
        // and the details panel on tablets.
        if (!ScreenUtils.isTablet(getActivity())) {
            fragment = getChildFragmentManager().findFragmentById(
                R.id.fragment_my_informations_container_fl_container_master);
        } else {
            fragment = getChildFragmentManager().findFragmentById(
                R.id.fragment_my_informations_container_fl_container_details);
        }

        if (fragment != null && fragment instanceof OnBackListener) {
            // A child that returns true has consumed the press itself, so nothing is popped.
            if (((OnBackListener) fragment).onBackPressed()) {
                return true;
            }
        }

        //We remove the fragment transaction from the back stack.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            // For example, on a phone after opening Addresses and then one address, the stack
            // holds two entries; back pops to the list, and a second back pops to the menu.
            getChildFragmentManager().popBackStack();
            return true;
        }

        // Returning false tells the caller that nothing was consumed, so the host can handle back
        // itself.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results delivered to this container are forwarded to every child, so a child that
        // started an activity also receives its result.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();

        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Each handler is chosen by EventBus from the event's parameter type and only decides which
     * fragment startTransaction shows.
     */
    public void onEvent(OnPersonalInformationsClickedEvent onPersonalInformationsClickedEvent) {
        startTransaction(PersonalInformationsFragment.newInstance());
    }

    public void onEvent(OnAddressesClickedEvent onAddressesClickedEvent) {
        startTransaction(AddressesFragment.newInstance());
    }

    public void onEvent(OnAddressClickedEvent onAddressClickedEvent) {
        // Opens the details screen for the address carried by the event, with false in both flags.
        startTransaction(AddressDetailsFragment.newInstance(onAddressClickedEvent.getAddress(),
            false, false));
    }

    public void onEvent(OnAddAddressEvent onAddAddressEvent) {
        // The add-address case passes no address and true as the second flag, unlike the
        // address-click case above.
        startTransaction(AddressDetailsFragment.newInstance(null, true, false));
    }

    /**
     * Start a fragment transaction in the right panel in tablet or
     * in the main panel in mobile.
     *
     * @param fragment the fragment to display.
     */
    private void startTransaction(Fragment fragment) {
        FragmentTransaction ft;
        FragmentManager fm = getChildFragmentManager();

        // We start the new fragment.
        ft = fm.beginTransaction();

        // On tablets the details panel is replaced with a fade.
        if (ScreenUtils.isTablet(getActivity())) {
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            ft.replace(R.id.fragment_my_informations_container_fl_container_details, fragment);

            // Only a fragment whose simple class name equals AddressDetailsFragment.TAG gets a
            // back-stack entry here. Personal informations and the address list replace each other
            // without one, so back from a detail returns to the list, not further.
            if (fragment.getClass().getSimpleName().equals(AddressDetailsFragment.TAG)) {
                ft.addToBackStack(null);
            }
        } else {
            // On phones the master panel itself is replaced with a slide animation, and each step
            // is stacked so back walks through it in reverse.
            ft.setCustomAnimations(R.anim.in_right, R.anim.out_left, R.anim.in_left,
                R.anim.out_right);
            ft.replace(R.id.fragment_my_informations_container_fl_container_master, fragment);
            ft.addToBackStack(null);
        }

        ft.commit();
    }
}
