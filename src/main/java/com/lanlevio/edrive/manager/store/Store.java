/*
 * Android Parcelable model of a store, with the store fields beyond Element filled in through
 * setters. writeToParcel and the Parcel constructor mirror each other: the Element part goes first
 * through super, then the store fields in one fixed order, then the fieldsSpecific map. Whether
 * the store is open is worked out from the status code alone. Any field added here has to be
 * written and read at the same position on both sides.
 */
package com.lanlevio.edrive.manager.store;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.lanlevio.edrive.manager.shelves.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * A store of the national store list (ListeMag). Identifier, name and display order come from
 * Element.
 */
public class Store extends Element {

    /**
     * Stores with a status below this one are closed.
     */
    private static final int STATUS_OPEN = 2;

    /**
     * Rebuilds through the Parcel constructor, so its read order has to mirror writeToParcel.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {

        @Override
        public Store createFromParcel(Parcel parcel) {
            return new Store(parcel);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    /**
     * Compared with STATUS_OPEN by isOpen. A new Store keeps the int default 0, so it counts as
     * closed until setStatus is called.
     */
    private int status;
    private Location location;
    private String streetAndNumber;
    private String zipCode;
    private String city;
    private String departement;
    private String tel;
    private String opening;
    private String closing;
    private String director;
    private String mail;
    private String contactMail;

    /**
     * Holds extra named values given through putFieldSpecific; putting a name again replaces its
     * earlier value. Each value has to be of a kind Parcel.writeMap can write, or writeToParcel
     * throws.
     */
    protected final Map<String, Object> fieldsSpecific = new HashMap<>();

    /**
     * Empty store for the setters to fill; every field stays null or 0 until it is set.
     */
    public Store() {
        super();
    }

    /**
     * Element's fields are read first through super, then the rest in writeToParcel's order. One
     * read out of place shifts every later value.
     */
    public Store(Parcel parcel) {
        super(parcel);
        this.status = parcel.readInt();
        // The class loader lets readParcelable find Location's creator. A null location written by
        // writeParcelable comes back as null.
        this.location = parcel.readParcelable(Location.class.getClassLoader());
        this.streetAndNumber = parcel.readString();
        this.zipCode = parcel.readString();
        this.city = parcel.readString();
        this.departement = parcel.readString();
        this.tel = parcel.readString();
        this.opening = parcel.readString();
        this.closing = parcel.readString();
        this.director = parcel.readString();
        this.mail = parcel.readString();
        this.contactMail = parcel.readString();
        // Field initialisers run before this body, so the map already exists here and readMap adds
        // to it.
        parcel.readMap(fieldsSpecific, Store.class.getClassLoader());
    }

    /**
     * Any status of 2 or more counts as open, so status 1 gives false and status 3 gives true.
     */
    public boolean isOpen() {
        return status >= STATUS_OPEN;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setStreetAndNumber(String streetAndNumber) {
        this.streetAndNumber = streetAndNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDepartement(String departement) {
        this.departement = departement;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public void putFieldSpecific(String name, Object value) {
        fieldsSpecific.put(name, value);
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special content such as file descriptors is declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written after the Element fields, in the order the Parcel constructor reads them.
        out.writeInt(this.status);
        out.writeParcelable(this.location, flags);
        out.writeString(this.streetAndNumber);
        out.writeString(this.zipCode);
        out.writeString(this.city);
        out.writeString(this.departement);
        out.writeString(this.tel);
        out.writeString(this.opening);
        out.writeString(this.closing);
        out.writeString(this.director);
        out.writeString(this.mail);
        out.writeString(this.contactMail);
        out.writeMap(this.fieldsSpecific);
    }
}
