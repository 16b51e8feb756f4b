/*
 * Sets the two manager fields of ConnectDialog. injectMembers reads each stored Provider on every
 * call and assigns the result. The static inject methods assign a given value to one field without
 * any provider, and create only wraps the constructor.
 */
package com.lanlevio.auchandirect.main.navigation.header.dialogs;

import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectDialog_MembersInjector implements MembersInjector<ConnectDialog> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<CartManager> mCartManagerProvider;

  public ConnectDialog_MembersInjector(
      Provider<UserManager> mUserManagerProvider, Provider<CartManager> mCartManagerProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mCartManagerProvider = mCartManagerProvider;
  }

  public static MembersInjector<ConnectDialog> create(
      Provider<UserManager> mUserManagerProvider, Provider<CartManager> mCartManagerProvider) {
    return new ConnectDialog_MembersInjector(mUserManagerProvider, mCartManagerProvider);
  }

  /**
   * ConnectDialog declares these fields with no access modifier, which is why this class in the
   * same package can write them directly.
   */
  @Override
  public void injectMembers(ConnectDialog instance) {
    instance.mUserManager = mUserManagerProvider.get();
    instance.mCartManager = mCartManagerProvider.get();
  }

  public static void injectMUserManager(
      ConnectDialog instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMCartManager(
      ConnectDialog instance, CartManager mCartManager) {
    instance.mCartManager = mCartManager;
  }
}
