/*
 * Logs in with a wrong password and checks that the server's error body comes back as a WsError
 * carrying the server's type and message. The Result collects the asynchronous answer, and its
 * errors list holds the parsed errors, the first of which is checked.
 */
package com.lanlevio.edrive.manager.ws;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WsErrorUtilsTest {

	@Rule
	public App app = new App();

	@Test
	public void errorBodiesBecomeWsErrors() {
		UserManager users = app.get(UserManager.class);
		Result<Void> wrongPassword = new Result<Void>();
		users.loginAction("marie.durand@example.fr", "Marie2023", true, wrongPassword, app.get(WsManager.class));
		WsError error = wrongPassword.await().errors.get(0);
		assertEquals("wrong_password", error.getType());
		assertEquals("Le mot de passe est incorrect.", error.getMessage());
	}
}
