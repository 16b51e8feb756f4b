/*
 * Sorts categories by ascending getOrder; e.g. compare with orders 5 and 2 returns 1, putting 5
 * after 2.
 */
package com.lanlevio.auchandirect.main.product.filter.comparators;

import com.lanlevio.edrive.manager.shelves.Category;

import java.util.Comparator;

public class ShelvesOrderComparator implements Comparator<Category> {

	@Override
	public int compare(Category rhs, Category lhs) {
		if (rhs.getOrder() == lhs.getOrder()) {
			return 0;
		} else if (rhs.getOrder() > lhs.getOrder()) {
			return 1;
		} else {
			return -1;
		}
	}
}
