/*
 * Gson-mapped reply of the booked-slot call: the JSON "slot" object is stored in bookedSlot and
 * read through its getter.
 */
package com.lanlevio.edrive.manager.store.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.store.models.Slot;

public class GetBookedSlotResponse {

    @Expose
    @SerializedName("slot")
    private Slot bookedSlot;


    public Slot getBookedSlot() {
        return bookedSlot;
    }
}
