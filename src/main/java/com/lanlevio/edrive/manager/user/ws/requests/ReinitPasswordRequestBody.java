package com.lanlevio.edrive.manager.user.ws.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a password reset request: the e-mail of the account.
 */
public class ReinitPasswordRequestBody {

    @Expose
    @SerializedName("email")
    private String email;

    public ReinitPasswordRequestBody(String email) {
        this.email = email;
    }
}
