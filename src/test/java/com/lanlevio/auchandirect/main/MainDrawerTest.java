/*
 * Opens the main screen's navigation drawer for a logged-in account and for a visitor. The first
 * test reads the drawer header: the slot label and times, the delivery-mode radio and the
 * ongoing-order badge. It then opens each menu item through a freshly opened drawer and checks the
 * resulting fragment, plus the loaded URL and its HTTP status for the FAQ and legal pages, and
 * checks that help leaves the app through an outside intent. The second test checks that a visitor
 * tapping top cart or orders gets a connect dialog nested in the drawer's child fragments and
 * stays on home.
 */
package com.lanlevio.auchandirect.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.faqcgv.CgvFragment;
import com.lanlevio.auchandirect.main.faqcgv.FaqFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's navigation drawer: its header and each item of its menu. */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {
	/**
	 * JUnit creates a new test instance for each test method, so each test gets its own host.
	 */
	private final AndroidHost host = new AndroidHost();

	@Test
	public void menuOpensEachScreenAndHeaderShowsTheServersSlot() throws Exception {
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		View drawer = MainScreen.drawer(host, main, true);

		// The slot the server gives (her booked one, or else the next one of her shop), in delivery mode; the badge counts her ongoing orders.
		assertTrue(Arrays.asList("Prochain créneau disponible", "Créneau de livraison", "Créneau réservé").contains(
				((TextView) drawer.findViewById(R.id.navigation_tv_header_lad_next_slot_label)).getText().toString()));
		// The slot text must be some text, then " de ", a two-digit HH:MM time, " à " and another
		// such time.
		assertTrue(((TextView) drawer.findViewById(R.id.navigation_tv_header_lad_next_slot)).getText().toString().matches(".+ de \\d\\d:\\d\\d à \\d\\d:\\d\\d"));
		assertTrue(((RadioButton) drawer.findViewById(R.id.navigation_rb_lad)).isChecked());
		// The badge must show the number of ongoing orders, and there must be at least one.
		int ongoing = main.orderManager.getOngoingOrders().size();
		assertTrue(ongoing >= 1);
		assertEquals(String.valueOf(ongoing), ((TextView) drawer.findViewById(R.id.navigation_tv_content_order_indicator)).getText().toString());

		// Tapping a shelf name in the drawer opens the shelf container.
		MainScreen.tap(host, drawer, "Crèmerie");
		assertTrue(main.getCurrentFragment() instanceof ShelveContainerFragment);
		Config config = ((AuchanDirectApplication) RuntimeEnvironment.getApplication()).getAuchanDirectComponent().provideConfig();
		// Each row holds a menu item id, the expected fragment class, and the Config URL prefix
		// the WebView must load, or null when the screen has no web page.
		Object[][] items = {
				{R.id.navigation_tv_content_top_cart, TopCartFragment.class, null},
				{R.id.navigation_tv_content_orders, OrdersContainerFragment.class, null},
				{R.id.navigation_tv_content_my_informations, MyInformationsContainerFragment.class, null},
				{R.id.navigation_tv_content_faq, FaqFragment.class, config.getFAQ_URL()},
				{R.id.navigation_tv_content_legal, CgvFragment.class, config.getCGV_URL()}};
		for (Object[] item : items) {
			// The drawer is reopened through MainScreen.drawer for every item, since each click
			// changes the screen.
			MainScreen.drawer(host, main, true).findViewById((Integer) item[0]).performClick();
			host.rest(500, 20000);
			assertTrue(((Class<?>) item[1]).isInstance(main.getCurrentFragment()));
			if (item[2] != null) {
				WebView webView = main.getCurrentFragment().getView().findViewById(R.id.webview);
				assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith((String) item[2]));
				// The loaded URL is also fetched over the network and must answer 200.
				assertEquals(200, ((HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection()).getResponseCode());
			}
		}
		MainScreen.drawer(host, main, true).findViewById(R.id.navigation_tv_content_help).performClick();
		host.rest(300, 5000);
		// Help opens outside the app: the first intent the host saw leave it carries the help URL.
		assertEquals("https://www.grocery.example/aide", host.outside.get(0).getDataString());
	}

	@Test
	public void discoverUserIsAskedToConnectForTopCartAndOrders() {
		MainActivity main = MainScreen.discover(host);
		assertTrue(!main.userManager.getUserSession().isLogged());
		// The visit's shop has no banners: the good deals' wait ends all the same.
		assertEquals(View.GONE, main.findViewById(R.id.home_fl_progress_wheel).getVisibility());
		for (int item : new int[]{R.id.navigation_tv_content_top_cart, R.id.navigation_tv_content_orders}) {
			MainScreen.drawer(host, main, true).findViewById(item).performClick();
			host.rest(500, 10000);
			// The dialog sits in nested child fragment managers: the drawer fragment, then its
			// content fragment found by tag, then the ConnectDialog tag.
			ConnectDialog dialog = (ConnectDialog) main.getSupportFragmentManager().findFragmentById(R.id.navigation_fm_drawer)
					.getChildFragmentManager().findFragmentByTag("NavigationDrawerFragmentCONTENT_FRAGMENT_TAG").getChildFragmentManager().findFragmentByTag("ConnectDialog");
			assertNotNull(dialog);
			// The dialog's text depends on the item: the top-cart message for top cart and the
			// orders message for orders.
			assertTrue(AndroidHost.texts(dialog.getDialog().getWindow().getDecorView()).contains(main.getString(item == R.id.navigation_tv_content_top_cart
					? R.string.dialog_you_have_to_be_connected_top_cart : R.string.dialog_you_have_to_be_connected_orders)));
			// Each dialog is dismissed before the next item is tried, so the lookup finds the new
			// one.
			dialog.dismiss();
			host.rest(300, 5000);
		}
		// Neither refused item changes the screen, so home is still the current fragment.
		assertTrue(main.getCurrentFragment() instanceof com.lanlevio.auchandirect.main.home.HomeFragment);
	}
}
