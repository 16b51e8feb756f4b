/*
 * Drives the logged-in main screen: it opens the navigation drawer, taps the top cart entry and
 * waits until the fragment shows its add-all label. It then checks the listed products and that
 * one tap raises each product's cart quantity by one. The rest and until calls on host pace each
 * step so it runs only after the previous one has settled.
 */
package com.lanlevio.auchandirect.main.topcart;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** The top cart, opened from the menu, lists the user's usual products from the server and adds them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class TopCartFragmentTest {

	@Test
	public void theUsualProductsFromTheServerAreAddedToTheCart() throws Exception {
		final AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		((DrawerLayout) main.findViewById(R.id.main_dl)).openDrawer(GravityCompat.START, false);
		host.rest(200, 5000);
		main.findViewById(R.id.navigation_tv_content_top_cart).performClick();
		host.until("the top cart", 10000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.getCurrentFragment() instanceof TopCartFragment && AndroidHost.texts(main.getCurrentFragment().getView()).contains("Tout ajouter au panier");
			}
		});
		host.rest(300, 5000);
		final TopCartFragment topCart = (TopCartFragment) main.getCurrentFragment();
		List<String> texts = MainScreen.listTexts(host, topCart.getView());
		// The listed texts go into the failure message, so a missing product shows what was listed
		// instead.
		assertTrue(texts.toString(), texts.contains("Lait demi-écrémé 1 L") && texts.contains("6 œufs frais de plein air") && texts.contains("Pommes Golden 1 kg"));
		// Quantities are read before the click, so the check holds whatever the cart already held.
		// For example, if 100501 held 2, the wait expects 3. They sit in a final array because the
		// anonymous Callable can only capture effectively final locals.
		final int[] before = {MainScreen.cartQuantity(main, "100501"), MainScreen.cartQuantity(main, "100701"), MainScreen.cartQuantity(main, "300101")};
		topCart.getView().findViewById(R.id.fragment_add_all_product_list_ll_btn_add_all_to_cart).performClick();
		host.until("the usual products in the cart", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// The last term reads the server's copy of one product as well as the local
				// quantities, so the wait covers the round trip and not just the local update.
				return MainScreen.cartQuantity(main, "100501") == before[0] + 1 && MainScreen.cartQuantity(main, "100701") == before[1] + 1 && MainScreen.cartQuantity(main, "300101") == before[2] + 1
						&& MainScreen.serverCartQuantity(main, "300101") == before[2] + 1;
			}
		});
	}
}
