/*
 * After logging in, runs the data sync and then the user sync, and checks what they leave in the
 * client tables: the session, the addresses, a past order with its lines, the top cart and a
 * stock-out. It then logs out and checks that the same tables are empty and the shop is reset.
 * Each manager comes from the app's injection graph through App.get. Each asynchronous step goes
 * through a Result, which idles the main looper until the app answers.
 */
package com.lanlevio.edrive.synchro;


import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.lanlevio.testing.App.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSyncTest {

	@Rule
	public App app = new App();

	@Test
	public void aLoggedInUsersSyncFillsTheClientTablesThatLogoutEmpties() {
		UserManager users = app.get(UserManager.class);
		AddressesManager addresses = app.get(AddressesManager.class);
		OrdersManager orders = app.get(OrdersManager.class);
		TopCartManager topCart = app.get(TopCartManager.class);
		ShelvesManager shelves = app.get(ShelvesManager.class);
		app.login("marie.durand@example.fr", "Marie2024");
		Result<Boolean> noAddress = new Result<Boolean>();
		// Before any sync, the chooser is expected to succeed with false. An error reply would
		// make success() fail the test, so the false value is the answer itself.
		addresses.startAddressChooser(noAddress);
		assertFalse(noAddress.success());
		app.syncData();
		app.syncUser();

		// The session as stored by UserDao. Matching its token with the in-memory session of
		// UserManager shows that the sync persisted the same login.
		UserSession session = app.get(UserDao.class).get();
		assertTrue(session.isLogged());
		assertEquals(users.getUserSession().getToken(), session.getToken());
		assertEquals(905, session.getShopID());
		assertEquals(3, addresses.getAddressesInDB().size());
		for (Address address : addresses.getAddressesInDB()) {
			assertEquals("01000", address.getZipCode());
		}
		assertEquals("7001", addresses.getMainAddressInDB().getAddressId());

		// Keeps the last order whose identifier is 800101. If there is none, past stays null and
		// the price check below ends the test with a NullPointerException.
		Order past = null;
		for (Order order : orders.getOrders()) {
			past = order.getIdentifier().equals("800101") ? order : past;
		}
		// 6 x 0.99 + 2 x 1.09 + 2.49 + 2.79 + 5.90 of delivery, in cents as the order screens read it
		assertEquals(1930, past.getPrice(), 0.001);
		assertEquals(Order.OrderStatus.retiree, past.getStatusStr());
		// Keyed by product identifier, so two lines for one product would merge into one entry.
		// The size of 4 therefore also checks that the four lines are distinct.
		Map<String, Integer> lines = new HashMap<String, Integer>();
		for (OrderProduct product : orders.getProducts(past)) {
			lines.put(product.getIdentifier(), product.getQuantity());
		}
		assertEquals(4, lines.size());
		assertEquals(Integer.valueOf(6), lines.get("100501"));
		// containsAll ignores order and extra entries: the top cart may hold more products than
		// these three.
		assertTrue(ids(topCart.getProducts()).containsAll(Arrays.asList("100501", "100701", "300101")));
		assertTrue(topCart.isInTopCart("100701"));
		assertTrue(shelves.isStockout(shelves.getProduct("100302")));

		// Logout is handed the cart, orders, top cart and search managers. The checks below read
		// those managers and the DAOs back.
		users.logout(app.get(CartManager.class), orders, topCart, app.get(SearchManager.class));
		assertTrue(orders.getOrders().isEmpty());
		assertTrue(orders.getProducts(past).isEmpty());
		assertEquals(0, topCart.getNbProductsOfTopCart());
		assertTrue(addresses.getAddressesInDB().isEmpty());
		assertEquals(Collections.<String, Integer>emptyMap(), app.get(CartDao.class).getContent());
		assertFalse(app.get(UserDao.class).get().isLogged());
		// After logout the stored session keeps a shop again, 11228, not the 905 the sync had set.
		assertEquals(11228, app.get(UserDao.class).get().getShopID());

		// Addresses stored in one batch keep only their own fields.
		Address instructed = new Address();
		instructed.setAddressId("7101");
		instructed.setDeliveryInstructions("Sonner deux fois");
		Address plain = new Address();
		plain.setAddressId("7102");
		app.get(AddressesDao.class).createAddresses(Arrays.asList(instructed, plain));
		// The second address of the batch has null instructions, so the first address's value does
		// not carry over to it.
		assertNull(app.get(AddressesDao.class).getAddressByID("7102").getDeliveryInstructions());
	}
}
