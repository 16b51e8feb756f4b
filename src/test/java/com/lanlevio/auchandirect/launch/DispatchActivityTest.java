/*
 * Launches DispatchActivity with VIEW intents and checks where each one routes: an https product
 * link carrying notification ids, a custom-scheme link whose percent escape is incomplete, and a
 * password-reset link. Each intent names DispatchActivity explicitly, so the routing depends only
 * on its data URI and extras.
 */
package com.lanlevio.auchandirect.launch;

import android.content.Intent;
import android.net.Uri;

import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.edrive.manager.appLinking.events.OnProductDetailsAppLinkEvent;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Launch routing of VIEW intents and notification opens. */
@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void appLinkIsPostedAndNotificationIdsAreTrackedOnce() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/produits/1000001"),
				RuntimeEnvironment.getApplication(), DispatchActivity.class);
		// The _mId and _dId extras carry the notification ids. The asserts below require both to
		// be gone from the intent once dispatch has run, so a later read of the same intent finds
		// nothing to track again.
		intent.putExtra("_mId", "101").putExtra("_dId", "202");
		DispatchActivity dispatch = (DispatchActivity) host.launch(intent);
		assertFalse(dispatch.getIntent().hasExtra("_mId"));
		assertFalse(dispatch.getIntent().hasExtra("_dId"));
		// The product link is checked as a sticky event on the app-link manager's bus, so it stays
		// there for a screen that subscribes after dispatch has finished.
		assertNotNull(dispatch.appLinkManager.getBus().getStickyEvent(OnProductDetailsAppLinkEvent.class));
		host.until(LoginActivity.class, 60000);
	}

	@Test
	public void deepLinkWithABrokenEscapeStillLaunches() {
		// The path ends in a percent sign with no hex digits after it. The test passes only if
		// launching does not fail on that and still routes on to login.
		host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("auchandirect://recherche/100%"),
				RuntimeEnvironment.getApplication(), DispatchActivity.class));
		host.until(LoginActivity.class, 60000);
	}

	@Test
	public void passwordDeepLinkGoesStraightToTheResetScreen() {
		// The two path segments after modify-password, 51002 and abc123, must arrive in that order
		// as the reset screen's forgotten-id and forgotten-token extras.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("auchandirect://modify-password/51002/abc123"),
				RuntimeEnvironment.getApplication(), DispatchActivity.class);
		host.launch(intent);
		ReinitPasswordActivity reinit = host.until(ReinitPasswordActivity.class, 10000);
		assertEquals("51002", reinit.getIntent().getStringExtra(LoginActivity.PARAMETER_FORGOTTEN_ID));
		assertEquals("abc123", reinit.getIntent().getStringExtra(LoginActivity.PARAMETER_FORGOTTEN_TOKEN));
	}
}
