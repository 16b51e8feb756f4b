/*
 * Declares access to a stored list of products that is set once and read back later.
 */
package com.lanlevio.auchandirect.datamanager.managers.product;

import com.lanlevio.edrive.manager.product.Product;

import java.util.List;

public interface ProductListManager {

    void setOriginalProducts(List<Product> originalProducts);
    List<Product> getOriginalProducts();

}
