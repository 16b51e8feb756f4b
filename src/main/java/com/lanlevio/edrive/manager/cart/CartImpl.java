/*
 * Implements Cart with a LinkedHashMap from product identifier to CartElement, so each product has
 * at most one element and iteration and totals follow insertion order. Removing or clearing sets
 * quantities to zero instead of deleting entries. Those zero-quantity elements stay in the map, so
 * contains and getContent still report them.
 */
package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CartImpl implements Cart {
    /**
     * Every add and lookup goes through Product.getIdentifier, so two Product objects with the
     * same identifier share one element.
     */
    private Map<String, CartElement> content = new LinkedHashMap<>();

    @Override
    public void setCart(Cart cart) {
        // Copies each of the other cart's elements, so later edits here leave the source elements
        // untouched. The copy takes the clamped quantity from getQuantity and carries over the
        // cap; the Product object itself is shared.
        content.clear();
        for (CartElement cartElement : cart.getContent()) {
            CartElement newElement = new CartElement(cartElement.getProduct(), cartElement.getQuantity());
            newElement.setMaxQuantity(cartElement.getMaxQuantity());
            content.put(cartElement.getProduct().getIdentifier(), newElement);
        }
    }

    @Override
    public int getTotalElement() {
        int c = 0;
        for (CartElement element : content.values()) {
            c += element.getQuantity();
        }

        return c;
    }

    @Override
    public double getTotalPrice() {
        double price = 0;
        for (CartElement element : content.values()) {
            // Uses clamped quantities: 3 units at a price of 2.5 add 7.5.
            price += element.getQuantity() * element.getProduct().getPrice();
        }

        return price;
    }

    @Override
    public double getTotalJackpot() {
        double price = 0;
        for (CartElement element : content.values()) {
            // CM adds a fixed value per unit, and CT adds a percentage of the price per unit; for
            // example, price 10 with value 5 under CT gives 0.5 per unit. Any other type adds
            // nothing.
            switch (element.getProduct().getJackpotType()) {
                case CM:
                    price += element.getQuantity() * element.getProduct().getJackpotValue();
                    break;
                case CT:
                    price += element.getQuantity() * (element.getProduct().getJackpotValue() / 100D * element.getProduct().getPrice());
                    break;
            }
        }

        return price;
    }

    @Override
    public Collection<CartElement> getContent() {
        // A read-only view backed by the map: it shows later changes, but callers cannot modify
        // the cart through it.
        return Collections.unmodifiableCollection(content.values());
    }

    @Override
    public boolean contains(Product product) {
        return content.containsKey(product.getIdentifier());
    }

    public CartElement getElement(String productIdentifier) {
        return content.get(productIdentifier);
    }

    @Override
    public void addProduct(Product product) {
        addProduct(product, 1);
    }

    @Override
    public void addProduct(Product product, int quantity) {
        if (!content.containsKey(product.getIdentifier())) {
            content.put(product.getIdentifier(), new CartElement(product, quantity));
        } else {
            CartElement element = content.get(product.getIdentifier());
            // Adds to the clamped current quantity, so the cap is applied before adding: a stored
            // 7 with cap 5 plus 1 becomes 6.
            element.setQuantity(element.getQuantity() + quantity);
        }
    }

    @Override
    public void addProduct(CartElement cartElement) {
        Product product = cartElement.getProduct();
        if (!content.containsKey(product.getIdentifier())) {
            // Stores the given element itself, so the caller and the cart share one object.
            content.put(product.getIdentifier(), cartElement);
        } else {
            CartElement element = content.get(product.getIdentifier());
            // For a product already present, this replaces the quantity instead of adding to it,
            // unlike addProduct(Product, int); the given element's cap is not copied.
            element.setQuantity(cartElement.getQuantity());
        }
    }

    @Override
    public void addProducts(Collection<Product> products) {
        for (Product product : products) {
            addProduct(product);
        }
    }

    @Override
    public void removeProduct(Product product) {
        if (!content.containsKey(product.getIdentifier())) {
            return;
        }

        CartElement element = content.get(product.getIdentifier());
        element.setQuantity(0);
        // Putting the same element back under its existing key leaves its position in the map
        // unchanged.
        content.put(product.getIdentifier(), element);
    }

    @Override
    public void clear() {
        // Walks a snapshot of the elements; removeProduct zeroes each one, and each stays in the
        // map.
        List<CartElement> elements = new ArrayList<>(content.values());
        for (CartElement element : elements) {
            removeProduct(element.getProduct());
        }
    }
}
