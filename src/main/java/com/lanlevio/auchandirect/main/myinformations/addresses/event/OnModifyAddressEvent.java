/*
 * Holds one modified Address in a package-visible field; getAddress returns it, and the class
 * itself offers no setter.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.event;

import com.lanlevio.edrive.manager.addresses.model.Address;

public class OnModifyAddressEvent {
    Address modifiedAdress;

    public OnModifyAddressEvent(Address modifiedAdress) {
        this.modifiedAdress = modifiedAdress;
    }

    public Address getAddress() {
        return modifiedAdress;
    }
}
