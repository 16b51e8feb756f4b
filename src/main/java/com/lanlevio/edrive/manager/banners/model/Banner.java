/*
 * Gson-mapped banner holding a name, a picture value and an id. The JSON key "mobile_id" fills
 * shelve_id, and the no-argument constructor lets Gson build instances.
 */
package com.lanlevio.edrive.manager.banners.model;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("name")
    private String name;
    @SerializedName("mobile_picture")
    private String mobile_picture;
    /**
     * Filled from JSON "mobile_id"; stays 0 when the key is absent.
     */
    @SerializedName("mobile_id")
    private int shelve_id;

    public Banner() {
    }

    public Banner(String name, String mobile_picture, int shelve_id) {
        this.name = name;
        this.mobile_picture = mobile_picture;
        this.shelve_id = shelve_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile_picture() {
        return mobile_picture;
    }

    public int getShelve_id() {
        return shelve_id;
    }
}
