/*
 * Holds the most recently added Address, which, unlike the other address holders, can be replaced
 * after construction.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.event;

import com.lanlevio.edrive.manager.addresses.model.Address;

public class OnRefreshAddressEvent {
    Address lastAddedAdress;

    public OnRefreshAddressEvent(Address lastAddedAdress) {
        this.lastAddedAdress = lastAddedAdress;
    }

    public Address getLastAddedAdress() {
        return lastAddedAdress;
    }

    /**
     * Replaces the held Address, so code that reads it later sees the new value.
     */
    public void setLastAddedAdress(Address lastAddedAdress) {
        this.lastAddedAdress = lastAddedAdress;
    }
}
