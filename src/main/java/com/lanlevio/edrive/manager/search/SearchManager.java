package com.lanlevio.edrive.manager.search;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.List;

public interface SearchManager {

    String TAG = "search";

    /**
     * Returns a list of products from a string of EANs.
     *
     * @param ean to search for
     *
     * @return List of products
     */
    List<Product> searchByEAN(String ean);

    /**
     * Find EAN of a product.
     *
     * @param cug cug to search for the corresponding EAN
     * @return EAN
     */
    String getProductEAN(String cug);

    /**
     * @param category category to search
     */
    List<String> getHistory(String category);

    /**
     * Remove the search history.
     */
    void clearHistory();

    /**
     * Initialize search history with list.
     *
     * @param history list of history [order = 0→9]
     */
    void initHistory(List<String> history);

    /**
     * Returns categories whose names fall within the fuzzy distance threshold of text.
     */
    List<Category> getPossibleCategories(String text);

    List<Recipe> getRecipesByWord(String word);

    /**
     * At most ten suggestions are returned. Fuzzy matches are used only when there is no direct
     * suggestion.
     */
    List<String> getSuggestForSearchedWord(String word);

    /**
     * Only categories holding more than one product are returned, sorted against the cleaned text.
     */
    List<Category> searchCategoriesByText(String text);

    /**
     * Get search for a word/string.
     *
     * @param word to search
     * @return list of products
     */
    List<Product> search(String word);

    /**
     * Get synonym for a keyword, if available.
     *
     * @param keyword to search a synonym for
     *
     * @return Synonym
     */
    String getSynonymForKeyword(String keyword);

    /**
     * History management. (1: Save term that have been searched)
     */
    void saveResearchTermInHistory(String term);

    /**
     * History management. (2: See all search history)
     */
    List<String> getHistory();

}
