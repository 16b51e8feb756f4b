/*
 * Deep link result holding the cart element built for the linked product, fixed at construction.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.model;

import com.lanlevio.edrive.manager.cart.CartElement;

public class ProductDeepLink implements DeepLink {

    private final CartElement cartElement;

    public ProductDeepLink(CartElement cartElement) {
        this.cartElement = cartElement;
    }

    public CartElement getCartElement() {
        return cartElement;
    }
}
