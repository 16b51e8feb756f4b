/*
 * Holds the identifier, name, order and image shared by catalogue elements, and moves them through
 * a Parcel in a fixed order. writeToParcel writes string, string, int, string, and the Parcel
 * constructor reads them back in that same order. Subclasses must call both super methods so that
 * their own fields stay aligned in the stream. The copy constructor reads the source through its
 * getters, so a subclass that overrides a getter changes what is copied.
 */
package com.lanlevio.edrive.manager.shelves;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of the catalogue elements (categories, products, stores). Subclasses write their own
 * fields to the parcel after these ones.
 */
public abstract class Element implements Parcelable {

    protected String identifier;
    protected String name;
    protected int order;
    protected String image;

    public Element() {
    }

    /**
     * Must mirror writeToParcel exactly; reading one value out of step shifts every value read
     * after it.
     */
    public Element(Parcel in) {
        this.identifier = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.image = in.readString();
    }

    /**
     * Copies the references of the string fields and the order value from the source element.
     */
    public Element(Element element) {
        this.identifier = element.getIdentifier();
        this.name = element.getName();
        this.order = element.getOrder();
        this.image = element.getImage();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeString(this.image);
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null inside the quotes; for
        // example, an unset image shows as image='null'.
        return "Element{" +
                "identifier='" + identifier + "', " +
                "name='" + name + "', " +
                "order=" + order + ", " +
                "image='" + image + "'}";
    }
}
