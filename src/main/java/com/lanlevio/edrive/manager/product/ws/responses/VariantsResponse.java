/*
 * Gson model for the variants endpoint, mapping the JSON "items" array to ProductResponse entries
 * that GetVariantsParser reduces to cugs; null when absent.
 */
package com.lanlevio.edrive.manager.product.ws.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantsResponse {

    /**
     * List of products returned by the WS.
     */
    @SerializedName("items")
    private List<ProductResponse> mProductResponses;

    public List<ProductResponse> getProductResponses() {
        return mProductResponses;
    }

    public void setProductResponses(List<ProductResponse> productResponses) {
        mProductResponses = productResponses;
    }
}
