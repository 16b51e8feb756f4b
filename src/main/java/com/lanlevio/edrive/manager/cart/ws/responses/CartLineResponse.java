/*
 * Gson reads a cart line from a JSON object with "cug" and "quantity" keys. A missing cug stays
 * null and a missing quantity reads as 0.
 */
package com.lanlevio.edrive.manager.cart.ws.responses;

import com.google.gson.annotations.SerializedName;

public class CartLineResponse {

    @SerializedName("cug")
    private String mCug;

    @SerializedName("quantity")
    private int mQuantity;

    public String getCug() {
        return mCug;
    }

    public void setCug(String mCug) {
        this.mCug = mCug;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }
}
