/*
 * Tests the product detail fragment under Robolectric, reached by logging in, opening a shelf and
 * tapping a product by name. The tests check the name, prices and banner texts, the web view's
 * URL, the quantity widget moving the cart both locally and on the server, variants and
 * cross-sells opening other detail fragments, and a stocked-out product hiding its quantity
 * widget. open sets the host and main fields that every other helper reads, so each test calls it
 * first.
 */
package com.lanlevio.auchandirect.main.product;

import android.graphics.Paint;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product detail, opened from a shelf's list as a user taps a product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {
	/**
	 * Both fields stay null until open assigns them; untilInCart and open's polling callable read
	 * them.
	 */
	private AndroidHost host;
	private MainActivity main;

	@Test
	public void detailShowsTheProductAndItsQuantityChangesTheCart() throws Exception {
		final ProductDetailFragment detail = open("122", "Emmental râpé 200 g");
		View view = detail.getView();
		// Expected prices use the default locale's currency format with the currency set to EUR,
		// so the assertions follow the JVM's locale rather than fixed strings.
		NumberFormat euros = NumberFormat.getCurrencyInstance();
		euros.setCurrency(Currency.getInstance("EUR"));
		assertEquals("VAL DE SAÔNE", text(view, R.id.fragment_product_detail_tv_name));
		assertEquals("Emmental râpé 200 g", text(view, R.id.fragment_product_detail_tv_description));
		assertEquals("200 g - " + euros.format(9.45) + "/kg", text(view, R.id.fragment_product_detail_tv_unit));
		assertEquals(euros.format(1.89), text(view, R.id.fragment_product_detail_tv_price));
		TextView crossed = (TextView) view.findViewById(R.id.fragment_product_detail_tv_crossed_price);
		assertEquals(euros.format(2.29), crossed.getText().toString());
		// The crossed price must draw with the strike-through paint flag set.
		assertTrue((crossed.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("10 %", text(view, R.id.fragment_product_detail_tv_waaoh));
		assertEquals("Prix réduit et 10 % sur la carte", text(view, R.id.fragment_product_detail_tv_banner_title));
		// The web view must have loaded the URL that the fragment's own URL manager builds for
		// product 100401.
		assertEquals(detail.urlManager.getProductUrl("100401"), shadowOf(detail.wvProduct).getLastLoadedUrl());

		final int before = quantity(detail, "100401");
		// A product not yet in the cart shows an add button, and one already in it shows a plus
		// button. For example, before = 0 clicks add, and the cart should then hold 1.
		detail.qvShop.findViewById(before == 0 ? R.id.widget_add_to_basket : R.id.widget_quantity_btn_more).performClick();
		untilInCart(detail, "100401", before + 1);
		assertEquals(String.valueOf(before + 1), detail.qvShop.tvQuantityCount.getText().toString());
		// Units are removed one at a time, and each step waits until the local cart and the server
		// cart agree, down to a single unit.
		while (quantity(detail, "100401") > 1) {
			detail.qvShop.btnRemove.performClick();
			untilInCart(detail, "100401", quantity(detail, "100401") - 1);
		}
		// Removing the last unit does not remove it at once: the quantity stays 1 and a
		// RemoveProductFromCartDialog asks first; its yes button takes the cart to 0.
		detail.qvShop.btnRemove.performClick();
		host.rest(200, 5000);
		assertEquals(1, quantity(detail, "100401"));
		DialogFragment remove = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RemoveProductFromCartDialog");
		assertTrue(remove instanceof RemoveProductFromCartDialog);
		remove.getDialog().findViewById(R.id.dialog_title_no_yes_btn_yes).performClick();
		untilInCart(detail, "100401", 0);
	}

	@Test
	public void variantsAndCrossSellsFromTheServerOpenTheirProduct() throws Exception {
		ProductDetailFragment detail = open("111", "Yaourt nature 4 x 125 g");
		// The cross-sells arrive from the server after the detail opens, so the test waits until
		// two of them are listed.
		host.until("the cross-sells", 10000, listed(detail.rvCrossSelling, 2));
		assertTrue(AndroidHost.texts(detail.rvCrossSelling).contains("Yaourt bio au lait entier 4 x 125 g"));
		assertTrue(MainScreen.clickItem(detail.rvCrossSelling, "Yaourt à la fraise 4 x 125 g"));
		host.rest(300, 5000);
		// A cross-sell opens under TAG_SUBSTITUTION, not TAG, so the first detail can still be
		// found under TAG.
		ProductDetailFragment crossSell = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG_SUBSTITUTION);
		assertEquals("Yaourt à la fraise 4 x 125 g", text(crossSell.getView(), R.id.fragment_product_detail_tv_description));
		crossSell.dismiss();
		host.rest(200, 5000);

		assertEquals(View.VISIBLE, detail.btnVariant.getVisibility());
		detail.btnVariant.performClick();
		host.rest(200, 5000);
		ListView variants = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		assertEquals(2, variants.getAdapter().getCount());
		// The first variant row is built with the list's own adapter, then clicked.
		variants.performItemClick(variants.getAdapter().getView(0, null, variants), 0, 0);
		host.rest(300, 5000);
		ProductDetailFragment variant = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
		assertEquals("Yaourt nature 8 x 125 g", text(variant.getView(), R.id.fragment_product_detail_tv_description));
		// The chosen variant replaces the first detail under TAG, so the first detail is no longer
		// added.
		assertFalse(detail.isAdded());
	}

	/** A stocked-out product can't be bought and offers the substitutes the server names; an empty cross-sell answer hides the list. */
	@Test
	public void aStockedOutProductOffersItsSubstitutes() throws Exception {
		ProductDetailFragment detail = open("121", "Brie de Meaux 200 g");
		// A stocked-out product shows the stock-out banner and hides its quantity widget, so it
		// cannot be bought.
		assertEquals(main.getString(R.string.product_detail_banner_stockout), text(detail.getView(), R.id.fragment_product_detail_tv_banner_title));
		assertEquals(View.GONE, detail.qvShop.getVisibility());
		host.until("the substitutes", 10000, listed(detail.rvSubstitute, 1));
		assertTrue(MainScreen.clickItem(detail.rvSubstitute, "Camembert de Normandie 250 g"));
		host.rest(300, 5000);
		ProductDetailFragment substitute = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG_SUBSTITUTION);
		assertEquals("Camembert de Normandie 250 g", text(substitute.getView(), R.id.fragment_product_detail_tv_description));
		assertEquals(View.VISIBLE, substitute.qvShop.getVisibility());
		// The substitute's cross-sell answer is empty, so its cross-sell container is gone.
		assertEquals(View.GONE, substitute.llCrossSellingContainer.getVisibility());
		substitute.dismiss();
		detail.dismiss();
	}

	/**
	 * Each call builds a new host and logs in again. Clicking by name is retried inside until,
	 * because the shelf's products load after the shelf opens.
	 */
	private ProductDetailFragment open(String shelf, final String name) throws Exception {
		host = new AndroidHost();
		main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.openProducts(main, shelf);
		host.until(name, 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.clickItem(main.getWindow().getDecorView(), name);
			}
		});
		host.rest(300, 10000);
		return (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
	}

	private static Callable<Boolean> listed(final RecyclerView list, final int count) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Both counts must match: the adapter can hold the items before any rows are laid
				// out, and clicking an item by its text needs the rows.
				return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
			}
		};
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int quantity(ProductDetailFragment detail, String cug) {
		CartElement element = detail.cartManager.getCart().getElement(cug);
		// A product with no cart element counts as 0.
		return element == null ? 0 : element.getQuantity();
	}

	/** Runs the app until the local cart and the server's cart hold the quantity. */
	private void untilInCart(final ProductDetailFragment detail, final String cug, final int quantity) {
		// The label names the product code and the quantity for a timeout message; the closing
		// rest lets the work that follows the cart change finish.
		host.until(cug + " x " + quantity + " in the cart", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return quantity(detail, cug) == quantity && MainScreen.serverCartQuantity(main, cug) == quantity;
			}
		});
		host.rest(200, 5000);
	}
}
