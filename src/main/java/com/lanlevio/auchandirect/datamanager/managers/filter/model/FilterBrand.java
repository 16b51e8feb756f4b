/*
 * Holds a list of brand names that narrows a product list to the matching brands, and carries that
 * list through an Android Parcel. filter edits the caller's list in place. getBrands and setBrands
 * copy the list, but the constructor keeps the given list itself, so later edits by the caller
 * show through.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterBrand implements Parcelable {
	
	/**
	 * Entries must already be upper case and trimmed, because filter only upper-cases and trims
	 * the product's brand before comparing.
	 */
	private List<String> mBrands;
	
	public FilterBrand(List<String> brands) {
		super();
		mBrands = brands;
	}
	
	public List<Product> filter(List<Product> products) {
		// Removes in place each product whose brand matches no entry, so the list passed in must
		// be mutable. With an empty mBrands every product is removed.
		Iterables.removeIf(products, new Predicate<Product>() {
			@Override
			public boolean apply(Product product) {
				for(String brand : mBrands) {
					// Example: a product brand " bio " becomes "BIO" and matches only an entry
					// stored as "BIO", not "Bio".
					if(product.getBrand().toUpperCase(Locale.getDefault()).trim().equals(brand))
						return false;
				}				
				return true;
			}
		});
		return products;
	}
	
	public List<String> getBrands() {
		return new ArrayList<>(mBrands);
	}

	public void setBrands(List<String> brands) {
		mBrands = new ArrayList<>(brands);
	}

	public void removeFilterBrand(String pBrandName) {
		mBrands.remove(pBrandName);
	}
		
	public void addFilterBrand(String pBrandName) {
		mBrands.add(pBrandName);
	}
	
	public void removeFilterBrands() {
		mBrands.clear();
	}
	
	/**
	 * Reads the count that writeToParcel wrote first. With zero no array follows, so the list
	 * stays empty rather than null.
	 */
	private FilterBrand(Parcel in) {
		this.mBrands = new ArrayList<>();
		int length = in.readInt();
		if(length > 0) {
			String[] temp = new String[length];
			in.readStringArray(temp);
			this.mBrands = Lists.newArrayList(temp);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		if(mBrands == null) {
			Log.e("FILTER BRAND", "Error when write to parcel :" + mBrands);
			out.writeInt(0);
		}
		else {
			// Size first, then the array only when not empty, as read back by the Parcel constructor
			out.writeInt(mBrands.size());
			if(mBrands.size() > 0)
				out.writeStringArray(mBrands.toArray(new String[mBrands.size()]));
		}
	}
	
	public static final Parcelable.Creator<FilterBrand> CREATOR = new Parcelable.Creator<FilterBrand>() {
		public FilterBrand createFromParcel(Parcel in) {
			return new FilterBrand(in);
		}

		public FilterBrand[] newArray(int size) {
			return new FilterBrand[size];
		}
	};

}
