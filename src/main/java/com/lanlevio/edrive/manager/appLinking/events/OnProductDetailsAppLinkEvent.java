/*
 * Event that holds one Product, set once by the constructor and read back through its only getter,
 * with no setter.
 */
package com.lanlevio.edrive.manager.appLinking.events;

import com.lanlevio.edrive.manager.product.Product;

public class OnProductDetailsAppLinkEvent {
    Product product;

    public OnProductDetailsAppLinkEvent(Product product){
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
