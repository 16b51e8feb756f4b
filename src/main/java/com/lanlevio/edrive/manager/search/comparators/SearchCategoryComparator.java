/*
 * Sorts categories for a search. The rank of a category is the index of the escaped search text
 * inside its escaped name, and ties are broken by ascending order. Both the search text and each
 * name go through the same escaping, so the two are compared in one form.
 */
package com.lanlevio.edrive.manager.search.comparators;

import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.utils.FulltextUtils;

import java.util.Comparator;

/**
 * Categories whose name holds the searched text first, the earlier in the name the better; then
 * by their order.
 */
public class SearchCategoryComparator implements Comparator<Category> {

    private final String text;

    public SearchCategoryComparator(String text) {
        this.text = FulltextUtils.escapeSpecialCharacters(text);
    }

    private int getRank(Category category) {
        int index = FulltextUtils.escapeSpecialCharacters(category.getName()).indexOf(text);
        // For example, a name whose escaped form holds the text at index 3 ranks 3. No match ranks
        // Integer.MAX_VALUE, behind every match.
        return index == -1 ? Integer.MAX_VALUE : index;
    }

    @Override
    public int compare(Category category1, Category category2) {
        int rank1 = getRank(category1);
        int rank2 = getRank(category2);
        if (rank1 != rank2) {
            // The ranks are compared rather than subtracted, because Integer.MAX_VALUE minus a
            // small rank would overflow.
            return rank1 < rank2 ? -1 : 1;
        }
        // Equal ranks, including two categories that both miss, fall back to getOrder ascending,
        // and equal orders give 0.
        return category1.getOrder() < category2.getOrder() ? -1 : (category1.getOrder() == category2.getOrder() ? 0 : 1);
    }
}
