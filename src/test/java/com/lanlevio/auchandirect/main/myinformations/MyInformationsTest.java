/*
 * Robolectric tests of the personal information and addresses screens, run after a login with a
 * seed account. Each step types into views or taps them, runs the app through host.rest or
 * host.until until the expected state appears, and then checks the result. Results are checked on
 * screen and, through direct HTTP requests carrying the session's token, on the server. The
 * address test is one ordered sequence of add, edit, make default and delete. Each step starts
 * from the list and the details form that the previous step left open.
 */
package com.lanlevio.auchandirect.main.myinformations;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.event.OnAddressesClickedEvent;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.AndroidHost;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyInformationsTest {

	/**
	 * Returns null when the layout has no error, so a caller can compare the result with a string
	 * resource or with null.
	 */
	private static String error(MainActivity main, int layout) {
		CharSequence error = ((TextInputLayout) main.findViewById(layout)).getError();
		return error == null ? null : error.toString();
	}

	/**
	 * Calls the field's focus listener with hasFocus false, as leaving the field would, so
	 * validation that runs on focus loss runs at once; the field must already have a listener set.
	 */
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
		// Two numbers are saved in turn, and each wait passes only once the session's phone equals
		// the number just typed. The second number differs from the first, so at least one save
		// has to make a real round trip.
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

		// An empty last name gives the required-field error, and the name is restored before the
		// postal code is checked.
		leave(lastName, "");
		assertEquals(main.getString(R.string.adresses_form_required), error(main, R.id.input_fragment_personal_informations_et_lastName));
		leave(lastName, "Durand");
		// Four digits fail the postal code check; five digits are typed back afterwards without a
		// focus loss.
		leave(zip, "0100");
		assertEquals(main.getString(R.string.adresses_form_postalcode_error), error(main, R.id.input_fragment_personal_details_et_postal_code));
		zip.setText("01000");
		host.rest(300, 5000);

		main.findViewById(R.id.fragment_personal_informations_btn_modify_password).performClick();
		// One step lets the password dialog show, so getLatestDialog returns it.
		host.step();
		final MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_previous_password)).setText("Mauvais2024");
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password)).setText("Nouveau2025");
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password_confirmation)).setText("Nouveau2025");
		// A new password without every kind of character can't be saved, whichever field is typed last.
		assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password)).setText("Nouveau2025!");
		((EditText) dialog.findViewById(R.id.dialog_modify_password_et_new_password_confirmation)).setText("Nouveau2025!");
		// Adding a special character to both new-password fields enables the positive button.
		assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		// The old password is wrong, so the wait ends when the previous-password field shows an
		// error, and the dialog must still be showing.
		host.until("wrong password shown", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((MaterialEditText) dialog.findViewById(R.id.dialog_modify_password_et_previous_password)).getError() != null;
			}
		});
		assertTrue(dialog.isShowing());
		dialog.dismiss();

		// Posting this event on the default EventBus opens the addresses screen.
		EventBus.getDefault().post(new OnAddressesClickedEvent());
		host.rest(500, 10000);
		AddressesFragment addresses = MainScreen.find(main.getSupportFragmentManager(), AddressesFragment.class);
		assertTrue(AndroidHost.texts(addresses.getView()).toString(), AndroidHost.texts(addresses.getView()).contains("3 avenue Alsace-Lorraine"));
		RecyclerView list = (RecyclerView) addresses.getView().findViewById(R.id.fragment_addresses_rv_addresses_list);
		// The first row is opened; pressing delete in its details must bring up
		// SelectedAddressDialog rather than remove it.
		list.getChildAt(0).performClick();
		host.rest(300, 5000);
		AddressDetailsFragment details = MainScreen.find(main.getSupportFragmentManager(), AddressDetailsFragment.class);
		details.getView().findViewById(R.id.fragment_address_details_btn_delete).performClick();
		host.rest(300, 5000);
		assertNotNull(MainScreen.find(main.getSupportFragmentManager(), SelectedAddressDialog.class));
	}

	/** Paul (title "1") is shown as M., though the screen turns before the server sends his details; with no primary address in his session, his save is refused. */
	@Test
	public void civilityOfPaul() {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "paul.martin@example.fr", "Paul2024");
		// Holding the server-state monitor while broadcasting and recreating makes the screen turn
		// before the server sends the details, which is the case this test covers.
		synchronized (AndroidHost.serverState()) {
			MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenPersonalInformations());
			main = (MainActivity) host.recreate();
		}
		host.rest(500, 10000);
		assertEquals("M.", ((Spinner) main.findViewById(R.id.fragment_personal_informations_sr_civility)).getSelectedItem().toString());

		// With no address in the session the save is refused, and the error text must appear in
		// some window.
		MainScreen.users(main).getUserSession().setAddress(null);
		main.findViewById(R.id.fragment_personal_informations_btn_modify_informations).performClick();
		MainScreen.untilText(host, main.getString(R.string.fragment_personal_informations_update_user_error));
	}

	/** Marie's address with that street as the server holds it, or null. */
	private static JsonObject serverAddress(MainActivity main, String street) throws Exception {
		// Reads the addresses straight from the server with the session's id and token, not
		// through the app, so the assertions check what was stored. It returns the first address
		// whose street_address equals the street, or null when none does.
		UserSession session = MainScreen.users(main).getUserSession();
		HttpURLConnection connection = (HttpURLConnection) new URL("https://www.shop.example/backend/mobile/v0.0.1/users/" + session.getID() + "/addresses").openConnection();
		connection.setRequestProperty("Authorization", session.getWsToken());
		try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
			for (JsonElement address : new Gson().fromJson(in, JsonArray.class)) {
				if (street.equals(address.getAsJsonObject().get("street_address").getAsString())) {
					return address.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/**
	 * Polls until the addresses fragment is shown and whether its list contains the text equals
	 * present, so present false waits for a row to go away. listTexts scrolls every item into
	 * view, so rows below the fold count too.
	 */
	private static View addresses(final AndroidHost host, final MainActivity main, final String shown, final boolean present) {
		host.until("list " + shown + " " + present, 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				AddressesFragment addresses = MainScreen.find(main.getSupportFragmentManager(), AddressesFragment.class);
				return addresses != null && addresses.getView() != null && addresses.getView().isShown()
						&& MainScreen.listTexts(host, addresses.getView()).contains(shown) == present;
			}
		});
		return MainScreen.find(main.getSupportFragmentManager(), AddressesFragment.class).getView();
	}

	/**
	 * Lets the app run and then returns the details form's view; this fails with a
	 * NullPointerException if no details fragment is present.
	 */
	private static View details(AndroidHost host, MainActivity main) {
		host.rest(300, 10000);
		return MainScreen.find(main.getSupportFragmentManager(), AddressDetailsFragment.class).getView();
	}

	/** An address added and edited, another made default, the new one deleted: each reaches the server and the list. */
	@Test
	public void addressAddedEditedMadeDefaultAndDeleted() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenPersonalInformations());
		EventBus.getDefault().post(new OnAddressesClickedEvent());
		// The wait for the existing address makes sure the list has loaded before add is tapped.
		addresses(host, main, "3 avenue Alsace-Lorraine", true).findViewById(R.id.fragment_addresses_btn_add_address).performClick();
		View form = details(host, main);
		((Spinner) form.findViewById(R.id.fragment_address_details_sr_civility)).setSelection(1);
		((EditText) form.findViewById(R.id.fragment_address_details_et_lastname)).setText("Durand");
		((EditText) form.findViewById(R.id.fragment_address_details_et_firstname)).setText("Marie");
		((EditText) form.findViewById(R.id.fragment_address_details_et_telephone_number)).setText("0611223344");
		((EditText) form.findViewById(R.id.fragment_address_details_et_address)).setText("8 rue Lalande");
		((EditText) form.findViewById(R.id.fragment_address_details_et_postal_code)).setText("01000");
		((EditText) form.findViewById(R.id.fragment_address_details_et_city)).setText("Bourg-en-Bresse");
		form.findViewById(R.id.fragment_address_details_btn_add_address).performClick();
		// clickItem only sees rows laid out on screen; tapping the new row opens it for the edit
		// step, and the server must hold it.
		assertTrue(MainScreen.clickItem(addresses(host, main, "8 rue Lalande", true), "8 rue Lalande"));
		assertNotNull(serverAddress(main, "8 rue Lalande"));

		form = details(host, main);
		((EditText) form.findViewById(R.id.fragment_address_details_et_address)).setText("10 rue Lalande");
		form.findViewById(R.id.fragment_address_details_btn_validate_modification).performClick();
		// After the edit the old street must be gone from the server and the new one present;
		// tapping the original address opens it for the next step.
		assertTrue(MainScreen.clickItem(addresses(host, main, "10 rue Lalande", true), "3 avenue Alsace-Lorraine"));
		assertNull(serverAddress(main, "8 rue Lalande"));
		assertNotNull(serverAddress(main, "10 rue Lalande"));

		form = details(host, main);
		// Toggling the main switch on the original address and validating makes it the default, as
		// the is_main check below confirms.
		form.findViewById(R.id.fragment_address_details_tb_main).performClick();
		form.findViewById(R.id.fragment_address_details_btn_validate_modification).performClick();
		// The newly added address is opened again so it can be deleted.
		assertTrue(MainScreen.clickItem(addresses(host, main, "10 rue Lalande", true), "10 rue Lalande"));
		assertTrue(serverAddress(main, "3 avenue Alsace-Lorraine").get("is_main").getAsBoolean());

		details(host, main).findViewById(R.id.fragment_address_details_btn_delete).performClick();
		// Waits until the yes button appears in any window, then confirms the deletion.
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		// Waits for the row to leave the list before the server is checked for the removal.
		addresses(host, main, "10 rue Lalande", false);
		assertNull(serverAddress(main, "10 rue Lalande"));
	}
}
