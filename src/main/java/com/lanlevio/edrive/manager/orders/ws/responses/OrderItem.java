/*
 * Gson-mapped product line of an order response, holding identifier, quantity, amount and
 * position. It has no setters, so its values come only from deserialisation.
 */
package com.lanlevio.edrive.manager.orders.ws.responses;

import com.google.gson.annotations.SerializedName;

public class OrderItem {

    @SerializedName("product_identifier")
    String product_identifier;

    @SerializedName("quantity")
    int quantity;

    @SerializedName("amount")
    int amount;

    @SerializedName("order")
    int order;

    public String getProduct_identifier() {
        return product_identifier;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getAmount() {
        return amount;
    }

    public int getOrder() {
        return order;
    }
}
