/*
 * Turns a cross-sell web service response into full Product objects: it collects the cug of each
 * returned item, in response order, and asks the shelves manager to resolve that list.
 */
package com.lanlevio.edrive.manager.product.ws.parsers;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ws.responses.CrossSellsResponse;
import com.lanlevio.edrive.manager.product.ws.responses.ProductResponse;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.List;

public class GetCrossSellsParser {

    public static final String NAME = "GetCrossSellsParser";
    ShelvesManager mShelvesManager;

    public GetCrossSellsParser(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    /**
     * Never returns null: a null response, a missing items list or an empty one all yield a new
     * empty list, and the shelves manager is not called.
     */
    public List<Product> parse(CrossSellsResponse response){
        List<Product> products = new ArrayList<>();
        List<ProductResponse> productResponses = null;

        if(response != null) {
            productResponses = response.getProductResponses();
        }

        if(productResponses != null && !productResponses.isEmpty()){

            // Get products cugs
            List<String> cugsList = new ArrayList<>();

            for(ProductResponse productResponse : productResponses){
                // Cugs are copied as they are, so a null cug from the response is passed on too.
                cugsList.add(productResponse.getCug());
            }

            // Get products details from the shelves manager
            products = mShelvesManager.getProducts(cugsList);
        }

        return products;
    }
}
