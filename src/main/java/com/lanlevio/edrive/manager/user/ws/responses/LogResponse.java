/*
 * Login reply filled by Gson: the user object under key user and the session token under key
 * token, each null when its key is absent.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogResponse {

    @SerializedName("user")
    private LogUserResponse user;

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public LogUserResponse getUser() {
        return user;
    }
}
