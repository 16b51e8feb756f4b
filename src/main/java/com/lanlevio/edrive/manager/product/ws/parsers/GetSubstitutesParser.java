/*
 * Resolves a substitution response into Product objects through the shelves manager, then keeps
 * only those that are available in the store and not in stockout.
 */
package com.lanlevio.edrive.manager.product.ws.parsers;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ws.responses.ProductResponse;
import com.lanlevio.edrive.manager.product.ws.responses.SubstitutionsResponse;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.List;

public class GetSubstitutesParser {

    public static final String NAME = "GetSubstitutesParser";
    ShelvesManager mShelvesManager;

    public GetSubstitutesParser(ShelvesManager shelvesManager) {
        this.mShelvesManager = shelvesManager;
    }

    /**
     * A null response or an empty items list returns a new empty list without touching the shelves
     * manager. Example: cugs A, B and C resolve to three products; if B is not available in store
     * and C is a stockout, only A is returned.
     */
    public List<Product> parse(SubstitutionsResponse response){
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

            // Remove products not available in store or out of stock
            if(! products.isEmpty()) {
                // Filtering happens in place on the list returned by getProducts, so that list
                // must support removal.
                Iterables.removeIf(products, new Predicate<Product>() {
                    @Override
                    public boolean apply(Product p) {
                        return !p.isAvailableInStore() || mShelvesManager.isStockout(p);
                    }
                });
            }
        }

        return products;
    }
}
