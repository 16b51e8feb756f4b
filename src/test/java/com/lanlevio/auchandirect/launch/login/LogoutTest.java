/*
 * Signs in to the main screen and checks two ways out: the logout broadcast with its confirmation
 * dialog, and an orders request made with an expired token. Both paths end with a session that is
 * not logged in. After the menu logout, the session's shop id is 11228.
 */
package com.lanlevio.auchandirect.launch.login;


import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.testing.AndroidHost;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Logout from the main screen's menu, and on an expired token. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void logoutClearsTheSessionAndReturnsToLogin() {
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");

		// The logout intent is broadcast directly. One step lets the dialog fragment be added
		// before it is looked up by its tag.
		main.sendBroadcast(MainActivityActionReceiver.getIntentForLogout());
		host.step();
		LogoutDialogFragment dialog = (LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("LogoutDialogFragment");
		dialog.mYesButton.performClick();
		host.until(LoginActivity.class, 10000);
		assertFalse(Sessions.userManager().getUserSession().isLogged());
		// After logout the session still holds a shop id, 11228, the same one discover mode uses.
		assertEquals(11228, Sessions.userManager().getUserSession().getShopID());
	}

	@Test
	public void anExpiredTokenLogsOutAndRestartsTheMainScreen() {
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		// The token is replaced with "expire". The orders request below, which runs with that
		// token, is expected to trigger the logout.
		Sessions.userManager().getUserSession().setToken("expire");

		Sessions.ordersManager().getOrdersAction(new Result<Void>());
		// The wait is on the old main screen finishing; its window must then show the
		// token-expired text.
		App.await("the logout", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.isFinishing();
			}
		});
		assertTrue(AndroidHost.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.token_expired_reconnect)));
		host.until("a new main screen", 10000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A different MainActivity instance must become current, so the main screen is
				// restarted rather than kept.
				return host.current() instanceof MainActivity && host.current() != main;
			}
		});
		assertFalse(Sessions.userManager().getUserSession().isLogged());
	}
}
