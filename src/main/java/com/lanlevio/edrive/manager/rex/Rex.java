/*
 * Holds one Rex record as plain mutable fields: identity and an int status, a shop id, the
 * manager's civility code, names and mail, a GPS coordinate string and map link, a postal address,
 * three phone numbers and a schedule string. Instances are built with the no-argument constructor
 * plus setters, or with the all-fields constructor. As a Parcelable it can be passed between
 * Android components: writeToParcel flattens the fields, and CREATOR rebuilds an instance through
 * the protected Parcel constructor, which must read them back in exactly the same order.
 */
package com.lanlevio.edrive.manager.rex;

import android.os.Parcel;
import android.os.Parcelable;

public class Rex implements Parcelable {

    /**
     * order, status and civilityManager are the only int fields and all default to 0; RexManager
     * defines status 2 as REX_STATUS_OPENED_WITHOUT_AVAILABLE_SLOTS.
     */
    private int order;
    private String identifier;
    private String name;
    private int status;
    private String signboard;

    private String shopId;
    private int civilityManager;
    private String nameManager;
    private String firstNameManager;
    private String mailManager;

    /**
     * Both location values are kept as unparsed strings; nothing in this class reads or checks
     * their format.
     */
    private String coordinateGPS;
    private String linkGmap;

    private String NumberAndStreet;
    private String zipCode;
    private String city;
    private String department;
    private String country;

    private String phone;
    private String mobile;
    private String fax;

    private String daysAndSchedule;

    /**
     * Leaves every String field null and every int field 0 until setters fill them; writeToParcel
     * still works then, since Parcel.writeString accepts null.
     */
    public Rex() {
    }

    /**
     * Arguments follow field declaration order; the parameter spelled county is the one stored in
     * country.
     */
    public Rex(int order, String identifier, String name, int status, String signboard, String shopId, int civilityManager, String nameManager, String firstNameManager, String mailManager,
               String coordinateGPS, String linkGmap, String NumberAndStreet, String zipCode, String city, String department, String county, String phone,
               String mobile, String fax, String daysAndSchedule) {
        this.order = order;
        this.identifier = identifier;
        this.name = name;
        this.status = status;
        this.signboard = signboard;
        this.shopId = shopId;
        this.civilityManager = civilityManager;
        this.nameManager = nameManager;
        this.firstNameManager = firstNameManager;
        this.mailManager = mailManager;
        this.coordinateGPS = coordinateGPS;
        this.linkGmap = linkGmap;
        this.NumberAndStreet = NumberAndStreet;
        this.zipCode = zipCode;
        this.city = city;
        this.department = department;
        this.country = county;
        this.phone = phone;
        this.mobile = mobile;
        this.fax = fax;
        this.daysAndSchedule = daysAndSchedule;
    }

    public int getOrder() {
        return order;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getSignboard() {
        return signboard;
    }

    public String getShopId() {
        return shopId;
    }

    public int getCivilityManager() {
        return civilityManager;
    }

    public String getNameManager() {
        return nameManager;
    }

    public String getFirstNameManager() {
        return firstNameManager;
    }

    public String getMailManager() {
        return mailManager;
    }

    public String getCoordinateGPS() {
        return coordinateGPS;
    }

    public String getLinkGmap() {
        return linkGmap;
    }

    public String getNumberAndStreet() {
        return NumberAndStreet;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getDepartment() {
        return department;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFax() {
        return fax;
    }

    public String getDaysAndSchedule() {
        return daysAndSchedule;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSignboard(String signboard) {
        this.signboard = signboard;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setCivilityManager(int civilityManager) {
        this.civilityManager = civilityManager;
    }

    public void setNameManager(String nameManager) {
        this.nameManager = nameManager;
    }

    public void setFirstNameManager(String firstNameManager) {
        this.firstNameManager = firstNameManager;
    }

    public void setMailManager(String mailManager) {
        this.mailManager = mailManager;
    }

    public void setCoordinateGPS(String coordinateGPS) {
        this.coordinateGPS = coordinateGPS;
    }

    public void setLinkGmap(String linkGmap) {
        this.linkGmap = linkGmap;
    }

    public void setNumberAndStreet(String numberAndStreet) {
        this.NumberAndStreet = numberAndStreet;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setCountry(String county) {
        this.country = county;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setDaysAndSchedule(String daysAndSchedule) {
        this.daysAndSchedule = daysAndSchedule;
    }

    /**
     * Joins street, zip code and country with single spaces and leaves out city and department;
     * for street S, zip Z and country C the result is "S Z C", and a null part is concatenated as
     * the text null.
     */
    public String getAddress() {
        return getNumberAndStreet() + " " + getZipCode() + " " + getCountry();
    }

    /**
     * Reads three ints and eighteen strings in the same sequence writeToParcel writes them; Parcel
     * values carry no names, so adding, removing or reordering a field on one side only shifts
     * every later value into the wrong field.
     */
    protected Rex(Parcel in) {
        order = in.readInt();
        identifier = in.readString();
        name = in.readString();
        status = in.readInt();
        signboard = in.readString();

        shopId = in.readString();
        civilityManager = in.readInt();
        nameManager = in.readString();
        firstNameManager = in.readString();
        mailManager = in.readString();

        coordinateGPS = in.readString();
        linkGmap = in.readString();

        NumberAndStreet = in.readString();
        zipCode = in.readString();
        city = in.readString();
        department = in.readString();
        country = in.readString();

        phone = in.readString();
        mobile = in.readString();
        fax = in.readString();

        daysAndSchedule = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Rex objects and
     * arrays from a Parcel.
     */
    public static final Creator<Rex> CREATOR = new Creator<Rex>() {
        @Override
        public Rex createFromParcel(Parcel in) {
            return new Rex(in);
        }

        @Override
        public Rex[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Rex[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract read back by the Parcel constructor; ints go through
        // writeInt and strings, null included, through writeString.
        dest.writeInt(order);
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(signboard);

        dest.writeString(shopId);
        dest.writeInt(civilityManager);
        dest.writeString(nameManager);
        dest.writeString(firstNameManager);
        dest.writeString(mailManager);

        dest.writeString(coordinateGPS);
        dest.writeString(linkGmap);

        dest.writeString(NumberAndStreet);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(department);
        dest.writeString(country);

        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(fax);

        dest.writeString(daysAndSchedule);
    }
}
