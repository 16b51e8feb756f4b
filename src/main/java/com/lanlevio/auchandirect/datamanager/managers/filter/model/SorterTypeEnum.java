/*
 * Lists four price orderings and builds a product comparator for each. A product counts as in
 * stock when it is available in store and the ShelvesManager does not report it as stocked out.
 * Each comparator puts in-stock products before the others, and only compares price or price per
 * quantity between products with the same stock state.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter.model;

import android.util.Log;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Comparator;

public enum SorterTypeEnum {
	PRICE_ASCENDING,
	PRICE_DESCENDING,	
	PRICE_QUANTITY_ASCENDING,
	PRICE_QUANTITY_DESCENDING;

	private static final String TAG = "SorterTypeEnum";
	
	public Comparator<Product> getSorter(final ShelvesManager shelvesManager) {
		return new Comparator<Product>() {
			@Override
			public int compare(Product product1, Product product2) {				
				boolean p1Stock = product1.isAvailableInStore() && !shelvesManager.isStockout(product1);
				boolean p2Stock = product2.isAvailableInStore() && !shelvesManager.isStockout(product2);
				// Example: if product1 is out of stock and product2 is in stock, the else branch
				// returns 2, which places product1 after product2 whatever their prices.
				if(p1Stock == p2Stock) {
					switch(SorterTypeEnum.this) {
					case PRICE_ASCENDING :
						return Float.compare(product1.getPrice(), product2.getPrice());
					case PRICE_DESCENDING :
						// The descending orders swap the arguments instead of negating the result.
						return Float.compare(product2.getPrice(), product1.getPrice());
					case PRICE_QUANTITY_ASCENDING:
						return Double.compare(product1.getPriceQuantity(), product2.getPriceQuantity());
					case PRICE_QUANTITY_DESCENDING:
						return Double.compare(product2.getPriceQuantity(), product1.getPriceQuantity());
					default:
						Log.e(TAG, "Use the DEFAULT SORTER so the result is FALSE !");
						return 0;
					}
				} else {
					// Products in stock come first
					return p2Stock ? 2 : -2;
				}
			}
		};
	}
	
	private static int getCompareValue(Integer maxPerQuantity, Integer minPerQuantity) {
		return maxPerQuantity.compareTo(minPerQuantity);
	} 
}
