/*
 * Bundles the optional brand, promo and sort filters with a shelf list and a parent category into
 * one object that can go through a Parcel. A null filter field means that filter is not applied.
 * Shelves are copied on get and set, so callers cannot change the stored list. writeToParcel and
 * the Parcel constructor must keep the same field order. The parent category is not written, so it
 * is null after restoring.
 */
package com.lanlevio.auchandirect.datamanager.managers.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Category;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup implements Parcelable {
	
	private FilterBrand mFilterBrand;
	private FilterPromo mFilterPromo;
	private FilterSort mFilterSort;	
	/**
	 * Starts empty rather than null, so readTypedList in the Parcel constructor has a list to fill
	 * and removeFilterShelves never meets null.
	 */
	private List<Category> mShelves = new ArrayList<>();
	private Category mParentCategory;
	
	public FilterGroup() {
		super();
	}
	
	public FilterBrand getFilterBrand() {
		return mFilterBrand;
	}
	
	public void setFilterBrand(FilterBrand filterBrand) {
		this.mFilterBrand = filterBrand;
	}

	public void removeFilterBrand() {
		// Clears the brand list before dropping the reference, so any other holder of the same
		// FilterBrand instance also sees it empty.
		if(mFilterBrand != null) {
			mFilterBrand.removeFilterBrands();
			mFilterBrand = null;
		}
	}
	
	public FilterPromo getFilterPromo() {
		return mFilterPromo;
	}
	
	public void setFilterPromo(FilterPromo filterPromo) {
		this.mFilterPromo = filterPromo;
	}
	
	public void removeFilterPromo() {
		this.mFilterPromo = null;
	}
	
	public FilterSort getFilterSort() {
		return mFilterSort;
	}
	
	public void setFilterSort(FilterSort filterSort) {
		this.mFilterSort = filterSort;
	}

	public void removeFilterSort() {
		this.mFilterSort = null;
	}
	
	public List<Category> getShelves() {
		return new ArrayList<>(mShelves);
	}

	public void setShelves(List<Category> shelves) {
		mShelves = new ArrayList<>(shelves);
	}

	public void removeFilterShelves() {
		mShelves.clear();
	}
	
	public Category getParentCategory() {
		return mParentCategory;
	}

	public void setParentCategory(Category pParentCategory) {
		mParentCategory = pParentCategory;
	}
	
	
	private FilterGroup(Parcel in) {
		// Reads must follow the write order: brand, promo, sort, then shelves. A filter written as
		// null reads back as null.
		this.mFilterBrand = in.readParcelable(FilterBrand.class.getClassLoader());
		this.mFilterPromo = in.readParcelable(FilterPromo.class.getClassLoader());
		this.mFilterSort = in.readParcelable(FilterSort.class.getClassLoader());
		in.readTypedList(mShelves, Category.CREATOR);
	}
	
	@Override
	public int describeContents() {		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(mFilterBrand, 0);
		out.writeParcelable(mFilterPromo, 1);
		out.writeParcelable(mFilterSort, 2);
		out.writeTypedList(mShelves);
	}
	
	public static final Parcelable.Creator<FilterGroup> CREATOR = new Parcelable.Creator<FilterGroup>() {
		public FilterGroup createFromParcel(Parcel in) {
			return new FilterGroup(in);
		}

		public FilterGroup[] newArray(int size) {
			return new FilterGroup[size];
		}
	};	
}
