/*
 * Turns a fetched cart response into a CartResult. It copies the alert fields, builds cart
 * elements from cart lines with products looked up through ShelvesManager, and sets each element's
 * maximum from the stock lines. Error lines become separate elements. The caller's
 * refused-products map is a side output listing products whose cart quantity already equals their
 * maximum.
 */
package com.lanlevio.edrive.manager.cart.ws.parsers;

import com.lanlevio.edrive.manager.cart.CartAlert;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.cart.ECartAlertType;
import com.lanlevio.edrive.manager.cart.ws.responses.CartAlertResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.CartLineResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.GetCartResponse;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCartParser {

    public static final String NAME = "GetCartParser";

    ShelvesManager mShelvesManager;

    public GetCartParser(ShelvesManager shelvesManager){
        mShelvesManager = shelvesManager;
    }

    /**
     * mRefusedProductsList is an output parameter: it is cleared and refilled only when the
     * response has cart lines, otherwise its previous content stays.
     */
    public CartResult parse(GetCartResponse getCartResponse, Map<String,Integer> mRefusedProductsList) {

        CartResult cartResult = new CartResult();

        // Cart content
        List<CartElement> cartElements = new ArrayList<>();
        List<CartElement> cartElementErrors = new ArrayList<>();


        CartAlertResponse cartAlertResponse = getCartResponse.getCartAlertResponse();

        // new object that holds the parsed cart alert fields
        CartAlert cartAlert = new CartAlert();
        // Without an alert in the response, the default CartAlert is returned unchanged.
        if (cartAlertResponse != null) {
                // Type codes that are negative or not below the enum size fall back to NO_ALERT;
                // if the enum had 3 values, code 3 would give NO_ALERT.
                cartAlert.setType(cartAlertResponse.getType() > -1 && cartAlertResponse.getType() < ECartAlertType.values().length
                        ? ECartAlertType.values()[cartAlertResponse.getType()]
                        : ECartAlertType.NO_ALERT);

                cartAlert.setMessage(cartAlertResponse.getMessage());
                cartAlert.setNbBags(cartAlertResponse.getNbBags());
                cartAlert.setCartWeight(cartAlertResponse.getWeight());
                cartAlert.setPainfulness(cartAlertResponse.getPainfulness());
                cartAlert.setStatus(cartAlertResponse.getStatus());
        }

        // Stock lines map each identifier to a quantity that is added to the cart quantity to form
        // the maximum; a repeated identifier keeps its last value.
        Map<String, Integer> refusedProductsList = new HashMap<>();

        if (!getCartResponse.getCartLineStocks().isEmpty()) {

            for (CartLineResponse cartLine : getCartResponse.getCartLineStocks()) {
                refusedProductsList.put(cartLine.getCug(), cartLine.getQuantity());
            }
        }


        // Compose new cart element list for parsing method
        if (!getCartResponse.getCartLines().isEmpty()) {

            Map<String, Integer> stringProductHashMap = new HashMap<>();
            for (CartLineResponse cartLine : getCartResponse.getCartLines()) {
                stringProductHashMap.put(cartLine.getCug(), cartLine.getQuantity());
            }

            // Elements are built from the returned products, not from the lines, so a line whose
            // identifier brings back no product yields no element.
            List<Product> products = mShelvesManager.getProducts(new ArrayList<String>(stringProductHashMap.keySet()));

            mRefusedProductsList.clear();;


            for (Product product : products) {
                Integer quantityCartLine = stringProductHashMap.get(product.getIdentifier());
                Integer quantityStockLine = refusedProductsList.get(product.getIdentifier());
                int quantity = quantityCartLine != null ? quantityCartLine : 0;
                // Products with no matching line, or with a zero or negative quantity, are
                // skipped.
                if (quantity  > 0) {
                    CartElement cartElement = new CartElement(product, quantity);
                    if (quantityStockLine != null) {
                        int maxQuantity = quantity + quantityStockLine;
                        cartElement.setMaxQuantity(maxQuantity);

                        if (quantity == cartElement.getMaxQuantity()) {
                            mRefusedProductsList.put(cartElement.getProduct().getIdentifier(), quantity);
                        }
                    }

                    cartElements.add(cartElement);


                }
            }
        }

        // Error lines keep their reported quantity with no filter and no maximum.
        if (!getCartResponse.getCartLineErrors().isEmpty()) {

            Map<String, Integer> stringProductHashMap = new HashMap<>();
            for (CartLineResponse cartLine : getCartResponse.getCartLineErrors()) {
                stringProductHashMap.put(cartLine.getCug(), cartLine.getQuantity());
            }

            List<Product> products = mShelvesManager.getProducts(new ArrayList<String>(stringProductHashMap.keySet()));

            for (Product product : products) {

                // Relies on every returned product's identifier being a key of the map, since a
                // null value cannot unbox to int.
                int quantity = stringProductHashMap.get(product.getIdentifier());
                CartElement cartElement = new CartElement(product, quantity);
                cartElementErrors.add(cartElement);


            }
        }

        cartResult.setCartElements(cartElements);
        cartResult.setCartElementErrors(cartElementErrors);
        cartResult.setCartAlert(cartAlert);

        return cartResult;

    }
}
