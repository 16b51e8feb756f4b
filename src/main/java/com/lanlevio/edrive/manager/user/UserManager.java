/*
 * Defines the contract for the user's session. It covers logging in, persisting and reading the
 * session, and logging out while clearing other managers' local data. It also covers switching
 * shop and store mode, and fetching or updating profile details and the password. Network actions
 * report their outcome asynchronously through the delegate they receive, using the WsManager
 * passed in for each call.
 */
package com.lanlevio.edrive.manager.user;

import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.SplunkBody;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.ws.requests.UserDetailRequestBody;
import com.lanlevio.edrive.manager.user.ws.responses.LogResponse;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

public interface UserManager {
	/**
	 * Shop id, parsed as an integer, that the implementation assigns to the fresh session it
	 * installs on logout.
	 */
	static final String DISCOVER_SHOP_IDENTIFIER = "11228";

	void setShopId(String shopId);

	void updateUserInfosAction(UpdateUser updateUser, ProgressActionDelegate<List<CartDelta>> delegate);
	void loginAction(String email, String password, boolean stayLogged, WsDelegate<Void> delegate, WsManager wsManager);
	/**
	 * The implementation skips a null cart or orders manager but calls the top-cart and search
	 * managers unconditionally, so those two must be supplied.
	 */
	void logout(CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager);
	UserSession getUserSession();
	void saveNewUserSession(LogResponse logResponse, String email);
	void saveUserSession(UserSession userSession);
	void setDiscoverMode(boolean isDiscover);
	boolean isInDiscoverMode();
	void resetSessionInfos(String addressId, String shopId, String shopFrontId, StoreMode mode);
	boolean isRexMode();
	void clearUserSession(CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager);
	void getUserDetailInfoAction(final WsDelegate<Void> mDelegate, WsManager wsManager);
	void modifyUserDetailInfoAction(UserDetailRequestBody userDetailRequest, String cartShopId,
									final WsDelegate<Void> mDelegate, WsManager wsManager);
	void getSplunkResponses(String key, SplunkBody body, WsManager wsManager);
	void setAddressesManager(AddressesManager addressesManager);
	void modifyPasswordAction(String oldPassword, String newPassword, final WsDelegate<Void> mDelegate,WsManager wsManager);
	/**
	 * Store mode of a session; toString returns the same text as the constant name, so the value
	 * can be written out or compared as a string.
	 */
	public static enum StoreMode {
		LAD("LAD"),
		REX("REX");

		private String stringValue;

		StoreMode(String s) {
			stringValue = s;
		}

		public String toString() {
			return stringValue;
		}
	}
}
