/*
 * Immutable holder for one address id string, set in the constructor and read back through its
 * getter.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.event;

public class OnAddAddressDefaultEvent {
    private final String addressId;

    public OnAddAddressDefaultEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
