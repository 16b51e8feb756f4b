/*
 * Declares cart operations in three groups. The first covers local storage of the current cart and
 * a separate discover cart, and conversion of products and order products into cart elements. The
 * other two are remote web service actions, whose outcomes arrive through WsDelegate callbacks,
 * and accessors for cart status, weight, bag count and painfulness.
 */
package com.lanlevio.edrive.manager.cart;

import com.lanlevio.edrive.manager.cart.ws.responses.ShippingCostsResponse;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface CartManager {

    // ---------- Local ----------
    Cart getCart();
    Cart getDiscoverCart();
    void saveCartLocally(Collection<CartElement> content);
    void clearLocal();
    void saveDiscoverCart();
    void clearDiscoverCart();
    CartElement convertToCartElement(Product product);
    ArrayList<CartElement> convertToCartElements(List<Product> products);
    ArrayList<CartElement> convertOrderProductsToCartElements(List<OrderProduct> orderProducts);

    // ---------- Remote ----------

    /**
     * Modifies the remote cart with the given cart.
     * @param cart The cart to save.
     * @param callback The delegate of this action.
     */
    void saveCart(Cart cart, WsDelegate<CartResult> callback);
    void clearRemoteCart(WsDelegate<CartResult> callback);
    void clearCart(WsDelegate<CartResult> callback);

    // ---------- Mobile Rex ----------

    void getCartAction(WsDelegate<CartResult> callback);
    void sendCartAction(Cart cart, WsDelegate<CartResult> callback, boolean saveLocally, boolean checkProducts);
    /**
     * The callback is typed with Void, so it carries no result value.
     */
    void modifiedOrderCheckout(WsDelegate<Void> callback);

    String getRexStatus();
    double getCartWeight();
    int getNbBags();
    int getPainfulness();

    /**
     * Unlike the other remote cart calls, this one reports a ShippingCostsResponse instead of a
     * CartResult.
     */
    void getShippingCostsAction(WsDelegate<ShippingCostsResponse> callback);
}
