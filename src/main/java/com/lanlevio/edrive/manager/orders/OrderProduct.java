/*
 * Extends a catalogue product with its order-line data: the owning order, the price charged, the
 * quantity and an in-store availability flag. When parcelling, the superclass handles its own
 * fields first, then this class handles its five order fields in one fixed order. A price of zero
 * marks the line unavailable, both in setPrice and when isAvailableInStore is checked. Nothing
 * here switches availability back on automatically.
 */
package com.lanlevio.edrive.manager.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.product.Product;

/**
 * Classe représentant un produit d'une commande
 */
public class OrderProduct extends Product {

    private int mOrderId;
    private float mOrderPrice;
    private int mQuantity;
    private boolean mAvailableInStore = true;

    public OrderProduct() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes: superclass fields, then the order id, the
     * inherited order field, the order price, the quantity, and availability as a "true" or
     * "false" string.
     */
    protected OrderProduct(Parcel in) {
        super(in);
        mOrderId = in.readInt();
        order = in.readInt();
        mOrderPrice = in.readFloat();
        mQuantity = in.readInt();
        // Boolean.parseBoolean returns true only for "true", ignoring case, so any other string or
        // null reads as unavailable.
        mAvailableInStore = Boolean.parseBoolean(in.readString());
    }

    /**
     * The mAvailableInStore initializer runs after super(product) returns, so the flag starts true
     * here. isAvailableInStore still reports false if the price is 0.
     */
    public OrderProduct(Product product, OrderProductInfo orderProductInfo) {
        super(product);
        order = orderProductInfo.getOrder();
        mOrderId = orderProductInfo.getOrderId();
        mOrderPrice = orderProductInfo.getOrderPrice();
        mQuantity = orderProductInfo.getQuantity();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mOrderId);
        dest.writeInt(order);
        dest.writeFloat(mOrderPrice);
        dest.writeInt(mQuantity);
        dest.writeString(String.valueOf(mAvailableInStore));
    }

    /**
     * A zero price forces availability off. A later non-zero price leaves it off until
     * setAvailableInStore(true) is called.
     */
    @Override
    public void setPrice(float prix) {
        super.setPrice(prix);
        if (prix == 0f) {
            setAvailableInStore(false);
        }
    }

    // GETTERS AND SETTERS

    public int getOrderId() {
        return mOrderId;
    }

    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public float getOrderPrice() {
        return mOrderPrice;
    }

    public void setOrderPrice(float mOrderPrice) {
        this.mOrderPrice = mOrderPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    @Override
    public boolean isAvailableInStore() {
        // Re-checks the inherited price on every call, so a zero price assigned without going
        // through setPrice also clears the flag, and the flag stays cleared afterward.
        if (price == 0f) setAvailableInStore(false);
        return mAvailableInStore;
    }

    public void setAvailableInStore(boolean availableInStore) {
        this.mAvailableInStore = availableInStore;
    }

    // CLASS OrderProductInfo

    public static class OrderProductInfo {
        // table représentant le lien orderProduct
        private int mOrderId, mOrder;
        private float mOrderPrice;
        private int mQuantity;

        private OrderProductInfo() {
        }

        /**
         * The parameter order is (orderId, order, quantity, orderPrice), which differs from the
         * field order, so check argument positions at call sites.
         */
        public OrderProductInfo(int orderId, int order, int quantity, float orderPrice) {
            this.mOrderId = orderId;
            this.mOrder = order;
            this.mOrderPrice = orderPrice;
            this.mQuantity = quantity;
        }

        public int getOrderId() {
            return mOrderId;
        }

        public int getOrder() {
            return mOrder;
        }

        public float getOrderPrice() {
            return mOrderPrice;
        }

        public int getQuantity() {
            return mQuantity;
        }
    }

    public static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {

        @Override
        public OrderProduct createFromParcel(Parcel source) {
            return new OrderProduct(source);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

}
