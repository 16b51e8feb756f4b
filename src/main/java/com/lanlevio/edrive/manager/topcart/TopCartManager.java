/*
 * Declares the top-cart operations: reading, counting, testing and removing the stored products,
 * and refreshing them from the web service with the outcome reported through a WsDelegate.
 */
package com.lanlevio.edrive.manager.topcart;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.Collection;

/**
 * Manager that contains all {@link com.lanlevio.edrive.manager.product.Product} of top-cart
 *
 */
public interface TopCartManager {

    void removeAllProducts();

    void removeProducts(Collection<Product> products);

    Collection<Product> getProducts();

    boolean isInTopCart(String identifier);

    int getNbProductsOfTopCart();

    void getTopCartAction(WsDelegate<Void> wsDelegate);



}
