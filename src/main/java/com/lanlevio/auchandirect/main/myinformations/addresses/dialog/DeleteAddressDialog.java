/*
 * Asks the user to confirm deleting a saved address. The title wording follows the session user's
 * title. A yes answer posts OnAddressDeleteEvent on the EventBus, for a subscriber to act on, and
 * then closes the dialog.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnAddressDeleteEvent;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * Popup qui demande la confirmation de suppression d'une adresse mémorisée.
 * <p>
 */

public class DeleteAddressDialog extends AbstractYesNoDialog {

    public final static String TAG = "ChangeAddressDialog";

    @Inject
    UserManager userManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @Override
    public String getTitle() {
        // Compares the session title, ignoring case, with the female string resource. A match
        // picks the female singular word; any other value, including a null title, picks the male
        // one. The null check runs first, so equalsIgnoreCase is never called on null.
        return String.format(getString(R.string.dialog_delete_address),
                getString(userManager.getUserSession().getTitle()!=null && userManager.getUserSession().getTitle().equalsIgnoreCase(getString(R.string.female)) ? R.string.female_singular_word : R.string.male_singular_word));
    }

    @Override
    public String getYesButtonTitle() {
        return getString(R.string.navigation_dialog_yes);
    }

    @Override
    public String getNoButtonTitle() {
        return getString(R.string.navigation_dialog_cancel);
    }

    @Override
    protected void onClickYesButton() {
        super.onClickYesButton();

        // Only the event is posted; the dialog itself removes nothing.
        EventBus.getDefault().post(new OnAddressDeleteEvent());
        dismiss();
    }
}
