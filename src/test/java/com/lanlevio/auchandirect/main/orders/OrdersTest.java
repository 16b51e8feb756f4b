/*
 * Runs order scenarios under Robolectric against a live shop server, and checks both the screens
 * and the state of the order and cart managers. The scenarios cover the ongoing-orders list,
 * slot-modification mode ended by the order-finish alarm, cancelling one order and then a cancel
 * the server refuses, and closing the modification dialog early. The call helper sends raw HTTP
 * requests the way a second device would, and order chains those requests into a server-side
 * order. The confirm and toast helpers find the confirmation dialog and the latest toast for
 * assertions. Each test builds its own AndroidHost, logs in through MainScreen, and waits on the
 * host between UI actions so that synchronizations and activity switches finish before it asserts.
 */
package com.lanlevio.auchandirect.main.orders;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.globals.utils.DateFormatterUtils;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.orders.detail.OrderDetailsFragment;
import com.lanlevio.auchandirect.main.orders.list.OrderModificationDialog;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Robolectric runner supplies the Android framework classes on the JVM, so activities,
 * fragments, dialogs and toasts can be driven without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/** Marie's orders from the server; she changes the slot of her coming order, lets the change time out, then opens the order's details. */
	@Test
	public void ordersListedThenSlotModificationTimesOutAndRollsBack() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenOrders());
		List<String> texts = AndroidHost.texts(main.getWindow().getDecorView());
		// The ongoing-orders title, order 800101 and the modify-slot button must all be on screen;
		// the whole text list goes into the failure message to show what was there instead.
		assertTrue(texts.toString(), texts.contains("Mes commandes en cours") && texts.contains("800101") && texts.contains("Modifier mon créneau"));
		// The absence of the "can't modify" string shows that the order listed is still open to a
		// slot change.
		assertFalse(texts.toString(), texts.contains(main.getString(R.string.view_pager_you_cant_modifify_this)));

		main.findViewById(R.id.modify_slot_btn).performClick();
		// One host step lets the click's fragment transaction commit, so the dialog can be found
		// on the next line.
		host.step();
		OrderModificationDialog dialog = MainScreen.find(main.getSupportFragmentManager(), OrderModificationDialog.class);
		dialog.getView().findViewById(R.id.dialog_order_modification_bt_ok).performClick();
		// Confirming starts a synchronization, so the test waits for SynchroActivity and then for
		// the new MainActivity instance; main is replaced because the old instance is gone.
		host.until(SynchroActivity.class, 30000);
		main = host.until(MainActivity.class, 120000);
		host.rest(500, 10000);
		final OrdersManager orders = MainScreen.orders(main);
		assertTrue(orders.isModifyOrderModeOn());
		assertEquals("800102", orders.getModifiedOrderId());
		// In modification mode the cart is loaded with the modified order's products, so the two
		// sizes match.
		assertEquals(orders.getProducts(orders.getModifiedOrder()).size(), MainScreen.carts(main).getCart().getContent().size());

		// Sending the alarm receiver's intent directly stands in for the alarm firing; it ends
		// modification mode and starts another synchronization.
		main.sendBroadcast(new Intent(main, OrdersManagerImpl.OrderFinishAlarmReceiver.class));
		host.until(SynchroActivity.class, 30000);
		main = host.until(MainActivity.class, 120000);
		assertFalse(orders.isModifyOrderModeOn());
		// The anonymous Callable can only capture a final local, so the reassigned main is copied
		// into one.
		final MainActivity restored = main;
		// The cart empties after modification mode ends, not at that moment, so the test polls
		// until it holds no elements.
		host.until("cart emptied", 10000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.carts(restored).getCart().getTotalElement() == 0;
			}
		});
		assertEquals(905, MainScreen.users(main).getUserSession().getShopID());

		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenOrders());
		MainScreen.click(host, R.id.date_order_txtv);
		texts = AndroidHost.texts(MainScreen.find(main.getSupportFragmentManager(), OrderDetailsFragment.class).getView());
		// Tapping the date opens the order's details, which must show order 800102 and the first
		// ongoing order's delivery date, formatted the way DateFormatterUtils formats it for the
		// detail screen.
		assertTrue(texts.toString(), texts.contains("800102") && texts.contains(DateFormatterUtils.getFormattedDateForOrderDetail(main, orders.getOngoingOrders().get(0).getDeliveryDate())));
	}

	/**
	 * Every request path in call is appended to this base.
	 */
	private static final String API = "https://www.shop.example/backend/mobile/v0.0.1/";

	/** A call to the shop's server as another of the customer's devices makes it. */
	private static String call(String method, String path, String token, String type, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
		c.setRequestMethod(method);
		// A redirect is not followed, so it comes back as a 3xx status, passes the below-400
		// check, and its own body is read.
		c.setInstanceFollowRedirects(false);
		// A null token sends no Authorization header; the checkout step passes its token in the
		// query string instead.
		if (token != null) {
			c.setRequestProperty("Authorization", "Bearer " + token);
		}
		// A null body sends no content, as for GET and DELETE; setDoOutput has to come before
		// getOutputStream.
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", type);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		// Any status of 400 or above fails the test, and the message names the method, path and
		// status.
		assertTrue(method + " " + path + " " + c.getResponseCode(), c.getResponseCode() < 400);
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			byte[] buffer = new byte[4096];
			// The body is read in chunks of 4096 bytes until read stops returning a positive
			// count.
			for (int n; (n = in.read(buffer)) > 0; ) {
				text.write(buffer, 0, n);
			}
		}
		return text.toString("UTF-8");
	}

	/** Paul orders from another device: a cart of yoghurts, the first free slot, the checkout page. */
	private static void order(String token) throws Exception {
		String free = null;
		// The loop keeps the identifier of the last slot whose is_full is false, so a later free
		// slot replaces an earlier one; if every slot is full, free stays null.
		for (JsonElement slot : new JsonParser().parse(call("GET", "slots/948/75015", token, null, null)).getAsJsonObject().getAsJsonArray("items")) {
			free = slot.getAsJsonObject().get("is_full").getAsBoolean() ? free : slot.getAsJsonObject().get("identifier").getAsString();
		}
		// The server needs its steps in this order: book the slot, fill the cart with 20 units of
		// 100103, then post the first checkout step with an empty form body.
		call("POST", "users/51002/slot/" + free + "?shop_id=948&zip_code=75015", token, "application/json", "{}");
		call("POST", "users/51002/cart/948", token, "application/json", "{\"cartlines\":[{\"cug\":\"100103\",\"quantity\":20}]}");
		call("POST", "checkout/step1/livraison?isModif=0&shopId=948&token=" + token + "&userId=51002&addressId=7012", null, "application/x-www-form-urlencoded", "");
	}

	/** Paul cancels one of his two coming orders; the other, already gone from the server, is refused. */
	@Test
	public void orderCancelledThenRefusedCancelReported() throws Exception {
		AndroidHost host = new AndroidHost();
		// The customer signs in over HTTP first, to get the bearer token that the server-side
		// orders use; the at sign is form-encoded as %40.
		String token = new JsonParser().parse(call("POST", "tokens", null, "application/x-www-form-urlencoded", "email=paul.martin%40example.fr&password=Paul2024"))
				.getAsJsonObject().get("token").getAsString();
		order(token);
		order(token);
		// The app logs in after both orders exist, so it loads two ongoing orders.
		MainActivity main = MainScreen.login(host, "paul.martin@example.fr", "Paul2024");
		OrdersManager orders = MainScreen.orders(main);
		assertEquals(2, orders.getOngoingOrders().size());
		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenOrders());

		main.findViewById(R.id.fragment_viewpager_orders_btn_cancel_order).performClick();
		confirm();
		// A successful cancel is shown only by the success toast, so the test waits until the
		// latest toast shows that text.
		host.until("cancelled", 20000, toast(main.getString(R.string.cancel_order_success)));
		host.rest(300, 5000);
		assertEquals(1, orders.getOngoingOrders().size());
		String other = orders.getOngoingOrders().get(0).getIdentifier();

		// The screen turns before the server answers: the refusal is still reported.
		call("DELETE", "users/51002/orders/" + other, token, null, null);
		main.findViewById(R.id.fragment_viewpager_orders_btn_cancel_order).performClick();
		// The confirmation and the activity recreation run inside one block synchronized on the
		// host's server state; the refusal toast is then read through the recreated activity's
		// strings.
		synchronized (AndroidHost.serverState()) {
			confirm();
			main = (MainActivity) host.recreate();
		}
		host.until("refused", 20000, toast(main.getString(R.string.cancel_order_error)));
		// A refused cancel leaves the local list unchanged at one order.
		assertEquals(1, orders.getOngoingOrders().size());
	}

	/** Marie closes the slot change's dialog before the server has emptied her cart: the change goes on. */
	@Test
	public void slotModificationGoesOnAfterItsDialogIsClosed() {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.broadcast(host, MainActivityActionReceiver.getIntentForOpenOrders());
		main.findViewById(R.id.modify_slot_btn).performClick();
		host.step();
		OrderModificationDialog dialog = MainScreen.find(main.getSupportFragmentManager(), OrderModificationDialog.class);
		dialog.getView().findViewById(R.id.dialog_order_modification_bt_ok).performClick();
		// The dialog is dismissed right after OK, and the pending transactions run at once so it
		// is really gone before the synchronization starts; modification mode must still be on
		// afterwards.
		dialog.dismiss();
		main.getSupportFragmentManager().executePendingTransactions();
		host.until(SynchroActivity.class, 30000);
		main = host.until(MainActivity.class, 120000);
		assertTrue(MainScreen.orders(main).isModifyOrderModeOn());
	}

	/**
	 * Picks the last MaterialDialog that is still showing and presses its positive button; if none
	 * is showing, confirmation stays null and the click throws NullPointerException.
	 */
	private static void confirm() {
		MaterialDialog confirmation = null;
		for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
			confirmation = dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : confirmation;
		}
		confirmation.getActionButton(DialogAction.POSITIVE).performClick();
	}

	private static Callable<Boolean> toast(final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The comparison is called on the expected text, so a missing toast (null latest
				// text) yields false instead of throwing.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		};
	}
}
