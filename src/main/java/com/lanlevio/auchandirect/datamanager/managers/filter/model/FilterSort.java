/*
 * Sorts products with the comparator of one SorterTypeEnum constant, using a ShelvesManager to
 * check stock. The sort happens in place on the given list, and that same list is returned. Only
 * the constant's name goes into the Parcel.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import java.util.Collections;
import java.util.List;

public class FilterSort implements Parcelable {
	
	private final SorterTypeEnum sorterTypeEnum;
																				
	public FilterSort(SorterTypeEnum sorterTypeEnum) {
		super();
		this.sorterTypeEnum = sorterTypeEnum;
	}
	
	public List<Product> filter(final ShelvesManager shelvesManager, List<Product> products) {
		Collections.sort(products, sorterTypeEnum.getSorter(shelvesManager));
		return products;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The Parcel constructor turns this name back with valueOf, so the string read must name
		// an existing constant, or valueOf throws IllegalArgumentException.
		out.writeString(sorterTypeEnum.toString());
	}
	
	private FilterSort(Parcel in) {
		this.sorterTypeEnum = SorterTypeEnum.valueOf(in.readString());
	}
	
	public SorterTypeEnum getSorterTypeEnum() {
		return sorterTypeEnum;
	}

	public static final Parcelable.Creator<FilterSort> CREATOR = new Parcelable.Creator<FilterSort>() {
		public FilterSort createFromParcel(Parcel in) {
			return new FilterSort(in);
		}
		
		public FilterSort[] newArray(int size) {
			return new FilterSort[size];
		}
	};
}
