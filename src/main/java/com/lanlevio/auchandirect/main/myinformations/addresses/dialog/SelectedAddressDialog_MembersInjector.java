/*
 * Dagger members injector for SelectedAddressDialog. Each injectMembers call takes a UserManager
 * from the provider and stores it in the dialog's package-private userManager field.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedAddressDialog_MembersInjector implements MembersInjector<SelectedAddressDialog> {
  private final Provider<UserManager> userManagerProvider;

  public SelectedAddressDialog_MembersInjector(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SelectedAddressDialog> create(Provider<UserManager> userManagerProvider) {
    return new SelectedAddressDialog_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SelectedAddressDialog instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static single-field setter, callable without building an injector.
   */
  public static void injectUserManager(SelectedAddressDialog instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
