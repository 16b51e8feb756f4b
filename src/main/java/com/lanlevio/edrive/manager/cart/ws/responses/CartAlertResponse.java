/*
 * Gson fills these fields from an alert JSON object through the SerializedName keys. Gson calls
 * the implicit no-argument constructor, so field initializers run first. Each numeric field keeps
 * -1 when its key is absent, which a caller cannot tell apart from a server-sent -1. The status
 * and message strings stay null in the same case.
 */
package com.lanlevio.edrive.manager.cart.ws.responses;

import com.google.gson.annotations.SerializedName;

public class CartAlertResponse {

    @SerializedName("status")
    private String mStatus;

    @SerializedName("type")
    private int mType = -1;

    @SerializedName("message")
    private String mMessage;

    /**
     * As a double, the default reads back as -1.0, so compare with a tolerance or against a
     * negative bound rather than relying on exact int equality.
     */
    @SerializedName("weight")
    private double mWeight = -1;

    @SerializedName("number_bags")
    private int mNbBags = -1;

    @SerializedName("painfulness")
    private int mPainfulness = -1;

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public double getWeight() {
        return mWeight;
    }

    public void setWeight(double mWeight) {
        this.mWeight = mWeight;
    }

    public int getNbBags() {
        return mNbBags;
    }

    public void setNbBags(int mNbBags) {
        this.mNbBags = mNbBags;
    }

    public int getPainfulness() {
        return mPainfulness;
    }

    public void setPainfulness(int mPainfulness) {
        this.mPainfulness = mPainfulness;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
