/*
 * Gson model wrapping the user's address list under the key addresses; getAddresses returns that
 * list itself, or null when the key is missing.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;

import java.util.List;

public class LogUserAddressesResponse {

    public List<UserAddressResponse> getAddresses() {
        return addresses;
    }

    @Expose
    @SerializedName("addresses")
    private List<UserAddressResponse> addresses;
}
