/*
 * Gson model for one stockout entry: a product cug and the integer "substitute" field, which stays
 * 0 when the JSON omits it.
 */
package com.lanlevio.edrive.manager.product.ws.responses;

import com.google.gson.annotations.SerializedName;

public class StockoutItemResponse {

    @SerializedName("cug")
    private String mCug;

    @SerializedName("substitute")
    private int mSubstitutesQuantity;

    public String getCug() {
        return mCug;
    }

    public void setCug(String cug) {
        mCug = cug;
    }

    public int getSubstitutesQuantity() {
        return mSubstitutesQuantity;
    }

    public void setSubstitutesQuantity(int substitutesQuantity) {
        mSubstitutesQuantity = substitutesQuantity;
    }
}
