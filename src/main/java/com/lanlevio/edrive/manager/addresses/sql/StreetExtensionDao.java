/*
 * Supplies street extension labels and their keys as two parallel lists.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import java.util.List;

public interface StreetExtensionDao {

    List<String> getStreetExtensions();

    List<Integer> getStreetExtensionsKey();

}
