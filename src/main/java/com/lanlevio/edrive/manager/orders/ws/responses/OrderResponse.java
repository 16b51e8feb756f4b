/*
 * Gson-mapped order returned by the orders web service, with identifiers, dates, slot hours,
 * status, counts, total and its product lines. Gson fills the package-private fields by reflection
 * through the @SerializedName keys, and the getters expose them read-only. When a key is missing
 * from the JSON, primitive fields keep their defaults (0 or false) and object fields stay null.
 */
package com.lanlevio.edrive.manager.orders.ws.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderResponse {

    @SerializedName("identifier")
    String identifier;

    /**
     * Left at 0 when the "order" key is absent.
     */
    @SerializedName("order")
    int order;

    @SerializedName("creation_date")
    String creation_date;

    @SerializedName("delivery_date")
    String delivery_date;

    @SerializedName("slot_open_hour")
    String slot_open_hour;

    @SerializedName("slot_close_hour")
    String slot_close_hour;

    @SerializedName("shop_id")
    String shop_id;

    @SerializedName("status")
    String status;

    @SerializedName("canal_code")
    String canal_code;

    @SerializedName("delivery_point")
    String delivery_point;

    @SerializedName("nb_products")
    int nb_products;

    @SerializedName("total_amount")
    int total_amount;

    /**
     * A missing "editable" key leaves this false, so the order reads as not editable.
     */
    @SerializedName("editable")
    boolean editable;

    /**
     * Null when the "products" key is absent, so callers must check before iterating the list.
     */
    @SerializedName("products")
    List<OrderItem> products;

    public String getIdentifier() {
        return identifier;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getOrder() {
        return order;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getNb_products() {
        return nb_products;
    }

    public String getSlot_open_hour() {
        return slot_open_hour;
    }

    public String getSlot_close_hour() {
        return slot_close_hour;
    }

    public String getCanal_code() {
        return canal_code;
    }

    public String getDelivery_point() {
        return delivery_point;
    }

    public List<OrderItem> getProducts() {
        return products;
    }
}
