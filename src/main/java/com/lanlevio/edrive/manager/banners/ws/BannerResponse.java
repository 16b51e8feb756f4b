/*
 * Holds one Banner that Gson fills from the JSON key "banner" and exposes through a read-only
 * getter.
 */
package com.lanlevio.edrive.manager.banners.ws;

import com.google.gson.annotations.SerializedName;
import com.lanlevio.edrive.manager.banners.model.Banner;

public class BannerResponse {
    @SerializedName("banner")
    private Banner banner;

    public Banner getBanner() {
        return banner;
    }
}
