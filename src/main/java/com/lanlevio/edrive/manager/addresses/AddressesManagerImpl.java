/*
 * Keeps the user's addresses in step between the address web service and the local AddressesDao,
 * and serves civility and city lookups from their own DAOs. Each action reads the ID and web token
 * from the user manager's session and enqueues a Retrofit call. Its callback updates the local
 * store first and then tells the optional WsDelegate. HTTP errors are parsed with the address
 * Retrofit client, and transport failures are parsed from the Throwable. Server payloads become
 * Address objects only through createAddressModel, and one shared instance is held in a static
 * field filled by newInstance.
 */
package com.lanlevio.edrive.manager.addresses;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;
import com.lanlevio.edrive.manager.addresses.ws.requests.AddressRequestBody;
import com.lanlevio.edrive.manager.addresses.ws.responses.UserAddressResponse;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsErrorUtils;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manager to manage addresses.
 * Apply the singleton pattern.
 *
 */
public class AddressesManagerImpl implements AddressesManager {
    /**
     * TAG for debugging.
     */
    private static final String TAG = "AddressesManagerImpl";
    /**
     * Singleton.
     */
    private static AddressesManagerImpl instance;
    
    /**
     * The user manager.
     */
    UserManager userManager;
    /**
     * The WS manager.
     */
    WsManager wsManager;
    /**
     * The dao channel.
     */
    AddressesDao addressesDao;
    /**
     * The dao channel.
     */
    CityZipCodeDao cityZipCodeDao;
    /**
     * The dao channel.
     */
    CivilityDao civilityDao;
    /**
     * The current context.
     */
    private Context context;

    /**
     * A new instance.
     *
     * @param context  The current context.
     * @param wsManager    The WS manager.
     * @param addressesDao The dao channel to get the related data.
     * @return A new Manager instance.
     */
    public static AddressesManagerImpl newInstance(Context context,
                                                   UserManager userManager,
                                                   WsManager wsManager,
                                                   AddressesDao addressesDao,
                                                   CityZipCodeDao cityZipCodeDao,
                                                   CivilityDao civilityDao) {
        // Lazy singleton: only the first call's arguments are kept, and later calls return the
        // stored instance and ignore what they pass, so a new context or DAO set never replaces
        // the first.
        if (instance == null) {
            instance = new AddressesManagerImpl(context,
                    userManager,
                    wsManager,
                    addressesDao,
                    cityZipCodeDao,
                    civilityDao);
        }
        return instance;
    }

    /**
     * The constructor is public and does not set the static field, so an object built here
     * directly is separate from the one newInstance returns.
     */
    public AddressesManagerImpl(Context context,
                                UserManager userManager,
                                WsManager wsManager,
                                AddressesDao addressesDao,
                                CityZipCodeDao cityZipCodeDao,
                                CivilityDao civilityDao) {

        this.context = context;
        this.userManager = userManager;
        this.wsManager = wsManager;
        this.addressesDao = addressesDao;
        this.cityZipCodeDao = cityZipCodeDao;
        this.civilityDao = civilityDao;
    }

    @Override
    public Address getAddressByID(String addressID) {
        return addressesDao.getAddressByID(addressID);
    }

    @Override
    public List<String> getCivilities() {
        return civilityDao.getCivilities();
    }

    @Override
    public List<String> getCities(String zipCode) {
        return cityZipCodeDao.getCities(zipCode);
    }

    @Override
    public List<Address> getAddressesInDB() {
        return addressesDao.getAddresses();
    }

    @Override
    public Address getMainAddressInDB() {
        return addressesDao.getMainAddress();
    }

    @Override
    public void createAddressesInDB(List<Address> addresses) {
        addressesDao.createAddresses(addresses);
    }

    @Override
    public void deleteAddressesInDB() {
        addressesDao.deleteAddresses();
    }

