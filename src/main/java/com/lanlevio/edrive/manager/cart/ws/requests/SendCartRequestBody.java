/*
 * Collects what a cart send carries: three identifying strings (uuid, device_type, order_id) and
 * the list of CartLineRequest lines. The bean is fully mutable, and toString prints every field
 * for logging.
 */
package com.lanlevio.edrive.manager.cart.ws.requests;

import java.util.ArrayList;
import java.util.List;

public class SendCartRequestBody {

    private String uuid;

    private String device_type;

    private String order_id;

    /**
     * Starts as an empty list, so a body made with the no-argument constructor can take lines at
     * once; the four-argument constructor and setCartlines replace it with the caller's list,
     * which may be null.
     */
    private List<CartLineRequest> cartlines = new ArrayList<>();

    public SendCartRequestBody() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so lines added to it later also appear in
     * this body.
     */
    public SendCartRequestBody(String uuid, String device_type, String order_id, List<CartLineRequest> cartlines) {
        this.uuid = uuid;
        this.device_type = device_type;
        this.order_id = order_id;
        this.cartlines = cartlines;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public List<CartLineRequest> getCartlines() {
        return cartlines;
    }

    public void setCartlines(List<CartLineRequest> cartlines) {
        this.cartlines = cartlines;
    }

    @Override
    public String toString() {
        return "SendCartRequestBody{" +
                "uuid='" + uuid + '\'' +
                ", device_type='" + device_type + '\'' +
                ", order_id='" + order_id + '\'' +
                ", cartlines=" + cartlines +
                '}';
    }
}
