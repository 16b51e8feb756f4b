package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model corresponding to the response of a password reset request.
 */
public class ResetPasswordResponse {

    public String getAlertMessage() {
        return alertMessage;
    }

    @Expose
    @SerializedName("alertMessage")
    private String alertMessage;
}
