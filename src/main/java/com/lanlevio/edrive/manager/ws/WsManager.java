/*
 * Contract for the object that hands out Retrofit clients and service proxies for each backend, a
 * per-install request identifier, and an asynchronous shop lookup by zip code. In WsManagerImpl
 * the unsuffixed services use the client from getRetrofitClient, while the V4 variants use the one
 * from getRetrofitAdresseClient.
 */
package com.lanlevio.edrive.manager.ws;

import com.lanlevio.edrive.manager.addresses.ws.AddressService;
import com.lanlevio.edrive.manager.banners.ws.BannerService;
import com.lanlevio.edrive.manager.cart.ws.CartService;
import com.lanlevio.edrive.manager.migration.MigrationService;
import com.lanlevio.edrive.manager.orders.ws.OrdersService;
import com.lanlevio.edrive.manager.product.ws.ProductService;
import com.lanlevio.edrive.manager.splunk_response.ws.SplunkService;
import com.lanlevio.edrive.manager.store.ws.StoreService;
import com.lanlevio.edrive.manager.topcart.ws.TopCartService;
import com.lanlevio.edrive.manager.user.ws.UserService;

import retrofit2.Retrofit;

public interface WsManager {

    String getUuid();

    UserService getUserService();

    AddressService getAddressService();

    OrdersService getOrdersService();

    ProductService getProductService();

    StoreService getStoreService();

    CartService getCartService();

    TopCartService getTopCartService();

    BannerService getBannerService();

    SplunkService getSplunkServices();

    UserService getUserServiceV4();

    AddressService getAddressServiceV4();

    MigrationService getMigrationService();

    Retrofit getRetrofitClient();

    Retrofit getRetrofitAdresseClient();

    Retrofit getRetrofitSplunkClient();

    /**
     * Returns before the shop is known; WsManagerImpl reports success only through a broadcast.
     */
    void setShopIdByZipCode(String zipCode);
}
