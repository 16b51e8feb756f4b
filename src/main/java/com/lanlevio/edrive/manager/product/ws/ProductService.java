/*
 * Declares the Retrofit endpoints for product data; each method returns an unexecuted Call whose
 * path placeholders are filled from the annotated arguments, relative to the base URL of the
 * client that creates the service.
 */
package com.lanlevio.edrive.manager.product.ws;

import com.lanlevio.edrive.manager.product.ws.responses.CrossSellsResponse;
import com.lanlevio.edrive.manager.product.ws.responses.StockoutResponse;
import com.lanlevio.edrive.manager.product.ws.responses.SubstitutionsResponse;
import com.lanlevio.edrive.manager.product.ws.responses.VariantsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProductService {
    String TAG = "ProductService";
    /**
     * The shop id is an int here, while the product endpoints below take it as a string.
     */
    @GET("stockout/{shop_id}")
    Call<StockoutResponse> stockout(@Path(value = "shop_id") int shopId);

    /**
     * For product "123" and shop "45" this requests products/123/substitues/45 under the base URL.
     */
    @GET("products/{product_id}/substitues/{shop_id}")
    Call<SubstitutionsResponse> getSubstitutes(@Path(value = "product_id") String productId, @Path(value = "shop_id") String shopId);

    @GET("products/{product_id}/cross_sell/{shop_id}")
    Call<CrossSellsResponse> getCrossSells(@Path(value = "product_id") String productId, @Path(value = "shop_id") String shopId);

    @GET("products/{product_id}/variants/{shop_id}")
    Call<VariantsResponse> getVariants(@Path(value = "product_id") String productId, @Path(value = "shop_id") String shopId);
}
