/*
 * Pairs a product with an integer quantity difference and lets the pair travel through an Android
 * Parcel. The parcel constructor, writeToParcel and CREATOR must stay in step: the product goes
 * first, then the int.
 */
package com.lanlevio.edrive.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;

public class ParcelableDeltaPair implements Parcelable {

    public Product product;
    public Integer quantityDifference;

    public ParcelableDeltaPair(Product product, Integer quantityDelta) {
        this.product = product;
        this.quantityDifference = quantityDelta;
    }

    public ParcelableDeltaPair(Parcel in) {
        product = in.readParcelable(Product.class.getClassLoader());
        // Read order must match writeToParcel: product first, then the int.
        quantityDifference = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(product, flags);
        // quantityDifference is unboxed here, so it must be non-null when the pair is written.
        out.writeInt(quantityDifference);
    }

    public static final Parcelable.Creator<ParcelableDeltaPair> CREATOR
            = new Parcelable.Creator<ParcelableDeltaPair>() {
        public ParcelableDeltaPair createFromParcel(Parcel in) {
            return new ParcelableDeltaPair(in);
        }

        public ParcelableDeltaPair[] newArray(int size) {
            return new ParcelableDeltaPair[size];
        }
    };

}
