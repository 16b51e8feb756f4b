/*
 * Fills the cart from a past order, saves it to the server and wipes only the local copy. It then
 * fires the alarm the main screen scheduled for CartServiceReceiver and waits until the cart has
 * as many lines again. alarmFor finds that alarm among those Robolectric's alarm manager records,
 * matching the class name of each pending intent's component.
 */
package com.lanlevio.auchandirect.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	/**
	 * Returns the first scheduled alarm whose pending intent targets the named class, or null if
	 * none does; intents with no component are skipped before their class name is read.
	 */
	private static ShadowAlarmManager.ScheduledAlarm alarmFor(String component) {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(component)) {
				return alarm;
			}
		}
		return null;
	}

	/** The main screen's cart alarm brings back the cart kept by the server. */
	@Test
	public void cartAlarmRefreshesTheCartFromTheServer() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		final CartManager carts = MainScreen.carts(main);
		OrdersManager orders = MainScreen.orders(main);
		Order past = null;
		// Keeps the last order that is not editable, and past stays null if every order is
		// editable; for orders [editable, A, B] it ends as B.
		for (Order order : orders.getOrders()) {
			past = order.isEditable() ? past : order;
		}
		Cart cart = carts.getCart();
		for (CartElement element : carts.convertOrderProductsToCartElements(new ArrayList<OrderProduct>(orders.getProducts(past)))) {
			cart.addProduct(element);
		}
		// The line count is taken before the local copy is cleared, and it is the target the wait
		// below polls for.
		final int lines = cart.getContent().size();
		// No result listener is passed, so the following rest gives the save time to reach the
		// server before the local copy goes.
		carts.saveCart(cart, null);
		host.rest(500, 10000);
		// Only the local copy is cleared; the server still holds the saved cart, which is what the
		// alarm is expected to bring back.
		carts.clearLocal();
		assertTrue(carts.getCart().getContent().isEmpty());

		ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(CartServiceReceiver.class.getName());
		assertNotNull(alarm);
		alarm.operation.send();
		host.until("cart refreshed", 30000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return carts.getCart().getContent().size() == lines;
			}
		});
		// Empties the cart again, with time for the server side to follow, so the saved lines do
		// not stay behind after the test.
		carts.clearCart(null);
		host.rest(300, 5000);
	}
}
