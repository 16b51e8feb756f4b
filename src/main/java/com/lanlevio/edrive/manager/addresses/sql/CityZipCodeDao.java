/*
 * Looks up the city names that belong to a given zip code.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import java.util.List;

public interface CityZipCodeDao {

    List<String> getCities(String zipCode);

}
