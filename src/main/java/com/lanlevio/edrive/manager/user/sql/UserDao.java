/*
 * Contract for saving, reading and deleting the stored user session, plus separate get/save pairs
 * for store mode, zip code, address id and user email. The two save overloads differ only by the
 * trailing isRex value.
 */
package com.lanlevio.edrive.manager.user.sql;

import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;

public interface UserDao {

    void save(String id, String name, String surname, String title, int shopId, String shopName, String token, String actionRefreshLogin);

    void save(String id, String name, String surname, String title, int shopId, String shopName, String token, String actionRefreshLogin,String isRex);

    UserSession get();

    void remove();

    void saveStoreMode(UserManager.StoreMode type);

    UserManager.StoreMode getStoreMode();

    void saveZipCode(String zipcode);

    String getZipCode();

    void saveAddressId(String addressId);

    void saveUserEmail(String userEmail);

    String getAddressId();

    String getUserEmail();
}
