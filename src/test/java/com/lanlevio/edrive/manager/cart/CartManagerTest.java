/*
 * Logs in, syncs the catalogue, puts two products in the cart and sends it. It then checks that
 * the result carries a minimum-amount alert and the out-of-stock line, and that the stored cart
 * and total keep only the delivered product. Finally it checks that the shipping message follows
 * from that total. Each Result holds an asynchronous answer until success() hands it back.
 */
package com.lanlevio.edrive.manager.cart;


import com.google.common.collect.ImmutableMap;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.ws.responses.ShippingCostsResponse;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {

	@Rule
	public App app = new App();

	@Test
	public void aSentCartComesBackWithWhatTheShopDeliversAndTheAlertItRaises() {
		app.login("marie.durand@example.fr", "Marie2024");
		app.syncData();
		ShelvesManager shelves = app.get(ShelvesManager.class);
		CartManager carts = app.get(CartManager.class);
		Cart cart = carts.getCart();
		cart.addProduct(shelves.getProduct("100101"), 2);
		cart.addProduct(shelves.getProduct("100302"), 1);

		Result<CartResult> sent = new Result<CartResult>();
		carts.saveCart(cart, sent);
		CartResult result = sent.success();

		// the shop (905) has 100302 out of stock and asks for 30 euros at least
		assertEquals(ECartAlertType.MIN_ORDER_AMOUNT_NOT_REACHED, result.getCartAlert().getType());
		// Only 100101 is delivered: 2 × 1.29 = 2.58, and 30 − 2.58 leaves 27.42 missing.
		assertTrue(result.getCartAlert().getMessage().endsWith("Il vous manque 27,42 €."));
		assertEquals("100302", result.getCartElementErrors().get(0).getProduct().getIdentifier());
		// The stored content maps product id to quantity, and 100302 is gone from it after the
		// save.
		assertEquals(ImmutableMap.of("100101", 2), app.get(CartDao.class).getContent());
		assertEquals(2.58, carts.getCart().getTotalPrice(), 0.001);

		Result<ShippingCostsResponse> shipping = new Result<ShippingCostsResponse>();
		carts.getShippingCostsAction(shipping);
		// 77.42 + 2.58 = 80, the total from which the message says shipping becomes free.
		assertTrue(shipping.success().getMessage().endsWith("Plus que 77,42 € d'achats pour en être exonéré."));
	}
}
