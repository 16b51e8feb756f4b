/*
 * Signs in, then opens the convergence web page for account 51001 with the current session token.
 * It posts the page's password form through WebPages and hands the redirect to the page's client.
 * The test then waits for the session token to change, checks that the session belongs to 51001
 * and is logged in, and checks that routing reaches the address choice.
 */
package com.lanlevio.auchandirect.launch.convergencercw;

import android.content.Intent;
import android.webkit.WebView;

import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.auchandirect.launch.webs.WebPages;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The convergence page confirms the account's password and its anchor signs the account in, then routes on to the address choice. */
@RunWith(RobolectricTestRunner.class)
public class ConvergenceRcwTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void confirmedAccountIsSignedIn() throws Exception {
		MainScreen.signIn(host, (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), "marie.durand@example.fr", "Marie2024");
		final UserManager userManager = Sessions.userManager();
		// The token is captured before the convergence page opens, so a new session can be
		// detected by comparing against it. It is final because the Callable below reads it.
		final String token = userManager.getUserSession().getToken();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConvergenceRcwActivity.class);
		intent.putExtra(AbstractWebViewSecuredFragment.EXTRA_ID, "51001");
		intent.putExtra(AbstractWebViewSecuredFragment.EXTRA_TOKEN, token);
		final ConvergenceRcwActivity convergence = (ConvergenceRcwActivity) host.launch(intent);
		WebView page = WebPages.webView(convergence);
		String done = WebPages.post(page, "password=Marie2024");
		// The redirect must carry an anchor starting with convergenceRCW_ followed by the account
		// id. String.valueOf gives a readable message even when done is null.
		assertTrue(String.valueOf(done), done != null && done.contains("#convergenceRCW_51001_"));
		// Opening the redirect only calls the client's page-started and page-finished callbacks;
		// that is how the app gets to act on the anchor.
		WebPages.open(page, done);
		host.until("a new session", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The wait ends only once the session token differs from the one captured before
				// the post.
				return !token.equals(userManager.getUserSession().getToken());
			}
		});
		assertEquals("51001", userManager.getUserSession().getID());
		assertTrue(userManager.getUserSession().isLogged());
		// The account has its addresses stored: the login routes on to their choice.
		host.until(ChooseAddressActivity.class, 20000);
	}
}
