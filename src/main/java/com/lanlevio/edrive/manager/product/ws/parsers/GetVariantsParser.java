/*
 * Turns a variants web service response into Product objects by gathering each item's cug, in
 * response order, and letting the shelves manager look them up; unlike substitutes, no
 * availability filter is applied.
 */
package com.lanlevio.edrive.manager.product.ws.parsers;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ws.responses.ProductResponse;
import com.lanlevio.edrive.manager.product.ws.responses.VariantsResponse;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.List;

public class GetVariantsParser {

    public static final String NAME = "GetVariantsParser";
    ShelvesManager mShelvesManager;

    public GetVariantsParser(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    /**
     * Returns a new empty list, never null, when the response or its items list is null or empty;
     * otherwise it returns whatever list getProducts gives back.
     */
    public List<Product> parse(VariantsResponse response){
        List<Product> products = new ArrayList<>();
        List<ProductResponse> productResponses = null;

        if(response != null) {
            productResponses = response.getProductResponses();
        }

        if(productResponses != null && !productResponses.isEmpty()){

            // Get products cugs
            List<String> cugsList = new ArrayList<>();

            for(ProductResponse productResponse : productResponses){
                cugsList.add(productResponse.getCug());
            }

            // Get products details from the shelves manager
            products = mShelvesManager.getProducts(cugsList);
        }

        return products;
    }
}
