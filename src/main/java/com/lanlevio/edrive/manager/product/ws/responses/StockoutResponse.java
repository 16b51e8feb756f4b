/*
 * Gson model for the stockout endpoint response, mapping its JSON "items" array to
 * StockoutItemResponse objects; the list is null if the field is absent.
 */
package com.lanlevio.edrive.manager.product.ws.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockoutResponse {

    @SerializedName("items")
    private List<StockoutItemResponse> mItems;

    public List<StockoutItemResponse> getItems() {
        return mItems;
    }

    public void setItems(List<StockoutItemResponse> items) {
        mItems = items;
    }
}
