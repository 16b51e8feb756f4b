/*
 * Orders products by order value and returns only -1, 0 or 1; for example, orders 7 and 2 give 1,
 * so 2 sorts first.
 */
package com.lanlevio.auchandirect.main.product.comparators;

import com.lanlevio.edrive.manager.product.Product;

import java.util.Comparator;

/**
 * Sorts products by ascending order value.
 */
public class OrderProductComparator implements Comparator<Product> {

    @Override
    public int compare(Product p1, Product p2) {
        if (p1.getOrder() == p2.getOrder()) {
            return 0;
        } else if (p1.getOrder() < p2.getOrder()) {
            return -1;
        } else {
            return 1;
        }
    }
}
