package com.lanlevio.auchandirect.launch.login;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.lanlevio.testing.AndroidHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logout from the main screen's menu, and the expired token that any call may meet. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
	private final AndroidHost host = new AndroidHost();

	@Before
	public void setUp() {
		Sessions.freshInstall();
	}

	@After
	public void tearDown() {
		Sessions.drop();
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

	@Test
	public void expiredTokenIsAnnouncedAndItsErrorDropped() {
		LoginActivity login = (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_fl_container);
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText("marie.durand@example.fr");
		((TextView) login.findViewById(R.id.fragment_login_et_password)).setText("Marie2024");
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		host.until(ChooseAddressActivity.class, 20000);
		UserManager userManager = Sessions.userManager();
		userManager.getUserSession().setToken("expired");
		final List<List<WsError>> errors = new ArrayList<>();
		userManager.getUserDetailInfoAction(new WsDelegate<Void>() {
			@Override
			public void onSuccess(Void data) {
			}

			@Override
			public void onError(List<WsError> e) {
				errors.add(e);
			}
		}, fragment.wsManager);
		host.until("the call's answer", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !errors.isEmpty();
			}
		});
		assertTrue(errors.get(0).isEmpty());
		boolean announced = false;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			announced |= "StatusManager.ACTION_ERROR_TOKEN".equals(intent.getAction());
		}
		assertTrue(announced);
	}
}
