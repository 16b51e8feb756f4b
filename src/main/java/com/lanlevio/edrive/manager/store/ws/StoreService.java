/*
 * Declares the Retrofit calls for slots, each taking the Authorization header token: listing the
 * slots of a shop for a zip code, getting the next slot, reading a user's booked slot, and booking
 * one. Each method returns a Call that the caller must execute or enqueue.
 */
package com.lanlevio.edrive.manager.store.ws;

import com.lanlevio.edrive.manager.store.ws.responses.GetBookedSlotResponse;
import com.lanlevio.edrive.manager.store.ws.responses.GetNextSlotResponse;
import com.lanlevio.edrive.manager.store.ws.responses.GetSlotsResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreService {
    /**
     * Both the shop and the zip code go into the URL path. The reply is read into
     * GetSlotsResponse.
     */
    @GET("slots/{shop_id}/{zip_code}")
    Call<GetSlotsResponse> getSlots(
            @Header("Authorization") final String wsToken,
            @Path("shop_id") final String shopID,
            @Path("zip_code") final String zipCode);


    /**
     * Only the shop is in the path. The zip code and rex_id are sent as query parameters, and
     * Retrofit leaves out any whose value is null.
     */
    @GET("slots/next_slot/{shop_id}")
    Call<GetNextSlotResponse> getNextSlot(
            @Header("Authorization") final String wsToken,
            @Path("shop_id") final String shopID,
            @Query("zipCode") final String zipCoce,
            @Query("rex_id") final String rexID);


    @GET("users/{user_id}/slot")
    Call<GetBookedSlotResponse> getBookedSlot(
            @Header("Authorization") final String wsToken,
            @Path("user_id") final String userID,
            @Query("shop_id") final String shopID);


    /**
     * Shop and zip code are sent as multipart parts, so callers must wrap them in RequestBody.
     * With a Void reply, only the status tells success.
     */
    @Multipart
    @POST("users/{user_id}/slot/{slot_id}")
    Call<Void> bookSlot(
            @Header("Authorization") final String wsToken,
            @Path("user_id") final String userID,
            @Path("slot_id") final String slotID,
            @Part("shop_id") final RequestBody shopID,
            @Part("zip_code") final RequestBody zipCode);
}
