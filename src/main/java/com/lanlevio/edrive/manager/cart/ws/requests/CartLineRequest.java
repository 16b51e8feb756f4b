/*
 * Holds one cart line to send, a product cug with the quantity wanted. The no-argument constructor
 * leaves cug null and quantity 0 until the setters fill them.
 */
package com.lanlevio.edrive.manager.cart.ws.requests;

public class CartLineRequest {

    private String cug;

    private int quantity;

    public CartLineRequest() {
    }

    public CartLineRequest(String cug, int quantity) {
        this.cug = cug;
        this.quantity = quantity;
    }

    public String getCug() {
        return cug;
    }

    public void setCug(String cug) {
        this.cug = cug;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
