package com.lanlevio.edrive.manager.store;

import android.location.Location;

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

    protected final Map<String, Object> fieldsSpecific = new HashMap<>();

    public Store() {
        super();
    }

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
        return 0;
    }
}