    @Override
    public Address createAddressModel(UserAddressResponse userAddressResponse) {
        Address address = new Address();
        // A null response still yields a blank Address (logged below) rather than null, so the
        // list loop in getAddressesAction never adds a null element.
        if (userAddressResponse != null) {
            address.setAddressId(userAddressResponse.getId());
            // The flags cross over: the local isMain comes from the billing-address flag, while
            // the local isDefault comes from the response's isMain; setDefaultAddressAction
            // toggles the isDefault one.
            address.setIsMain(userAddressResponse.isBillingAddress());
            address.setZipCode(userAddressResponse.getZipCode());
            address.setCity(userAddressResponse.getCity());
            address.setElevator(userAddressResponse.isElevator());
            address.setPhone(userAddressResponse.getPhone());
            address.setDeliveryInstructions(userAddressResponse.getDeliveryInstructions());
            address.setIsDefault(userAddressResponse.isMain());
            address.setCorporateName(userAddressResponse.getCorporateName());
            // Civility arrives as text, and a non-empty value must be a decimal integer. Otherwise
            // Integer.parseInt throws NumberFormatException out of this method, and out of the
            // response callback that called it.
            if (!TextUtils.isEmpty(userAddressResponse.getCivility())) {
                address.setCivility(Integer.parseInt(userAddressResponse.getCivility()));
            } else {
                // Null or empty civility text falls back to the fixed code 2 instead of failing.
                address.setCivility(2);
            }

            address.setLastName(userAddressResponse.getLastName());
            address.setFirstName(userAddressResponse.getFirstName());
            address.setStreet(userAddressResponse.getStreetAddress());
            address.setAdditionalAddress(userAddressResponse.getAddressCplt());
        } else {
            Log.e(TAG, " Response for WebService is null !");
        }
        return address;
    }

    @Override
    public void startAddressChooser(final WsDelegate<Boolean> addressesDelegate) {
        // Registers this manager with the user manager before any request is sent.
        userManager.setAddressesManager(this);
        getAddressesAction(new WsDelegate<List<Address>>() {
            @Override
            public void onSuccess(List<Address> addresses) {
                // Starts a user-detail refresh with no delegate, so its outcome is not awaited
                // before answering addressesDelegate.
                userManager.getUserDetailInfoAction(null, wsManager);
                // An empty list gives true and one or more addresses give false; the list is never
                // null because getAddressesAction always builds one.
                addressesDelegate.onSuccess(addresses.isEmpty());
            }

            @Override
            public void onError(List<WsError> wsErrors) {
                addressesDelegate.onError(wsErrors);
            }
        });
    }

