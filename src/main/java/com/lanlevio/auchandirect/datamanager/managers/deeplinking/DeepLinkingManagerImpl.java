/*
 * Parses incoming deep link data with the injected parser and posts the result as a sticky event
 * on a private bus, which callers reach through getBus. A forgotten password link first logs out a
 * logged-in user, passing the cart, orders, top cart and search managers to the logout call.
 * Parsing, logout and posting share one try block, so any exception is logged and nothing is
 * posted for that input.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking;

import android.util.Log;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ForgottenPasswordDeepLink;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

public class DeepLinkingManagerImpl implements DeepLinkingManager {
    public final static String TAG = "DeepLinkingManagerImpl";

    UserManager userManager;
    OrdersManager ordersManager;
    SearchManager searchManager;
    TopCartManager topCartManager;
    CartManager cartManager;
    Parser<DeepLink> deepLinkParser;
    /**
     * A separate EventBus instance rather than the default bus, so only subscribers registered
     * through getBus see deep links.
     */
    private final EventBus deepLinkBus = new EventBus();

    public DeepLinkingManagerImpl(Parser<DeepLink> parser, UserManager userManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
        this.deepLinkParser = parser;
        this.userManager = userManager;
        this.cartManager = cartManager;
        this.ordersManager = ordersManager;
        this.topCartManager = topCartManager;
        this.searchManager = searchManager;
    }

    @Override
    public void parseDeepLinkAndPost(String data) {

        try {
            DeepLink deepLink = deepLinkParser.parse(data);
            Log.d(TAG, "CLASS :: " + String.valueOf(deepLink.getClass()));
            if (deepLink instanceof ForgottenPasswordDeepLink) {
                if (userManager.getUserSession().isLogged()) {
                    userManager.logout(cartManager, ordersManager, topCartManager, searchManager);
                }
            }
            // Sticky posting keeps the latest event of this class, so a subscriber that registers
            // after the link arrived still receives it.
            deepLinkBus.postSticky(deepLink);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

    }

    @Override
    public EventBus getBus() {
        return deepLinkBus;
    }
}
