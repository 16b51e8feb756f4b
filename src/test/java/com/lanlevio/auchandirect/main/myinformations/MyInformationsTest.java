package com.lanlevio.auchandirect.main.myinformations;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddressesClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.AndroidHost;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyInformationsTest {

	private static String error(MainActivity main, int layout) {
		CharSequence error = ((TextInputLayout) main.findViewById(layout)).getError();
		return error == null ? null : error.toString();
	}

	private static void leave(EditText field, String text) {
		field.setText(text);
		field.getOnFocusChangeListener().onFocusChange(field, false);
	}

	/** Marie's information from the server, checked field by field, saved; a wrong old password; her addresses, the chosen one not deletable. */
	@Test
	public void personalInformationPasswordAndAddresses() throws Exception {
		final AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenPersonalInformations());
		assertNotNull(MainScreen.find(main.getSupportFragmentManager(), PersonalInformationsFragment.class));
		EditText lastName = (EditText) main.findViewById(R.id.fragment_personal_informations_et_lastName);
		EditText zip = (EditText) main.findViewById(R.id.fragment_personal_details_et_postal_code);
		final EditText phone = (EditText) main.findViewById(R.id.fragment_personal_informations_et_telephone_number);
		assertEquals("Durand", lastName.getText().toString());
		final UserManager users = MainScreen.users(main);
		for (final String number : new String[]{"0611223344", "0612345678"}) {
			phone.setText(number);
			main.findViewById(R.id.fragment_personal_informations_btn_modify_informations).performClick();
			host.until("saved " + number, 20000, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return number.equals(users.getUserSession().getAddress().getPhone());
				}
			});
		}

		leave(lastName, "");
		assertEquals(main.getString(R.string.adresses_form_required), error(main, R.id.input_fragment_personal_informations_et_lastName));
		leave(lastName, "Durand");
		leave(zip, "0100");
		assertEquals(main.getString(R.string.adresses_form_postalcode_error), error(main, R.id.input_fragment_personal_details_et_postal_code));
		zip.setText("01000");
		host.rest(300, 5000);

		main.findViewById(R.id.fragment_personal_informations_btn_modify_password).performClick();
		host.step();
		final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_previous_password)).setText("Mauvais2024");
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password)).setText("Nouveau2025");
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password_confirmation)).setText("Nouveau2025");
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		host.until("wrong password shown", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((MaterialEditText) dialog.findViewById(R.id.dialog_modify_password_et_previous_password)).getError() != null;
			}
		});
		assertTrue(dialog.isShowing());
		dialog.dismiss();

		EventBus.getDefault().post(new OnAddressesClickedEvent());
		host.rest(500, 10000);
		AddressesFragment addresses = MainScreen.find(main.getSupportFragmentManager(), AddressesFragment.class);
		assertTrue(AndroidHost.texts(addresses.getView()).toString(), AndroidHost.texts(addresses.getView()).contains("3 avenue Alsace-Lorraine"));
		RecyclerView list = (RecyclerView) addresses.getView().findViewById(R.id.fragment_addresses_rv_addresses_list);
		list.getChildAt(0).performClick();
		host.rest(300, 5000);
		AddressDetailsFragment details = MainScreen.find(main.getSupportFragmentManager(), AddressDetailsFragment.class);
		details.getView().findViewById(R.id.fragment_address_details_btn_delete).performClick();
		host.rest(300, 5000);
		assertNotNull(MainScreen.find(main.getSupportFragmentManager(), SelectedAddressDialog.class));
	}
}
