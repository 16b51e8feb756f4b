/*
 * Tests the filter header of a family's product list under Robolectric: each of the four sorts,
 * one brand, the promotion toggle, then the shelf dialog of a sub-shelf with its counts. dialog
 * reaches the header's dialogs through three levels of nested fragment managers, and list reads
 * the product codes in adapter order, so the assertions compare whole orderings.
 */
package com.lanlevio.auchandirect.main.product.filter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.product.ProductListAdapter;
import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The filter header of a family's products: each sort, a brand, the promotion; then the shelves of a sub-shelf's products, counted. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own host.
	 */
	private final AndroidHost host = new AndroidHost();
	private MainActivity main;

	@Test
	public void listFollowsEachSortAndFilter() {
		main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		MainScreen.tap(host, MainScreen.drawer(host, main, true), "Crèmerie");
		MainScreen.drawer(host, main, false);
		MainScreen.tap(host, main.findViewById(R.id.main_fl_container), "Yaourts aux fruits et desserts");
		// 100201: 1.69 (3.38/kg, promotion); 100202: 2.45 (3.27/kg); 100203 (Val de Saône): 1.59 (3.46/kg).
		List<List<String>> sorted = Arrays.asList(Arrays.asList("100203", "100201", "100202"), Arrays.asList("100202", "100201", "100203"),
				Arrays.asList("100202", "100201", "100203"), Arrays.asList("100203", "100201", "100202"));
		// Each pass picks the sort row at the pass's index. Going by the prices in the comment
		// above, row 0 sorts by price from lowest to highest (1.59, 1.69, 2.45), row 1 from
		// highest to lowest, row 2 by price per kilogram from lowest to highest (3.27, 3.38,
		// 3.46), and row 3 from highest to lowest.
		for (int sort = 0; sort < 4; sort++) {
			main.findViewById(R.id.filter_btn_sort).performClick();
			host.rest(300, 10000);
			ListView rows = dialog("SortDialog").getDialog().findViewById(R.id.dialog_listview_lv);
			rows.performItemClick(rows.getChildAt(sort), sort, sort);
			host.rest(300, 10000);
			assertEquals("sort " + sort, sorted.get(sort), list());
			main.findViewById(R.id.filter_btn_sort).performClick();
			host.rest(300, 10000);
		}

		main.findViewById(R.id.filter_btn_brand).performClick();
		host.rest(300, 10000);
		DialogFragment brands = dialog("BrandDialog");
		// The brand row is labelled with its product count, and applying it leaves only 100203.
		MainScreen.tap(host, brands.getDialog().getWindow().getDecorView(), "VAL DE SAÔNE (1)");
		brands.getDialog().findViewById(R.id.brands_btn_apply).performClick();
		host.rest(300, 10000);
		assertEquals(Arrays.asList("100203"), list());
		// A second press on the brand button must bring back all three products.
		main.findViewById(R.id.filter_btn_brand).performClick();
		host.rest(300, 10000);
		assertEquals(3, list().size());

		// The promotion toggle keeps only 100201, the promoted product, and a second press brings
		// back all three.
		main.findViewById(R.id.filter_btn_promo).performClick();
		host.rest(300, 10000);
		assertEquals(Arrays.asList("100201"), list());
		main.findViewById(R.id.filter_btn_promo).performClick();
		host.rest(300, 10000);
		assertEquals(3, list().size());

		MainScreen.openProducts(main, "500110");
		host.rest(500, 10000);
		MainScreen.click(host, R.id.filter_btn_category);
		ShelveDialog shelves = MainScreen.find(main.getSupportFragmentManager(), ShelveDialog.class);
		// Each shelf row shows its name and its product count, in the order given.
		assertEquals(Arrays.asList("Promotions (1)", "Yaourts nature (4)", "Yaourts aux fruits et desserts (3)"), AndroidHost.texts(shelves.getView().findViewById(R.id.dialog_listview_lv)));
	}

	/**
	 * If any level of the chain is missing, the walk throws NullPointerException, not a null
	 * result.
	 */
	private DialogFragment dialog(String tag) {
		return (DialogFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fl_container).getChildFragmentManager()
				.findFragmentById(R.id.shelve_fl_container).getChildFragmentManager().findFragmentByTag("AbsProductListFragment.HEADER_FRAGMENT_TAG")
				.getChildFragmentManager().findFragmentByTag(tag);
	}

	private List<String> list() {
		ProductListAdapter adapter = (ProductListAdapter) ((RecyclerView) main.findViewById(R.id.fragment_product_list_rv_products)).getAdapter();
		List<String> cugs = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			cugs.add(adapter.getItemAt(i).getIdentifier());
		}
		return cugs;
	}
}
