/*
 * Turns a top-cart web response into cart elements. It first collects identifier-to-quantity
 * pairs, then looks those identifiers up through the shelves manager passed to the constructor,
 * and finally pairs each returned product with its quantity.
 */
package com.lanlevio.edrive.manager.topcart.ws.parsers;

import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.ws.responses.TopCartProductResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopCartParser {
    public static final String NAME ="GetCartParser";

    ShelvesManager mShelvesManager;
    public TopCartParser( ShelvesManager shelvesManager) {
        if(mShelvesManager == null) {
            mShelvesManager = shelvesManager;
        }
    }

    public List<CartElement> parse(List<TopCartProductResponse> responseData) {
        List<CartElement> cartElements = new ArrayList<>();


        // Null and empty input both give an empty, non-null list.
        if (responseData == null || responseData.isEmpty()) {
            return cartElements;
        }


        // identifier -> quantity
        Map<String, Integer> itemsData = new HashMap<>();
        for(TopCartProductResponse item: responseData)
        {
            // If an identifier repeats, the later entry's quantity overwrites the earlier one, so
            // each identifier is looked up once.
            itemsData.put(item.getIdentifier(), item.getQuantity());
        }

        List<String> ids = new ArrayList<>(itemsData.keySet());
        // Only products the shelves manager returns become cart elements, and the output order
        // follows that returned list rather than the response order.
        List<Product> products = mShelvesManager.getProducts(ids);
        for (Product product: products)
        {
            Integer quantity = itemsData.get( product.getIdentifier() );
            cartElements.add( new CartElement(product, quantity) );
        }

        return cartElements;
    }

}
