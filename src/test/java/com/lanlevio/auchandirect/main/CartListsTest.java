/*
 * Drives the logged-in main screen under Robolectric to check two cart flows: the merge prompt
 * shown at login when a cart was left as the discover cart, and adding a whole top-cart list at
 * once. loginWithDiscoverCart sets up each merge round. It saves a two-unit local cart as the
 * discover cart, clears the local cart, logs in again and waits for the yes/no dialog. The merge
 * test then answers that dialog and checks the local cart, the discover cart and the server's
 * cart. The add-all test compares the local cart's products with the server's and waits for the
 * suggestions dialog.
 */
package com.lanlevio.auchandirect.main;

import android.content.Intent;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.main.product.ui.AbsQuantityView;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Merging the cart filled before login, adding a whole list. */
@RunWith(RobolectricTestRunner.class)
public class CartListsTest {

	/** Fills a cart, leaves it as the discover cart the way the connect dialog does, and logs in again. */
	static MainActivity loginWithDiscoverCart(AndroidHost host, MainActivity main, String cug) {
		// The product is fetched by identifier and saved with quantity 2, the quantity every later
		// assertion expects after a yes.
		main.cartManager.saveCartLocally(java.util.Collections.singletonList(
				new com.lanlevio.edrive.manager.cart.CartElement(main.shelvesManager.getProduct(cug), 2)));
		// Order matters here. The discover cart is taken from the local cart before that cart is
		// cleared, so the next login finds a discover cart and an empty local one.
		main.cartManager.saveDiscoverCart();
		main.cartManager.clearLocal();
		main.startActivity(new Intent(main, LoginActivity.class));
		// Logs in from the LoginActivity reached within 20 s and returns the MainActivity that
		// login leads to. Callers must carry on with this instance, not the one they passed in.
		MainActivity next = MainScreen.loginFrom(host, host.until(LoginActivity.class, 20000), "marie.durand@example.fr", "Marie2024");
		// Polls for up to 20 s until the merge dialog's yes button exists anywhere, so the caller
		// can answer it at once.
		host.until("merge dialog", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.findAnywhere(R.id.dialog_title_no_yes_btn_yes) != null;
			}
		});
		return next;
	}

	@Test
	public void mergingAtLoginAddsTheDiscoverCartOrDropsIt() {
		AndroidHost host = new AndroidHost();
		MainActivity main = loginWithDiscoverCart(host, MainScreen.login(host, "marie.durand@example.fr", "Marie2024"), "100101");
		assertTrue(MainScreen.screenTexts().contains(main.getString(R.string.dialog_cart_merge_title)));
		// No drops the discover cart. The account cart stays at 0 elements and no discover cart
		// remains.
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_no);
		assertEquals(0, main.cartManager.getCart().getTotalElement());
		assertNull(main.cartManager.getDiscoverCart());

		main = loginWithDiscoverCart(host, main, "100104");
		// Yes copies the discover line into the account cart, both locally and on the server,
		// keeping its quantity of 2.
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		assertEquals(2, main.cartManager.getCart().getElement("100104").getQuantity());
		assertEquals(Integer.valueOf(2), MainScreen.serverCart(host, main).get("100104"));
		assertNull(main.cartManager.getDiscoverCart());

		// The account's own cart (100104) is still there at the next login: "Non" keeps it, "Oui" adds the other one to it.
		main = loginWithDiscoverCart(host, main, "100101");
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_no);
		// A total of 2 equals the quantity of the single 100104 line, so nothing from the discover
		// cart was added.
		assertEquals(2, MainScreen.cartQuantity(main, "100104"));
		assertEquals(2, main.cartManager.getCart().getTotalElement());
		main = loginWithDiscoverCart(host, main, "100101");
		// After yes, both lines hold 2 locally and on the server, so the merge adds a line instead
		// of replacing the cart.
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		assertEquals(2, MainScreen.cartQuantity(main, "100104"));
		assertEquals(2, MainScreen.cartQuantity(main, "100101"));
		Map<String, Integer> server = MainScreen.serverCart(host, main);
		assertEquals(Integer.valueOf(2), server.get("100104"));
		assertEquals(Integer.valueOf(2), server.get("100101"));
	}

	@Test
	public void addAllFromTheTopCartOffersSuggestionsForWhatCouldNotBeAdded() {
		AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "paul.martin@example.fr", "Paul2024");
		// Opens the top cart with the app's own broadcast intent, then taps its add-all button.
		main.sendBroadcast(MainActivityActionReceiver.getIntentForOpenTopCart());
		MainScreen.click(host, R.id.fragment_add_all_product_list_ll_btn_add_all_to_cart);
		host.until("suggestions", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.findAnywhere(R.id.add_all_dialog_title_txtv) != null;
			}
		});
		Map<String, Integer> server = MainScreen.serverCart(host, main);
		Set<String> local = new HashSet<>();
		for (com.lanlevio.edrive.manager.cart.CartElement element : main.cartManager.getCart().getContent()) {
			local.add(element.getProduct().getIdentifier());
		}
		// The local cart must hold exactly the server's set of products. 400102 made it in and
		// 300204 did not, which is why 300204 is offered below.
		assertEquals(server.keySet(), local);
		assertTrue(local.contains("400102"));
		assertFalse(local.contains("300204"));
		// The stocked-out product is offered with its substitutes from the server.
		MainScreen.untilText(host, main.shelvesManager.getProduct("300204").getName());
		MainScreen.untilText(host, main.shelvesManager.getProduct("300201").getName());
	}
}
