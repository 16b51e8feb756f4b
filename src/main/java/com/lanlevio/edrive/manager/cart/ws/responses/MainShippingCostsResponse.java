/*
 * Wraps the "shipping_costs" JSON object so Gson can read a body whose top level holds that key.
 * The inner object is null when the key is absent.
 */
package com.lanlevio.edrive.manager.cart.ws.responses;

import com.google.gson.annotations.SerializedName;

public class MainShippingCostsResponse {

    @SerializedName("shipping_costs")
    private ShippingCostsResponse mShippingCostsResponse;

    public ShippingCostsResponse getShippingCostsResponse() {
        return mShippingCostsResponse;
    }

    public void setShippingCostsResponse(ShippingCostsResponse mShippingCostsResponse) {
        this.mShippingCostsResponse = mShippingCostsResponse;
    }
}
