/*
 * Gson fills id from the JSON key "id"; if the key is absent, id stays 0.
 */
package com.lanlevio.edrive.manager.addresses.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop serving a zip code.
 */
public class ShopsResponse {
    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
