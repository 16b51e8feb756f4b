/*
 * Supplies street type labels and their keys as two separate lists.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import java.util.List;

public interface StreetTypeDao {

    List<String> getStreetTypes();

    List<Integer> getStreetTypesKey();
}
