/*
 * Declares a Retrofit GET call to the commercial-operations endpoint that returns the banner list
 * for one shop.
 */
package com.lanlevio.edrive.manager.banners.ws;

import com.lanlevio.edrive.manager.banners.model.Banner;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerService {
    @GET("commercial-operations")
    Call<List<Banner>> getBanners(@Query("shop_id") int shopId);
}
