/*
 * Keeps the top cart as product identifiers in TopCartDao and turns them into products through
 * ShelvesManager. getTopCartAction is the one place that fills the store: it calls the top-cart
 * service for the current session, parses the reply, replaces the whole stored list, sends a
 * broadcast and then reports to the delegate. The other methods read from or delete through the
 * DAO directly. newInstance hands out one shared instance.
 */
package com.lanlevio.edrive.manager.topcart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser;
import com.lanlevio.edrive.manager.topcart.ws.responses.TopCartProductResponse;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of {@link TopCartManager}
 */
public class TopCartManagerImpl implements TopCartManager {
    private static final String TAG = "TopCartManagerImpl";

    /**
     * Set by the first newInstance call. Later calls return it and ignore their arguments.
     */
    private static TopCartManagerImpl instance;

    public static TopCartManagerImpl newInstance(Context context, TopCartDao topCartDao, ShelvesManager shelvesManager, WsManager wsManager, UserManager userManager,
                                                 Provider<TopCartParser> getTopCartParserProvider) {
        // Only the first call's dependencies are used, so passing different ones later has no
        // effect on the returned instance.
        if (null == instance) {
            instance = new TopCartManagerImpl(context, topCartDao, shelvesManager, wsManager, userManager, getTopCartParserProvider);
        }

        return instance;
    }

    protected Context context;

    protected TopCartDao topCartDao;

    protected ShelvesManager shelvesManager;

    protected WsManager wsManager;

    protected UserManager userManager;

    Provider<TopCartParser> getTopCartParserProvider;

    public TopCartManagerImpl(Context context, TopCartDao topCartDao, ShelvesManager shelvesManager, WsManager wsManager, UserManager userManager,
                              Provider<TopCartParser> getTopCartParserProvider) {
        this.context = context;
        this.topCartDao = topCartDao;
        if (null == this.shelvesManager) {
            this.shelvesManager = shelvesManager;
        }

        this.wsManager = wsManager;

        this.userManager = userManager;

        this.getTopCartParserProvider = getTopCartParserProvider;
    }


    @Override
    public void removeAllProducts() {
        this.topCartDao.removeAll();
    }

    @Override
    public void removeProducts(Collection<Product> products) {
        this.topCartDao.remove(products);
    }

    @Override
    public Collection<Product> getProducts() {
        // Only identifiers are stored; the Product objects come from ShelvesManager for those
        // identifiers.
        final List<String> identifiers = this.topCartDao.getAll();
        return this.shelvesManager.getProducts(identifiers);
    }

    @Override
    public boolean isInTopCart(String identifier) {
        return this.topCartDao.contains(identifier);
    }

    @Override
    public int getNbProductsOfTopCart() {
        return topCartDao.count();
    }

    @Override
    public void getTopCartAction(final WsDelegate<Void> wsDelegate) {
        final UserSession userSession = userManager.getUserSession();
        // With no session the request is not sent and the delegate is never called, so a caller
        // waiting on it gets no callback.
        if (null != userSession) {
            // The shop ID is turned into a string by concatenation because the service takes it as
            // a string.
            this.wsManager.getTopCartService().getTopCart(userSession.getWsToken(), userSession.getID(), "" + userSession.getShopID()).enqueue(new Callback<List<TopCartProductResponse>>() {
                @Override
                public void onResponse(Call<List<TopCartProductResponse>> call, Response<List<TopCartProductResponse>> response) {
                    // A success status with a null body goes to the error branch, like any
                    // non-success status.
                    if (response.isSuccessful() && response.body() != null) {
                        final TopCartParser topCartParser = getTopCartParserProvider.get();
                        final List<CartElement> products = topCartParser.parse(response.body());
                        // The table is cleared before saving so that it mirrors the server reply
                        // exactly. An empty reply leaves the top cart empty.
                        TopCartManagerImpl.this.removeAllProducts();
                        if (!products.isEmpty()) {
                            TopCartManagerImpl.this.topCartDao.saveAll(products);
                        }
                        // The broadcast goes out on every successful reply, even one that changed
                        // nothing, and before the delegate is told.
                        notifyWithBroadcast();
                        // The delegate is optional; with null the refresh still updates the store
                        // and broadcasts.
                        if (null != wsDelegate) {
                            wsDelegate.onSuccess(null);
                        }
                    } else {
                        // Error statuses and empty bodies are turned into WsError values built
                        // from the response and the Retrofit client.
                        final List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(), response, context.getApplicationContext());

                        if (null != wsDelegate) {
                            wsDelegate.onError(errors);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<TopCartProductResponse>> call, Throwable t) {
                    // Reached when no HTTP response arrived, such as on a network failure. The
                    // throwable itself is converted into errors.
                    Log.e(TAG, "getTopCartAction error");
                    final List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());

                    if (null != wsDelegate) {
                        wsDelegate.onError(errors);
                    }
                }
            });
        }
    }

    /**
     * Tells listeners that the stored top cart was replaced. The intent carries only its action
     * string and no extras.
     */
    private void notifyWithBroadcast() {
        Intent intent = new Intent("AuchanDirectBroadcastAction.TOP_CART");
        this.context.sendBroadcast(intent);
    }


}
