/*
 * Gson model whose hasSlotBooked flag arrives as an Integer, not a boolean, and is null when
 * absent.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlotResponse {
    @Expose
    @SerializedName("hasSlotBooked")
    private Integer hasSlotBooked;

    public Integer getHasSlotBooked() {
        return hasSlotBooked;
    }
}
