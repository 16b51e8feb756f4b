package com.lanlevio.auchandirect.main.product.comparators;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

/**
 * Default comparator: available products first, then products with a substitute,
 * each group sorted by brand.
 */
public class DefaultProductComparator implements Comparator<Product> {

    private final ShelvesManager mShelvesManager;

    public DefaultProductComparator(ShelvesManager shelvesManager) {
        mShelvesManager = shelvesManager;
    }

    @Override
    public int compare(Product p1, Product p2) {

        int result = 0;

        // A product counts as available only when it is in store and not flagged as out of stock.
        boolean availability1 = p1.isAvailableInStore() && !mShelvesManager.isStockout(p1);
        boolean availability2 = p2.isAvailableInStore() && !mShelvesManager.isStockout(p2);

        // Compare by brand
        result =  p1.getBrand().compareToIgnoreCase(p2.getBrand());
        // Clamps the brand comparison to -1, 0 or 1. getBrand must not return null for either
        // product.
        result = result > 0 ? 1 : (result < 0 ? -1 : 0);

        // Availability take priority over brand comparison
        if (availability1 && availability2) {
            return result;
        } else if (availability1) {
            return -1;
        } else if (availability2) {
            return 1;
        }

        // Unavailable products with a substitute come before those without
        boolean substitute1 = mShelvesManager.hasSubstituteForProduct(p1.getIdentifier());
        boolean substitute2 = mShelvesManager.hasSubstituteForProduct(p2.getIdentifier());
        if (substitute1 && substitute2) {
            return result;
        } else if (substitute1) {
            return -1;
        } else if (substitute2) {
            return 1;
        }


        // Reached only when both products are unavailable and neither has a substitute, so brand
        // order decides.
        return result;
    }
}
