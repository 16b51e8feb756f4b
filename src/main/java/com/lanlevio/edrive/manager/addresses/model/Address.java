/*
 * Holds one customer delivery address as a mutable bean that Android can pass between components
 * inside a Parcel. The Parcel constructor and writeToParcel must handle the same slots in the same
 * order, including two legacy string slots that carry no data. CREATOR is the hook Android calls
 * to rebuild instances from a Parcel. Civility is kept as a stored key but offered to list-style
 * UIs as a position through getCivilityPosition and setCivilityFromPosition.
 * getFormattedComplementAddress joins the building access details into one display line.
 */
package com.lanlevio.edrive.manager.addresses.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    /**
     * Stored civility keys. The position mapping below puts the lady key first, so key order and
     * position order differ.
     */
    private static final Integer CIVILITY_MISTER_KEY = 1;
    private static final Integer CIVILITY_LADY_KEY = 2;
    private static final Integer CIVILITY_MISS_KEY = 3;

    private String addressId;
    private Boolean isMain;
    private String additionalAddress;
    private String zipCode;
    private String city;
    private Boolean elevator;
    private String phone;
    private Integer shopId;
    private String deliveryInstructions;
    private Boolean isDefault;
    private String corporateName;
    /**
     * Stored civility key, normally one of the three constants above. Null means unset, and any
     * other value passes through the position mapping unchanged.
     */
    private Integer civility;
    private String lastName;
    private String firstName;
    private String digitalLock;
    private String intercom;
    private String stairs;
    private String street;

    public Address() {}

    /**
     * Reads the slots in exactly the order writeToParcel writes them. Boolean and Integer fields
     * use readValue, so a null written by writeValue comes back as null instead of a primitive
     * default.
     */
    protected Address(Parcel in) {
        addressId = in.readString();
        isMain = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Legacy address1 / address2 slots, read and ignored
        in.readString();
        in.readString();
        zipCode = in.readString();
        city = in.readString();
        elevator = (Boolean) in.readValue(Boolean.class.getClassLoader());
        phone = in.readString();
        shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        deliveryInstructions = in.readString();
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
        corporateName = in.readString();
        civility = (Integer) in.readValue(Integer.class.getClassLoader());
        lastName = in.readString();
        firstName = in.readString();
        street = in.readString();
        stairs = in.readString();
        digitalLock = in.readString();
        intercom = in.readString();
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public Boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }

    public String getAdditionalAddress() {
        return additionalAddress;
    }

    public void setAdditionalAddress(String additionalAddress) {
        this.additionalAddress = additionalAddress;
    }

    /**
     * Return digital lock, intercom and stairs, each only if it is not empty.
     *
     * @return Formatted address complement for UI.
     */
    public String getFormattedComplementAddress() {

        // Each part is appended only when it is non-null and non-empty. Example: digitalLock
        // "A12", intercom null and stairs "B" give "Digi : A12 Esc : B". If stairs is missing the
        // result keeps a trailing space, as in "Digi : A12 ", and if all three are missing nothing
        // is appended.
        StringBuilder address = new StringBuilder();
        if (getDigitalLock() != null && getDigitalLock().length() > 0) {
            address.append("Digi : ");
            address.append(getDigitalLock());
            address.append(' ');
        }
        if (getIntercom() != null && getIntercom().length() > 0) {
            address.append("Inter : ");
            address.append(getIntercom());
            address.append(' ');
        }
        if (getStairs() != null && getStairs().length() > 0) {
            address.append("Esc : ");
            address.append(getStairs());
        }
        return address.toString();
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Boolean getElevator() {
        return elevator;
    }

    public void setElevator(Boolean elevator) {
        this.elevator = elevator;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public Integer getCivility() {
        return civility;
    }

    /**
     * Maps the stored key to a list position: key 2 gives 0, key 1 gives 1 and key 3 gives 2. Any
     * other non-null key is returned as the position itself, so 7 gives 7, and null gives -1.
     */
    public int getCivilityPosition() {
        if (CIVILITY_LADY_KEY.equals(civility)) {
            return 0;
        } else if (CIVILITY_MISTER_KEY.equals(civility)) {
            return 1;
        } else if (CIVILITY_MISS_KEY.equals(civility)) {
            return 2;
        } else if (civility != null) {
            return civility;
        } else {
            return -1;
        }
    }

    public void setCivility(Integer civility) {
        this.civility = civility;
    }

    /**
     * Reverses getCivilityPosition for positions 0 to 2. Any other position is stored directly as
     * the key, so position 7 sets civility 7 and position -1 sets civility -1 rather than null.
     */
    public void setCivilityFromPosition(int position) {
        switch (position) {
            case 0:
                civility = CIVILITY_LADY_KEY;
                break;
            case 1:
                civility = CIVILITY_MISTER_KEY;
                break;
            case 2:
                civility = CIVILITY_MISS_KEY;
                break;
            default:
                civility = position;
                break;
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStairs() {
        return stairs;
    }

    public void setStairs(String stairs) {
        this.stairs = stairs;
    }

    public String getDigitalLock() {
        return digitalLock;
    }

    public void setDigitalLock(String digitalLock) {
        this.digitalLock = digitalLock;
    }

    public String getIntercom() {
        return intercom;
    }

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slot order here is the format the Parcel constructor depends on. Adding, removing or
        // reordering a field means changing both methods together.
        dest.writeString(addressId);
        // writeValue records the value's type and accepts null, which matches readValue on the
        // reading side.
        dest.writeValue(isMain);
        // These placeholders fill the two legacy slots, so the constructor's two skipped
        // readString calls stay aligned with the slots that follow.
        dest.writeString("");
        dest.writeString("");
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeValue(elevator);
        dest.writeString(phone);
        dest.writeValue(shopId);
        dest.writeString(deliveryInstructions);
        dest.writeValue(isDefault);
        dest.writeString(corporateName);
        dest.writeValue(civility);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(street);
        dest.writeString(stairs);
        dest.writeString(digitalLock);
        dest.writeString(intercom);
    }

    /**
     * Parcelable requires this field. Android uses it to rebuild an Address from a Parcel and to
     * allocate typed arrays of Address.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
