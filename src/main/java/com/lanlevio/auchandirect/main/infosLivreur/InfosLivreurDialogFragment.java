/*
 * Shows a dialog that collects delivery-person details before checkout, working on the user's
 * default address loaded from the local address store. onCreateView picks that address and places
 * the first screen in a child container. The screens report back through the public setters: phone
 * status and the working address. onClick then handles the buttons of both screens and moves
 * between them on the child back stack. Leaving ends in launch_tdc, which saves the address when
 * online, starts CheckoutActivity from the target fragment's activity and dismisses the dialog.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * onClick dispatches on the view ids of both screen1 and screen2 buttons, so those views must send
 * their clicks to this fragment for the flow to advance.
 */
public class InfosLivreurDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "InfosLivreurDialogFragment";
    public static final String PARAM_USER_ADDRESS = "param_user_address";

    @Inject
    AddressesManager mAddressManager;
    @Inject
    UserManager mUserManager;
    @Inject
    AdobeTracker adobeTracker;

    InfoLivreur1stFragment screen1;
    boolean isInfosLivreurEdited = false;
    Address currentUserAddress;
    /**
     * Snapshot of the instructions taken when the view is created, before any edit; the "RAS" case
     * compares against it rather than the current address.
     */
    String oldDeliveryInstructions = "";

    /**
     * Starts as EMPTY, so the validate button is refused until the first screen reports a status
     * through setTelephoneWellFormated.
     */
    private InfoLivreur1stFragment.e_number_status telephonePhoneWellFormated = InfoLivreur1stFragment.e_number_status.EMPTY;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * The target fragment is required later: launch_tdc starts checkout from its activity, so it
     * must still be attached at that point.
     */
    public static InfosLivreurDialogFragment newInstance(Fragment targetFragment) {
        InfosLivreurDialogFragment fragment = new InfosLivreurDialogFragment();
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        adobeTracker.setPageData("informations de livraison", "/informations-de-livraison/formulaire-informations-livreur"
                , "informations de livraison", "formulaire informations livreur", "").sendTrackState(AdobeTrackerGlobal.STATE_DELIVERY_INFO_FORM);
        // Back pops the child back stack first, so back on the second screen returns to the first;
        // only with an empty stack is the dialog dismissed. Calling dismiss directly still closes
        // it even though setCancelable(false) is set.
        return new Dialog(getActivity(), getTheme()) {

            @Override
            public void onBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                } else dismiss();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so touches outside do not close the dialog; back is handled by the
        // Dialog override in onCreateDialog.
        this.setCancelable(false);
    /* Set style no title */
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_infos_livreur_fragment, container, false);
        // If several addresses are flagged default, the last one in the list wins. If none is,
        // currentUserAddress keeps whatever it held before, which is null on first creation.
        List<Address> listAddr = mAddressManager.getAddressesInDB();
        //look for default address
        for (Address addr : listAddr) {
            if (addr.getIsDefault())
                currentUserAddress = addr;
        }
        //currentUserAddress is the address where the delivery is gonna be done
        if (currentUserAddress != null) {
            oldDeliveryInstructions = currentUserAddress.getDeliveryInstructions();
        } else oldDeliveryInstructions = "";

        // Only on first creation; after a restore the child manager brings back its own screen,
        // and screen1 then stays null.
        if (savedInstanceState == null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.info_livreur_dialog_frag_container, screen1 = InfoLivreur1stFragment.newInstance(currentUserAddress), "InfoLivreur1stFragment");
            ft.commit();

        }

        return rootView;
    }

    /**
     * Replaces the address used by validation and checkout with the one passed in.
     */
    public void setInfosLivreurWasEdited(boolean status, Address userAddress) {
        isInfosLivreurEdited = status;
        currentUserAddress = userAddress;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // An address with no instructions when the dialog opened gets the default text, saved
            // when online. launch_tdc then saves again when online and opens checkout.
            case R.id.screen2_RAS_btn:
                if (oldDeliveryInstructions.isEmpty()) {
                    currentUserAddress.setDeliveryInstructions("Rien a signaler");
                    if (NetworkUtils.isConnected(getContext()))
                        updateAddress(currentUserAddress);
                }
                launch_tdc();
                break;

            case R.id.screen1_validate_btn:
                // EMPTY or NOK stops here and posts an event for subscribers to show the phone
                // error; any other status continues.
                if (telephonePhoneWellFormated == InfoLivreur1stFragment.e_number_status.EMPTY
                        || telephonePhoneWellFormated == InfoLivreur1stFragment.e_number_status.NOK) {
                    EventBus.getDefault().post(new OnPhoneErrorEvent());
                    return;
                }

                // Empty instructions slide in the second screen on the back stack so back and its
                // buttons can pop to the first; otherwise checkout starts at once.
                if (currentUserAddress.getDeliveryInstructions().isEmpty()) {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Arguments are enter, exit, pop-enter and pop-exit, giving a left slide
                    // forward and a right slide on return.
                    ft.setCustomAnimations(R.anim.in_right, R.anim.out_left, R.anim.in_left, R.anim.out_right);
                    ft.replace(R.id.info_livreur_dialog_frag_container, InfoLivreur2ndFragment.newInstance(), "InfoLivreur2ndFragment");
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    launch_tdc();
                }
                break;

            case R.id.screen2_complete_btn:
                getChildFragmentManager().popBackStack();
                // The keyboard left open by the second screen is hidden using the dialog window's
                // token, since that window owns the input focus.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(), 0);
                break;

            case R.id.screen2_back_btn:
                getChildFragmentManager().popBackStack();
                break;

            case R.id.screen1_modify_adress_txtv:
                Intent intent1 = new Intent(getActivity(), AddressActivity.class);
                intent1.putExtra(PARAM_USER_ADDRESS, currentUserAddress);

                // The dialog stays open while the address screen runs, so the user comes back to
                // it.
                startActivity(intent1);
                break;

            case R.id.screen1_select_adress_txtv:
                Intent intent2 = new Intent(getActivity(), ChooseAddressActivity.class);
                startActivity(intent2);
                // Choosing another address leaves this flow, so the dialog closes.
                dismiss();
                break;

        }

    }

    /**
     * Offline, only a toast is shown and the dialog stays open. Online, the result of request code
     * 1 goes to the target fragment's activity, keyed by "addressId".
     */
    private void launch_tdc() {
        if (NetworkUtils.isConnected(getContext())) {
            updateAddress(currentUserAddress);
            Intent intent = new Intent(getTargetFragment().getActivity(), CheckoutActivity
                    .class);
            intent.putExtra("addressId", currentUserAddress.getAddressId());
            getTargetFragment().getActivity().startActivityForResult(intent, 1);
            dismiss();
        }
        else Toast.makeText(getContext(),getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
    }

    /**
     * The save runs asynchronously. Both callbacks dismiss the dialog, and a failure is only
     * logged, so the user sees the same outcome either way.
     */
    public void updateAddress(Address newAddress) {
        mAddressManager.modifyAddressAction(newAddress, new WsDelegate<Address>() {
            @Override
            public void onSuccess(Address address) {
                dismiss();
            }

            @Override
            @SuppressLint("LongLogTag")
            public void onError(List<WsError> errorList) {
                Log.e(TAG, "Enable to save the address");
                dismiss();
            }
        });
    }

    public void setTelephoneWellFormated(InfoLivreur1stFragment.e_number_status state) {
        telephonePhoneWellFormated = state;
    }

    public void setCurrentUserAdress(Address currentUserAdress) {
        currentUserAddress = currentUserAdress;
    }

    /**
     * Carries no data; posting it only signals that the phone number is empty or malformed.
     */
    public class OnPhoneErrorEvent {
    }
}
