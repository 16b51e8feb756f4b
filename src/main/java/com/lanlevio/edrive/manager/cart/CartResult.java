/*
 * Carries the outcome handed back by the cart parsers: returned cart lines, lines reported with
 * errors, and the cart alert. The constructor starts with empty lists and a new CartAlert, so the
 * getters return non-null values until a setter stores null.
 */
package com.lanlevio.edrive.manager.cart;

import java.util.ArrayList;
import java.util.List;

public class CartResult {

    private List<CartElement> mCartElements;
    private List<CartElement> mCartElementErrors;
    private CartAlert mCartAlert;

    public CartResult() {
        mCartElements = new ArrayList<>();
        mCartElementErrors = new ArrayList<>();
        mCartAlert = new CartAlert();
    }

    public List<CartElement> getCartElements() {
        return mCartElements;
    }

    public void setCartElements(List<CartElement> cartElements) {
        mCartElements = cartElements;
    }

    public List<CartElement> getCartElementErrors() {
        return mCartElementErrors;
    }

    public void setCartElementErrors(List<CartElement> cartElementErrors) {
        mCartElementErrors = cartElementErrors;
    }

    public CartAlert getCartAlert() {
        return mCartAlert;
    }

    public void setCartAlert(CartAlert cartAlert) {
        mCartAlert = cartAlert;
    }
}
