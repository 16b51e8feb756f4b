/*
 * Installs shop 905's catalogue before each test, then queries SearchManager in several ways.
 * Products are found by text, stem, synonym and EAN, and there are suggestions, categories,
 * recipes and a search history. ids from App turns results into identifier lists, so the order of
 * results is checked too.
 */
package com.lanlevio.edrive.manager.search;


import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.lanlevio.testing.App.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {

	@Rule
	public App app = new App();

	private SearchManager search;

	@Before
	public void installTheCatalogue() {
		app.get(UserManager.class).getUserSession();
		app.get(UserManager.class).setShopId("905");
		app.syncData();
		search = app.get(SearchManager.class);
	}

	@Test
	public void productsAreFoundByWordByStemBySynonymAndByEan() {
		assertEquals(Arrays.asList("100203"), ids(search.search("Crème")));
		// words are stemmed ("tomate" finds "tomates") and rejected words ("au") left out
		assertEquals(Arrays.asList("200201", "300203"), ids(search.search("tomate")));
		assertEquals(Arrays.asList("100101", "100102", "100103"), ids(search.search("Yaourts nature au lait")));
		// "pasta" finds nothing by itself; only its synonym "spaghetti" finds 200101, so search
		// does not apply synonyms on its own.
		assertTrue(search.search("pasta").isEmpty());
		assertEquals("spaghetti", search.getSynonymForKeyword("pasta"));
		assertEquals("soda", search.getSynonymForKeyword("limonade"));
		assertEquals(Arrays.asList("200101"), ids(search.search(search.getSynonymForKeyword("pasta"))));
		assertEquals(Arrays.asList("100101"), ids(search.searchByEAN("3760011001010")));
		assertEquals("3760012001019", search.getProductEAN("200101"));
	}

	@Test
	public void suggestionsCategoriesRecipesAndHistoryFollowTheSearchedText() {
		assertEquals(Arrays.asList("Yaourt", "Yaourt nature", "Yaourt aux fruits"), search.getSuggestForSearchedWord("yao"));
		// A misspelt prefix still yields a suggestion.
		assertEquals(Arrays.asList("Chocolat"), search.getSuggestForSearchedWord("choclat"));
		// "Fromages râpés" holds one product only, "Fromages à la coupe" none
		assertEquals(Arrays.asList("121", "500120"), ids(search.searchCategoriesByText("fromages")));
		assertEquals("1002", search.getRecipesByWord("crêpes").get(0).getId());

		// Eleven terms are saved to exceed the history's size of 10.
		for (int i = 1; i <= 11; i++) {
			search.saveResearchTermInHistory("terme " + i);
		}
		assertEquals(10, search.getHistory().size());
		assertEquals("terme 11", search.getHistory().get(0));
		// The history keeps the ten newest terms, newest first. After saving "terme 1" to "terme
		// 11", it runs from "terme 11" at index 0 down to "terme 2" at index 9, and "terme 1" is
		// gone.
		assertEquals("terme 2", search.getHistory().get(9));
		search.clearHistory();
		// After clearing, even a filtered history lookup returns an empty list.
		assertEquals(Collections.emptyList(), search.getHistory("fromages"));
	}
}
