/*
 * Turns the response to a posted cart into a CartResult with the same steps as the fetch parser,
 * except that only the alert type and message are copied. Cart lines become elements whose maximum
 * comes from the stock lines, and error lines become separate elements. Products whose quantity
 * equals their maximum are written into the caller's refused map, which is cleared only when cart
 * lines exist.
 */
package com.lanlevio.edrive.manager.cart.ws.parsers;

import com.lanlevio.edrive.manager.cart.CartAlert;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.cart.ECartAlertType;
import com.lanlevio.edrive.manager.cart.ws.responses.CartAlertResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.CartLineResponse;
import com.lanlevio.edrive.manager.cart.ws.responses.SendCartResponse;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCartParser {

    public static final String NAME = "SendCartParser";

    ShelvesManager mShelvesManager;

    /**
     * On a new object mShelvesManager is always null here, so the argument is always stored.
     */
    public SendCartParser(ShelvesManager shelvesManager){
        if(mShelvesManager == null ) {
            mShelvesManager = shelvesManager;
        }
    }

    /**
     * mRefusedProductsList is filled as a side output; with no cart lines it keeps whatever the
     * caller had in it.
     */
    public CartResult parse(SendCartResponse sendCartResponse, Map<String,Integer> mRefusedProductsList) {

        CartResult cartResult = new CartResult();

        // Cart content
        List<CartElement> cartElements = new ArrayList<>();
        List<CartElement> cartElementErrors = new ArrayList<>();


        CartAlertResponse cartAlertResponse = sendCartResponse.getCartAlertResponse();

        // new object that holds the parsed cart alert fields
        CartAlert cartAlert = new CartAlert();
        if (cartAlertResponse != null) {
            // Type codes outside the enum's index range become NO_ALERT, for example -1.
            cartAlert.setType(cartAlertResponse.getType() > -1 && cartAlertResponse.getType() < ECartAlertType.values().length
                    ? ECartAlertType.values()[cartAlertResponse.getType()]
                    : ECartAlertType.NO_ALERT);

            cartAlert.setMessage(cartAlertResponse.getMessage());
        }

        // A product's stock line quantity is added to its cart quantity to give its maximum;
        // duplicates keep the last value.
        Map<String, Integer> refusedProductsList = new HashMap<>();

        if (!sendCartResponse.getCartLineStocks().isEmpty()) {

            for (CartLineResponse cartLine : sendCartResponse.getCartLineStocks()) {
                refusedProductsList.put(cartLine.getCug(), cartLine.getQuantity());
            }
        }


        // Compose new cart element list for parsing method
        if (!sendCartResponse.getCartLines().isEmpty()) {

            Map<String, Integer> stringProductHashMap = new HashMap<>();
            for (CartLineResponse cartLine : sendCartResponse.getCartLines()) {
                stringProductHashMap.put(cartLine.getCug(), cartLine.getQuantity());
            }

            // Only products that come back from this lookup produce elements.
            List<Product> products = mShelvesManager.getProducts(new ArrayList<String>(stringProductHashMap.keySet()));

            mRefusedProductsList.clear();;


            for (Product product : products) {
                Integer quantityCartLine = stringProductHashMap.get(product.getIdentifier());
                Integer quantityStockLine = refusedProductsList.get(product.getIdentifier());
                int quantity = quantityCartLine != null ? quantityCartLine : 0;
                // A zero quantity, which also covers a product with no cart line, adds no element.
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

        // Error lines are kept as they are, without a quantity check or maximum.
        if (!sendCartResponse.getCartLineErrors().isEmpty()) {

            Map<String, Integer> stringProductHashMap = new HashMap<>();
            for (CartLineResponse cartLine : sendCartResponse.getCartLineErrors()) {
                stringProductHashMap.put(cartLine.getCug(), cartLine.getQuantity());
            }

            List<Product> products = mShelvesManager.getProducts(new ArrayList<String>(stringProductHashMap.keySet()));

            for (Product product : products) {

                // Unboxing requires each returned product's identifier to be present in the
                // error-line map.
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
