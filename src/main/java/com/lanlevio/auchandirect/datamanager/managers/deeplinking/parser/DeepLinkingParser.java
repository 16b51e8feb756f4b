/*
 * Converts a raw deep link string into one of the DeepLink result types. Strings containing the
 * modify-password marker are split into a user id and token; anything else is read as a JSON
 * object whose type field picks the result, with product and category links resolved through the
 * shelves, search and cart managers. A #cid entry under value is handed to the tracker before
 * dispatch. Unlisted types yield null, while lookups that find nothing throw.
 */
package com.lanlevio.auchandirect.datamanager.managers.deeplinking.parser;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ForgottenPasswordDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.InformationsDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ListsDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.OrdersDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ProductDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.PromoDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.ShelveDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.TopCartDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.UrlDeepLink;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class DeepLinkingParser implements Parser<DeepLink> {

    public static final String NAME = "DeepLinkingParser";

    ShelvesManager shelvesManager;
    CartManager cartManager;
    SearchManager searchManager;
    AdobeTracker adobeTracker;

    public DeepLinkingParser(ShelvesManager shelvesManager, CartManager cartManager, SearchManager searchManager,
                             AdobeTracker adobeTracker) {
        this.shelvesManager = shelvesManager;
        this.cartManager = cartManager;
        this.searchManager = searchManager;
        this.adobeTracker = adobeTracker;
    }

    /**
     * @param data Chaine de caractères au format JSON ou chaine au format MODIFY PASSWORD
     */
    @Override
    public DeepLink parse(String data) throws Exception {
        // The marker may appear anywhere and replace removes every occurrence; e.g.
        // "modify-password/42/abc" becomes "42/abc", split into ["42", "abc"].
        if (data.contains("modify-password/")) {
            String deeplink = data.replace("modify-password/", "");
            String[] datas = deeplink.split("/");
            // Only exactly two segments form a link; "modify-password/a/b/c" gives three and falls
            // through to the final return null.
            if (datas.length == 2) {
                String userID = datas[0];
                String token = datas[1];
                return new ForgottenPasswordDeepLink(userID, token);
            }
        } else {
            // A string that is not a JSON object makes this constructor throw JSONException, which
            // propagates to the caller.
            JSONObject jsonObject = new JSONObject(data);

            // Runs before the type switch, so the cid reaches the tracker even when the rest of
            // parsing throws or returns null.
            if (jsonObject.has("value")) {
                if (jsonObject.getJSONObject("value").has("#cid"))
                    adobeTracker.setEnvirronementCid(jsonObject.getJSONObject("value").getString("#cid"));
            }

            // A missing type reads as the empty string and, like any unlisted type, matches no
            // case and ends in return null.
            switch (jsonObject.optString("type", "")) {
                case "product":
                    return parseProduct(jsonObject.getJSONObject("value"));
                case "category":
                    JSONObject value = jsonObject.getJSONObject("value");
                    String identifier = value.getString("categoryIdentifier");
                    switch (identifier) {
                        // "0P" yields PromoDeepLink without a category lookup; every other
                        // identifier goes through parseShelve.
                        case "0P":
                            return new PromoDeepLink();
                        default:
                            return parseShelve(identifier);
                    }
                case "url":
                    return parseUrl(jsonObject.getJSONObject("value"));
                case "lists":
                    return new ListsDeepLink();
                case "topcart":
                    return new TopCartDeepLink();
                case "orders":
                    return new OrdersDeepLink();
                case "informations":
                    return new InformationsDeepLink();
            }
        }
        return null;
    }

    /**
     * Resolves the product from a non-empty cug via the shelves manager, otherwise from a
     * non-empty EAN via search, keeping the first hit, then converts it to a cart element; cug
     * wins when both are given.
     */
    protected ProductDeepLink parseProduct(JSONObject jsonObject) throws Exception {
        Product product = null;
        String cug = jsonObject.optString("cug");
        String ean = jsonObject.optString("EAN");

        if (cug != null && !cug.isEmpty()) {
            product = shelvesManager.getProduct(cug);
        } else if (ean != null && !ean.isEmpty()) {
            List<Product> products = searchManager.searchByEAN(ean);
            if (!products.isEmpty()) {
                product = products.get(0);
            }
        }
        CartElement cartElement = null;
        if (product != null)
            cartElement = cartManager.convertToCartElements(Collections.singletonList(product)).get(0);

        if (cartElement != null) {
            return new ProductDeepLink(cartElement);
        } else {
            // Reached when neither key is usable or no product was found; the exception aborts
            // parsing of this link.
            throw new Exception("Impossible de trouver le produit : " + cug);
        }
    }

    /**
     * Throws when no category matches the identifier, so a returned ShelveDeepLink always holds a
     * non-null category.
     */
    protected ShelveDeepLink parseShelve(String identifier) throws Exception {
        Category cat = shelvesManager.getCategory(identifier);
        if (cat != null) {
            return new ShelveDeepLink(cat);
        } else {
            throw new Exception("Impossible de trouver la catégorie : " + identifier);
        }
    }

    protected UrlDeepLink parseUrl(JSONObject jsonObject) throws Exception {
        // getString throws when url is absent; the check below also rejects an empty value.
        String url = jsonObject.getString("url");
        if (url == null || url.isEmpty()) {
            throw new Exception("L'url est null ou vide");
        }
        return new UrlDeepLink(url);
    }
}
