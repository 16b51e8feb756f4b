/*
 * Declares the user's address operations: local database reads and writes, asynchronous server
 * actions that answer through a WsDelegate, and conversion of a server response into an Address.
 * It also covers civility and city-by-zip-code lookups and a display-name formatter.
 */
package com.lanlevio.edrive.manager.addresses;

import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

/**
 * The _interface_ of an addresses manager to managing the addresses of the user.
 *
 */
public interface AddressesManager {
    Address createAddressModel(UserAddressResponse userAddressResponse);

    /**
     * In the implementation shown, the Boolean passed on success is true when the user has no
     * addresses.
     */
    void startAddressChooser(WsDelegate<Boolean> addressesDelegate);

    Address getAddressByID(String id);

    List<Address> getAddressesInDB();

    Address getMainAddressInDB();

    void deleteAddressesInDB();

    void createAddressesInDB(List<Address> addresses);

    void getAddressesAction(WsDelegate<List<Address>> listWsDelegate);

    void addAddressAction(Address address, WsDelegate<Address> wsDelegate);

    void modifyAddressAction(Address address, WsDelegate<Address> wsDelegate);

    void deleteAddressAction(Address address, WsDelegate<Void> wsDelegate);

    void setDefaultAddressAction(Address address, WsDelegate<Void> wsDelegate);

    List<String> getCivilities();

    List<String> getCities(String zipCode);

    String getFormattedFullName(Address address);
}
