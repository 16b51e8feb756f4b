/*
 * Declares the storage for the top cart: product identifiers are written from cart elements, then
 * listed, counted, tested, and deleted singly or all at once.
 */
package com.lanlevio.edrive.manager.topcart.sql;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;

import java.util.Collection;
import java.util.List;

/**
 * Access to Top Cart database
 */
public interface TopCartDao {

    void removeAll();

    void remove(Collection<Product> products);

    List<String> getAll();

    void saveAll(Collection<CartElement> products);

    boolean contains(String productId);

    int count();

}
