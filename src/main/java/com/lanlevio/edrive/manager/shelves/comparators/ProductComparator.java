package com.lanlevio.edrive.manager.shelves.comparators;

import com.lanlevio.edrive.manager.product.Product;

import java.util.Comparator;

/**
 * Orders products primarily by their category, then by order if it is different
 * and finally by their identifier.
 * 
 */
public class ProductComparator implements Comparator<Product> {

    @Override
    public int compare(Product lhs, Product rhs) {
        // Category identifier comes first, then order, then identifier. Products equal on all
        // three compare as 0 and a TreeMultimap keeps one of them.
        int result = lhs.getCategoryIdentifier().compareTo(
                rhs.getCategoryIdentifier());
        if (result != 0) {
            return result;
        }
        result = lhs.getOrder() - rhs.getOrder();
        if (result != 0) {
            return result;
        }
        return lhs.getIdentifier().compareTo(rhs.getIdentifier());
    }
    
}
