/*
 * Pairs one Event with its source label. The constructor sets both, and Gson reads them by
 * reflection.
 */
package com.lanlevio.edrive.manager.splunk_response.Splunk_Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body sent to the log collector: {"event":{...},"source":"..."}.
 */
public class SplunkBody {

    @SerializedName("event")
    private Event event;

    @SerializedName("source")
    private String source;

    public SplunkBody(Event event, String source) {
        this.event = event;
        this.source = source;
    }
}
