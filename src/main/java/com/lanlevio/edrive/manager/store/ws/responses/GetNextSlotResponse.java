/*
 * Gson-mapped reply of the next-slot call: the JSON "slot" object is kept and returned unchanged
 * by getSlot.
 */
package com.lanlevio.edrive.manager.store.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.store.models.Slot;

public class GetNextSlotResponse {


    @Expose
    @SerializedName("slot")
    private Slot slot;

    public Slot getSlot() {
        return slot;
    }
}
