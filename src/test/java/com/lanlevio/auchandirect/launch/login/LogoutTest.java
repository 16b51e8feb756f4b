package com.lanlevio.auchandirect.launch.login;


import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Logout from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void logoutClearsTheSessionAndReturnsToLogin() {
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");

		main.sendBroadcast(MainActivityActionReceiver.getIntentForLogout());
		host.step();
		LogoutDialogFragment dialog = (LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("LogoutDialogFragment");
		dialog.mYesButton.performClick();
		host.until(LoginActivity.class, 10000);
		assertFalse(Sessions.userManager().getUserSession().isLogged());
		assertEquals(11228, Sessions.userManager().getUserSession().getShopID());
	}
}
