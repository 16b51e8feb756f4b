/*
 * Gson reads the server's answer to a cart send into this object. The main lines come under
 * "cartlines", stock-adjusted lines under "stock", rejected lines under "errors", and an optional
 * "alert" object. Each list starts empty, so a missing key yields an empty list, not null. The
 * layout matches GetCartResponse except for the key of the main lines.
 */
package com.lanlevio.edrive.manager.cart.ws.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SendCartResponse {

    // main line containing the list of products
    @SerializedName("cartlines")
    private List<CartLineResponse> mCartLines = new ArrayList<>();

    // list containing products which one of all the quantity has been removed because out of stock
    @SerializedName("stock")
    private List<CartLineResponse> mCartLineStocks = new ArrayList<>();

    /**
     * Error lines reuse the cug and quantity shape of CartLineResponse.
     */
    @SerializedName("errors")
    private List<CartLineResponse> mCartLineErrors = new ArrayList<>();

    /**
     * Null when the JSON carries no "alert" key, since nothing initializes it.
     */
    @SerializedName("alert")
    private CartAlertResponse mCartAlertResponse;

    public List<CartLineResponse> getCartLines() {
        return mCartLines;
    }

    public void setCartLines(List<CartLineResponse> mCartLines) {
        this.mCartLines = mCartLines;
    }

    public List<CartLineResponse> getCartLineStocks() {
        return mCartLineStocks;
    }

    public void setCartLineStocks(List<CartLineResponse> mCartLineStocks) {
        this.mCartLineStocks = mCartLineStocks;
    }

    public List<CartLineResponse> getCartLineErrors() {
        return mCartLineErrors;
    }

    public void setCartLineErrors(List<CartLineResponse> mCartLineErrors) {
        this.mCartLineErrors = mCartLineErrors;
    }

    public CartAlertResponse getCartAlertResponse() {
        return mCartAlertResponse;
    }

    public void setCartAlertResponse(CartAlertResponse mCartAlertResponse) {
        this.mCartAlertResponse = mCartAlertResponse;
    }

}
