/*
 * Holds one Address reference, given to the constructor and read back through its getter; the
 * class has no setter.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.event;

import com.lanlevio.edrive.manager.addresses.model.Address;

public class OnAddressClickedEvent {

    private Address address;

    public OnAddressClickedEvent(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
