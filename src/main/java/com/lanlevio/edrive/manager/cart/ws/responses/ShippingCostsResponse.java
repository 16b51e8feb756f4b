/*
 * Gson reads a should_display flag and a message for shipping costs. A missing flag reads as false
 * and a missing message as null. The blank lines after the annotations do not detach them from
 * their fields.
 */
package com.lanlevio.edrive.manager.cart.ws.responses;

import com.google.gson.annotations.SerializedName;

public class ShippingCostsResponse {

    @SerializedName("should_display")

    private boolean mShouldDisplay;

    @SerializedName("message")

    private String mMessage;

    public boolean isShouldDisplay() {
        return mShouldDisplay;
    }

    public void setShouldDisplay(boolean mShouldDisplay) {
        this.mShouldDisplay = mShouldDisplay;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
