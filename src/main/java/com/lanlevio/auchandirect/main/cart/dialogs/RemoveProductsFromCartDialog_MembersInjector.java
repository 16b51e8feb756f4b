/*
 * Sets the three injected fields of a RemoveProductsFromCartDialog: CartManager, OrdersManager and
 * UserManager. Each Provider is kept from construction and queried only when injectMembers runs,
 * once per field per call. Each value goes through a static setter that writes the package-private
 * field directly, and create is a plain factory over the constructor.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveProductsFromCartDialog_MembersInjector
        implements MembersInjector<RemoveProductsFromCartDialog> {
    private final Provider<CartManager> mCartManagerProvider;

    private final Provider<OrdersManager> mOrderManagerProvider;

    private final Provider<UserManager> mUserManagerProvider;

    /**
     * Stores the providers only; nothing is resolved until injectMembers is called.
     */
    public RemoveProductsFromCartDialog_MembersInjector(
            Provider<CartManager> mCartManagerProvider,
            Provider<OrdersManager> mOrderManagerProvider,
            Provider<UserManager> mUserManagerProvider) {
        this.mCartManagerProvider = mCartManagerProvider;
        this.mOrderManagerProvider = mOrderManagerProvider;
        this.mUserManagerProvider = mUserManagerProvider;
    }

    @Override
    public void injectMembers(RemoveProductsFromCartDialog instance) {
        injectMCartManager(instance, mCartManagerProvider.get());
        // mOrderManager must be set before onClickYesButton, which reads the modify-order mode
        // from it, and mUserManager before getTitle, which reads the session title.
        injectMOrderManager(instance, mOrderManagerProvider.get());
        injectMUserManager(instance, mUserManagerProvider.get());
    }

    public static MembersInjector<RemoveProductsFromCartDialog> create(
            Provider<CartManager> mCartManagerProvider,
            Provider<OrdersManager> mOrderManagerProvider,
            Provider<UserManager> mUserManagerProvider) {
        return new RemoveProductsFromCartDialog_MembersInjector(
                mCartManagerProvider, mOrderManagerProvider, mUserManagerProvider);
    }

    /**
     * Each setter assigns exactly one field and leaves the others untouched, so a single
     * dependency can be replaced without touching the rest.
     */
    public static void injectMCartManager(
            RemoveProductsFromCartDialog instance, CartManager mCartManager) {
        instance.mCartManager = mCartManager;
    }

    public static void injectMOrderManager(
            RemoveProductsFromCartDialog instance, OrdersManager mOrderManager) {
        instance.mOrderManager = mOrderManager;
    }

    public static void injectMUserManager(
            RemoveProductsFromCartDialog instance, UserManager mUserManager) {
        instance.mUserManager = mUserManager;
    }
}
