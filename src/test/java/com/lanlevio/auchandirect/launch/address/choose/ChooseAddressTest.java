/*
 * Signs in through the MainScreen helpers, then drives the address choice either by choosing the
 * default address or by creating one through the address form. Both paths must pass through
 * SynchroActivity before reaching MainActivity. The asserts then read the resulting UserSession,
 * the catalogue database folder and the orders manager.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.app.Application;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the delivery address after signing in, then the synchronisation (catalogue and user data) and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressTest {
	private final AndroidHost host = new AndroidHost();

	/** From the launcher on a fresh install: the synchronisation (the catalogue installed), then the login screen. */
	private ChooseAddressFragment signIn(String email, String password) {
		// MainScreen.signIn returns the address choice activity. The fragment is taken from its
		// container so the test can press its buttons and read its user manager directly.
		ChooseAddressActivity choose = MainScreen.signIn(host, MainScreen.launch(host), email, password);
		return (ChooseAddressFragment) choose.getSupportFragmentManager().findFragmentById(R.id.activity_choose_address_fl_container);
	}

	@Test
	public void choosingTheDefaultAddressSetsTheShopAndSynchronises() {
		ChooseAddressFragment fragment = signIn("marie.durand@example.fr", "Marie2024");
		fragment.btnChooseAddress.performClick();
		// Order matters here: the synchronisation screen is awaited first, then the main screen
		// with a much wider bound.
		host.until(SynchroActivity.class, 10000);
		host.until(MainActivity.class, 120000);
		UserSession session = fragment.userManager.getUserSession();
		assertEquals(UserManager.StoreMode.LAD, session.getStoreMode());
		assertEquals("01000", session.getZipCode());
		// The default address gives zip 01000 and shop 905 in LAD store mode, and an address id
		// must now be set.
		assertEquals(905, session.getShopID());
		assertNotEquals(null, session.getAddressId());
		// The folder listing is joined with commas, so a failure message shows every database file
		// that is present.
		String databases = String.join(",", Sessions.databaseDirectory().list());
		assertTrue(databases, databases.contains("base_magasin_adt_concat_"));
		// Two orders are expected for this account once synchronisation has loaded the user data.
		assertEquals(2, Sessions.ordersManager().getOrders().size());

		// a later launch goes straight to the main screen
		Application application = RuntimeEnvironment.getApplication();
		// The current main screen is kept so the relaunch can be told apart from it: the assert
		// requires a different MainActivity instance.
		MainActivity first = (MainActivity) host.current();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		assertNotEquals(first, host.until(MainActivity.class, 10000));
	}

	@Test
	public void createdAddressIsSelected() {
		ChooseAddressFragment fragment = signIn("paul.martin@example.fr", "Paul2024");
		fragment.btnCreateNewAdress.performClick();
		AddressActivity address = host.until(AddressActivity.class, 10000);
		((Spinner) address.findViewById(R.id.fragment_address_details_sr_civility)).setSelection(1);
		((TextView) address.findViewById(R.id.fragment_address_details_et_firstname)).setText("Paul");
		((TextView) address.findViewById(R.id.fragment_address_details_et_lastname)).setText("Martin");
		((TextView) address.findViewById(R.id.fragment_address_details_et_telephone_number)).setText("0612345678");
		((TextView) address.findViewById(R.id.fragment_address_details_et_address)).setText("8 rue de Vaugirard");
		((TextView) address.findViewById(R.id.fragment_address_details_et_postal_code)).setText("69100");
		// The host rests after the postal code and before the city is entered, so the city is set
		// only after the screen has settled from the postal code change.
		host.rest(500, 10000);
		((TextView) address.findViewById(R.id.fragment_address_details_et_city)).setText("Villeurbanne");
		address.findViewById(R.id.fragment_address_details_btn_add_address).performClick();
		// Adding the address also leads through synchronisation, here with a wider first bound
		// than on the default-address path.
		host.until(SynchroActivity.class, 20000);
		host.until(MainActivity.class, 120000);
		UserSession session = fragment.userManager.getUserSession();
		assertEquals("69100", session.getZipCode());
		// With zip 69100 the session's shop becomes 931, so the shop follows the newly created
		// address.
		assertEquals(931, session.getShopID());
	}
}
