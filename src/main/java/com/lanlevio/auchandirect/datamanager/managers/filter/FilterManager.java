/*
 * Narrows and orders product lists with a filter group, applying every filter or only those whose
 * classes are named.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter;

import com.lanlevio.auchandirect.datamanager.managers.filter.model.FilterGroup;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.Category;

import java.util.List;

public interface FilterManager {
    List<Product> applyFilters(FilterGroup filters, List<Product> products, Category fatherCategory);

    List<Product> applyFilter(FilterGroup filters, List<Product> products, Category fatherCategory, Class<?>... classes);
}
