/*
 * Declares the Retrofit GET call that fetches a user's top-cart products for one shop, sending the
 * Authorization header and putting the user and shop ids into the path.
 */
package com.lanlevio.edrive.manager.topcart.ws;

import com.lanlevio.edrive.manager.topcart.ws.responses.TopCartProductResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface TopCartService
{

    @GET("users/{user_id}/top_cart/{shop_id}")
    Call<List<TopCartProductResponse>> getTopCart(
        @Header("Authorization") String authorization,
        @Path("user_id") String userId,
        @Path("shop_id") String shopId
    );

}
