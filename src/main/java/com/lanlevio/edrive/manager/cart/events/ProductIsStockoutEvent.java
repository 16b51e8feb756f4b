/*
 * Event pairing a product identifier with a stock-out flag; both are set in the constructor and
 * stay mutable through setters, so any holder of the instance can change what later readers see.
 */
package com.lanlevio.edrive.manager.cart.events;

public class ProductIsStockoutEvent {

    boolean isStockout;

    String productId;

    public ProductIsStockoutEvent(String productId, boolean isStockout) {
        this.productId = productId;
        this.isStockout = isStockout;
    }

    public boolean isStockout() {
        return isStockout;
    }

    public void setIsStockout(boolean isStockout) {
        this.isStockout = isStockout;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
