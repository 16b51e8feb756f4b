/*
 * Fills the fragment's two @Inject fields for Dagger. injectMembers takes one value from each
 * provider and assigns it straight to the matching package-visible field. The static inject
 * methods let each field be set on its own.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressTwoLadViewFragment_MembersInjector implements MembersInjector<AddressTwoLadViewFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AddressesManager> addressesManagerProvider;

  public AddressTwoLadViewFragment_MembersInjector(Provider<UserManager> userManagerProvider, Provider<AddressesManager> addressesManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.addressesManagerProvider = addressesManagerProvider;
  }

  public static MembersInjector<AddressTwoLadViewFragment> create(Provider<UserManager> userManagerProvider, Provider<AddressesManager> addressesManagerProvider) {
    return new AddressTwoLadViewFragment_MembersInjector(userManagerProvider, addressesManagerProvider);
  }

  @Override
  public void injectMembers(AddressTwoLadViewFragment instance) {
    // The providers are asked again on every call. Whether the same manager instance comes back
    // each time depends on the provider's scope.
    injectUserManager(instance, userManagerProvider.get());
    injectAddressesManager(instance, addressesManagerProvider.get());
  }

  public static void injectUserManager(AddressTwoLadViewFragment instance, UserManager userManager) {
    // This direct write works only because the field is package-private and this class is in the
    // same package.
    instance.userManager = userManager;
  }

  public static void injectAddressesManager(AddressTwoLadViewFragment instance, AddressesManager addressesManager) {
    instance.addressesManager = addressesManager;
  }
}
