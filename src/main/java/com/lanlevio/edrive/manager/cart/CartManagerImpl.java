/*
 * Keeps the shopping cart in step across an in-memory Cart, the local CartDao store and the remote
 * cart web service. getCart builds currentCart from the DAO on first use, keeping only products in
 * stock and available in store, and hands out new CartImpl objects filled from it.
 * saveCart(Collection) replaces currentCart, persists the same items and records each item's max
 * quantity in maxQuantities, which the parsers and converters reuse. Get and send responses are
 * parsed into a CartResult, saved locally and announced with a broadcast intent. sendCartAction
 * allows one request at a time; a call made while one runs sets a pending flag, and currentCart is
 * resent when that request ends.
 */
package com.lanlevio.edrive.manager.cart;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser;
import com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser;
import com.lanlevio.edrive.manager.cart.ws.requests.CartLineRequest;
import com.lanlevio.edrive.manager.cart.ws.requests.SendCartRequestBody;
import com.lanlevio.edrive.manager.cart.ws.responses.GetCartResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.MainShippingCostsResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.SendCartResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.ShippingCostsResponse;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartManagerImpl implements CartManager {
    private static final String TAG = "CartManager";
    /**
     * Shared instance returned by newInstance; it is created on the first call only.
     */
    private static CartManagerImpl instance;
    protected Context context;
    protected CartDao cartDao;
    /**
     * Cached cart, null until getCart loads it from the DAO and null again after clearLocal;
     * getCart returns a separate CartImpl filled through setCart rather than this object.
     */
    protected Cart currentCart;
    protected Cart newCart;
    /**
     * Product identifier to max quantity, filled by saveCart from each saved element, passed to
     * both parsers and applied to elements built in getCart and the converters; entries are
     * overwritten but never removed.
     */
    protected Map<String, Integer> maxQuantities = new HashMap<>();
    protected ShelvesManager shelvesManager;
    GetCartParser getCartParser;
    SendCartParser sendCartParser;
    WsManager wsManager;
    UserManager userManager;
    OrdersManager orderManager;
    /**
     * Last alert from a get or send response; it is reset before each of those requests is
     * enqueued and replaced only on a parsed success, so the four alert getters read either the
     * last result or the reset state.
     */
    private CartAlert mCartAlert = new CartAlert();
    /**
     * True while a send request is in flight; cleared first in both callbacks.
     */
    private boolean mUpdateCartRequestLaunched = false;
    /**
     * Set when sendCartAction is called while a send is in flight, so that a resend follows once
     * the running request ends.
     */
    private boolean mUpdateCartRequestPending = false;
    private Cart discoverCart;
    private String mRexIndex;

    public CartManagerImpl(Context context, ShelvesManager shelvesManager, OrdersManager orderManager, UserManager userManager, WsManager wsManager, CartDao cartDao,
                           Cart newCart, GetCartParser getCartParser, SendCartParser sendCartParser) {
        this.context = context;
        this.shelvesManager = shelvesManager;
        this.orderManager = orderManager;
        this.userManager = userManager;
        this.wsManager = wsManager;
        this.cartDao = cartDao;
        this.newCart = newCart;
        this.getCartParser = getCartParser;
        this.sendCartParser = sendCartParser;
    }

    /**
     * After the first call the arguments are ignored and the existing instance is returned.
     */
    public static CartManagerImpl newInstance(Context context, ShelvesManager shelvesManager, OrdersManager orderManager, UserManager userManager, WsManager wsManager,
                                              CartDao cartDao, Cart newCart, GetCartParser getCartParser, SendCartParser sendCartParser) {
        if (instance == null) {
            instance = new CartManagerImpl(context, shelvesManager, orderManager, userManager, wsManager, cartDao, newCart, getCartParser, sendCartParser);
        }
        return instance;
    }

    @Override
    public String getRexStatus() {
        return mCartAlert.getStatus();
    }

    @Override
    public double getCartWeight() {
        return mCartAlert.getCartWeight();
    }

    @Override
    public int getNbBags() {
        return mCartAlert.getNbBags();
    }

    @Override
    public int getPainfulness() {
        return mCartAlert.getPainfulness();
    }

    @Override
    public void getCartAction(final WsDelegate<CartResult> mDelegate) {
        final UserSession session = userManager.getUserSession();
        // In modify-order mode or without a logged session, nothing is sent and the delegate is
        // never called.
        if (!orderManager.isModifyOrderModeOn() && session != null && session.isLogged()) {
            Call<GetCartResponse> request = wsManager.getCartService().getCart(
                    session.getWsToken(),
                    session.getID(),
                    String.valueOf(session.getShopID()),
                    "Android",
                    wsManager.getUuid());
            // Reset before enqueueing, so the alert getters do not report the previous cart while
            // the request runs.
            mCartAlert.reset();
            request.enqueue(new Callback<GetCartResponse>() {
                @Override
                public void onResponse(Call<GetCartResponse> call, Response<GetCartResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        // Parsing gets maxQuantities; saveCart then replaces the local cart with
                        // the server's lines and updates their max quantities before listeners are
                        // notified.
                        CartResult cartResult = getCartParser.parse(response.body(), maxQuantities);
                        saveCart(cartResult.getCartElements());
                        mCartAlert = cartResult.getCartAlert();
                        context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.PANIER"));
                        if (mDelegate != null) {
                            mDelegate.onSuccess(cartResult);
                        }
                    } else {
                        List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(),
                                response, context.getApplicationContext());
                        if (mDelegate != null) {
                            mDelegate.onError(errors);
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetCartResponse> call, Throwable t) {
                    Log.e(TAG, "Get cart failure: " + (t != null ? t.getMessage() : ""), t);
                    List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
                    if (mDelegate != null) {
                        mDelegate.onError(errors);
                    }
                }
            });
        }
    }

    @Override
    public void saveCart(Cart cart, final WsDelegate<CartResult> mDelegate) {
        // The snapshot must be taken before the local save below overwrites currentCart, otherwise
        // compare would find no change.
        Cart before = getCart();
        Collection<CartElement> cartElements = cart.getContent();
        saveCart(cartElements);
        // An empty cart goes through clearCart; the delegate is not passed on, so it receives no
        // callback on this path.
        if (cartElements.isEmpty()) {
            clearCart(null);
        } else {
            // Example: before {A:2}, after {A:3, B:1} gives deltas A 2→3 and B 0→1, so a send is
            // made; identical carts send nothing.
            Collection<CartDelta> deltas = compare(before, cart);
            if (!deltas.isEmpty()) {
                sendCartAction(cart, mDelegate, false, true);
            }
        }
        context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.PANIER"));
    }

    @Override
    public void sendCartAction(Cart cart, final WsDelegate<CartResult> mDelegate, final boolean clear, final boolean refreshCartElements) {
        final UserSession session = userManager.getUserSession();
        // While a request runs, this call only sets the pending flag; its cart and delegate are
        // dropped, and the resend uses currentCart with the running call's delegate and flags.
        if (!mUpdateCartRequestLaunched) {
            // Without a logged session nothing is sent, the delegate is not called and the
            // in-flight flag stays unchanged.
            if (session != null && session.isLogged()) {
                mUpdateCartRequestLaunched = true;
                // The modified order id is sent only in modify-order mode; otherwise null.
                SendCartRequestBody sendCartRequestBody = new SendCartRequestBody(
                        wsManager.getUuid(),
                        "Android",
                        orderManager.isModifyOrderModeOn()
                                ? orderManager.getModifiedOrderId()
                                : null,
                        buildCartLineRequests(cart, clear));

                // In modify-order mode the shop id comes from the modified order's string shop id
                // through Integer.parseInt; otherwise it is the session's shop.
                Integer shopId = orderManager.isModifyOrderModeOn() ? Integer.parseInt(orderManager.getModifiedOrder().getShopID()) : session.getShopID();
                Call<SendCartResponse> request = wsManager.getCartService().sendCart(
                        session.getWsToken(),
                        session.getID(),
                        String.valueOf(shopId),
                        sendCartRequestBody);
                mCartAlert.reset();

                request.enqueue(new Callback<SendCartResponse>() {
                    @Override
                    public void onResponse(Call<SendCartResponse> call, Response<SendCartResponse> response) {
                        // Cleared before anything else so that the resend below passes the
                        // in-flight check.
                        mUpdateCartRequestLaunched = false;
                        if (response.isSuccessful() && response.body() != null) {
                            // When another send was requested, this response is discarded and the
                            // delegate receives the outcome of the resend instead.
                            if (mUpdateCartRequestPending) {
                                mUpdateCartRequestPending = false;
                                sendCartAction(currentCart, mDelegate, clear, refreshCartElements);
                            } else {
                                CartResult cartResult = sendCartParser.parse(response.body(), maxQuantities);
                                mCartAlert = cartResult.getCartAlert();
                                // With refreshCartElements false, as in clearRemoteCart, only the
                                // alert is updated and the local cart and broadcast are skipped.
                                if (refreshCartElements) {
                                    saveCart(cartResult.getCartElements());
                                    context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.PANIER"));
                                }
                                if (mDelegate != null) {
                                    mDelegate.onSuccess(cartResult);
                                }
                            }
                        } else {
                            List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(),
                                    response, context.getApplicationContext());
                            // A failed request with a pending send is not reported; the resend's
                            // outcome goes to the delegate.
                            if (mUpdateCartRequestPending) {
                                mUpdateCartRequestPending = false;
                                sendCartAction(currentCart, mDelegate, clear, refreshCartElements);
                            } else if (mDelegate != null) {
                                mDelegate.onError(errors);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SendCartResponse> call, Throwable t) {
                        mUpdateCartRequestLaunched = false;
                        Log.e(TAG, "Send cart failure: " + (t != null ? t.getMessage() : ""), t);
                        List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
                        if (mUpdateCartRequestPending) {
                            mUpdateCartRequestPending = false;
                            sendCartAction(currentCart, mDelegate, clear, refreshCartElements);
                        } else if (mDelegate != null) {
                            mDelegate.onError(errors);
                        }
                    }
                });
            }
        } else {
            mUpdateCartRequestPending = true;
        }
    }

    @Override
    public void getShippingCostsAction(final WsDelegate<ShippingCostsResponse> mDelegate) {
        final UserSession session = userManager.getUserSession();
        // Only a session is required here, not a logged-in user or normal order mode; with no
        // session the delegate is never called.
        if (session != null) {
            Call<MainShippingCostsResponse> request = wsManager.getCartService().getShippingCosts(
                    session.getWsToken(),
                    session.getID(),
                    String.valueOf(session.getShopID()),
                    "");
            request.enqueue(new Callback<MainShippingCostsResponse>() {
                @Override
                public void onResponse(final Call<MainShippingCostsResponse> call, Response<MainShippingCostsResponse> response) {
                    // A successful response without a shipping costs object is handled as an
                    // error.
                    if (response.isSuccessful()
                            && response.body() != null
                            && response.body().getShippingCostsResponse() != null) {
                        if (mDelegate != null) {
                            mDelegate.onSuccess(response.body().getShippingCostsResponse());
                        }
                    } else {
                        List<WsError> errors = WsErrorUtils.parseError(wsManager.getRetrofitClient(),
                                response, context.getApplicationContext());
                        if (mDelegate != null) {
                            mDelegate.onError(errors);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MainShippingCostsResponse> call, Throwable t) {
                    Log.e(TAG, "getShippingCostsAction failure: " + (t != null ? t.getMessage() : ""), t);
                    List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
                    if (mDelegate != null) {
                        mDelegate.onError(errors);
                    }
                }
            });
        }
    }

    /**
     * Build cartLineRequest list from cart and clear parameter
     *
     * @param cart  Cart
     * @param clear if true cartLineRequests' quantities will be to 0
     * @return list of cartLine request to be sent to service
     */
    private List<CartLineRequest> buildCartLineRequests(Cart cart, boolean clear) {
        // A null cart yields an empty list. Example: {A:2, B:1} with clear true gives lines (A,0)
        // and (B,0).
        List<CartLineRequest> cartLineRequests = new ArrayList<>();
        for (CartElement cartLine :
                cart != null ? cart.getContent() : new ArrayList<CartElement>()) {
            cartLineRequests.add(new CartLineRequest(
                    cartLine.getProduct().getIdentifier(),
                    clear ? 0 : cartLine.getQuantity()));
        }
        return cartLineRequests;
    }

    @Override
    public void clearLocal() {
        // Dropping the cache makes the next getCart reload from the now-cleared DAO.
        currentCart = null;
        cartDao.clear();
        context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.PANIER"));
    }

    @Override
    public void modifiedOrderCheckout(WsDelegate<Void> mDelegate) {

    }

    @Override
    public void clearCart(WsDelegate<CartResult> delegate) {
        // With a non-empty session token, every server line is zeroed and the local cart is
        // replaced by the response; otherwise only local data is dropped.
        if (!TextUtils.isEmpty(userManager.getUserSession().getToken())) {
            sendCartAction(currentCart, delegate, true, true);
        } else {
            clearLocal();
        }
    }

    @Override
    public void clearRemoteCart(WsDelegate<CartResult> delegate) {
        // Zeroes the server cart but leaves the local cart and its broadcast untouched.
        sendCartAction(currentCart, delegate, true, false);
    }

    @Override
    public void saveCartLocally(Collection<CartElement> cartElements) {
        saveCart(cartElements);
    }

    @Override
    public void saveDiscoverCart() {
        // Stores a separate CartImpl from getCart, so later cart changes do not alter this
        // snapshot.
        discoverCart = getCart();
    }

    @Override
    public Cart getDiscoverCart() {
        return discoverCart;
    }

    @Override
    public void clearDiscoverCart() {
        discoverCart = null;
    }

    @Override
    public Cart getCart() {
        // Cached path: a new CartImpl filled from currentCart is returned.
        if (currentCart != null) {
            final Cart cart = new CartImpl();
            cart.setCart(currentCart);
            return cart;
        } else {
            final Cart cart = new CartImpl();

            // DAO content maps product identifier to saved quantity.
            final Map<String, Integer> content = cartDao.getContent();

            // Recuperation des produits
            final List<Product> products = shelvesManager.getProducts(new ArrayList<String>(content.keySet()));
            // Ajout
            for (final Product product : products) {
                boolean isAvailableInStore = product.isAvailableInStore();
                // Products out of stock or not available in store are left out, so they disappear
                // from the cached cart even though the DAO still holds them.
                if (!shelvesManager.isStockout(product) && isAvailableInStore) {
                    cart.addProduct(product, content.get(product.getIdentifier()));
                    if (maxQuantities.containsKey(product.getIdentifier())) {
                        cart.getElement(product.getIdentifier()).setMaxQuantity(maxQuantities.get(product.getIdentifier()));
                    }
                }
            }
            // Cached only after filtering, so later calls take the cached path and do not filter
            // again.
            currentCart = cart;

            Cart cartCopy = new CartImpl();
            cartCopy.setCart(currentCart);
            return cartCopy;
        }
    }

    @Override
    public ArrayList<CartElement> convertToCartElements(List<Product> products) {
        // Empty input returns early without loading the cart; otherwise the lazy
        // Collections2.transform view is copied into an ArrayList, so apply runs once for each
        // product right away.
        if (products.isEmpty()) {
            return new ArrayList<>();
        }

        // Retours les produits du panier
        final Cart cart = getCart();

        // Construction de la reponse
        return new ArrayList<>(Collections2.transform(products, new Function<Product, CartElement>() {
            @Override
            public CartElement apply(Product product) {
                CartElement result;
                // An OrderProduct keeps its ordered quantity and gets no max quantity; other
                // products reuse the element from the cart copy or get a new one with quantity 0
                // and any known max.
                if (!(product instanceof OrderProduct)) {
                    result = cart.getElement(product.getIdentifier());
                    if (result == null) {
                        result = new CartElement(product, 0);
                        if (maxQuantities.containsKey(product.getIdentifier())) {
                            result.setMaxQuantity(maxQuantities.get(product.getIdentifier()));
                        }
                    }
                } else {
                    result = new CartElement(product, ((OrderProduct) product).getQuantity());
                }
                return result;
            }
        }));
    }

    @Override
    public CartElement convertToCartElement(Product product) {
        // Null gives null without loading the cart.
        if (product == null) {
            return null;
        } else {
            return convertToCartElement(getCart(), product);
        }
    }

    /**
     * Takes a cart that is already loaded, so a caller converting many products can avoid one
     * getCart per product.
     */
    protected CartElement convertToCartElement(Cart cart, Product product) {
        CartElement result = cart.getElement(product.getIdentifier());
        if (result == null) {
            result = new CartElement(product, 0);
            if (maxQuantities.containsKey(product.getIdentifier())) {
                result.setMaxQuantity(maxQuantities.get(product.getIdentifier()));
            }
        }
        return result;
    }

    @Override
    @Deprecated
    public ArrayList<CartElement> convertOrderProductsToCartElements(List<OrderProduct> orderProducts) {
        if (orderProducts.isEmpty()) {
            return new ArrayList<>();
        }

        return new ArrayList<>(Collections2.transform(orderProducts, new Function<OrderProduct, CartElement>() {
            @Override
            public CartElement apply(OrderProduct orderProduct) {
                // Always uses the ordered quantity, whatever is in the cart, plus the max quantity
                // when known.
                CartElement result = new CartElement(orderProduct, orderProduct.getQuantity());
                if (maxQuantities.containsKey(orderProduct.getIdentifier())) {
                    result.setMaxQuantity(maxQuantities.get(orderProduct.getIdentifier()));
                }
                return result;
            }
        }));
    }

    /**
     * Items replace the whole cached cart and the DAO content; products not in items are removed
     * from both.
     */
    protected void saveCart(Collection<CartElement> items) {
        // Makes sure currentCart is loaded
        getCart();

        currentCart.clear();

        for (CartElement item : items) {
            currentCart.addProduct(item);
        }

        cartDao.save(items);

        for (CartElement item : items) {
            maxQuantities.put(item.getProduct().getIdentifier(), item.getMaxQuantity());
        }
    }

    /**
     * Lines are matched by Product as a map key, so matching depends on Product's equals and
     * hashCode.
     */
    protected Collection<CartDelta> compare(Cart before, Cart after) {
        Collection<CartDelta> deltas = new ArrayList<CartDelta>();

        Map<Product, CartElement> products = new HashMap<Product, CartElement>();
        for (CartElement item : after.getContent()) {
            products.put(item.getProduct(), item);
        }

        for (CartElement option : before.getContent()) {
            // Removing matched products leaves, after this loop, only the products that exist in
            // after alone; a product missing from after is compared against quantity 0.
            CartElement item = products.remove(option.getProduct());
            if (item == null) {
                item = new CartElement(option.getProduct(), 0);
            }

            // CartElement.equals decides whether a line changed; each differing pair becomes a
            // before→after delta.
            if (!option.equals(item)) {
                deltas.add(new CartDelta(option, item));
            }
        }

        // Products new in after are recorded as rising from quantity 0, e.g. B 0→1.
        for (CartElement item : products.values()) {
            deltas.add(new CartDelta(new CartElement(item.getProduct(), 0), item));
        }

        return deltas;
    }
}
