package com.lanlevio.auchandirect.launch.convergencercw;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.webkit.WebView;

import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.auchandirect.launch.webs.WebPages;
import com.lanlevio.testing.AndroidHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The convergence page confirms the account's password and its anchor signs the account in. */
@RunWith(RobolectricTestRunner.class)
public class ConvergenceRcwTest {
	private final AndroidHost host = new AndroidHost();

	@After
	public void tearDown() {
		Sessions.tidy();
	}

	@Test
	public void confirmedAccountIsSignedIn() throws Exception {
		Activity login = host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText("marie.durand@example.fr");
		((TextView) login.findViewById(R.id.fragment_login_et_password)).setText("Marie2024");
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		host.until(ChooseAddressActivity.class, 20000);
		final UserManager userManager = Sessions.userManager();
		final String token = userManager.getUserSession().getToken();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvergenceRcwActivity.class);
		intent.putExtra(AbstractWebViewSecuredFragment.EXTRA_ID, "51001");
		intent.putExtra(AbstractWebViewSecuredFragment.EXTRA_TOKEN, token);
		final ConvergenceRcwActivity convergence = (ConvergenceRcwActivity) host.launch(intent);
		WebView page = WebPages.webView(convergence);
		String done = WebPages.post(page, "password=Marie2024");
		assertTrue(String.valueOf(done), done != null && done.contains("#convergenceRCW_51001_"));
		WebPages.open(page, done);
		host.until("a new session", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !token.equals(userManager.getUserSession().getToken());
			}
		});
		assertEquals("51001", userManager.getUserSession().getID());
		assertTrue(userManager.getUserSession().isLogged());
	}
}
