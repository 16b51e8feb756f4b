/*
 * Persistence contract for Address records: bulk and single create, update and delete, plus
 * lookups of the main address, the default address or one address by id.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import com.lanlevio.edrive.manager.addresses.model.Address;

import java.util.List;

public interface AddressesDao {

    void deleteAddresses();

    void createAddress(Address address);

    void createAddresses(List<Address> addresses);

    void updateAddress(Address address);

    void deleteAddress(Address address);

    Address getMainAddress();

    Address getDefaultAddress();

    List<Address> getAddresses();

    Address getAddressByID(String addressId);
}
