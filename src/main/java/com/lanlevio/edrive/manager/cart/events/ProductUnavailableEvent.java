package com.lanlevio.edrive.manager.cart.events;

/**
 * Tells that a product is no longer available in the store.
 */
public class ProductUnavailableEvent {

    String productId;

    public ProductUnavailableEvent(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
