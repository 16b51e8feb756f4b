/*
 * Retrofit interface for the user's address book and for looking up shops by zip code. Each
 * address call takes the user id as a path segment and the token as the Authorization header. Each
 * method returns a Call that has not run yet, and the caller executes it or enqueues it. Add and
 * modify send an AddressRequestBody as the JSON request body.
 */
package com.lanlevio.edrive.manager.addresses.ws;

import com.lanlevio.edrive.manager.addresses.ws.requests.AddressRequestBody;
import com.lanlevio.edrive.manager.addresses.ws.responses.ShopsResponse;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AddressService {
    @Headers("Content-Type: application/json")
    @GET("users/{user_id}/addresses")
    public Call<List<UserAddressResponse>> getAddresses(@Path("user_id") String user_id, @Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("users/{user_id}/addresses")
    Call<UserAddressResponse> addAddress(@Path("user_id") String id,
                                         @Header("Authorization") String token,
                                         @Body AddressRequestBody body);

    /**
     * The address id is the last parameter but fills the second path placeholder, because Retrofit
     * matches Path values by name, not by position.
     */
    @Headers("Content-Type: application/json")
    @PUT("users/{user_id}/addresses/{address_id}")
    Call<UserAddressResponse> modifyAddress(@Path("user_id") String id,
                                            @Header("Authorization") String token,
                                            @Body AddressRequestBody body,
                                            @Path("address_id") String address_id);

    /**
     * The response body is not read, hence the Call<Void> return type.
     */
    @DELETE("users/{user_id}/addresses/{address_id}")
    @Headers("Content-Type: application/json")
    Call<Void> deleteAddress(@Path("user_id") String id,
                             @Header("Authorization") String token,
                             @Path("address_id") String address_id);

    /**
     * Makes the given address the user's default through a POST to the default sub-path, with no
     * request body.
     */
    @Headers("Content-Type: application/json")
    @POST("users/{user_id}/addresses/default/{address_id}")
    Call<Void> setDefaultAddress(@Path("user_id") String user_id,
                                 @Header("Authorization") String token,
                                 @Path("address_id") String address_id);

    /**
     * Gets shops by zip code
     *
     * @param zipcode the zip code to look up
     */

    @Headers({"Content-Type: application/json"})
    @GET("shops")
    public Call<ShopsResponse> getShopsByZipcode(@Query("zipcode") String zipcode);

}
