/*
 * Gson request body for updating a user's details. The constructor takes all eleven values in
 * field order, and each one is written under its snake_case key. Several Java names differ from
 * their JSON keys: corporateName is sent as business_name, civility as title and addressCplt as
 * additional_address.
 */
package com.lanlevio.edrive.manager.user.ws.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a user details update; the keys are those of UserAddressResponse.
 */
public class UserDetailRequestBody {

    /**
     * Expose marks the field for a Gson that is built to skip unmarked fields; every field in this
     * class carries it.
     */
    @Expose
    @SerializedName("business_name")
    private String corporateName;

    @Expose
    @SerializedName("title")
    private String civility;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("street_address")
    private String streetAddress;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("zip")
    private String zipCode;

    @Expose
    @SerializedName("additional_address")
    private String addressCplt;

    /**
     * Boolean rather than boolean, so a caller can pass null instead of being forced to choose
     * true or false.
     */
    @Expose
    @SerializedName("elevator")
    private Boolean elevator;

    @Expose
    @SerializedName("delivery_information")
    private String deliveryInstructions;

    /**
     * Nine of the eleven parameters are Strings. Swapping two neighbours still compiles but sends
     * each value under the wrong key.
     */
    public UserDetailRequestBody(String corporateName, String civility, String lastName, String firstName, String phone,
                                 String streetAddress, String city, String zipCode, String addressCplt, Boolean elevator,
                                 String deliveryInstructions) {
        this.corporateName = corporateName;
        this.civility = civility;
        this.lastName = lastName;
        this.firstName = firstName;
        this.phone = phone;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.addressCplt = addressCplt;
        this.elevator = elevator;
        this.deliveryInstructions = deliveryInstructions;
    }
}
