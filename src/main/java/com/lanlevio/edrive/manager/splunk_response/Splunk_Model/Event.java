/*
 * Gson model of one log event. The constructor sets every field once, and the class has no getters
 * or setters, so the values are read only by Gson's reflection, under the JSON keys that
 * SerializedName gives.
 */
package com.lanlevio.edrive.manager.splunk_response.Splunk_Model;

import com.google.gson.annotations.SerializedName;

/**
 * One log event: its level ("info" or "error"), who it concerns and what happened.
 */
public class Event {

    @SerializedName("metadata")
    private Metadata metadata;

    @SerializedName("level")
    private String level;

    @SerializedName("userName")
    private String userName;

    @SerializedName("message")
    private String message;

    @SerializedName("login")
    private String login;

    public Event(Metadata metadata, String level, String userName, String message, String login) {
        this.metadata = metadata;
        this.level = level;
        this.userName = userName;
        this.message = message;
        this.login = login;
    }
}
