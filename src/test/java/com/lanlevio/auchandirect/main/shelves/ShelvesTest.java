package com.lanlevio.auchandirect.main.shelves;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.product.ProductListFragment;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shelves from the drawer: the carousel of a shelf's sub-shelves, a family's products, back to the root and out. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesTest {
	private final AndroidHost host = new AndroidHost();

	@Test
	public void carouselLeafProductsAndBackTwiceToLeave() {
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.tap(host, MainScreen.drawer(host, main, true), "Crèmerie");
		MainScreen.drawer(host, main, false);
		assertEquals(Arrays.asList("Yaourts et desserts", "Fromages", "Lait, beurre et œufs"), host.texts(main.findViewById(R.id.shelve_ll_carousel)));

		MainScreen.tap(host, main.findViewById(R.id.shelve_ll_carousel), "Lait, beurre et œufs");
		MainScreen.tap(host, main.findViewById(R.id.main_fl_container), "Beurre");
		ShelveContainerFragment shelves = (ShelveContainerFragment) main.getCurrentFragment();
		assertTrue(shelves.getChildFragmentManager().findFragmentById(R.id.shelve_fl_container) instanceof ProductListFragment);
		// The salted butter has no price in this store: only the available product is listed, with its prices.
		List<String> screen = MainScreen.screen(main);
		assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Beurre doux 250 g", "250 g - €8.76/kg", "€2.19")));
		assertFalse(screen.toString(), screen.contains("Beurre demi-sel 250 g"));

		// A promoted family shows the promotion and the crossed price.
		main.onBackPressed();
		host.rest(300, 10000);
		MainScreen.tap(host, main.findViewById(R.id.shelve_ll_carousel), "Fromages");
		MainScreen.tap(host, main.findViewById(R.id.main_fl_container), "Fromages râpés");
		screen = MainScreen.screen(main);
		assertTrue(screen.toString(), screen.containsAll(Arrays.asList("Emmental râpé 200 g", "Prix réduit et 10 % sur la carte", "€1.89", "€2.29")));

		// Back: to the carousel, then at the root a first press asks to press again, the second leaves.
		main.onBackPressed();
		host.rest(300, 10000);
		assertTrue(shelves.getChildFragmentManager().findFragmentById(R.id.shelve_fl_container) instanceof com.lanlevio.auchandirect.main.shelves.carousel.ShelveCarouselFragment);
		main.onBackPressed();
		host.rest(300, 10000);
		assertTrue(host.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.message_toast_exit)));
		assertFalse(shadowOf(main).isTaskMovedToBack());
		main.onBackPressed();
		assertTrue(shadowOf(main).isTaskMovedToBack());
	}
}
