/*
 * Keeps one shared product list in a lazily created single instance. newInstance returns the same
 * object after the first call, so a list set through it is seen by every later caller until it is
 * replaced.
 */
package com.lanlevio.auchandirect.datamanager.managers.product;

import com.lanlevio.edrive.manager.product.Product;

import java.util.List;

public class ProductListManagerImpl implements ProductListManager{
    private static ProductListManagerImpl instance;
    private List<Product> originalProducts;

    /**
     * Creates an object only when none exists yet; every other call returns the existing instance.
     */
    public static ProductListManagerImpl newInstance() {
        if(instance == null){
            instance = new ProductListManagerImpl();
        }

        return instance;
    }

    @Override
    public List<Product> getOriginalProducts() {
        return originalProducts;
    }

    @Override
    public void setOriginalProducts(List<Product> originalProducts) {
        // Stores the reference as given, so later changes to the caller's list show up here; null
        // is accepted and returned by the getter.
        this.originalProducts = originalProducts;
    }
}
