/*
 * Builds and holds the Retrofit clients the app talks to, and creates service proxies on demand.
 * The constructor makes one OkHttpClient shared by three Retrofit clients, for the main,
 * getBASE_URL_ADRESSE and migration base URLs, and a second, differently configured OkHttpClient
 * for retrofitSplunk. Each service getter calls create on the matching Retrofit. newInstance keeps
 * one process-wide instance, and getUuid and setShopIdByZipCode work with the UserManager session
 * and local storage.
 */
package com.lanlevio.edrive.manager.ws;

import android.content.Context;
import android.content.Intent;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.globals.utils.TinyDB;
import com.lanlevio.edrive.manager.addresses.ws.AddressService;
import com.lanlevio.edrive.manager.addresses.ws.responses.ShopsResponse;
import com.lanlevio.edrive.manager.banners.ws.BannerService;
import com.lanlevio.edrive.manager.cart.ws.CartService;
import com.lanlevio.edrive.manager.migration.MigrationService;
import com.lanlevio.edrive.manager.orders.ws.OrdersService;
import com.lanlevio.edrive.manager.product.ws.ProductService;
import com.lanlevio.edrive.manager.splunk_response.ws.SplunkService;
import com.lanlevio.edrive.manager.store.ws.StoreService;
import com.lanlevio.edrive.manager.topcart.ws.TopCartService;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.UserService;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WsManagerImpl implements WsManager {

    /**
     * Cached by newInstance; the constructor is public, so building with new bypasses this cache.
     */
    private static WsManagerImpl instance;

    private static final String TAG = "WsManager";

    /**
     * TinyDB key under which getUuid stores its identifier once generated.
     */
    private static final String PREF_WS_UUID = "wsUuid";

    Config config;

    private Context mContext;

    private Retrofit retrofit;
    private Retrofit retrofitAdresse;
    private Retrofit retrofitMigration;
    private Retrofit retrofitSplunk;

    UserManager mUserManager;

    /**
     * Only the first call's arguments are used; later calls return that instance even if they pass
     * another config or UserManager.
     */
    public static WsManagerImpl newInstance(Context context, Config config, UserManager userManager) {
        if(instance == null) {
            instance = new WsManagerImpl(context, config, userManager);
        }
        return instance;
    }

    public WsManagerImpl(Context context, Config config, final UserManager userManager) {
        mContext = context;
        this.config = config;
        mUserManager = userManager;
        // Sharing one OkHttpClient gives the three clients the same interceptors, TLS setup and
        // connection pool.
        final OkHttpClient okHttpClient = getUnsafeOkHttpClient(context);
        // Date fields are read and written with this pattern, Z being a numeric zone offset; dates
        // in another shape fail conversion.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        // Retrofit rejects a base URL that does not end in a slash, so each configured URL must
        // keep it; service paths resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getBASE_URL())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        retrofitAdresse = new Retrofit.Builder()
                .baseUrl(config.getBASE_URL_ADRESSE())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        retrofitMigration = new Retrofit.Builder()
                .baseUrl(config.getBASE_MIGRATION())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Built separately because this client uses a context-aware TLSSocketFactory and the trust
        // manager from systemSplunkTrustManag.
        final OkHttpClient okHttSplunk = getOkHttSplunk(context);
        Gson gsonSplunk = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
        retrofitSplunk = new Retrofit.Builder()
                .baseUrl(config.getSplunkUrl())
                .client(okHttSplunk)
                .addConverterFactory(GsonConverterFactory.create(gsonSplunk))
                .build();

    }

    @Override
    public Retrofit getRetrofitClient() {
        return retrofit;
    }

    @Override
    public Retrofit getRetrofitAdresseClient() {
        return retrofitAdresse;
    }

    @Override
    public Retrofit getRetrofitSplunkClient() {
        return retrofitSplunk;
    }

    /**
     * Each service getter returns a fresh proxy; Retrofit caches parsed method metadata per
     * instance, so repeated calls stay cheap.
     */
    @Override
    public SplunkService getSplunkServices() {
        return retrofitSplunk.create(SplunkService.class);
    }

    /**
     * Generated once and persisted: a random UUID followed by the session ID if a session exists
     * at that moment. Later calls return the stored value unchanged, so logging in afterwards adds
     * no ID.
     */
    @Override
    public String getUuid() {
        String uuid;
        TinyDB tinyDB = new TinyDB(mContext);
        uuid = tinyDB.getString(PREF_WS_UUID);
        if(uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            // Example: a 36-character UUID plus session ID 42 gives a 38-character string; with no
            // session only the UUID is kept.
            uuid = uuid + (mUserManager.getUserSession() != null ? mUserManager.getUserSession().getID() : "");
            tinyDB.putString(PREF_WS_UUID, uuid);
        }
        return uuid;
    }

    @Override
    public UserService getUserService() {
        return retrofit.create(UserService.class);
    }

    /**
     * Same interface as getUserService but bound to the getBASE_URL_ADRESSE client, so identical
     * paths go to a different base URL.
     */
    @Override
    public UserService getUserServiceV4() {
        return retrofitAdresse.create(UserService.class);
    }

    @Override
    public AddressService getAddressService() {
        return retrofit.create(AddressService.class);
    }

    @Override
    public AddressService getAddressServiceV4() {
        return retrofitAdresse.create(AddressService.class);
    }

    @Override
    public OrdersService getOrdersService() {
        return retrofit.create(OrdersService.class);
    }

    @Override
    public ProductService getProductService() {
        return retrofit.create(ProductService.class);
    }

    @Override
    public StoreService getStoreService() {
        return retrofit.create(StoreService.class);
    }

    @Override
    public CartService getCartService() {
        return retrofit.create(CartService.class);
    }

    @Override
    public TopCartService getTopCartService() {
        return retrofit.create(TopCartService.class);
    }

    @Override
    public BannerService getBannerService() {
        return retrofit.create(BannerService.class);
    }

    @Override
    public MigrationService getMigrationService() {
        return retrofitMigration.create(MigrationService.class);
    }

    /**
     * Application interceptor on both OkHttpClients that adds a header named token to every
     * request; addHeader appends rather than replaces, so a request already carrying one ends up
     * with two.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("token", "");

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    private static OkHttpClient getUnsafeOkHttpClient(Context context) {
        try {
            final TLSSocketFactory tlsSocketFactory = new TLSSocketFactory();
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Application interceptors run in the order added, logging before HeaderInterceptor,
            // and the Stetho network interceptor runs last and sees the added header. BASIC
            // logging records only request and response lines.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemDefaultTrustManager())
                    .build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same chain as getUnsafeOkHttpClient; only the TLSSocketFactory constructor and the trust
     * manager given to sslSocketFactory differ.
     */
    private static OkHttpClient getOkHttSplunk(Context context) {
        try {
            final TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(context);
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .sslSocketFactory(tlsSocketFactory, tlsSocketFactory.systemSplunkTrustManag(context))
                    .build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Queries the V4 address service asynchronously and returns at once; on Android, Retrofit runs
     * the callback on the main thread.
     */
    @Override
    public void setShopIdByZipCode(String zipCode) {
        getAddressServiceV4().getShopsByZipcode(zipCode).enqueue(new Callback<ShopsResponse>() {
            @Override
            public void onResponse(Call<ShopsResponse> call, Response<ShopsResponse> response) {
                // isSuccessful covers codes 200 to 299; other codes are dropped without a
                // broadcast.
                if (response.isSuccessful() && response.body() != null) {
                    // The session is updated before the broadcast so receivers already read the
                    // new shop ID.
                    mUserManager.getUserSession().setShopID(response.body().getId());
                    mContext.sendBroadcast(new Intent("AuchanDirectBroadcastAction.CHANGE_SHOP"));
                }
            }

            // Network failures leave the shop ID unchanged and send no broadcast.
            @Override
            public void onFailure(Call<ShopsResponse> call, Throwable t) {

            }
        });
    }
}
