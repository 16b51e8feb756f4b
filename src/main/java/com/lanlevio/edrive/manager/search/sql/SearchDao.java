package com.lanlevio.edrive.manager.search.sql;

import com.lanlevio.edrive.manager.recipes.model.Recipe;

import java.util.List;
import java.util.Map;

/**
 * Access to the search data for the {@link com.lanlevio.edrive.manager.search.SearchManager
 * SearchManager} implementation.
 */
public interface SearchDao {
    public List<String> getByEan(String ean);
    public String getEanByCug(String cug);

    public List<String> getHistory(String category);
    public void removeHistory();

    public List<Recipe> getRecipesByWord(String word);
    public List<String> getCategoryIdsByText(String text);
    public List<String> getByWord(String word);
    public String getSynonymForKeyword(String keyword);

    /**
     * Suggestions whose value matches the text, keyed by value, in the order of the table.
     */
    public Map<String, String> getSuggestForSearchedWord(String text);
    /**
     * Every suggestion as {value, label}.
     */
    public List<String[]> getAllSuggests();

    public String getStemmerLanguage();
    public List<String> getStillWords();
    public List<String> getRejectedWords();
}
