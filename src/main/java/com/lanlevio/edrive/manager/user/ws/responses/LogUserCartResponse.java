/*
 * Gson model for a user's cart: the JSON key id fills cartId and shop_id fills shopId, both null
 * if absent.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.SerializedName;

public class LogUserCartResponse {

    public String getShopId() {
        return shopId;
    }

    public String getCartId() {
        return cartId;
    }

    @SerializedName("id")
    private String cartId;

    @SerializedName("shop_id")
    private String shopId;


}
