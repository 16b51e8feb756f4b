/*
 * Gson fills both fields by reflection. The nested "main_address" object becomes a
 * UserAddressResponse, and either getter returns null when its key is absent.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;

/**
 * Details of a user: the e-mail and the main (billing) address.
 */
public class UserDetailResponse {

    public String getEmail() {
        return email;
    }

    public UserAddressResponse getMainAddress() {
        return mainAddress;
    }

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("main_address")
    private UserAddressResponse mainAddress;
}
