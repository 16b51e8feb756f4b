/*
 * Event carrying the cart elements reported as unavailable; the constructor replaces the default
 * empty list with the caller's list, and the getter returns that same list, or null if null was
 * passed.
 */
package com.lanlevio.edrive.manager.cart.events;

import com.lanlevio.edrive.manager.cart.CartElement;

import java.util.ArrayList;
import java.util.List;

public class OnUnavailableCartProductsEvent {


    private List<CartElement> mUnavailableCartProducts = new ArrayList<>();

    public OnUnavailableCartProductsEvent(List<CartElement> unavailableProducts) {
        mUnavailableCartProducts = unavailableProducts;
    }

    public List<CartElement> getUnavailableCartProducts() {
        return mUnavailableCartProducts;
    }
}
