/*
 * Dagger members injector for CancelChangeAddressDialog. It keeps a UserManager provider, and on
 * each injectMembers call it takes an instance from the provider and writes it into the dialog's
 * package-private userManager field.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelChangeAddressDialog_MembersInjector implements MembersInjector<CancelChangeAddressDialog> {
  private final Provider<UserManager> userManagerProvider;

  public CancelChangeAddressDialog_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory that wraps the given provider, the same as calling the constructor.
   */
  public static MembersInjector<CancelChangeAddressDialog> create(Provider<UserManager> userManagerProvider) {
    return new CancelChangeAddressDialog_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(CancelChangeAddressDialog instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static plain field write, usable without building an injector instance.
   */
  public static void injectUserManager(CancelChangeAddressDialog instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
