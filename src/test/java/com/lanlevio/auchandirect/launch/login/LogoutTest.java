package com.lanlevio.auchandirect.launch.login;

import android.app.Application;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.testing.AndroidHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Logout from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
	private final AndroidHost host = new AndroidHost();

	@After
	public void tearDown() {
		Sessions.tidy();
	}

	@Test
	public void logoutClearsTheSessionAndReturnsToLogin() {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		LoginActivity login = host.until(LoginActivity.class, 60000);
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText("marie.durand@example.fr");
		((TextView) login.findViewById(R.id.fragment_login_et_password)).setText("Marie2024");
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		host.until(ChooseAddressActivity.class, 20000).findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		MainActivity main = host.until(MainActivity.class, 120000);

		main.sendBroadcast(MainActivityActionReceiver.getIntentForLogout());
		host.step();
		LogoutDialogFragment dialog = (LogoutDialogFragment) main.getSupportFragmentManager().findFragmentByTag("LogoutDialogFragment");
		dialog.mYesButton.performClick();
		host.until(LoginActivity.class, 10000);
		assertFalse(Sessions.userManager().getUserSession().isLogged());
		assertEquals(11228, Sessions.userManager().getUserSession().getShopID());
	}
}
