/*
 * Runs the forgotten-password flow end to end. It opens the dialog from the login screen, reads
 * the mail the server records, opens the mailed link through DispatchActivity, posts the reset web
 * page and returns to login. State passes between steps only through the email address and the
 * mailed link.
 */
package com.lanlevio.auchandirect.launch.login;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.auchandirect.launch.webs.WebPages;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgotten password: the request, the mailed link, the new password page and back to login. */
@RunWith(RobolectricTestRunner.class)
public class ForgottenPasswordTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void mailedLinkResetsThePasswordAndReturnsToLoginWithTheEmail() throws Exception {
		final String email = "paul.martin@example.fr";
		final LoginActivity login = (LoginActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		login.findViewById(R.id.fragment_login_btn_forgot_password).performClick();
		// getLatestDialog returns the most recently shown dialog, here the forgotten-password one.
		// Its email field must already hold the address typed on the login screen.
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertEquals(email, ((TextView) dialog.findViewById(R.id.dialog_forgot_password_et_email)).getText().toString());
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		host.until("the server's message", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The French text is matched as a substring of all the texts in the login window's
				// views.
				return AndroidHost.texts(login.getWindow().getDecorView()).toString().contains("Un e-mail vous a été envoyé");
			}
		});
		List<String> mails = ShopServer.mailbox(email);
		// The most recent mail is used, since the mailbox may already hold older ones for this
		// address.
		String mail = mails.get(mails.size() - 1);
		String link = mail.substring(mail.indexOf("https://"));

		host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), DispatchActivity.class));
		ReinitPasswordActivity reinit = host.until(ReinitPasswordActivity.class, 60000);
		String done = WebPages.post(WebPages.webView(reinit), "password=Paul2024&confirmation=Paul2024");
		// A redirect ending in #success marks the new password as accepted; opening it must bring
		// back the login screen.
		assertTrue(done, done.endsWith("#success"));
		WebPages.open(WebPages.webView(reinit), done);
		LoginActivity back = host.until(LoginActivity.class, 10000);
		// The login screen that comes back must have its email field filled with the same address.
		assertEquals(email, ((TextView) back.findViewById(R.id.fragment_login_et_mail)).getText().toString());
	}
}
