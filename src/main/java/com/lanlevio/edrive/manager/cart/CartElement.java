/*
 * One product line in a cart, made of a product, a requested quantity and an optional cap. It is
 * Parcelable so it can cross Android component boundaries. The stored quantity is kept raw and is
 * only clamped when read. As a result, setQuantity accepts any number, while getQuantity gives 0
 * for a negative value and otherwise the smaller of the quantity and the cap.
 */
package com.lanlevio.edrive.manager.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;

public class CartElement implements Parcelable {
    private int quantity;
    /**
     * Integer.MAX_VALUE means no cap until setMaxQuantity is called.
     */
    private int maxQuantity = Integer.MAX_VALUE;
    private final Product product;

    /**
     * The fields are read in the order writeToParcel writes them: quantity, then maxQuantity, then
     * product.
     */
    private CartElement(Parcel in) {
        quantity = in.readInt();
        maxQuantity = in.readInt();
        product = in.readParcelable(Product.class.getClassLoader());
    }

    public CartElement(Product product, int quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public int getQuantity() {
        // Example: a stored 7 with a cap of 5 reads as 5, and a stored -2 reads as 0.
        if (quantity < 0) return 0;

        return Math.min(quantity, maxQuantity);
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public Product getProduct() {
        return product;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
        dest.writeInt(maxQuantity);
        dest.writeParcelable(product, flags);
    }

    public static final Parcelable.Creator<CartElement> CREATOR = new Parcelable.Creator<CartElement>() {
        @Override
        public CartElement createFromParcel(Parcel source) {
            return new CartElement(source);
        }

        @Override
        public CartElement[] newArray(int size) {
            return new CartElement[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartElement)) return false;

        CartElement that = (CartElement) o;

        // Equality and hashCode use the raw stored quantity and the product, not the clamped value
        // or the cap. Two elements that read the same quantity can therefore differ, and elements
        // with different caps can be equal.
        if (quantity != that.quantity) return false;
        if (product != null ? !product.equals(that.product) : that.product != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = product != null ? product.hashCode() : 0;
        result = 31 * result + quantity;
        return result;
    }

    @Override
    public String toString() {
        return "CartElement{" +
                "quantity=" + quantity +
                ", product=" + product +
                '}';
    }
}
