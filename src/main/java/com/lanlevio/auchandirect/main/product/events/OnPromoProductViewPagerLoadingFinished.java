/*
 * Wraps a product list so it can be passed as one event object; the list given to the constructor
 * is what the getter returns.
 */
package com.lanlevio.auchandirect.main.product.events;

import com.lanlevio.edrive.manager.product.Product;

import java.util.List;

public class OnPromoProductViewPagerLoadingFinished {

    private final List<Product> productList;

    public OnPromoProductViewPagerLoadingFinished(final List<Product> pProductList) {
        // Stores the caller's list reference, so later changes to that list show through
        // getProductList, and null is kept as is.
        productList = pProductList;
    }

    public List<Product> getProductList() {
        return productList;
    }
}
