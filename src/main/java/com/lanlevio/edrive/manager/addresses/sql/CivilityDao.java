/*
 * Supplies the civility labels offered to the user.
 */
package com.lanlevio.edrive.manager.addresses.sql;

import java.util.List;

public interface CivilityDao {

    List<String> getCivilities();

}
