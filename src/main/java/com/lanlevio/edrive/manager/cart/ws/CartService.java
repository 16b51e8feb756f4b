/*
 * Retrofit declarations for the remote cart: fetch the cart, fetch shipping costs, and post a
 * cart. Each call takes an Authorization header and puts the user and shop identifiers into the
 * path.
 */
package com.lanlevio.edrive.manager.cart.ws;

import com.lanlevio.edrive.manager.cart.ws.requests.SendCartRequestBody;
import com.lanlevio.edrive.manager.cart.ws.responses.GetCartResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.MainShippingCostsResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.SendCartResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CartService {

    @GET("users/{user_id}/cart/{shop_id}")
    Call<GetCartResponse> getCart(@Header("Authorization") String auth, @Path("user_id") String user_id, @Path("shop_id") String shop_id, @Query("device_type") String device_type, @Query("uuid") String uuid);

    /**
     * is_modified_order is passed as a string query parameter, not a boolean.
     */
    @GET("users/{user_id}/shipping_costs/{shop_id}")
    Call<MainShippingCostsResponse> getShippingCosts(@Header("Authorization") String auth, @Path("user_id") String user_id, @Path("shop_id") String shop_id, @Query("is_modified_order") String is_modified_order);

    /**
     * The request body is serialized by the converter configured on the Retrofit instance.
     */
    @POST("users/{user_id}/cart/{shop_id}")
    Call<SendCartResponse> sendCart(@Header("Authorization") String auth, @Path("user_id") String user_id, @Path("shop_id") String shop_id, @Body SendCartRequestBody sendCartRequestBody);


}
