package com.lanlevio.edrive.manager.addresses.ws.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.addresses.model.Address;

/**
 * Body of an address creation or update, built from the address model. The keys are those of
 * UserAddressResponse; null fields are left out of the JSON.
 */
public class AddressRequestBody {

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

    @Expose
    @SerializedName("elevator")
    private Boolean elevator;

    @Expose
    @SerializedName("delivery_information")
    private String deliveryInstructions;

    public AddressRequestBody(Address address) {
        this.corporateName = address.getCorporateName();
        this.civility = address.getCivility() != null ? String.valueOf(address.getCivility()) : null;
        this.lastName = address.getLastName();
        this.firstName = address.getFirstName();
        this.phone = address.getPhone();
        this.streetAddress = address.getStreet();
        this.city = address.getCity();
        this.zipCode = address.getZipCode();
        this.addressCplt = address.getAdditionalAddress();
        this.elevator = address.getElevator();
        this.deliveryInstructions = address.getDeliveryInstructions();
    }
}
