/*
 * Answers product, category, recipe and suggestion searches by turning text into identifiers
 * through SearchDao, resolving them to objects through ShelvesManager, then filtering and sorting.
 * Category suggestions walk the whole category tree from a root with identifier "0" and keep fuzzy
 * matches; word suggestions fall back to fuzzy matching over every stored suggestion when the
 * direct lookup is empty. History lives in two places: SearchDao behind clearHistory and
 * getHistory(category), and a TinyDB list used by getHistory(), initHistory and
 * saveResearchTermInHistory.
 */
package com.lanlevio.edrive.manager.search;

import android.content.Context;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Multimap;
import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.globals.utils.TinyDB;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.recipes.model.Recipe;
import com.lanlevio.edrive.manager.search.comparators.SearchCategoryComparator;
import com.lanlevio.edrive.manager.search.comparators.SearchProductComparator;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.FulltextUtils;
import com.lanlevio.tools.LanlevioToolBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchManagerImpl implements SearchManager {

    private static final int SEARCH_MAX_HISTORY = 10;

    public static final String SHARED_PREFERENCES_SEARCH_HISTORY = "SHARED_PREFERENCES_SEARCH_HISTORY";

    private static final int FUZZY_MAX_RESULTS = 10;

    /**
     * Multiplied by the text length and rounded to give the largest accepted distance: 4
     * characters give -18, and 3 give round(-13.5) = -13.
     */
    private static final double FUZZY_MAX_DISTANCE = -4.5;

    Context mContext;

    protected SearchDao searchDao;

    ShelvesManager shelvesManager;

    SearchComparator searchComparator;

    public SearchManagerImpl(Context mContext, SearchDao searchDao, ShelvesManager shelvesManager, SearchComparator searchComparator) {
        this.mContext = mContext;
        this.searchDao = searchDao;
        this.shelvesManager = shelvesManager;
        this.searchComparator = searchComparator;
    }

    /**
     * The first call creates the shared instance; later calls return it and ignore their
     * arguments.
     */
    public static SearchManagerImpl newInstance(Context mContext, SearchDao searchDao, ShelvesManager shelvesManager, SearchComparator searchComparator) {

        if (instance == null) {
            instance = new SearchManagerImpl(mContext, searchDao, shelvesManager, searchComparator);
        }

        return instance;
    }

    private static SearchManagerImpl instance;

    @Override
    public List<Product> searchByEAN(String ean) {
        List<String> cugList = searchDao.getByEan(ean);
        return shelvesManager.getProducts(cugList);
    }

    @Override
    public String getProductEAN(String cug) {
        return searchDao.getEanByCug(cug);
    }

    @Override
    public void clearHistory() {
        searchDao.removeHistory();
    }

    @Override
    public List<String> getHistory(String category) {
        return searchDao.getHistory(category);
    }

    @Override
    public List<Category> getPossibleCategories(String text) {
        Category category = new Category();
        category.setIdentifier("0");
        text = FulltextUtils.escapeSpecialCharacters(text);
        SortedSetMultimap<Integer, Category> result = explore(text, TreeMultimap.<Integer, Category>create(), category);
        List<Category> head = new ArrayList<>();

        // Entries come out by ascending distance; the size check runs before each addition, so at
        // most eleven categories are returned.
        for (Map.Entry<Integer, Category> suggest : result.entries()) {
            if (head.size() > 10) {
                break;
            }

            Category category1 = suggest.getValue();
            String name = category1.getName();
            String[] split = name.split(" ");
            for (String s : split) {
                // With text of 3 or more characters a category is kept only if some
                // space-separated word of its name, escaped, starts with the first three
                // characters of the escaped text; shorter text keeps an entry as soon as its name
                // yields a word.
                if (text.length() >= 3) {
                    if (FulltextUtils.escapeSpecialCharacters(s)
                            .startsWith(FulltextUtils.escapeSpecialCharacters(text).substring(0, 3))) {
                        head.add(suggest.getValue());
                        break;
                    }
                } else {
                    head.add(suggest.getValue());
                    break;
                }
            }
        }
        return head;
    }

    @Override
    public List<Recipe> getRecipesByWord(String word) {
        return searchDao.getRecipesByWord(word);
    }

    /**
     * Depth-first over every subcategory, recursing whether or not the parent matched, and adding
     * matches into the one map passed down and returned; equal-distance categories share a key.
     */
    private SortedSetMultimap<Integer, Category> explore(String needle, SortedSetMultimap<Integer, Category> result, Category category) {
        for (Category subCategory : shelvesManager.getSubCategories(category)) {
            int distance = FulltextUtils.getSearchDistance(needle, FulltextUtils.escapeSpecialCharacters(subCategory.getName()));
            if (distance <= Math.round((double) needle.length() * FUZZY_MAX_DISTANCE)) {
                result.put(distance, subCategory);
            }
            explore(needle, result, subCategory);
        }
        return result;
    }


    /**
     * Returns the lowercased, trimmed, ASCII-converted form when that is empty, when the raw word
     * has at most 2 characters, or when it is an optionally signed integer such as "-12";
     * otherwise the raw word goes to the stemming fulltext routine with the DAO's language, still
     * words and rejected words. Length is measured before trimming, so " ab" counts as 3.
     */
    protected String cleanWord(String word) {
        String trimmedWords = FulltextUtils.convertNonAscii(word.toLowerCase(Locale.ENGLISH).trim());

        if ("".equals(trimmedWords)) {
            return trimmedWords;
        }

        trimmedWords = word.length() > 2 && !word.matches("-?\\d+") ? LanlevioToolBox.fulltext_it_by_string(searchDao.getStemmerLanguage(), searchDao.getStillWords(), searchDao.getRejectedWords(), word) : trimmedWords;

        return trimmedWords;
    }

    @Override
    public List<Category> searchCategoriesByText(String text) {
        text = cleanWord(text);
        List<String> categoryIds = searchDao.getCategoryIdsByText(text);
        List<Category> categories = shelvesManager.getCategories(categoryIds);
        // Collections2.filter gives a filtered view, which is copied into an ArrayList so it can
        // be sorted.
        List<Category> filteredCategories = new ArrayList<>(Collections2.filter(categories, categoryWithProductsPredicate));
        Collections.sort(filteredCategories, new SearchCategoryComparator(text));
        return filteredCategories;
    }

    @Override
    public void saveResearchTermInHistory(String term) {
        TinyDB tinyDB = new TinyDB(mContext);
        ArrayList<String> history = tinyDB.getList(SHARED_PREFERENCES_SEARCH_HISTORY);
        // Newest term goes first and the tail is cut to 10 entries; an equal older term is not
        // removed, so repeats appear twice.
        history.add(0, term);
        while (history.size() > SEARCH_MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        tinyDB.putList(SHARED_PREFERENCES_SEARCH_HISTORY, history);
    }

    @Override
    public List<String> getHistory() {
        return new TinyDB(mContext).getList(SHARED_PREFERENCES_SEARCH_HISTORY);
    }

    @Override
    public void initHistory(List<String> history) {
        TinyDB tinyDB = new TinyDB(mContext);
        // Replaces any stored list without applying the 10-entry cap.
        tinyDB.putList(SHARED_PREFERENCES_SEARCH_HISTORY, new ArrayList<>(history));
    }

    @Override
    public List<String> getSuggestForSearchedWord(String text) {
        // Takes at most the first 10 direct suggestions; fuzzy results are consulted only when
        // there are none.
        List<String> head = com.lanlevio.edrive.utils.Collections.head(searchDao.getSuggestForSearchedWord(text).values(), 10);
        SortedSetMultimap<Integer, String> result = TreeMultimap.create();

        if (head.isEmpty()) {
            // No direct suggestion: fall back to fuzzy matching on all suggests
            Multimap<Integer, String> suggests = levensteinComplete(text);
            for (Map.Entry<Integer, String> stringMap : suggests.entries()) {
                if (!head.contains(stringMap.getValue()))
                    result.put(stringMap.getKey(), stringMap.getValue());
            }
            // Adds up to FUZZY_MAX_RESULTS minus the current size, ordered by ascending distance
            // and then by suggestion text.
            head.addAll(com.lanlevio.edrive.utils.Collections.head(result.values(), FUZZY_MAX_RESULTS - head.size()));
        }
        return head;
    }

    @Override
    public String getSynonymForKeyword(String keyword) {
        return searchDao.getSynonymForKeyword(keyword);
    }

    /**
     * Each DAO row gives the string to compare at index 0 and the suggestion to return at index 1;
     * rows within the length-scaled distance are kept, and identical suggestions at the same
     * distance collapse into one entry.
     */
    private SortedSetMultimap<Integer, String> levensteinComplete(String text) {
        SortedSetMultimap<Integer, String> result = TreeMultimap.create();
        List<String[]> allSuggests = searchDao.getAllSuggests();
        for (String[] suggest : allSuggests) {
            int distance = FulltextUtils.getSearchDistance(text, suggest[0]);
            if (distance <= Math.round((double) text.length() * FUZZY_MAX_DISTANCE)) {
                result.put(distance, suggest[1]);
            }
        }
        return result;
    }

    @Override
    public List<Product> search(String text) {
        String cleanedWord = cleanWord(text);
        // If cleaning leaves nothing, the raw text is searched instead.
        if (!cleanedWord.isEmpty()) {
            text = cleanedWord;
        }
        List<String> productIds = searchDao.getByWord(text);
        List<Product> products = shelvesManager.getProducts(productIds);
        // Sorting uses a new SearchProductComparator built with the searched text, not the
        // injected searchComparator.
        Collections.sort(products, new SearchProductComparator(shelvesManager, text));
        return products;
    }

    Predicate<Category> categoryWithProductsPredicate = new Predicate<Category>() {
        @Override
        public boolean apply(Category category) {
            // Keeps only categories with more than one product, so one with exactly one product is
            // dropped.
            return shelvesManager.getProductQuantityForCategoryId(category) > 1;
        }
    };
}
