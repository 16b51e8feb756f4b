/*
 * Offers to connect from the disconnected mode. newInstance stores the title in the fragment
 * arguments, and getTitle reads it back. Yes saves the discovery cart, clears local cart data and
 * the address id, then broadcasts an intent that reopens the launch screen. No and cancelling both
 * go through postNoButton.
 */
package com.lanlevio.auchandirect.main.navigation.header.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.events.OnClickNoButtonNavigationDialog;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ConnectDialog extends AbstractYesNoDialog
{
	public static final String TAG                    = "ConnectDialog";
	public static final String PARAMETER_TITLE        = "ConnectDialog.TITLE";

	@Inject
	UserManager                mUserManager;

	@Inject
	CartManager mCartManager;

	/**
	 * Stays 0 unless setIdRadioButton is called with another id.
	 */
	private int                mIdRadioButton;

	public void setIdRadioButton(int id)
	{
		this.mIdRadioButton = id;
	}

	@Override
	protected void initializeInjection()
	{
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	/**
	 * Build dialogs through this factory: getTitle reads the arguments bundle, and a dialog made
	 * with the plain constructor has no arguments, so getArguments() returns null there.
	 */
	public static ConnectDialog newInstance(String title)
	{
		ConnectDialog dialog = new ConnectDialog();
		Bundle bundle = new Bundle();
		bundle.putString(PARAMETER_TITLE, title);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public String getTitle()
	{
		return getArguments().getString(PARAMETER_TITLE);
	}

	@Override
	public String getYesButtonTitle()
	{
		return getString(R.string.dialog_connect);
	}

	@Override
	public String getNoButtonTitle()
	{
		return getString(R.string.dialog_ok);
	}

	@Override
	protected void onClickNoButton()
	{
		super.onClickNoButton();
		postNoButton();
	}

	/**
	 * Dismissing with Back or by touching outside counts as declining, so it posts the same event
	 * as the No button.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		postNoButton();
	}

	/**
	 * Declining undoes the tapped mode button; dialogs opened without a button post nothing.
	 */
	private void postNoButton()
	{
		if (mIdRadioButton != 0)
			EventBus.getDefault().post(new OnClickNoButtonNavigationDialog(mIdRadioButton));
	}

    /**
     * Cette methode va me permettre de passer l'application en mode déconnecté + sauvegarde du panier deconnecté
     */
	@Override
	protected void onClickYesButton()
	{
		super.onClickYesButton();

        // The save runs before clearLocal; swapping them would ask for the save only after local
        // cart state has been cleared.
        mCartManager.saveDiscoverCart();
        mCartManager.clearLocal();
        mUserManager.getUserSession().setAddressId(null);

		//on renvoie sur l'écran de lancement
		getActivity().sendBroadcast(MainActivityActionReceiver.getIntentForOpenLaunch());

	}
}
