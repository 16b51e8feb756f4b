/*
 * Defines a cart of products looked up by product identifier, with totals for item count, price
 * and jackpot, and operations to add, remove, replace or clear its contents.
 */
package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.product.Product;

import java.util.Collection;

public interface Cart {
    void setCart(Cart cart);
    int getTotalElement();
    double getTotalPrice();
    double getTotalJackpot();

    Collection<CartElement> getContent();

    boolean contains(Product product);

    CartElement getElement(String productIdentifier);

    void addProduct(Product product);
    void addProduct(Product product, int quantity);
    void addProduct(CartElement cartElement);
    void addProducts(Collection<Product> products);

    void removeProduct(Product product);

    void clear();
}
