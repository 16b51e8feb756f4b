/*
 * Reward figures filled by Gson from balance, previous_balance and end_previous_balance; the boxed
 * types leave each getter null when its key is absent.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardResponse {

    @Expose
    @SerializedName("balance")
    private Long mBalance;

    /**
     * Read as Integer, unlike balance, so a previous_balance outside int range fails conversion of
     * the whole reply.
     */
    @Expose
    @SerializedName("previous_balance")
    private Integer mPreviousBalance;

    @Expose
    @SerializedName("end_previous_balance")
    private String mEndPreviousBalance;

    public Long getBalance() {
        return mBalance;
    }

    public Integer getPreviousBalance() {
        return mPreviousBalance;
    }

    public String getEndPreviousBalance() {
        return mEndPreviousBalance;
    }
}
