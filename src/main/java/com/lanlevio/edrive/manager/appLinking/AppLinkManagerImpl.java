/*
 * Turns an incoming app link URI into a sticky event on a private EventBus. Screens subscribed
 * through getBus() can then open a product, shelf, cart, orders, promotions or password-reset
 * view. The first path segment chooses the event. For shelf-type links, the numeric id in the
 * second segment is shifted into a range for that shelf type before posting. The
 * forgotten-password link first logs the user out through the user manager, which is given the
 * other managers.
 */
package com.lanlevio.edrive.manager.appLinking;

import android.net.Uri;

import com.lanlevio.edrive.manager.appLinking.events.OnCartAppLinkEvent;
import com.lanlevio.edrive.manager.appLinking.events.OnForgottenPasswordAppLink;
import com.lanlevio.edrive.manager.appLinking.events.OnOrdersAppLinkEvent;
import com.lanlevio.edrive.manager.appLinking.events.OnProductDetailsAppLinkEvent;
import com.lanlevio.edrive.manager.appLinking.events.OnPromotionsAppLinkEvent;
import com.lanlevio.edrive.manager.appLinking.events.OnShelvesAppLinkEvent;
import com.lanlevio.edrive.manager.appLinking.events.OnTopCartAppLinkEvent;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AppLinkManagerImpl implements AppLinkManager {

    /**
     * This is a separate bus, not the default one, so only subscribers registered on getBus()
     * receive these events.
     */
    private final EventBus appLinkBus = new EventBus();

    UserManager userManager;
    ShelvesManager shelvesManager;
    CartManager cartManager;
    OrdersManager ordersManager;
    TopCartManager topCartManager;
    SearchManager searchManager;

    private static AppLinkManagerImpl instance;

    /**
     * Returns the instance created by the first call, so managers passed on later calls are
     * ignored.
     */
    public static AppLinkManagerImpl newInstance(UserManager userManager, ShelvesManager shelvesManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
        if (instance == null) {
            instance = new AppLinkManagerImpl(userManager, shelvesManager, cartManager, ordersManager, topCartManager, searchManager);
        }

        return instance;
    }

    public AppLinkManagerImpl(UserManager userManager, ShelvesManager shelvesManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
        this.userManager = userManager;
        this.shelvesManager = shelvesManager;
        this.cartManager = cartManager;
        this.ordersManager = ordersManager;
        this.topCartManager = topCartManager;
        this.searchManager = searchManager;
    }


    @Override
    public EventBus getBus() {
        return appLinkBus;
    }

    @Override
    public void parseAppLink(Uri uri) {
        Product product;
        // Segment 0 selects the case below. Cases that read segment 1 or 2 expect the link to
        // contain them.
        List<String> path = uri.getPathSegments();

        // Link ids are offset to match the internal shelf id ranges
        switch (path.get(0)) {
            case "produits":
                product = shelvesManager.getProduct(path.get(1));
                // The event is posted sticky, so a subscriber that registers after parsing still
                // receives the latest event of this type.
                appLinkBus.postSticky(new OnProductDetailsAppLinkEvent(product));
                break;
            case "rayons":
                // For example, rayons/12 gives shelf id 50012. Categories add 500000 and bio adds
                // 5000 in the same way.
                String idShelf = "" + ((Integer.parseInt(path.get(1))) + 50000);
                appLinkBus.postSticky(new OnShelvesAppLinkEvent(idShelf, ShelvesType.SHELVES));
                break;
            case "categories":
                String idCategory = "" + ((Integer.parseInt(path.get(1))) + 500000);
                appLinkBus.postSticky(new OnShelvesAppLinkEvent(idCategory, ShelvesType.CATEGORY));
                break;
            case "bio":
                String idBio = "" + ((Integer.parseInt(path.get(1))) + 5000);
                appLinkBus.postSticky(new OnShelvesAppLinkEvent(idBio, ShelvesType.BIO));
                break;
            case "univers":
                // Without an allee query parameter, the path id is passed through unchanged.
                // Otherwise the first allee value plus 10000 is used, so allee=3 gives 10003, and
                // the extra true flag is set.
                if (uri.getQueryParameters("allee").isEmpty()) {
                    appLinkBus.postSticky(new OnShelvesAppLinkEvent(path.get(1), ShelvesType.UNIVERS));
                } else {
                    String idUnivers = "" + ((Integer.parseInt(uri.getQueryParameters("allee").get(0))) + 10000);
                    appLinkBus.postSticky(new OnShelvesAppLinkEvent(idUnivers, ShelvesType.UNIVERS, true));
                }
                break;
            case "viiite":
                appLinkBus.postSticky(new OnTopCartAppLinkEvent());
                break;
            case "panier":
                appLinkBus.postSticky(new OnCartAppLinkEvent());
                break;
            case "promotions":
                appLinkBus.postSticky(new OnPromotionsAppLinkEvent());
                break;
            case "commandes":
                appLinkBus.postSticky(new OnOrdersAppLinkEvent());
                break;
            case "evenements":
                // Event links map to the PAC shelf type, so evenements/4 gives 700004.
                String idEvent = "" + ((Integer.parseInt(path.get(1))) + 700000);
                appLinkBus.postSticky(new OnShelvesAppLinkEvent(idEvent, ShelvesType.PAC));
                break;
            case "mot-de-passe-oublie":
                // A logged-in session is closed before the reset event is posted. Segments 1 and 2
                // of the link go to the event.
                if (userManager.getUserSession().isLogged())
                    userManager.logout(cartManager, ordersManager, topCartManager, searchManager);
                appLinkBus.postSticky(new OnForgottenPasswordAppLink(path.get(1), path.get(2)));
                break;
            // A first segment that matches no case posts nothing.
            default:
                break;

        }
    }


    public enum ShelvesType {
        SHELVES, CATEGORY, BIO, UNIVERS, PAC
    }
}
