/*
 * Retrofit interface for the user endpoints: it fetches and refreshes login tokens, reads user
 * details, updates one address, changes the password and asks for a password reset. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Authenticated
 * methods take the token as an argument and send it as the Authorization header, so the caller
 * must already hold a session token.
 */
package com.lanlevio.edrive.manager.user.ws;

import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;
import com.lanlevio.edrive.manager.user.ws.requests.ReinitPasswordRequestBody;
import com.lanlevio.edrive.manager.user.ws.requests.UserDetailRequestBody;
import com.lanlevio.edrive.manager.user.ws.responses.LogResponse;
import com.lanlevio.edrive.manager.user.ws.responses.ResetPasswordResponse;
import com.lanlevio.edrive.manager.user.ws.responses.UserDetailResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserService {
    /**
     * Sends email and password as form body fields, not in the URL; login below posts to the same
     * path with one extra flag.
     */
    @FormUrlEncoded
    @POST("tokens")
    Call<LogResponse> actionLogin(@Field("email") String email,
                                  @Field("password") String password);

    /**
     * The user id fills the path segment, while the existing token travels in the form body rather
     * than in a header.
     */
    @FormUrlEncoded
    @POST("tokens/{user_id}")
    Call<LogResponse> refreshLogin(@Path("user_id") String key, @Field("token") String token);

    @FormUrlEncoded
    @POST("tokens")
    Call<LogResponse> login(@Field("email") String username,
                            @Field("password") String password,
                            @Field("is_remember_me") boolean isRemembered);

    /**
     * The token string is sent as the Authorization value exactly as given, so any scheme prefix
     * must already be part of it.
     */
    @GET("users/{user_id}")
    Call<UserDetailResponse> getUserDetailInfo(@Path("user_id") String id,
                                           @Header("Authorization") String token);

    /**
     * Both the user id and the address id fill path segments, and the request body is written by
     * the Retrofit instance's configured converter.
     */
    @PUT("users/{user_id}/addresses/{address_id}")
    Call<UserAddressResponse> modifyUserDetailInfo(@Path("user_id") String id,
                                                     @Header("Authorization") String token,
                                                     @Body UserDetailRequestBody requestBody,
                                                     @Path("address_id") String addressId);

    /**
     * The reply is typed as a raw String rather than a response object.
     */
    @POST("users/{user_id}/password")
    @FormUrlEncoded
    Call<String> modifyPassword(@Path("user_id") String id,
                                @Header("Authorization") String token,
                                @Field("old_password") String oldPassword,
                                @Field("new_password") String newPassword);

    /**
     * The only endpoint here without an Authorization header; it is used without a session.
     */
    @POST("reset_password")
    Call<ResetPasswordResponse> reinitPassword(@Body ReinitPasswordRequestBody requestBody);
}
