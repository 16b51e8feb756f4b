/*
 * Gson model for one product entry in the substitutes, cross-sell and variants responses, holding
 * just its cug.
 */
package com.lanlevio.edrive.manager.product.ws.responses;

import com.google.gson.annotations.SerializedName;

public class ProductResponse {

    /**
     * Product cug code.
     */
    @SerializedName("cug")
    private String mCug;

    public String getCug() {
        return mCug;
    }

    public void setCug(String cug) {
        mCug = cug;
    }


}
