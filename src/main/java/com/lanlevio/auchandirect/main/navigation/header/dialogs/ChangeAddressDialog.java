/*
 * Confirms leaving the current address. The title is built from the user's title and from
 * order-modification mode. Yes clears the address id, rolls back and ends any order modification,
 * resets the booked slot, and opens the address chooser. No posts an event carrying the id of the
 * radio button that opened the dialog. The four manager fields must be injected before any title
 * or click method runs, since each of them reads those fields.
 */
package com.lanlevio.auchandirect.main.navigation.header.dialogs;

import android.content.Intent;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.navigation.events.OnClickNoButtonNavigationDialog;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ChangeAddressDialog extends AbstractYesNoDialog
{
	public static final String TAG = "ChangeAddressDialog";

	@Inject
	UserManager userManager;
	@Inject
	OrdersManager orderManager;
	@Inject
	CartManager cartManager;
	@Inject
	StoreManager storeManager;

	/**
	 * Stays 0 unless setIdRadioButton is called; onClickNoButton posts whatever value is held
	 * here, 0 included.
	 */
	private int mIdRadioButton;

	public void setIdRadioButton(int id)
	{
		this.mIdRadioButton = id;
	}

	@Override
	protected void initializeInjection()
	{
		getAuchanDirectComponent(getActivity()).inject(this);
	}

	@Override
	public String getTitle()
	{
		// Any title for which GenderUtils.isMale is false picks the female word, so only a
		// positive match yields the male word.
		String title = getString(!GenderUtils.isMale(getActivity().getApplicationContext(), userManager.getUserSession().getTitle()) ? R.string.female_singular_word : R.string.male_singular_word);
		String titleDialog = String.format(getString(R.string.navigation_dialog_title), title);

		// Modify mode is read when the title is built, so the appended cancellation notice
		// reflects the state at that moment.
		if (orderManager.isModifyOrderModeOn())
		{
			titleDialog = titleDialog + "\n\n" + getString(R.string.checkout_order_cancellation_dialog_msg);
		}
		return titleDialog;
	}

	@Override
	public String getYesButtonTitle()
	{
		return getString(R.string.navigation_dialog_yes);
	}

	@Override
	public String getNoButtonTitle()
	{
		return getString(R.string.navigation_dialog_cancel);
	}

	@Override
	protected void onClickYesButton()
	{
		super.onClickYesButton();

		userManager.getUserSession().setAddressId(null);
		// Only in modify mode are shop and store mode reset to the rollback values and the cart
		// cleared; terminateOrderModification below runs in both cases, after the rollback values
		// have been read.
		if (orderManager.isModifyOrderModeOn())
		{
			userManager.resetSessionInfos(null, String.valueOf(orderManager.getRollBackShopId()), null, (UserManager.StoreMode) orderManager.getRollBackStoreMode());
			cartManager.clearCart(null);
		}
		orderManager.terminateOrderModification();

		//on nettoie le créneau potentiellement réservé
		storeManager.resetBookedSlot();

		getActivity().startActivity(new Intent(getActivity(), ChooseAddressActivity.class));
	}

	@Override
	protected void onClickNoButton()
	{
		super.onClickNoButton();
		EventBus.getDefault().post(new OnClickNoButtonNavigationDialog(mIdRadioButton));
	}
}
