/*
 * Runs a product list through the filters of a FilterGroup in a fixed order: shelves, brand,
 * promo, then sort, each step taking the previous step's output. Optional class arguments restrict
 * the run to filters whose runtime class is listed; with none, every present filter runs. Shelf
 * filtering groups products by category through the shelves manager and falls back to manager
 * lookups when a selected category has none in the list.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter;

import com.google.common.collect.Multimap;
import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class FilterManagerImpl implements FilterManager {

    ShelvesManager shelvesManager;

    public FilterManagerImpl(ShelvesManager shelvesManager) {
        this.shelvesManager = shelvesManager;
    }

    @Override
    public List<Product> applyFilters(FilterGroup filters, List<Product> products, Category fatherCategory) {
        // No class arguments gives an empty array, so every present filter applies.
        return applyFilter(filters, products, fatherCategory);
    }

    @Override
    public List<Product> applyFilter(FilterGroup filters, List<Product> products, Category fatherCategory, Class<?>... classes) {
        List<Class<?>> classesList = new ArrayList<>();

        // Copied so the steps below start from a separate list.
        List<Product> filteredList = new ArrayList<>(products);

        if (classes != null && classes.length > 0) {
            classesList.addAll(Arrays.asList(classes));
        }

        // Compared against the runtime class of the shelves collection itself, not of its
        // elements.
        if (filters.getShelves().size() > 0 && (classesList.size() == 0 || classesList.contains(filters.getShelves().getClass()))) {
            filteredList = applyShelveFilter(filters, filteredList, fatherCategory);
        }

        if (filters.getFilterBrand() != null && (classesList.size() == 0 || classesList.contains(filters.getFilterBrand().getClass()))) {
            filteredList = filters.getFilterBrand().filter(filteredList);
        }

        if (filters.getFilterPromo() != null && (classesList.size() == 0 || classesList.contains(filters.getFilterPromo().getClass()))) {
            filteredList = filters.getFilterPromo().filter(filteredList);
        }

        // Sort runs last, so it orders the already reduced list.
        if (filters.getFilterSort() != null && (classesList.size() == 0 || classesList.contains(filters.getFilterSort().getClass()))) {
            filteredList = filters.getFilterSort().filter(shelvesManager, filteredList);
        }

        return filteredList;
    }

    /**
     * Results for each selected shelf are appended in shelf order, without removing repeats.
     */
    private List<Product> applyShelveFilter(FilterGroup filters, List<Product> products, Category fatherCategory) {
        Multimap<Category, Product> productsMap = shelvesManager.orderByCategory(products);
        List<Product> filteredList = new ArrayList<>();

        for (Category category : filters.getShelves()) {
            if (fatherCategory == null || (!fatherCategory.getIdentifier().equals("0P") && !fatherCategory.getIdentifier().equals("0N"))) {
                Collection<Product> children = productsMap.get(category);

                // Multimap.get returns an empty collection for a missing key, so an absent
                // category reaches the manager lookup.
                if (children.size() == 0) {
                    children = shelvesManager.getProductsByCategory(category);
                }
                if (children.size() > 0) {
                    filteredList.addAll(children);
                } else if (fatherCategory != null) {
                    filteredList.addAll(shelvesManager.getAllProductOfSubCategories(category));
                }
            } else {

                // For "0P" and "0N" fathers, the shelf is matched by its image name against
                // categories present in the list; no match adds nothing.
                Category catToFind = null;

                for (Category productCat : (Set<Category>) productsMap.keySet()) {
                    // The image file name, without extension, holds the identifier of the matching category
                    String categoryId = category.getImage().substring(0, category.getImage().lastIndexOf("."));

                    // E.g. image "123.png" gives "123"; the image must contain a dot, or substring
                    // throws.
                    if (productCat.getIdentifier().equals(categoryId)) {
                        catToFind = productCat;
                        break;
                    }
                }

                if (catToFind != null) {
                    filteredList.addAll(productsMap.get(catToFind));
                }
            }
        }

        return filteredList;
    }
}
