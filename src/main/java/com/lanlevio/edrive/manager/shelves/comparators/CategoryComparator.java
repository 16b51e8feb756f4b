/*
 * Orders categories by their order value, then by identifier when the order values match.
 */
package com.lanlevio.edrive.manager.shelves.comparators;

import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Comparator;

/**
 * Defines an ordering for the Category objects.
 * 
 */
public class CategoryComparator implements Comparator<Category> {

    @Override
    public int compare(Category lhs, Category rhs) {
        // For orders 2 and 5 this gives -3, so the category with order 2 comes first.
        int result = lhs.getOrder() - rhs.getOrder();
        if (result != 0) {
            return result;
        }
        return lhs.getIdentifier().compareTo(rhs.getIdentifier());
    }
}
