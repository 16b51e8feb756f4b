/*
 * Gson fills the JSON fields text and code of a collector reply into these two read-only strings;
 * a field missing from the reply leaves its value null.
 */
package com.lanlevio.edrive.manager.splunk_response;

import com.google.gson.annotations.SerializedName;

public class SplunkResponse {

    @SerializedName("text")
    private String text;

    @SerializedName("code")
    private String code;

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }
}
