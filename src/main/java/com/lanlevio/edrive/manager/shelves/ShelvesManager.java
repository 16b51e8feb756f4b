/*
 * Contract for reading the category tree and product catalogue and for recording stock-outs,
 * implemented by ShelvesManagerImpl on top of a ShelvesDao. Categories are addressed by string
 * identifier. Product counts and product collections walk down from a category to the categories
 * flagged as holding products.
 */
package com.lanlevio.edrive.manager.shelves;

import com.google.common.collect.Multimap;
import com.lanlevio.edrive.manager.product.Product;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Defines the actions accessing all the data related to the shelves and product database.
 *
 */
public interface ShelvesManager {
    /**
     * getSDMCategory prepends this to a category identifier to build a derived category.
     */
    public static final String PREFIX_ID_SDM_CATEGORY = "SDM_";

    /**
     * getStaticCategory accepts only these three identifiers and returns null for any other.
     */
    public static final String ID_CATEGORY_ROOT = "0";
    public static final String ID_CATEGORY_PROMO = "0P";
    public static final String ID_CATEGORY_OB = "0B";

    // Categories.
    public Category getParent(Category category);
    public Category getSDMCategory(Category category);
    public Category getCategory(String identifier);
    public Category getStaticCategory(String identifier);
    public List<Category> getCategories(List<String> identifiers);
    public List<Category> getCategoriesByProduct(String productIdentifier);
    public Collection<Category> getSubCategories(Category category);
    /**
     * Groups products under their categories, with keys ordered by CategoryComparator and values
     * by ProductComparator.
     */
    public <P extends Product> Multimap<Category, P> orderByCategory(Collection<P> products);

    // Product quantity
    public int getProductQuantityForCategoryId(Category category);
    public int getProductQuantityForCategoryIdWithCugs(Category category, List<String> productCugs);

    // Products.
    public List<String> getProductPictos(String productIdentifier);
    public Product getProduct(String identifier);
    public Collection<Product> getProductsByCategory(Category category);
    public List<Product> getProducts(List<String> identifiers);
    public List<Product> getProducts(List<String> identifiers, boolean skipStockout);
    public boolean isStockout(Product product);
    public int getSubstitutesQuantity(String productIdentifier);
    public boolean hasSubstituteForProduct(String productIdentifier);
    public Collection<Product> getAllProductOfSubCategories(Category category);

    public void addStockoutProducts(Map<String, Integer> productWithQuantity);
}
