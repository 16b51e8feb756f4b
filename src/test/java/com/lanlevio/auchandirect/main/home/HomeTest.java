package com.lanlevio.auchandirect.main.home;

import android.content.ComponentCallbacks2;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.product.ProductCategoryListAdapter;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.auchandirect.main.slot.dialogs.SuccessBookSlotDialog;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Home: the server's banners, the catalogue's promotions by category, and the one-click delivery offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void bannersPromotionsAndOneClickDelivery() {
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		HomeFragment home = (HomeFragment) main.getCurrentFragment();

		// Her last delivered order was 10:00-12:00: the offer is the first free slot at those hours; a tap books it.
		View offer = main.findViewById(R.id.rl_fragment_home_delivery_one_clic);
		assertEquals(View.VISIBLE, offer.getVisibility());
		assertTrue(((TextView) main.findViewById(R.id.fragment_home_time_delivery_one_clic)).getText().toString().endsWith("de 10:00 à 12:00"));
		main.findViewById(R.id.fragment_home_book_slot_delivery_one_clic).performClick();
		host.rest(1000, 20000);
		assertNotNull(main.getSupportFragmentManager().findFragmentByTag("SuccessBookSlotDialog"));
		assertEquals(View.GONE, offer.getVisibility());
		Slot booked = home.storeManager.getBookedSlot();
		assertEquals("10:00", booked.getStartHour());
		assertEquals("12:00", booked.getEndHour());
		((SuccessBookSlotDialog) main.getSupportFragmentManager().findFragmentByTag("SuccessBookSlotDialog")).dismiss();

		// Promotions tab: the promoted products of the catalogue, each under its category; the tuna, out of stock
		// in this shop, is left out.
		RecyclerView promos = main.findViewById(R.id.fragment_promo_view_pager_product_list_rv_products);
		ProductCategoryListAdapter adapter = (ProductCategoryListAdapter) promos.getAdapter();
		List<String> cugs = new ArrayList<>();
		int headers = 0;
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (adapter.getItemAt(i) instanceof Product) {
				Product product = (Product) adapter.getItemAt(i);
				assertTrue(product.isPromo());
				cugs.add(product.getIdentifier());
			} else {
				headers++;
			}
		}
		assertEquals(3, headers);
		assertEquals(Arrays.asList("100201", "100401", "300203"), new ArrayList<>(new java.util.TreeSet<>(cugs)));

		// Good deals tab: the banners the server gives for shop 905; the first opens its shelf's products.
		ViewGroup banners = main.findViewById(R.id.home_ll_banners);
		assertEquals(2, banners.getChildCount());
		assertTrue(banners.getChildAt(0).getContentDescription().toString().contains("Yaourts nature : tous les formats"));
		banners.getChildAt(0).performClick();
		host.rest(1000, 20000);
		assertTrue(main.getCurrentFragment() instanceof ProductListFragment);
		assertEquals("Yaourts nature : tous les formats", main.getSupportActionBar().getTitle().toString());
		List<String> screen = MainScreen.screen(main);
		assertTrue(screen.toString(), screen.contains("Yaourt nature 4 x 125 g") && screen.contains("Yaourt nature 12 x 125 g"));
	}

	/** Shop 948's banner "Nouveautés épicerie sucrée" (shelf 222) opens the biscuits. */
	@Test
	public void sweetGroceryBannerOfShop948() {
		MainActivity main = MainScreen.login(host, "paul.martin@example.fr", "Paul2024");
		// Back from the background the banners are fetched again; the screen turns twice before the server answers.
		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		synchronized (AndroidHost.serverState()) {
			host.recreate();
			main = (MainActivity) host.recreate();
		}
		host.rest(500, 10000);
		assertEquals(2, ((ViewGroup) main.findViewById(R.id.home_ll_banners)).getChildCount());
		View banner = ((ViewGroup) main.findViewById(R.id.home_ll_banners)).getChildAt(1);
		assertTrue(banner.getContentDescription().toString().contains("Nouveautés épicerie sucrée"));
		banner.performClick();
		host.rest(1000, 20000);
		assertEquals("Nouveautés épicerie sucrée", main.getSupportActionBar().getTitle().toString());
		List<String> screen = MainScreen.screen(main);
		assertTrue(screen.toString(), screen.contains("Petits beurre 200 g") && screen.contains("Cookies aux pépites de chocolat 200 g"));
	}
}
