/*
 * Implements the user session manager around one in-memory UserSession. The session is loaded
 * lazily from the UserDao and written back by saveUserSession, which replaces the stored row each
 * time. Web actions go through the WsManager passed with each call. On success their Retrofit
 * callbacks update the shared session, save it, then notify the delegate; on failure they turn the
 * response or throwable into WsError lists for the delegate. Logout wipes addresses, key-value
 * storage and other managers' local data, then installs and saves a fresh session set to the
 * discover shop. Shop changes and logout are announced app-wide with broadcasts.
 */
package com.lanlevio.edrive.manager.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanlevio.edrive.globals.utils.TinyDB;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.splunk_response.SplunkResponse;
import com.lanlevio.edrive.manager.splunk_response.Splunk_Model.SplunkBody;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.ws.requests.UserDetailRequestBody;
import com.lanlevio.edrive.manager.user.ws.responses.LogResponse;
import com.lanlevio.edrive.manager.user.ws.responses.UserDetailResponse;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.EncryptionUtils;
import com.lanlevio.edrive.utils.ProgressActionDelegate;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManagerImpl implements UserManager {

	private static final String TAG = "UserManagerImpl";

	/**
	 * Instance handed out by newInstance; the public constructor can still create separate ones.
	 */
	private static UserManagerImpl instance = null;

	Context context;
	AppVersionInfosManager appVersionInfosManager;
	protected UserSession userSession;
	protected UserDao userDao;
	AddressesDao addressesDao;
	/**
	 * Held only in memory, so it starts false for each instance; a successful login sets it back
	 * to false.
	 */
	private boolean isInDiscoverMode = false;
	AddressesManager addressesManager;

	public UserManagerImpl(Context context, AppVersionInfosManager appVersionInfosManager, UserDao userDao, AddressesDao addressesDao) {
		this.context = context;
		this.appVersionInfosManager = appVersionInfosManager;
		this.userDao = userDao;
		this.addressesDao = addressesDao;
	}

	/**
	 * Returns the first instance ever created; on later calls the arguments are ignored.
	 */
	public static UserManagerImpl newInstance(Context context, AppVersionInfosManager appVersionInfosManager, UserDao userDao, AddressesDao addressesDao) {
		if (instance == null) {
			instance = new UserManagerImpl(context, appVersionInfosManager, userDao, addressesDao);
		}
		return instance;
	}

	@Override
	public void setShopId(String shopId) {
		// Integer.parseInt throws NumberFormatException on non-digit text, which is why
		// resetSessionInfos checks the value against a digits pattern before calling.
		// getUserSession may load the session from the DAO here.
		int mShopId = Integer.parseInt(shopId);
		getUserSession().setShopID(mShopId);
		// Receivers registered for this action learn that the shop changed.
		context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.CHANGE_SHOP"));
	}

	@Override
	public void updateUserInfosAction(UpdateUser updateUser, ProgressActionDelegate<List<CartDelta>> delegate) {
		// The UpdateUser action does the work itself and reports progress and cart deltas to the
		// delegate.
		updateUser.perform(delegate);
	}

	@Override
	public void loginAction(String email, String password, boolean stayLogged, final WsDelegate<Void> delegate, WsManager wsManager) {

		// Returns at once; the result arrives in LoginCallBack, which carries the email so it can
		// be stored with the new session.
		wsManager
			.getUserService()
			.login(email, password, stayLogged)
			.enqueue( new LoginCallBack(email, delegate, wsManager) );        
	}

	/**
	 * Retrofit callback for login, keeping the email, delegate and WsManager until the response
	 * arrives.
	 */
	private class LoginCallBack implements Callback<LogResponse> {
		private String email;
		private WsDelegate<Void> delegate;
		private WsManager wsManager;

		private LoginCallBack(String email, WsDelegate<Void> delegate, WsManager wsManager) {
			this.email = email;
			this.delegate = delegate;
			this.wsManager = wsManager;
		}

		@Override
		public void onResponse(Call<LogResponse> call, Response<LogResponse> response) {
			// Discover mode is cleared and the session saved before the delegate hears of success,
			// so the delegate's handler already sees the logged-in session.
			if (response.isSuccessful()) 
			{
				appVersionInfosManager.storeApplicationVersionCode(context);

				UserManagerImpl.this.setDiscoverMode(false);

				UserManagerImpl.this.saveNewUserSession(response.body(), email);
				if (delegate != null)
					delegate.onSuccess(null);
			}
			else
			{
				// Unsuccessful HTTP responses are parsed into WsError objects with the help of the
				// Retrofit client.
				List<WsError> errors = WsErrorUtils.parseError( wsManager.getRetrofitClient(), response, context.getApplicationContext() );
				if (delegate != null)
					delegate.onError(errors);
			}
		}

		@Override
		public void onFailure(Call<LogResponse> call, Throwable t) {
			Log.e(TAG,"loginAction error");
			// Network or conversion failures come here; the throwable is mapped to WsErrors
			// instead.
			List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
			if (delegate != null)
				delegate.onError(errors);
		}
	}

	@Override
	public void logout(CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
		// Local data is cleared before the session is replaced: stored addresses, every TinyDB
		// value, the cart, the top cart, orders and search history.
		addressesDao.deleteAddresses();
		userSession = null;
		TinyDB tinyDB = new TinyDB(context);
		tinyDB.clear();

		// A null cart manager or orders manager is skipped; the top-cart and search managers are
		// dereferenced without a check.
		if(cartManager != null) {
			cartManager.clearLocal();
		}

		topCartManager.removeAllProducts();

		if (ordersManager != null) {
			ordersManager.removeAllOrders();
		}

		searchManager.clearHistory();
		// A new session bound to the DAO replaces the old one; it gets the discover shop id and is
		// saved, so later reads see it rather than the logged-out user.
		UserSession testUserSession = new UserSession(userDao);
		if (userSession != null){
			testUserSession.setID(userSession.getID());
			testUserSession.setEmail(userSession.getEmail());
		}
		userSession= testUserSession;
		userSession.setShopID(Integer.valueOf(DISCOVER_SHOP_IDENTIFIER));

		// saveUserSession removes the previously stored row first, so the logged-in user's stored
		// session is overwritten.
		saveUserSession(userSession);

		context.sendBroadcast(new Intent("AuchanDirectBroadcastAction.ACTION_LOGOUT"));
	}

	@Override
	public UserSession getUserSession() {
		// Lazy load: the first call after construction, or after userSession was set to null,
		// reads the stored session from the DAO.
		if (userSession == null)
		{
			userSession = userDao.get();
		}
		return userSession;
	}

	@Override
	public void saveNewUserSession(LogResponse logResponse, String email) {
		// setNewUserSession builds the session from the login response; an exception from setLogin
		// is only logged, so the session is still saved.
		userSession = setNewUserSession(logResponse, email);
		try {
			userSession.setLogin(email);
		}
		catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		saveUserSession(userSession);
	}

	@Override
	public void saveUserSession(UserSession  userSession) {
		// The in-memory session is swapped before the DAO is touched, so later getUserSession
		// calls return this object.
		this.userSession = userSession;
		// Only one stored session is kept: the old row is removed before the new one is written.
		userDao.remove();
		// An empty login is stored when the session has none.
		String login = "";
		if (this.userSession.hasLogin())
		{
			login = this.userSession.getLogin();
		}
		// The token is encrypted with Blowfish before it is written, and the sixth value is always
		// stored as an empty string.
		userDao.save(	this.userSession.getID(),
						this.userSession.getName(),
						this.userSession.getSurname(),
						this.userSession.getTitle(),
						this.userSession.getShopID(),
						"",
						EncryptionUtils.encryptBlowfish(this.userSession.getToken(), "DATABASE_KEY_PLACEHOLDER"),
						login,
						this.userSession.getIsRex());
	}

	@Override
	public void setDiscoverMode(boolean isDiscover) {
		isInDiscoverMode = isDiscover;
	}

	@Override
	public boolean isInDiscoverMode() {
		return isInDiscoverMode;
	}

	@Override
	public void resetSessionInfos(String addressId, String shopId, String info, StoreMode mStoreMode) {
		// The address id is set only on a session already in memory; nothing is loaded from the
		// DAO for it.
		if (userSession != null) {
			userSession.setAddressId(addressId);
		}

		// Empty or non-digit shop ids are ignored. For example, "1042" passes the [0-9]+ check and
		// switches the shop, while "10a" or "-5" leave it unchanged.
		if(!TextUtils.isEmpty(shopId)) {
			if(shopId.matches("[0-9]+")) {
				setShopId(shopId);
			}
		}

	}

	@Override
	public boolean isRexMode() {
		// Gives false without touching the DAO when no session is in memory or TinyDB has no
		// store-mode entry; otherwise the session's own mode decides.
		if(userSession == null || new TinyDB(context).getString("USER.STORE_MODE") == null) return false;
		return userSession.getStoreMode() == StoreMode.REX;
	}

	@Override
	public void clearUserSession(CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) {
		// Has exactly the same effect as logout.
		logout(cartManager, ordersManager, topCartManager, searchManager);
	}

	/**
	 * Builds a session from the login response without changing this manager's state;
	 * saveNewUserSession stores the result.
	 */
	public UserSession setNewUserSession(LogResponse logResponse, String email) {
		String id = logResponse.getUser().getUserId();
		String name = logResponse.getUser().getFirstName();
		String surname = logResponse.getUser().getLastName();
		String title = logResponse.getUser().getTitle();
		String token = logResponse.getToken();
		String tmpCartShopId = logResponse.getUser().getCart().getShopId();
		// -1 marks an unknown shop. An empty or non-digit cart shop id such as "12a" leaves it at
		// -1, while "1042" becomes 1042.
		int shopId = -1;
		if(!TextUtils.isEmpty(tmpCartShopId) && TextUtils.isDigitsOnly(tmpCartShopId)) {
			shopId = Integer.parseInt(tmpCartShopId);
		}
		return new UserSession(userDao, id, name, surname, title, shopId, token, email);
	}

	@Override
	public void getUserDetailInfoAction(final WsDelegate<Void> delegate, WsManager wsManager) {
		// Sends the session's id and ws token, loading the session from the DAO if it is not in
		// memory yet.
		wsManager
			.getUserServiceV4()
			.getUserDetailInfo(getUserSession().getID(), getUserSession().getWsToken())
			.enqueue(new Callback<UserDetailResponse>() {
				@Override
				public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
					if (response.isSuccessful() && response.body() != null)
					{
						UserSession session = UserManagerImpl.this.getUserSession();

						// The profile fields come from the response's main address; the response
						// email fills both the user email and the email of the session.
						session.setTitle(response.body().getMainAddress().getCivility());
						session.setSurname(response.body().getMainAddress().getLastName());
						session.setName(response.body().getMainAddress().getFirstName());
						session.setUserEmail(response.body().getEmail());
						session.setEmail(response.body().getEmail());

						UserAddressResponse addressResponse = response.body().getMainAddress();
						// The main address is marked as billing before the addresses manager
						// converts it, so setAddressesManager must have been called beforehand.
						addressResponse.setType("billing");
						session.setAddress(addressesManager.createAddressModel(addressResponse));
						UserManagerImpl.this.saveUserSession(session);

						if (delegate != null)
							delegate.onSuccess(null);
					}
					else
					{
						// A successful status with an empty body takes this error path as well.
						List<WsError> errors = WsErrorUtils.parseError( wsManager.getRetrofitClient(), response, context.getApplicationContext() );
						if (delegate != null)
							delegate.onError(errors);
					}
				}

				@Override
				public void onFailure(Call<UserDetailResponse> call, Throwable t) {
					Log.e(TAG,"getUserDetailInfoAction error");
					List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
					if (delegate != null)
						delegate.onError(errors);
				}
			});
	}

	@Override
	public void modifyUserDetailInfoAction(UserDetailRequestBody userDetailRequest, String cartShopId, final WsDelegate<Void> delegate, WsManager wsManager) {
		wsManager
			.getUserServiceV4()
			.modifyUserDetailInfo(getUserSession().getID(), getUserSession().getWsToken(), userDetailRequest, cartShopId)
			.enqueue(new Callback<UserAddressResponse>() {
				@Override
				public void onResponse(Call<UserAddressResponse> call, Response<UserAddressResponse> response) {
					if (response.isSuccessful() && response.body() != null)
					{
						UserSession session = UserManagerImpl.this.getUserSession();

						// Here the body is the updated address, which supplies the title, the
						// names and the session address; the stored email is left as it was.
						session.setTitle(response.body().getCivility());
						session.setSurname(response.body().getLastName());
						session.setName(response.body().getFirstName());

						session.setAddress(addressesManager.createAddressModel(response.body()));

						UserManagerImpl.this.saveUserSession(session);

						if (delegate != null)
							delegate.onSuccess(null);
					}
					else
					{
						List<WsError> errors = WsErrorUtils.parseError( wsManager.getRetrofitClient(), response, context.getApplicationContext() );
						if (delegate != null)
							delegate.onError(errors);
					}
				}

				@Override
				public void onFailure(Call<UserAddressResponse> call, Throwable t) {
					Log.e(TAG,"modifyUserDetailInfoAction error");
					List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
					if (delegate != null)
						delegate.onError(errors);
				}
			});
	}

	@Override
	public void modifyPasswordAction(String oldPassword, String newPassword, final WsDelegate<Void> delegate, WsManager wsManager) {
		wsManager
			.getUserService()
			.modifyPassword(getUserSession().getID(), getUserSession().getWsToken(), oldPassword, newPassword)
			.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if(response.isSuccessful() && response.body() != null) {
						UserSession session = UserManagerImpl.this.getUserSession();
						// The body is the new token; it replaces the session token and is stored
						// encrypted through saveUserSession.
						session.setToken(response.body());
						UserManagerImpl.this.saveUserSession(session);

						if (delegate != null)
							delegate.onSuccess(null);
					}
					else {
						List<WsError> errors = WsErrorUtils.parseError( wsManager.getRetrofitClient(), response, context.getApplicationContext() );
						if (delegate != null)
							delegate.onError(errors);
						else
							Log.w(TAG,"Unable to delegate error; delegate is null");
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					Log.e(TAG,"modifyPasswordAction error");
					List<WsError> errors = WsErrorUtils.parseError(t, context.getApplicationContext());
					if (delegate != null)
						delegate.onError(errors);
				}
			});
	}

	@Override
	public void getSplunkResponses(String key, SplunkBody body, WsManager wsManager)
	{
		// Sends the body under the given key; neither callback acts on the outcome, so no caller
		// is informed.
		wsManager
			.getSplunkServices()
			.getSplunkBody(key, body)
			.enqueue(new Callback<SplunkResponse>(){
				@Override
				public void onResponse(Call<SplunkResponse> call, Response<SplunkResponse> response)
				{

				}

				@Override
				public void onFailure(Call<SplunkResponse> call, Throwable t) {

				}
			});   
	}

	@Override
	public void setAddressesManager(AddressesManager addressesManager) {
		// Used by the profile callbacks; set it before calling getUserDetailInfoAction or
		// modifyUserDetailInfoAction.
		this.addressesManager = addressesManager;
	}


}
