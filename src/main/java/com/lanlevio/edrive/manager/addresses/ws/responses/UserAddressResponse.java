/*
 * Gson-mapped model of one address returned by AddressService, used for both delivery and billing
 * entries. Each field's JSON key comes from @SerializedName, so renaming a Java field does not
 * change the wire format. The getters return the raw values. There are two derived views: a
 * display civility decoded from the title code, and a billing flag read from the type string.
 */
package com.lanlevio.edrive.manager.addresses.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddressResponse {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("is_main")
    private boolean isMain;

    @Expose
    @SerializedName("business_name")
    private String corporateName;

    /**
     * Holds the title as a code string such as 1, 2 or 3, which getCivilityName decodes.
     */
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
    private boolean elevator;

    @Expose
    @SerializedName("delivery_information")
    private String deliveryInstructions;

    @Expose
    @SerializedName("street_address")
    private String streetAddress;

    @Expose
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public boolean isMain() {
        return isMain;
    }

    public String getCorporateName() {
        return corporateName;
    }

    /**
     * Maps code 2 to Mme and code 3 to Mlle. Code 1 and any other code fall through to Mr, so an
     * unknown title still shows a value.
     */
    public String getCivilityName() {
        switch (civility) {
            case "2":
                return "Mme";
            case "3":
                return "Mlle";
            case "1":
            default:
                return "Mr";
        }
    }

    public String getCivility() {
        return civility;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getAddressCplt() {
        return addressCplt;
    }

    public boolean isElevator() {
        return elevator;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getType() {
        return type;
    }

    /**
     * This is the only setter. It lets callers change the type after parsing, which changes what
     * isBillingAddress returns.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The comparison ignores case, so billing and BILLING both count. Any other type is treated as
     * not billing.
     */
    public boolean isBillingAddress() {
        return this.getType().equalsIgnoreCase("billing");
    }
}
