/*
 * Keeps only the products flagged as on promotion. It has no state, so its Parcel form is empty
 * and a restored instance behaves like a new one.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterPromo implements Parcelable {
	
	public FilterPromo() {
	}
	
	public List<Product> filter(List<Product> products) {
		// Works on a copy, so unlike the brand and sort filters the caller's list is left
		// unchanged and may even be immutable.
		List<Product> result = new ArrayList<Product>(products);
		Iterator<Product> it = result.iterator();
		while(it.hasNext()) {
			Product prod = it.next();
			if(!prod.isPromo())
				it.remove();
		}
		return result;
	}
	
	private FilterPromo(Parcel in	) {} 
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {}
	
	public static final Parcelable.Creator<FilterPromo> CREATOR = new Parcelable.Creator<FilterPromo>() {
		public FilterPromo createFromParcel(Parcel in) {
			return new FilterPromo(in);
		}

		public FilterPromo[] newArray(int size) {
			return new FilterPromo[size];
		}
	};
}
