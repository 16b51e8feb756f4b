/*
 * A shelf category that extends Element with a flag saying whether products are attached directly
 * to it, and can be passed between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must use the same order: Element's fields first, then hasProducts as an int.
 * hashCode uses only the identifier, and the natural ordering compares names in reverse.
 */
package com.lanlevio.edrive.manager.shelves;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a category.
 *
 */
public class Category extends Element implements Comparable<Category> {
    /**
     * Rebuilds instances through the parcel constructor; Android looks up this static field by
     * name when it unparcels a Category.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {

        @Override
        public Category createFromParcel(Parcel parcel) {
            return new Category(parcel);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    protected Pattern splitIdentifierPattern = Pattern.compile("^\\d+");
    protected boolean hasProducts;

    public Category() {
        super();
        this.hasProducts = false;
    }

    public Category(Parcel parcel) {
        super(parcel);
        // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.hasProducts = parcel.readInt() != 0;
    }

    /**
     * hasProducts keeps its default of false here.
     */
    public Category(String identifier) {
        setIdentifier(identifier);
    }

    public boolean isHasProducts() {
        return this.hasProducts;
    }

    public void setHasProducts(boolean hasProducts) {
        this.hasProducts = hasProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.hasProducts ? 1 : 0);
    }

    @Override
    public int hashCode() {
        final int prime = 17;
        int result = 7;
        result = prime
                * result
                + ((getIdentifier() == null) ? 0 : getIdentifier().hashCode());
        return result;
    }

    /**
     * Returns the leading run of digits: "12AB" gives "12" and "0P" gives "0", while an identifier
     * with no leading digit is returned whole. A null identifier makes Pattern.matcher throw.
     */
    public String getSplitIdentifier() {
        Matcher matcher = splitIdentifierPattern.matcher(getIdentifier());

        if (matcher.find()) {
            return matcher.group();
        }
        return getIdentifier();
    }

    @Override
    public String toString() {
        return "Category{" +
                "splitIdentifierPattern=" + splitIdentifierPattern + ", " +
                "hasProducts=" + hasProducts + ", " +
                "name='" + name + "'}";
    }

    @Override
    public int compareTo(Category another) {
        // The arguments are swapped, so a sort puts names in descending order, for example "B"
        // before "A".
        return another.getName().compareTo(this.getName());
    }
}
