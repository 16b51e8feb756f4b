/*
 * Fetches three kinds of alternatives for a product (substitutes, cross-sells and variants) from
 * the product web service and hands each result to a caller's delegate. Each action builds a
 * Retrofit call from the product id and the current session's shop id, then enqueues it
 * asynchronously. On a successful HTTP response it passes the body to the matching parser, which
 * turns product codes into Product objects through the shelves manager. HTTP error responses and
 * transport failures are both turned into a list of WsError and sent to the delegate's onError.
 * The three actions read only the injected collaborators, so they can be called in any order and
 * concurrently.
 */
package com.lanlevio.edrive.manager.product;

import android.content.Context;
import android.util.Log;

import com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser;
import com.lanlevio.edrive.manager.product.ws.responses.CrossSellsResponse;
import com.lanlevio.edrive.manager.product.ws.responses.SubstitutionsResponse;
import com.lanlevio.edrive.manager.product.ws.responses.VariantsResponse;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductAlternativesManagerImpl implements ProductAlternativesManager {

    private static final String TAG = "ProductAlternatives";
    /**
     * Single shared instance, created lazily by newInstance; it stays null until the first call.
     */
    private static ProductAlternativesManagerImpl instance;

    private Context context;
    UserManager userManager;
    WsManager wsManager;
    GetSubstitutesParser getSubstitutesParser;
    GetCrossSellsParser crossSellsParser;
    GetVariantsParser variantsParser;

    /**
     * Creates the shared instance on the first call only. Later calls return that same object and
     * ignore their arguments, so the collaborators passed first are the ones every caller of
     * newInstance gets.
     */
    public static ProductAlternativesManagerImpl newInstance(Context context, UserManager userManager, WsManager wsManager, GetSubstitutesParser getSubstitutesParser, GetCrossSellsParser crossSellsParser, GetVariantsParser variantsParser) {
        if (instance == null) {
            instance = new ProductAlternativesManagerImpl(context, userManager, wsManager, getSubstitutesParser, crossSellsParser, variantsParser);
        }
        return instance;
    }

    /**
     * Public, so callers can still build separate instances apart from the shared one; it only
     * stores the collaborators and starts no network call.
     */
    public ProductAlternativesManagerImpl(Context context, UserManager userManager, WsManager wsManager, GetSubstitutesParser getSubstitutesParser, GetCrossSellsParser crossSellsParser, GetVariantsParser variantsParser) {
        this.context = context;
        this.userManager = userManager;
        this.wsManager = wsManager;
        this.getSubstitutesParser = getSubstitutesParser;
        this.crossSellsParser = crossSellsParser;
        this.variantsParser = variantsParser;
    }

    @Override
    public void getSubstitutesAction(String productId, final WsDelegate<List<Product>> delegate) {
        // The shop id is read from the user session each time an action runs and turned into a
        // string for the URL path, so the next request picks up a shop change made between calls.
        final Call<SubstitutionsResponse> call = wsManager.getProductService().getSubstitutes(productId, String.valueOf(userManager.getUserSession().getShopID()));
        call.enqueue(new Callback<SubstitutionsResponse>() {
            @Override
            public void onResponse(Call<SubstitutionsResponse> call, Response<SubstitutionsResponse> response) {
                // isSuccessful covers 2xx status codes; the body can still be null, which the
                // parser turns into an empty list instead of failing.
                if (response.isSuccessful()) {
                    SubstitutionsResponse substitutionResponse = response.body();
                    List<Product> products = getSubstitutesParser.parse(substitutionResponse);

                    // The delegate is optional: with null the request still runs, but the result
                    // is dropped.
                    if (delegate != null) {
                        delegate.onSuccess(products);
                    }
                } else {
                    // For a non-2xx response, WsErrorUtils builds the error list from the raw
                    // response with the help of the Retrofit client.
                    List<WsError> wsErrors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(wsErrors);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubstitutionsResponse> call, Throwable t) {
                // Retrofit calls onFailure when no usable HTTP response was obtained, for example
                // on a network or conversion error; the null check keeps the message concatenation
                // from throwing.
                Log.e(TAG, "getSubstitutesAction" + (t != null ? t.getMessage() : ""), t);
                List<WsError> wsErrors = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(wsErrors);
                }
            }
        });
    }

    @Override
    public void getCrossSellsAction(String productId, final WsDelegate<List<Product>> delegate) {
        // Same flow as getSubstitutesAction, but the cross-sell parser applies no availability
        // filtering, so every product the shelves manager resolves is returned.
        final Call<CrossSellsResponse> call = wsManager.getProductService().getCrossSells(productId, String.valueOf(userManager.getUserSession().getShopID()));
        call.enqueue(new Callback<CrossSellsResponse>() {
            @Override
            public void onResponse(Call<CrossSellsResponse> call, Response<CrossSellsResponse> response) {
                if (response.isSuccessful()) {
                    CrossSellsResponse crossSellsResponse = response.body();
                    List<Product> products = crossSellsParser.parse(crossSellsResponse);

                    if (delegate != null) {
                        delegate.onSuccess(products);
                    }
                } else {
                    List<WsError> wsErrors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(wsErrors);
                    }
                }
            }

            @Override
            public void onFailure(Call<CrossSellsResponse> call, Throwable t) {
                Log.e(TAG, "getCrossSellsAction" + (t != null ? t.getMessage() : ""), t);
                List<WsError> wsErrors = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(wsErrors);
                }
            }
        });
    }

    @Override
    public void getVariantsAction(String productId, final WsDelegate<List<Product>> delegate) {
        // Same flow again for variants; like cross-sells, the result is not filtered by store
        // availability or stockout.
        final Call<VariantsResponse> call = wsManager.getProductService().getVariants(productId, String.valueOf(userManager.getUserSession().getShopID()));
        call.enqueue(new Callback<VariantsResponse>() {
            @Override
            public void onResponse(Call<VariantsResponse> call, Response<VariantsResponse> response) {
                if (response.isSuccessful()) {
                    VariantsResponse variantsResponse = response.body();
                    List<Product> products = variantsParser.parse(variantsResponse);

                    if (delegate != null) {
                        delegate.onSuccess(products);
                    }
                } else {
                    List<WsError> wsErrors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(wsErrors);
                    }
                }
            }

            @Override
            public void onFailure(Call<VariantsResponse> call, Throwable t) {
                Log.e(TAG, "getVariantsAction" + (t != null ? t.getMessage() : ""), t);
                List<WsError> wsErrors = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(wsErrors);
                }
            }
        });
    }
}
