/*
 * Implements the shelves contract by delegating lookups to a ShelvesDao and adding the logic on
 * top. That logic groups products by category, queries product lists in batches, and walks the
 * category tree recursively. The recursive walks stop at categories whose hasProducts flag is set
 * and descend through getSubCategories otherwise. Results are collected into sets, so a product
 * listed under several categories counts once.
 */
package com.lanlevio.edrive.manager.shelves;

import android.util.Log;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.TreeMultimap;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.comparators.CategoryComparator;
import com.lanlevio.edrive.manager.shelves.comparators.ProductComparator;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShelvesManagerImpl implements ShelvesManager {
    protected static final String TAG = "ShelvesManager";

    /**
     * Shared instance returned by newInstance. Once it is set, later calls return it and ignore
     * their ShelvesDao argument.
     */
    private static ShelvesManagerImpl instance; 
    public static ShelvesManagerImpl newInstance(ShelvesDao shelvesDao) {
        if (instance == null){
            instance = new ShelvesManagerImpl(shelvesDao);
        }
        return instance;
    }
    
    protected ShelvesDao shelvesDao;

    public ShelvesManagerImpl(ShelvesDao shelvesDao) {
        this.shelvesDao = shelvesDao;
    }

    @Override
    public Category getParent(Category category) {
        return category != null
                ? shelvesDao.getParent(category.getIdentifier())
                : null;
    }

    @Override
    public Category getCategory(String identifier) {
        return shelvesDao.getCategory(identifier);
    }

    @Override
    public <P extends Product> Multimap<Category, P> orderByCategory(final Collection<P> products) {
        // TreeMultimap keeps values in sorted sets, so two products that ProductComparator rates
        // equal are stored only once under a category.
        final Multimap<Category, P> multimap = TreeMultimap.create(
                new CategoryComparator(),
                new ProductComparator());
        
        // Create a function to fetch the iterable category ids. 
        Function<Product, String> function = new Function<Product, String>() {
            @Override
            public String apply(Product product) {
                return product.getCategoryIdentifier();
            }
        };
        
        // All categories are fetched in one DAO call from a lazy view of the products' category
        // identifiers, rather than one lookup per product.
        final Map<String, Category> categoryById = shelvesDao.getCategories(Collections2.transform(products, function));
        for (final P product : products) {
            Category category = categoryById.get(product.getCategoryIdentifier());
            if (category != null) {
                multimap.put(category, product);
            } else {
                Log.e(TAG, "unable to get category for product " + product);
            }
        }
        return multimap;
    }

    @Override
    public Collection<Category> getSubCategories(Category category) {
        // category must not be null, because its identifier is read directly.
        return shelvesDao.getSubCategories(category.getIdentifier());
    }

    @Override
    public List<Category> getCategoriesByProduct(String productIdentifier) {
        List<Category> categories = new ArrayList<Category>();
        for (String id : shelvesDao.getCategoriesByProduct(productIdentifier)) {
            // Each identifier costs a separate getCategory lookup, and the list keeps the order in
            // which the DAO returned the identifiers.
            categories.add(getCategory(id));
        }
        return categories;
    }

    @Override
    public List<String> getProductPictos(String productIdentifier) {
        return shelvesDao.getProductPictos(productIdentifier);
    }

    @Override
    public Product getProduct(String identifier) {
        return shelvesDao.getProduct(identifier);
    }

    @Override
    public Collection<Product> getProductsByCategory(Category category) {
        List<String> ids = shelvesDao.getProductsByCategory(category.getIdentifier());
        return getProducts(ids);
    }

    @Override
    public List<Product> getProducts(List<String> identifiers) {
        return getProducts(identifiers, false);
    }

    @Override
    public List<Product> getProducts(List<String> identifiers, boolean skipStockout) {

        // Lists of up to 999 identifiers go to the DAO in a single call.
        if(identifiers.size() < 1000) {
            return shelvesDao.getProducts(identifiers, skipStockout);
        }

        List<Product> products = new ArrayList<Product>();

        // Large lists are queried in chunks of 999 identifiers.
        int start = 0, end = 999;

        // Walks the list in windows of 999. For 2500 ids the windows are [0,999), [999,1998) and
        // [1998,2500), after which start becomes 2997 and the loop stops.
        while(start < identifiers.size()) {
            final List<String> subIdentifiers = identifiers.subList(start, Math.min(end, identifiers.size()));
            products.addAll(shelvesDao.getProducts(subIdentifiers, skipStockout));

            start = end;
            end = start + 999;
        }

        return products;
    }

    @Override
    public void addStockoutProducts(Map<String, Integer> productWithQuantity) {
        shelvesDao.addAllStockOut(productWithQuantity);
    }

    @Override
    public boolean isStockout(Product product) {
        return shelvesDao.isStockOut(product.getIdentifier());
    }

    @Override
    public int getSubstitutesQuantity(String productIdentifier) {
        return shelvesDao.getSubstitutesQuantity(productIdentifier);
    }

    @Override
    public boolean hasSubstituteForProduct(String productIdentifier) {
        return shelvesDao.hasSubstituteForProduct(productIdentifier);
    }

    @Override
    public Collection<Product> getAllProductOfSubCategories(Category category) {
        // A LinkedHashSet keeps products in first-found order and skips any product equal to one
        // already added.
        LinkedHashSet<Product> products = new LinkedHashSet<Product>();
        recursiveProductForCategoryId(products, category);
        return products;
    }

    private void recursiveProductForCategoryId(LinkedHashSet<Product> products, Category category) {
        // A category flagged as holding products is read directly and its subcategories are not
        // visited. Any other category is expanded through its subcategories.
        if (category.isHasProducts()) {
            Collection<Product> productsForCategory = getProductsByCategory(category);
            products.addAll(productsForCategory);
        } else {
            for (Category cat : getSubCategories(category)) {
                recursiveProductForCategoryId(products, cat);
            }
        }
    }

    @Override
    public Category getStaticCategory(String identifier) {
        // Only allow the special identifiers.
        if (!(ID_CATEGORY_ROOT.equals(identifier)
                || ID_CATEGORY_PROMO.equals(identifier)
                || ID_CATEGORY_OB.equals(identifier))) {
            return null;
        }
        Category category = new Category(identifier);
        // Static categories are marked as holding no products, so the recursive walks descend into
        // their subcategories.
        category.setHasProducts(false);
        return category;
    }

    @Override
    public int getProductQuantityForCategoryId(Category category) {
        // Counts distinct product identifiers, so a product found under two leaf categories is
        // counted once.
        Set<String> products = new HashSet<String>();
        recursiveProductQuantityForCategoryId(products, category);
        return products.size();
    }

    @Override
    public int getProductQuantityForCategoryIdWithCugs(Category category, final List<String> productCugs) {
        Set<String> products = new HashSet<String>();
        recursiveProductQuantityForCategoryIdWithCugs(products, category, productCugs);
        return products.size();
    }

    @Override
    public Category getSDMCategory(Category category) {
        // The derived category gets the prefixed identifier and the original name, and it is
        // flagged as holding products. The recursive walks therefore ask the DAO for products
        // under "SDM_" plus the identifier instead of descending.
        Category cat = new Category(PREFIX_ID_SDM_CATEGORY + category.getIdentifier());
        cat.setName(category.getName());
        cat.setHasProducts(true);
        return cat;
    }

    @Override
    public List<Category> getCategories(List<String> identifiers) {
        // Returns one category per entry of the DAO's map, in the map's iteration order.
        return Lists.newArrayList(shelvesDao.getCategories(identifiers).values());
    }

    private void recursiveProductQuantityForCategoryId(Set<String> products, Category category) {
        if (category.isHasProducts()) {
            List<String> productForCategory = shelvesDao.getProductsByCategory(category.getIdentifier());
            products.addAll(productForCategory);
        } else {
            for (Category cat : getSubCategories(category)) {
                recursiveProductQuantityForCategoryId(products, cat);
            }
        }
    }

    private void recursiveProductQuantityForCategoryIdWithCugs(Set<String> products, Category category, final List<String> productCugs) {
        if (category.isHasProducts()) {
            List<String> productForCategory = shelvesDao.getProductsByCategory(category.getIdentifier());
            // Keeps only identifiers that also appear in productCugs. This mutates the list the
            // DAO returned, so that list must be modifiable.
            Iterables.removeIf(productForCategory, new Predicate<String>() {
                @Override
                public boolean apply(String s) {
                    return !productCugs.contains(s);
                }
            });
            products.addAll(productForCategory);
        } else {
            for (Category cat : getSubCategories(category)) {
                recursiveProductQuantityForCategoryIdWithCugs(products, cat, productCugs);
            }
        }
    }
}
