/*
 * Retrofit service for a user's orders: it lists them and deletes one by identifier. Each method
 * only builds a Call; nothing is sent until the caller executes or enqueues it.
 */
package com.lanlevio.edrive.manager.orders.ws;

import com.lanlevio.edrive.manager.orders.ws.responses.OrderResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface OrdersService {
    /**
     * The token goes into the Authorization header as given, so the caller must supply any scheme
     * prefix; the Void type discards any response body.
     */
    @DELETE("users/{user_id}/orders/{order_id}")
    Call<Void> deleteOrder (
            @Header("Authorization") String auth_token,
            @Path("user_id") String user_id,
            @Path("order_id") String order_id
    );


    @GET("users/{user_id}/orders")
    Call<List<OrderResponse>> getOrders(
            @Header("Authorization") String auth_token,
            @Path("user_id") String user_id
    );
}
