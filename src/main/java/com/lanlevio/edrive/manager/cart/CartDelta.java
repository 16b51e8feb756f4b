/*
 * Pairs a local and a remote CartElement for the same product so a caller can compare the two
 * quantities. The pair is Parcelable so it can be passed between Android components. getProduct
 * tolerates either element being null, but getDifference needs both.
 */
package com.lanlevio.edrive.manager.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;

public class CartDelta implements Parcelable {
    private final CartElement localElement;
    private final CartElement remoteElement;

    public CartDelta(CartElement localElement, CartElement remoteElement) {
        this.localElement = localElement;
        this.remoteElement = remoteElement;
    }

    /**
     * Reads the elements in the same order writeToParcel writes them, local first and then remote;
     * changing one order without the other swaps them.
     */
    private CartDelta(Parcel in) {
        localElement = in.readParcelable(CartElement.class.getClassLoader());
        remoteElement = in.readParcelable(CartElement.class.getClassLoader());
    }

    public CartElement getLocalElement() {
        return localElement;
    }

    public CartElement getRemoteElement() {
        return remoteElement;
    }

    /**
     * Prefers the local element's product and falls back to the remote one; returns null only when
     * both elements are null.
     */
    public Product getProduct() {
        if (localElement != null) {
            return localElement.getProduct();
        } else if (remoteElement != null) {
            return remoteElement.getProduct();
        }

        return null;
    }

    public int getDifference() {
        // Remote minus local, both clamped by CartElement.getQuantity: remote 5 and local 2 gives
        // 3, and a negative result means the remote side has fewer units. A null element throws
        // here.
        return getRemoteElement().getQuantity() - getLocalElement().getQuantity();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localElement, flags);
        dest.writeParcelable(remoteElement, flags);
    }

    public static final Parcelable.Creator<CartDelta> CREATOR = new Parcelable.Creator<CartDelta>() {
        @Override
        public CartDelta createFromParcel(Parcel source) {
            return new CartDelta(source);
        }

        @Override
        public CartDelta[] newArray(int size) {
            return new CartDelta[size];
        }
    };
}
