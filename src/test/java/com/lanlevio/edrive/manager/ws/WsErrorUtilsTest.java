package com.lanlevio.edrive.manager.ws;

import android.app.Application;
import android.content.Intent;

import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.status.StatusManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WsErrorUtilsTest {

	@Rule
	public App app = new App();

	@Test
	public void errorBodiesBecomeWsErrorsAndAnExpiredTokenAsksForANewLogin() {
		UserManager users = app.get(UserManager.class);
		Result<Void> wrongPassword = new Result<Void>();
		users.loginAction("marie.durand@example.fr", "Marie2023", true, wrongPassword, app.get(WsManager.class));
		WsError error = wrongPassword.await().errors.get(0);
		assertEquals("wrong_password", error.getType());
		assertEquals("Le mot de passe est incorrect.", error.getMessage());

		app.login("marie.durand@example.fr", "Marie2024");
		users.getUserSession().setToken("expire");
		Result<Void> orders = new Result<Void>();
		app.get(OrdersManager.class).getOrdersAction(orders);
		assertTrue(orders.await().errors.isEmpty());
		boolean logoutAsked = false;
		for (Intent broadcast : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			logoutAsked |= StatusManager.ACTION_ERROR_TOKEN.equals(broadcast.getAction());
		}
		assertTrue(logoutAsked);
	}
}
