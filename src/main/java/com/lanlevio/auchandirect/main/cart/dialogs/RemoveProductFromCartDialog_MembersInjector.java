/*
 * Sets the CartManager and UserManager fields of a RemoveProductFromCartDialog. injectMembers
 * takes one value from each stored Provider per call and writes it through a static setter. Both
 * fields are package-private, which is what lets these setters assign them directly from the same
 * package.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveProductFromCartDialog_MembersInjector
        implements MembersInjector<RemoveProductFromCartDialog> {
    private final Provider<CartManager> mCartManagerProvider;

    private final Provider<UserManager> mUserManagerProvider;

    public RemoveProductFromCartDialog_MembersInjector(
            Provider<CartManager> mCartManagerProvider, Provider<UserManager> mUserManagerProvider) {
        this.mCartManagerProvider = mCartManagerProvider;
        this.mUserManagerProvider = mUserManagerProvider;
    }

    @Override
    public void injectMembers(RemoveProductFromCartDialog instance) {
        // Both fields must be set before getTitle or onClickYesButton runs: getTitle reads the
        // user session and onClickYesButton reads and saves the cart.
        injectMCartManager(instance, mCartManagerProvider.get());
        injectMUserManager(instance, mUserManagerProvider.get());
    }

    public static MembersInjector<RemoveProductFromCartDialog> create(
            Provider<CartManager> mCartManagerProvider, Provider<UserManager> mUserManagerProvider) {
        return new RemoveProductFromCartDialog_MembersInjector(
                mCartManagerProvider, mUserManagerProvider);
    }

    public static void injectMCartManager(
            RemoveProductFromCartDialog instance, CartManager mCartManager) {
        instance.mCartManager = mCartManager;
    }

    public static void injectMUserManager(
            RemoveProductFromCartDialog instance, UserManager mUserManager) {
        instance.mUserManager = mUserManager;
    }
}
