/*
 * Dagger members injector for DeleteAddressDialog. It fetches one UserManager from its provider on
 * each injectMembers call and assigns it to the dialog's package-private field.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAddressDialog_MembersInjector implements MembersInjector<DeleteAddressDialog> {
  private final Provider<UserManager> userManagerProvider;

  public DeleteAddressDialog_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<DeleteAddressDialog> create(Provider<UserManager> userManagerProvider) {
    return new DeleteAddressDialog_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(DeleteAddressDialog instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Plain field write, usable without an injector instance.
   */
  public static void injectUserManager(DeleteAddressDialog instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
