/*
 * Reply to a password change, filled by Gson from the keys token, status and alertMessage; status
 * stays a raw string, and each field is null when its key is missing.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model corresponding to the response of a password change request.
 *
 */
public class ModifyPasswordResponse {

    public String getToken() {
        return token;
    }

    public String getStatus() {
        return status;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("alertMessage")
    private String alertMessage;
}
