/*
 * Sorts categories whose identifier contains a "T" anywhere before all others, then by ascending
 * order value within each of the two groups.
 */
package com.lanlevio.auchandirect.main.shelves.comparator;

import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Comparator;

public class SearchCategoryOrderComparator implements Comparator<Category> {

    @Override
    public int compare(Category category1, Category category2) {
        boolean category1HasT = category1.getIdentifier().contains("T");
        boolean category2HasT = category2.getIdentifier().contains("T");
        // For example, "T4" with order 9 sorts before "12" with order 1, because the "T" test is
        // decided before the order values are read.
        if (category1HasT != category2HasT) {
            return category1HasT ? -1 : 1;
        }
        if (category1.getOrder() == category2.getOrder()) {
            return 0;
        } else if (category1.getOrder() < category2.getOrder()) {
            return -1;
        } else {
            return 1;
        }
    }
}
