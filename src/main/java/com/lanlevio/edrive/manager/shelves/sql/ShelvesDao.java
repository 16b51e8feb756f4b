/*
 * Data-access contract behind ShelvesManagerImpl. It answers existence checks, category and
 * product lookups by identifier, and records and checks stock-out state. Category relations come
 * back either as Category objects or as identifier lists, and product lists come back either as
 * identifiers or as Product objects.
 */
package com.lanlevio.edrive.manager.shelves.sql;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Defines an interface to permit the {@link com.lanlevio.edrive.manager.shelves.ShelvesManager ShelvesManager}
 * implementation to access data.
 *
 */
public interface ShelvesDao {
    public boolean hasProductsInShop(String identifier);
    public boolean hasSubCategories(String identifier);
    public boolean hasSubstituteForProduct(String productIdentifier);
    
    public Category getParent(String identifier);
    public Category getCategory(String identifier);
    /**
     * ShelvesManagerImpl.orderByCategory looks up the entries of this map by each product's
     * category identifier.
     */
    public Map<String, Category> getCategories(Collection<String> identifiers);
    public List<Category> getSubCategories(String identifier);
    public List<String> getCategoriesByProduct(String productIdentifier);
    
    public List<String> getProductPictos(String identifier);
    public Product getProduct(String identifier);
    /**
     * Returns identifiers only. ShelvesManagerImpl resolves them through getProducts or puts them
     * into sets for counting.
     */
    public List<String> getProductsByCategory(String identifier);
    /**
     * ShelvesManagerImpl never passes more than 999 identifiers in one call here.
     */
    public List<Product> getProducts(List<String> identifier, boolean skipStockout);
    public void addAllStockOut(Map<String, Integer> productWithQuantity);
    public boolean isStockOut(String productIdentifier);
    public int getSubstitutesQuantity(String productIdentifier);
}
