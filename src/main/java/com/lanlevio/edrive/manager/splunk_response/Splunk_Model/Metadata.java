package com.lanlevio.edrive.manager.splunk_response.Splunk_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Describes the application and the device that send an event.
 */
public class Metadata {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("os")
    private String os;

    @SerializedName("device")
    private String device;

    public Metadata(String appVersion, String os, String device) {
        this.appVersion = appVersion;
        this.os = os;
        this.device = device;
    }
}
