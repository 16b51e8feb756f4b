/*
 * Drives account creation from the login screen's new-user button through the creation web page,
 * posting its form and then opening the redirect. One test goes on to post a first address on the
 * address creation page and checks that the address choice opens only once. The other includes the
 * address at sign-up and goes from a single-address choice straight to the main screen.
 */
package com.lanlevio.auchandirect.launch.createaccount;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.webs.WebPages;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A new account signs in from its creation page, then creates its first address and goes on to the address choice. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void newAccountSignsInThenCreatesItsFirstAddress() throws Exception {
		LoginActivity login = (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.findViewById(R.id.fragment_login_btn_new_user).performClick();
		CreateAccountActivity account = host.until(CreateAccountActivity.class, 10000);
		// System.nanoTime makes the email differ on each run, so the server sees a new account
		// every time.
		String email = "lea" + System.nanoTime() + "@example.fr";
		String done = WebPages.post(WebPages.webView(account),
				"title=2&first_name=Lea&last_name=Roux&email=" + email + "&password=Lea12345&phone=0612345678");
		// A redirect with a connexiontoken_ anchor is expected. Opening it must lead to address
		// creation with a logged-in session.
		assertTrue(done, done.contains("#connexiontoken_"));
		WebPages.open(WebPages.webView(account), done);
		final CreateAddressActivity create = host.until(CreateAddressActivity.class, 20000);
		assertTrue(Sessions.userManager().getUserSession().isLogged());

		// The host rests before the address page is read, so its web page fragment exists;
		// WebPages.webView throws an AssertionError when the activity has none.
		host.rest(300, 5000);
		WebView page = WebPages.webView(create);
		done = WebPages.post(page, "title=2&first_name=Lea&last_name=Roux&street_address=3+place+Bellecour&zip=69002&city=Lyon&phone=0612345678&is_main=on");
		assertTrue(done, done.contains("#addresscreated_"));
		WebPages.open(page, done);
		host.until(ChooseAddressActivity.class, 20000);
		// The address creation screen must be destroyed, not merely covered, before the back stack
		// is checked.
		host.until("the address creation closed", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return create.isDestroyed();
			}
		});
		// The choice opened once: closing it shows no other choice beneath.
		host.current().finish();
		host.rest(300, 5000);
		// String.valueOf(host.current()) puts the actual current screen into the failure message.
		assertFalse(String.valueOf(host.current()), host.current() instanceof ChooseAddressActivity);
	}

	/** The address given at sign-up is also the account's delivery address: the choice offers it and leads to the main screen. */
	@Test
	public void newAccountWithAnAddressChoosesItForDelivery() throws Exception {
		LoginActivity login = (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		login.findViewById(R.id.fragment_login_btn_new_user).performClick();
		CreateAccountActivity account = host.until(CreateAccountActivity.class, 10000);
		// This time the form carries a street, zip and city, so sign-up already stores an address
		// and the flow goes straight to the choice with no address creation step.
		String done = WebPages.post(WebPages.webView(account), "title=2&first_name=Lea&last_name=Roux&email=lea" + System.nanoTime()
				+ "@example.fr&password=Lea12345&phone=0612345678&street_address=3+place+Bellecour&zip=69002&city=Lyon");
		WebPages.open(WebPages.webView(account), done);
		ChooseAddressActivity choose = host.until(ChooseAddressActivity.class, 20000);
		host.rest(300, 5000);
		// Exactly one page is expected in the delivery-address pager: the address given at
		// sign-up.
		assertEquals(1, ((ViewPager) choose.findViewById(R.id.fragment_choose_address_vp_lad)).getAdapter().getCount());
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		host.until(MainActivity.class, 120000);
	}
}
