package com.lanlevio.edrive.manager.addresses.ws.requests;

import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.ws.requests.UserDetailRequestBody;

/**
 * Body of an address creation or update, built from the address model: the same keys as a user details
 * update; null fields are left out of the JSON.
 */
public class AddressRequestBody extends UserDetailRequestBody {

    public AddressRequestBody(Address address) {
        super(address.getCorporateName(), address.getCivility() != null ? String.valueOf(address.getCivility()) : null,
                address.getLastName(), address.getFirstName(), address.getPhone(), address.getStreet(), address.getCity(),
                address.getZipCode(), address.getAdditionalAddress(), address.getElevator(), address.getDeliveryInstructions());
    }
}
