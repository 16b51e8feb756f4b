/*
 * Orders categories by order value and returns only -1, 0 or 1; for example, orders 3 and 5 give
 * -1, so 3 sorts first.
 */
package com.lanlevio.auchandirect.main.product.comparators;

import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Comparator;

/**
 * Sorts categories by ascending order value.
 */
public class CategoriesComparator implements Comparator<Category> {

    @Override
    public int compare(Category p1, Category p2) {
        if (p1.getOrder() == p2.getOrder()) {
            return 0;
        } else if (p1.getOrder() < p2.getOrder()) {
            return -1;
        } else {
            return 1;
        }
    }
}
