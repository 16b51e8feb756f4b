/*
 * Tests search under Robolectric. SearchActivity shows the history and the suggestions, and
 * submitting a term returns to MainActivity, where SearchFragment lists the categories and the
 * products found. open raises a new SearchActivity from the menu each time; submit opens one and
 * submits a term; products reads the product codes in adapter order. Every search adds its term to
 * the history, and the final assertion checks how those terms were kept.
 */
package com.lanlevio.auchandirect.main.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.auchandirect.main.product.ProductListAdapter;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the action bar: history, suggestions, results by category and product, the empty result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private final AndroidHost host = new AndroidHost();
	private MainActivity main;

	@Test
	public void historySuggestionsResultsAndEmptyResult() {
		main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		SearchActivity search = open();
		ListView terms = search.findViewById(R.id.search_container_lv_search_history_autosuggest);
		// Before any search, the list shows a header row and then the stored terms.
		assertEquals(Arrays.asList("Recherches récentes", "lait", "pain", "eau", "café", "yaourt"), AndroidHost.texts(terms));

		// Passing false only updates the suggestions; no search is run.
		searchView(search).setQuery("yao", false);
		host.rest(300, 10000);
		List<String> suggestions = AndroidHost.texts(terms);
		assertTrue(suggestions.toString(), suggestions.containsAll(Arrays.asList("Yaourt", "Yaourt nature", "Yaourt aux fruits")) && !suggestions.contains("lait"));
		// Tapping a suggestion runs the search and goes back to MainActivity.
		MainScreen.tap(host, terms, "Yaourt nature");
		host.until(MainActivity.class, 10000);
		host.rest(500, 10000);
		assertTrue(main.getCurrentFragment() instanceof SearchFragment);
		List<String> nature = products();
		assertTrue(nature.toString(), nature.containsAll(Arrays.asList("100101", "100102", "100103")) && !nature.contains("100201"));
		ListView categories = main.findViewById(R.id.search_categories_ll);
		assertEquals("Yaourts nature", ((Category) categories.getAdapter().getItem(0)).getName());

		// A plural finds what its stem finds; a synonym what its word finds.
		submit("yaourt");
		List<String> yaourt = products();
		assertTrue(yaourt.toString(), yaourt.containsAll(Arrays.asList("100101", "100104", "100201", "100202")));
		submit("yaourts");
		// A plural must give the same list in the same order.
		assertEquals(yaourt, products());
		submit("yoghourt");
		// A synonym is compared as a set, so it must find the same products but may list them in
		// another order.
		assertEquals(new java.util.HashSet<>(yaourt), new java.util.HashSet<>(products()));

		submit("zzzz");
		assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_search_empty_text).getVisibility());

		// Newest first, at most ten terms.
		search = open();
		// The five new terms come first, newest first. The earlier yaourt is not listed twice: it
		// moves to the front instead, so nine terms follow the header.
		assertEquals(Arrays.asList("Recherches récentes", "zzzz", "yoghourt", "yaourts", "yaourt", "Yaourt nature", "lait", "pain", "eau", "café"),
				AndroidHost.texts(search.findViewById(R.id.search_container_lv_search_history_autosuggest)));
	}

	private SearchActivity open() {
		// The shadow clicks the search menu item as the action bar would, then the test waits for
		// SearchActivity.
		shadowOf(main).clickMenuItem(R.id.action_search);
		SearchActivity search = host.until(SearchActivity.class, 10000);
		host.rest(300, 10000);
		return search;
	}

	private void submit(String term) {
		// true submits the query, which ends in MainActivity with the results.
		searchView(open()).setQuery(term, true);
		host.until(MainActivity.class, 10000);
		host.rest(500, 10000);
	}

	/**
	 * Searches the view tree breadth-first from the decor view; if no SearchView exists, the queue
	 * empties and get(0) throws IndexOutOfBoundsException.
	 */
	private static SearchView searchView(SearchActivity search) {
		List<View> views = new ArrayList<>();
		views.add(search.getWindow().getDecorView());
		while (!(views.get(0) instanceof SearchView)) {
			View view = views.remove(0);
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					views.add(((ViewGroup) view).getChildAt(i));
				}
			}
		}
		return (SearchView) views.get(0);
	}

	private List<String> products() {
		// Reads the identifiers in adapter order, so list comparisons also check the order.
		ProductListAdapter adapter = (ProductListAdapter) ((RecyclerView) main.findViewById(R.id.fragment_product_list_rv_products)).getAdapter();
		List<String> cugs = new ArrayList<>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			cugs.add(adapter.getItemAt(i).getIdentifier());
		}
		return cugs;
	}
}
