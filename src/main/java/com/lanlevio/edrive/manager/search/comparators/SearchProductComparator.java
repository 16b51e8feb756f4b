package com.lanlevio.edrive.manager.search.comparators;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.utils.FulltextUtils;

import java.util.Comparator;

/**
 * Products that can be ordered before the others (out of stock or not sold in the shop); then those
 * whose name holds the searched text, the earlier the better; then those whose description holds
 * it.
 */
public class SearchProductComparator implements Comparator<Product> {

    private final ShelvesManager shelvesManager;

    private final String text;

    public SearchProductComparator(ShelvesManager shelvesManager, String text) {
        this.shelvesManager = shelvesManager;
        this.text = FulltextUtils.escapeSpecialCharacters(text);
    }

    private int getRank(Product product) {
        if (shelvesManager.isStockout(product) || !product.isAvailableInStore()) {
            return 1000;
        }
        int index = product.getName() == null ? -1 : FulltextUtils.escapeSpecialCharacters(product.getName()).indexOf(text);
        if (index == -1 && product.getDescription() != null) {
            index = FulltextUtils.escapeSpecialCharacters(product.getDescription()).indexOf(text);
            return index == -1 ? 400 : index + 100;
        }
        return index == -1 ? 400 : index;
    }

    @Override
    public int compare(Product product1, Product product2) {
        int rank1 = getRank(product1);
        int rank2 = getRank(product2);
        return rank1 < rank2 ? -1 : (rank1 == rank2 ? 0 : 1);
    }
}
