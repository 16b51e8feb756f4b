/*
 * Confirms leaving an address change. The title is a string resource formatted with the result of
 * GenderUtils.getAgrement, called with the injected UserManager and 1. A yes answer navigates
 * back, then closes the dialog. userManager is filled through the Dagger component in
 * initializeInjection.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.edrive.manager.user.UserManager;

import javax.inject.Inject;

/**
 * Dialog d'annulation du changement d'adresse.
 * <p>
 */

public class CancelChangeAddressDialog extends AbstractYesNoDialog {

    public final static String TAG = CancelChangeAddressDialog.class.getSimpleName();

    @Inject
    UserManager userManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public String getTitle() {
        return String.format(getString(R.string.dialog_cancel_change_address), GenderUtils.getAgrement(getContext(), userManager, 1));
    }

    @Override
    public String getYesButtonTitle() {
        return getString(R.string.navigation_dialog_confirm_quit);
    }

    @Override
    public String getNoButtonTitle() {
        return getString(R.string.navigation_dialog_cancel);
    }

    @Override
    protected void onClickYesButton() {
        super.onClickYesButton();
        // When the dialog sits inside a parent fragment, pops that fragment's child back stack.
        // Otherwise it falls back to the activity's back handling. Either way the screen under the
        // dialog is left.
        if (getParentFragment()!=null && getParentFragment().getChildFragmentManager() != null) {
            getParentFragment().getChildFragmentManager().popBackStack();
        } else {
            getActivity().onBackPressed();
        }
        // Runs after the navigation step, so the dialog is closed whichever branch was taken.
        dismiss();
    }
}
