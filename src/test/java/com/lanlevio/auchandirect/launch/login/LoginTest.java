/*
 * Drives the login screen through its real widgets: a successful sign-in, a table of bad inputs
 * that each must mark one field, an attempt with no network, and the connectivity broadcast. The
 * signIn helper types both fields and presses the connection button. The checks read the screen's
 * user manager session.
 */
package com.lanlevio.auchandirect.launch.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in from the login screen, and the errors each field shows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private final AndroidHost host = new AndroidHost();

	private LoginActivity open() {
		return (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
	}

	private static void signIn(LoginActivity login, String email, String password) {
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((TextView) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
	}

	@Test
	public void signInSavesTheSessionAndOpensTheAddressChoice() {
		LoginActivity login = open();
		signIn(login, "marie.durand@example.fr", "Marie2024");
		host.until(ChooseAddressActivity.class, 20000);
		assertTrue(login.mUserManager.getUserSession().isLogged());
		assertEquals("51001", login.mUserManager.getUserSession().getID());
		assertEquals("marie.durand@example.fr", login.mUserManager.getUserSession().getLogin());
		// Once the choice opens, the login screen must be finishing.
		assertTrue(login.isFinishing());
	}

	@Test
	public void eachErrorShowsOnItsField() {
		final LoginActivity login = open();
		final TextInputLayout mail = (TextInputLayout) login.findViewById(R.id.input_fragment_login_et_mail);
		final TextInputLayout password = (TextInputLayout) login.findViewById(R.id.input_fragment_login_et_password);
		// Each row holds an email, a password and the field that must show the error. Empty,
		// malformed and unknown emails mark the mail field; a wrong password marks the password
		// field.
		String[][] cases = {{"", "Marie2024", "mail"}, {"marie.durand", "Marie2024", "mail"}, {"nobody@example.fr", "Marie2024", "mail"},
				{"marie.durand@example.fr", "Wrong2024", "password"}};
		// All rows run on one screen, so each row also checks that the other field has no error,
		// which means the previous row's error was cleared.
		for (String[] c : cases) {
			signIn(login, c[0], c[1]);
			final TextInputLayout field = c[2].equals("mail") ? mail : password;
			host.until("an error on the " + c[2] + " field for " + c[0], 20000, new Callable<Boolean>() {
				@Override
				public Boolean call() {
					// Waiting on any non-null error rather than on a given text keeps the check
					// independent of wording.
					return field.getError() != null;
				}
			});
			assertTrue((field == mail ? password : mail).getError() == null);
			assertTrue(!login.mUserManager.getUserSession().isLogged());
		}
		// Setting both the mobile and the wifi network info to null makes the connectivity manager
		// report no network.
		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// When the new-user button is pressed offline, the network error text must show and the
		// login screen must stay current.
		login.findViewById(R.id.fragment_login_btn_new_user).performClick();
		host.step();
		List<String> texts = AndroidHost.texts(login.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains(login.getString(R.string.error_login_network_unvailable)));
		assertTrue(login == host.current());
	}

	@Test
	public void aLostConnectionIsAnnounced() {
		LoginActivity login = open();
		String warning = login.getString(R.string.message_network_change);
		// The first broadcast has no EXTRA_NO_CONNECTIVITY extra and must not show the warning;
		// only the second one, with the extra set to true, must show it.
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		login.sendBroadcast(change);
		// The host rests before the warning's absence is asserted, so a late warning would still
		// be caught.
		host.rest(200, 5000);
		assertTrue(!MainScreen.screenTexts().toString().contains(warning));
		login.sendBroadcast(change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
		MainScreen.untilText(host, warning);
	}
}
