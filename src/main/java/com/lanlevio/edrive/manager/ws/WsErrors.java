package com.lanlevio.edrive.manager.ws;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Error body of the web services: {"errors":[{"type":...,"message":...}]}. The list starts empty,
 * so a body without "errors" gives an empty list.
 */
public class WsErrors {

    @Expose
    @SerializedName("errors")
    private List<WsError> errors = new ArrayList<>();

    public WsErrors() {
    }

    public List<WsError> getErrors() {
        return errors;
    }
}
