/*
 * Gson response model for the user part of a login, filled by reflection. The getters expose the
 * id (JSON key "id"), the names, the title and the nested cart. A field whose key is missing from
 * the JSON stays null.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user part of a login response.
 */
public class LogUserResponse {

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }

    public LogUserCartResponse getCart() {
        return cart;
    }

    @Expose
    @SerializedName("id")
    private String userId;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("cart")
    private LogUserCartResponse cart;
}
