/*
 * Walks through discover mode. Back on the login screen opens the four-page onboarding, its login
 * button returns to login, and its visit button opens the main screen with no account. The checks
 * read the user manager for discover mode, shop 11228 and the LAD store mode, then send the logout
 * broadcast to leave discover mode.
 */
package com.lanlevio.auchandirect.launch.onboarding;

import android.content.Intent;

import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Discover mode: Back from the login root opens the pages, whose "visit" opens the main screen without an account; connecting leads to login. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void visitWithoutAccountOpensTheDiscoverShop() {
		LoginActivity login = (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.onBackPressed();
		OnboardingActivity onboarding = host.until(OnboardingActivity.class, 10000);
		assertEquals(4, onboarding.viewPager.getAdapter().getCount());
		// The login button and Back are tried first, so the visit below starts from an onboarding
		// screen reached a second time.
		onboarding.btnLogin.performClick();
		host.until(LoginActivity.class, 10000).onBackPressed();
		host.until(OnboardingActivity.class, 10000).btnVisit.performClick();
		MainActivity main = host.until(MainActivity.class, 120000);
		UserManager userManager = Sessions.userManager();
		assertTrue(userManager.isInDiscoverMode());
		assertEquals(11228, userManager.getUserSession().getShopID());
		assertEquals(UserManager.StoreMode.LAD, userManager.getUserSession().getStoreMode());

		// the menu's "connect" without an account
		main.sendBroadcast(MainActivityActionReceiver.getIntentForLogout());
		// In discover mode the same logout broadcast opens login directly, with no dialog to
		// confirm, and discover mode is then off.
		host.until(LoginActivity.class, 10000);
		assertFalse(userManager.isInDiscoverMode());
	}
}
