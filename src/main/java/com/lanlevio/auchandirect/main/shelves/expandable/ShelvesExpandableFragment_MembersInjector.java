/*
 * Dagger member injector that fills the fragment's shelvesManager field. injectMembers takes one
 * instance from the provider per call and passes it to the static injectShelvesManager, which
 * writes the package-visible field directly.
 */
package com.lanlevio.auchandirect.main.shelves.expandable;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelvesExpandableFragment_MembersInjector implements MembersInjector<ShelvesExpandableFragment> {
  private final Provider<ShelvesManager> shelvesManagerProvider;

  public ShelvesExpandableFragment_MembersInjector(
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  public static MembersInjector<ShelvesExpandableFragment> create(
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new ShelvesExpandableFragment_MembersInjector(shelvesManagerProvider);
  }

  @Override
  public void injectMembers(ShelvesExpandableFragment instance) {
    // The provider is asked on every injection, so each fragment gets whatever instance the
    // provider returns at that moment.
    injectShelvesManager(instance, shelvesManagerProvider.get());
  }

  public static void injectShelvesManager(
      ShelvesExpandableFragment instance, ShelvesManager shelvesManager) {
    instance.shelvesManager = shelvesManager;
  }
}
