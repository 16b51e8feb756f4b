/*
 * Gson-mapped item of the top-cart response, holding a product identifier, its quantity and an
 * order value; the parser reads only the identifier and the quantity.
 */
package com.lanlevio.edrive.manager.topcart.ws.responses;

import com.google.gson.annotations.SerializedName;

public class TopCartProductResponse {
    /**
     * Numeric fields absent from the JSON keep Java's default value of 0.
     */
    @SerializedName("order")
    private int mOrder;

    @SerializedName("quantity")
    private int mQuantity;

    @SerializedName("identifier")
    private String mIdentifier;

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }
}