    @Override
    public void getAddressesAction(final WsDelegate<List<Address>> delegate) {
        // Session ID and token are read while the call is built, so a user manager without a
        // session would throw here before anything is enqueued.
        wsManager.getAddressServiceV4()
                .getAddresses(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken()).enqueue(new Callback<List<UserAddressResponse>>() {
            @Override
            public void onResponse(Call<List<UserAddressResponse>> call, Response<List<UserAddressResponse>> response) {
                if (response.isSuccessful()) {
                    List<Address> listAddress = new ArrayList<>();
                    // A successful reply with a null or empty body gives an empty list, which then
                    // wipes every stored address below.
                    if (response.body() != null) {
                        for (UserAddressResponse userAddressResponse : response.body()) {
                            listAddress.add(createAddressModel(userAddressResponse));
                        }
                    }

                    // Delete-then-create replaces the whole local table with the server's list, so
                    // addresses removed on the server also disappear locally.
                    deleteAddressesInDB();
                    createAddressesInDB(listAddress);

                    if (delegate != null) {
                        delegate.onSuccess(listAddress);
                    }
                } else {
                    // Non-2xx replies: the error body is decoded with the address Retrofit client
                    // into WsError items, and the null check lets callers pass no delegate at all.
                    List<WsError> error = WsErrorUtils.parseError(wsManager.getRetrofitAdresseClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<UserAddressResponse>> call, Throwable t) {
                // Transport or conversion failures have no response, so the errors are derived
                // from the Throwable alone.
                List<WsError> error = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public void addAddressAction(final Address address, final WsDelegate<Address> delegate) {
        wsManager.getAddressServiceV4()
                .addAddress(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken(), new AddressRequestBody(address)).enqueue(new Callback<UserAddressResponse>() {
            @Override
            public void onResponse(Call<UserAddressResponse> call, Response<UserAddressResponse> response) {
                // A 2xx reply without a body goes through the error parser like a failed status,
                // and nothing is stored locally.
                if (response.isSuccessful() && response.body() != null) {
                    Address adr = createAddressModel(response.body());
                    // The stored record is built from the server's reply, not the passed address,
                    // so the ID and flags saved are the ones the server returned.
                    addressesDao.createAddress(adr);
                    if (delegate != null) {
                        delegate.onSuccess(adr);
                    }
                } else {
                    List<WsError> error = WsErrorUtils.parseError(wsManager.getRetrofitAdresseClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserAddressResponse> call, Throwable t) {
                Log.e(TAG, "addAddressAction error");
                List<WsError> error = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public void modifyAddressAction(final Address address, final WsDelegate<Address> delegate) {
        // The target is identified by address.getAddressId(). On success the local row is updated
        // from the server's reply rather than from the edited object, the same pattern as
        // addAddressAction.
        wsManager.getAddressServiceV4()
                .modifyAddress(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken(), new AddressRequestBody(address), address.getAddressId()).enqueue(new Callback<UserAddressResponse>() {
            @Override
            public void onResponse(Call<UserAddressResponse> call, Response<UserAddressResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Address adr = createAddressModel(response.body());
                    addressesDao.updateAddress(adr);
                    if (delegate != null) {
                        delegate.onSuccess(adr);
                    }
                } else {
                    List<WsError> error = WsErrorUtils.parseError(wsManager.getRetrofitAdresseClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserAddressResponse> call, Throwable t) {
                Log.e(TAG, "modifyAddressAction error");
                List<WsError> error = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public void deleteAddressAction(final Address delAddress, final WsDelegate<Void> delegate) {
        wsManager.getAddressServiceV4()
                .deleteAddress(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken(), delAddress.getAddressId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Delete replies carry no body, so the local row is removed using the caller's
                    // Address object, and success passes null.
                    addressesDao.deleteAddress(delAddress);
                    if (delegate != null) {
                        delegate.onSuccess(null);
                    }
                } else {
                    List<WsError> error = WsErrorUtils.parseError(wsManager.getRetrofitAdresseClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "deleteAddressAction error");
                List<WsError> error = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public void setDefaultAddressAction(final Address address, final WsDelegate<Void> delegate) {
        // Unlike the other actions, this one goes through getAddressService, not the V4 service.
        wsManager.getAddressService()
                .setDefaultAddress(userManager.getUserSession().getID(), userManager.getUserSession().getWsToken(), address.getAddressId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Order matters: the previous default is cleared before the new one is set. If
                    // the chosen address was already the default, it is first written with false
                    // and then with true, and it ends as the default.
                    Address oldDefaultAddress = addressesDao.getDefaultAddress();
                    if (oldDefaultAddress != null) {
                        oldDefaultAddress.setIsDefault(Boolean.FALSE);
                        addressesDao.updateAddress(oldDefaultAddress);
                    }

                    // The caller's own object is marked and saved, so that instance shows the new
                    // default too; no server reply is read here.
                    address.setIsDefault(Boolean.TRUE);
                    addressesDao.updateAddress(address);
                    if (delegate != null) {
                        delegate.onSuccess(null);
                    }
                } else {
                    List<WsError> error = WsErrorUtils.parseError(wsManager.getRetrofitAdresseClient(), response, context.getApplicationContext());
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "setDefaultAddressAction error");
                List<WsError> error = WsErrorUtils.parseError(t, context.getApplicationContext());
                if (delegate != null) {
                    delegate.onError(error);
                }
            }
        });
    }

    @Override
    public String getFormattedFullName(Address address) {
        StringBuilder sb = new StringBuilder();
        // Null or empty parts are skipped. First name A and last name B give "A B", only A gives
        // "A " with a trailing space, only B gives "B", and neither gives an empty string.
        if (!TextUtils.isEmpty(address.getFirstName())) {
            sb.append(address.getFirstName());
            sb.append(' ');
        }

        if (!TextUtils.isEmpty(address.getLastName())) {
            sb.append(address.getLastName());
        }

        return sb.toString();
    }

}
