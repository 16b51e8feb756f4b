/*
 * Checks the cart seen from a product cell, from the right-hand cart drawer and from direct
 * cart-manager calls against the cart the server keeps. firstCell finds the first add-to-basket
 * widget and climbs to its enclosing AbsQuantityView, whose buttons the tests click. After each
 * click, host.rest lets the cart calls settle before the local total, the badge text and
 * MainScreen.serverCart are compared. The last test passes a WsDelegate that records answers in
 * arrival order and polls that list's size to know when each call has ended.
 */
package com.lanlevio.auchandirect.main;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.cart.CartDrawerFragment;
import com.lanlevio.auchandirect.main.product.ui.AbsQuantityView;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart from a product cell and the cart drawer. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

	/**
	 * Starts at the first widget_add_to_basket view and walks up its parents until one is an
	 * AbsQuantityView. The precondition is that the button sits inside such a view.
	 */
	static AbsQuantityView firstCell(MainActivity main) {
		View add = MainScreen.find(main.getWindow().getDecorView(), R.id.widget_add_to_basket);
		while (!(add instanceof AbsQuantityView)) {
			add = (View) add.getParent();
		}
		return (AbsQuantityView) add;
	}

	@Test
	public void addAndRemoveFromCellFollowsLocalCartBadgeAndServer() {
		AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		AbsQuantityView cell = firstCell(main);
		// The basket button puts one unit in the cart and the add button raises it to 2. host.rest
		// runs between clicks so each cart call ends before the next one starts.
		cell.btnBasket.performClick();
		host.rest(300, 20000);
		cell.btnAdd.performClick();
		host.rest(300, 20000);
		// The cart's only line gives the product identifier that the server's map is compared
		// with.
		String cug = main.cartManager.getCart().getContent().iterator().next().getProduct().getIdentifier();
		assertEquals(2, main.cartManager.getCart().getTotalElement());
		// The badge shows the unit total, "2" here, not the number of lines.
		assertEquals("2", ((TextView) MainScreen.findAnywhere(R.id.cart_widget_count_txtv)).getText().toString());
		assertEquals(Collections.singletonMap(cug, 2), MainScreen.serverCart(host, main));

		// The first remove lowers the cell count from 2 to 1. A remove at 1 asks for confirmation
		// before deleting the line, hence the yes click.
		cell.btnRemove.performClick();
		host.rest(300, 20000);
		assertEquals("1", cell.tvQuantityCount.getText().toString());
		cell.btnRemove.performClick();
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		host.until("empty cart", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The badge hides its count.
				return main.cartManager.getCart().getTotalElement() == 0 && MainScreen.findAnywhere(R.id.cart_widget_count_txtv) == null;
			}
		});
		// Emptying the cart from the cell empties the server's cart too.
		assertTrue(MainScreen.serverCart(host, main).isEmpty());
	}

	@Test
	public void drawerShowsLinesRefreshesWithMinimumAlertAndClears() {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		firstCell(main).btnBasket.performClick();
		host.rest(300, 20000);
		Product product = main.cartManager.getCart().getContent().iterator().next().getProduct();
		// Opens the cart drawer on the END side without animation so its fragment is laid out
		// after the rest.
		main.drawerLayout.openDrawer(GravityCompat.END, false);
		host.rest(300, 20000);
		// The drawer fragment is looked up by its container id and is later used as the refresh
		// listener.
		CartDrawerFragment drawer = (CartDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.cart_fm_drawer);
		View view = drawer.getView();
		assertTrue(AndroidHost.texts(view).contains(product.getName()));
		assertEquals("1", ((TextView) view.findViewById(R.id.cart_drawer_tv_nb_articles)).getText().toString());
		// The price is formatted with two decimals in the default locale, so a price of 1.5 is
		// searched for as "1.50" under an English locale.
		assertTrue(((TextView) view.findViewById(R.id.cart_drawer_tv_amount_estimate)).getText().toString().contains(String.format("%.2f", product.getPrice())));

		// Pull to refresh: the server's cart comes back with its minimum-amount alert.
		((SwipeRefreshLayout.OnRefreshListener) drawer).onRefresh();
		// Waits until the start of the server's minimum-amount alert text appears anywhere on
		// screen.
		MainScreen.untilText(host, "Le montant minimum de commande est de");

		// The drawer's remove-cart button asks for confirmation. After yes, the article count
		// reads "0" and the server cart is empty.
		view.findViewById(R.id.cart_drawer_ib_remove_cart).performClick();
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		host.rest(300, 20000);
		assertEquals("0", ((TextView) view.findViewById(R.id.cart_drawer_tv_nb_articles)).getText().toString());
		assertTrue(MainScreen.serverCart(host, main).isEmpty());
	}

	/** The server refuses what it does not sell (article_not_exist) and reports the lines its shop cannot deliver. */
	@Test
	public void serverRefusesUnknownAndStockedOutProducts() {
		AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		// Holds answers in arrival order: a CartResult on success, or only the first WsError on
		// failure. The casts below depend on which call answers first.
		final List<Object> answers = new ArrayList<>();
		WsDelegate<CartResult> delegate = new WsDelegate<CartResult>() {
			@Override
			public void onSuccess(CartResult result) {
				answers.add(result);
			}

			@Override
			public void onError(List<WsError> errors) {
				answers.add(errors.get(0));
			}
		};
		Cart cart = main.cartManager.getCart();
		// The product is fetched by identifier and renamed 999999 before it is added, so the
		// request names a product the server does not sell.
		Product unknown = main.shelvesManager.getProduct("100101");
		unknown.setIdentifier("999999");
		cart.addProduct(unknown, 1);
		main.cartManager.sendCartAction(cart, delegate, false, true);
		// A second cart is filled while the first call runs. It holds one line the shop cannot
		// deliver (100302) and one it can (100101).
		Cart stockedOut = main.cartManager.getCart();
		stockedOut.addProduct(main.shelvesManager.getProduct("100302"), 1);
		stockedOut.addProduct(main.shelvesManager.getProduct("100101"), 1);
		// Waiting for the first answer before sending the second cart makes answer 0 belong to the
		// unknown product and answer 1 to the stocked-out cart.
		host.until("answers", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return answers.size() == 1;
			}
		});
		assertEquals("article_not_exist", ((WsError) answers.get(0)).getType());
		main.cartManager.sendCartAction(stockedOut, delegate, false, true);
		host.until("answers", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return answers.size() == 2;
			}
		});
		CartResult result = (CartResult) answers.get(1);
		// The second call succeeds but lists 100302 among its line errors. Only 100101 at quantity
		// 1 reaches the server, and the local cart then totals 1.
		assertEquals("100302", result.getCartElementErrors().get(0).getProduct().getIdentifier());
		assertEquals(Collections.singletonMap("100101", 1), MainScreen.serverCart(host, main));
		assertEquals(1, main.cartManager.getCart().getTotalElement());
	}
}
