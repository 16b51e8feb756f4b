/*
 * Gson-mapped reply of the slot list call, whose slots come from the JSON "items" array.
 */
package com.lanlevio.edrive.manager.store.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.store.models.Slot;

import java.util.ArrayList;
import java.util.List;

public class GetSlotsResponse {

    /**
     * Gson builds this class through its no-arg constructor, so when "items" is absent getSlots
     * returns this empty list, not null.
     */
    @Expose
    @SerializedName(("items"))
    private List<Slot> slots = new ArrayList<Slot>();


    public List<Slot> getSlots() {
        return  this.slots;
    }
}
