/*
 * Builds two kinds of links and checks that each one lands on its screen. Custom-scheme deep links
 * carry URL-encoded JSON with a type and a value, and https app links carry a path on the shop's
 * site. follow resolves each intent through the package manager, asserts that it reaches
 * DispatchActivity, launches it explicitly and returns the resulting MainActivity. The assertions
 * then inspect the current fragment, the product detail fragment's texts, the cart drawer or the
 * home pager. The host field is set at the start of the test and read by follow.
 */
package com.lanlevio.auchandirect.main;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.view.ViewPager;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.auchandirect.main.home.HomeFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.product.ProductDetailFragment;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment;
import com.lanlevio.auchandirect.main.ui.WebViewFragment;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Deep links and app links, each delivered as Android does (a VIEW intent resolved through the manifest to
 * DispatchActivity while the app runs), open their screen in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	/**
	 * Must be set before follow runs, because follow reads the current activity from it.
	 */
	private AndroidHost host;

	@Test
	public void eachLinkOpensItsScreenInTheRunningMainScreen() throws Exception {
		host = new AndroidHost();
		MainScreen.login(host, "marie.durand@example.fr", "Marie2024");

		// A product link by cug and another by EAN both open the detail fragment, which is found
		// by its tag and checked through its texts.
		MainActivity main = follow(deepLink("{\"type\":\"product\",\"value\":{\"cug\":\"100101\"}}"));
		ProductDetailFragment detail = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
		assertTrue(AndroidHost.texts(detail.getView()).contains("Yaourt nature 4 x 125 g"));
		main = follow(deepLink("{\"type\":\"product\",\"value\":{\"EAN\":\"3760011004011\"}}"));
		detail = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
		assertTrue(AndroidHost.texts(detail.getView()).contains("Emmental râpé 200 g"));
		// Category 0P lands on the home promotions page, while category 111 opens the shelf
		// container.
		assertPromotions(follow(deepLink("{\"type\":\"category\",\"value\":{\"categoryIdentifier\":\"0P\"}}")));
		assertTrue(follow(deepLink("{\"type\":\"category\",\"value\":{\"categoryIdentifier\":\"111\"}}")).getCurrentFragment() instanceof ShelveContainerFragment);
		assertTrue(follow(deepLink("{\"type\":\"url\",\"value\":{\"url\":\"https://www.shop.example/aide\"}}")).getCurrentFragment() instanceof WebViewFragment);
		assertTrue(follow(deepLink("{\"type\":\"topcart\",\"value\":{}}")).getCurrentFragment() instanceof TopCartFragment);
		assertTrue(follow(deepLink("{\"type\":\"orders\",\"value\":{}}")).getCurrentFragment() instanceof OrdersContainerFragment);
		assertTrue(follow(deepLink("{\"type\":\"informations\",\"value\":{}}")).getCurrentFragment() instanceof MyInformationsContainerFragment);
		assertTrue(follow(deepLink("{\"type\":\"lists\",\"value\":{}}")).getCurrentFragment() instanceof HomeFragment);

		main = follow(appLink("produits/100201"));
		detail = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
		assertTrue(AndroidHost.texts(detail.getView()).contains("Yaourt à la fraise 4 x 125 g"));
		// viiite opens the top cart. panier opens the cart drawer on the END side instead of
		// changing the current fragment.
		assertTrue(follow(appLink("viiite")).getCurrentFragment() instanceof TopCartFragment);
		assertTrue(((DrawerLayout) follow(appLink("panier")).findViewById(R.id.main_dl)).isDrawerOpen(GravityCompat.END));
		assertPromotions(follow(appLink("promotions")));
		assertTrue(follow(appLink("commandes")).getCurrentFragment() instanceof OrdersContainerFragment);
		// Shelf links are checked through a text on the shelf screen: a shelf name for rayons and
		// a product name for categories.
		assertShelf(follow(appLink("rayons/100")), "Yaourts et desserts");
		assertShelf(follow(appLink("categories/120")), "Emmental râpé 200 g");
	}

	private static Intent deepLink(String json) throws Exception {
		// The whole JSON is URL-encoded as UTF-8 and placed after the scheme. For example,
		// {"type":"orders" becomes %7B%22type%22%3A%22orders%22.
		return new Intent(Intent.ACTION_VIEW, Uri.parse("auchandirect://" + URLEncoder.encode(json, "UTF-8")));
	}

	private static Intent appLink(String path) {
		// Adds the BROWSABLE category that a link followed from a browser carries, so resolution
		// goes through the same manifest filter.
		return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/" + path)).addCategory(Intent.CATEGORY_BROWSABLE);
	}

	/** Delivers the link as Android does: the activity its manifest filter names, while the main screen runs. */
	private MainActivity follow(Intent link) {
		// Resolves with no flags. The assertion message names the link when the best match is not
		// DispatchActivity.
		ResolveInfo target = host.current().getPackageManager().resolveActivity(link, 0);
		assertEquals(link.toString(), DispatchActivity.class.getName(), target.activityInfo.name);
		// Making the intent explicit for the resolved class lets host.launch start exactly that
		// activity.
		link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		host.launch(link);
		MainActivity main = host.until(MainActivity.class, 20000);
		host.rest(500, 10000);
		return main;
	}

	private static void assertShelf(MainActivity main, String name) {
		assertTrue(main.getCurrentFragment() instanceof ShelveContainerFragment);
		List<String> texts = AndroidHost.texts(main.getCurrentFragment().getView());
		// The failure message lists every text found on the shelf screen.
		assertTrue(texts.toString(), texts.contains(name));
	}

	private static void assertPromotions(MainActivity main) {
		Fragment home = main.getCurrentFragment();
		assertTrue(String.valueOf(home), home instanceof HomeFragment);
		// Promotions are the home pager's page at index 1.
		assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.home_viewpager)).getCurrentItem());
	}
}
