/*
 * Yes/no dialog about delivery fees, used both when placing a new order and when modifying one,
 * chosen by a boolean argument. On confirm it checks that the address in the user session still
 * exists. If it does not, the user is sent to pick a new address. If it does, a modified order
 * goes straight to CheckoutActivity when online, and a new order opens the delivery information
 * dialog. Declining sends a broadcast to reopen the left drawer with shelves. Cancelling a
 * modified-order dialog clears the remote cart, and each creation records a tracked page view.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.auchandirect.main.infosLivreur.InfosLivreurDialogFragment;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.utils.NetworkUtils;

import javax.inject.Inject;

public class DeliveryFeesDialog extends AbstractYesNoDialog {


    @Inject
    CartManager mCartManager;

    @Inject
    AddressesManager mAddressesManager;

    @Inject
    UserManager mUserManager;

    @Inject
    AdobeTracker adobeTracker;

    /**
     * Boolean indicating if we are creating or modifying an order
     */
    public final static String PARAMETER_IS_ORDER_MODIFIED = "isOrderModified";

    public final static String TAG = "DeliveryFeesDialog";
    /**
     * Host activity captured in onAttach; used to build the address alert, start
     * ChooseAddressActivity and send the drawer broadcast.
     */
    private MainActivity mMainActivity;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public final static String PARAMETER_TITLE = "title";

    /**
     * Creates an instance of {@link DeliveryFeesDialog}
     * @return the instance
     */
    public static DeliveryFeesDialog newInstance(Fragment targetFragment, String title, boolean isOrderModified) {
        DeliveryFeesDialog valoremDialog = new DeliveryFeesDialog();
        valoremDialog.setTargetFragment(targetFragment, 0);
        Bundle args = new Bundle();
        args.putString(PARAMETER_TITLE, title);
        args.putBoolean(PARAMETER_IS_ORDER_MODIFIED, isOrderModified);
        valoremDialog.setArguments(args);
        return valoremDialog;
    }

    @Override
    public void onAttach(Activity activity) {
        // The dialog must be hosted by a MainActivity for this cast to succeed.
        mMainActivity = (MainActivity) getActivity();
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Only a modified order clears the remote cart when the dialog is cancelled, for example
        // by back press or an outside touch; a new-order dialog leaves the cart as it is.
        if (getArguments().getBoolean(PARAMETER_IS_ORDER_MODIFIED)) {
            mCartManager.clearRemoteCart(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, including after recreation, so each creation records one page
        // view with the tracker.
        adobeTracker.setPageData("annonce fds","/annonce-fds","annonce fds", "", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_FDS);
    }

    @Override
    public String getTitle() {
        return getArguments().getString(PARAMETER_TITLE);
    }

    @Override
    public String getYesButtonTitle() {
        // The confirm label differs between validating a modification and validating a new order.
        if(getArguments().getBoolean(PARAMETER_IS_ORDER_MODIFIED)){
            return getString(R.string.cart_drawer_b_validate_order_modification);
        }
        return getString(R.string.cart_drawer_b_validate);
    }

    @Override
    public String getNoButtonTitle() {
        return getString(R.string.cart_drawer_dialog_delivery_fees_continue);
    }

    @Override
    protected void onClickYesButton() {
        super.onClickYesButton();
        // Check address
        if (mAddressesManager.getAddressByID(mUserManager.getUserSession().getAddressId()) != null) {
            // Reached only when the session's address ID still resolves to a known address.
            if (getArguments().getBoolean(PARAMETER_IS_ORDER_MODIFIED)) {
                // With no connection the dialog stays open and only a toast is shown, so the user
                // can press the button again.
                if (NetworkUtils.isConnected(getContext())) {
                    // Started from the target fragment's activity with request code 1, so the
                    // checkout result is delivered to that activity.
                    getTargetFragment().getActivity().startActivityForResult(new Intent(getTargetFragment().getActivity(), CheckoutActivity.class), 1);
                    DeliveryFeesDialog.this.dismiss();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                // For a new order this dialog is not dismissed here; the delivery info dialog is
                // shown on top and receives the same target fragment.
                InfosLivreurDialogFragment.newInstance(getTargetFragment())
                        .show(getActivity().getSupportFragmentManager(), "InfosLivreurDialogFragment");
            }
        } else {
            // The session address was deleted, so a non-cancellable alert makes the user press OK,
            // which closes both dialogs and opens ChooseAddressActivity.
            AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    DeliveryFeesDialog.this.dismiss();
                    mMainActivity.startActivity(new Intent(mMainActivity, ChooseAddressActivity.class));
                }
            })
            .setCancelable(false)
            .setMessage(R.string.cart_drawer_dialog_delivery_address_deleted)
            .show();
        }

    }

    @Override
    protected void onClickNoButton() {
        super.onClickNoButton();
        // Sends the intent built by MainActivityActionReceiver for opening the left drawer with
        // its shelves open.
        mMainActivity.sendBroadcast(MainActivityActionReceiver.getIntentForOpenLeftDrawerWithOpenedShelves());
    }



    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commit throws IllegalStateException once the activity has saved its state; that case is
        // caught and logged, so the dialog is simply not shown and nothing crashes.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
