/*
 * Supplies a collection of AbstractActionReceiver objects that the AuchanDirectModule builds
 * around a NavigationDrawerActionReceiver. get() passes the module and the receiver provider to
 * provideInstance, which resolves the receiver and hands it to proxyProvideNavigationOpeners. That
 * method asks the module for the collection and rejects null. Each get() repeats the whole
 * sequence, so this factory keeps no collection between calls.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideNavigationOpenersFactory implements Factory<Collection<AbstractActionReceiver>> {
  private final AuchanDirectModule module;

  /**
   * Source of the drawer receiver given to the module; it is read only when a collection is
   * requested.
   */
  private final Provider<NavigationDrawerActionReceiver> navigationDrawerActionReceiverProvider;

  public AuchanDirectModule_ProvideNavigationOpenersFactory(AuchanDirectModule module, Provider<NavigationDrawerActionReceiver> navigationDrawerActionReceiverProvider) {
    this.module = module;
    this.navigationDrawerActionReceiverProvider = navigationDrawerActionReceiverProvider;
  }

  @Override
  public Collection<AbstractActionReceiver> get() {
    return provideInstance(module, navigationDrawerActionReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> provideInstance(AuchanDirectModule module, Provider<NavigationDrawerActionReceiver> navigationDrawerActionReceiverProvider) {
    // The drawer receiver is resolved on every call, immediately before the module runs.
    return proxyProvideNavigationOpeners(module, navigationDrawerActionReceiverProvider.get());
  }

  public static AuchanDirectModule_ProvideNavigationOpenersFactory create(AuchanDirectModule module, Provider<NavigationDrawerActionReceiver> navigationDrawerActionReceiverProvider) {
    // Static form of the constructor; it stores both arguments without calling the provider.
    return new AuchanDirectModule_ProvideNavigationOpenersFactory(module, navigationDrawerActionReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> proxyProvideNavigationOpeners(AuchanDirectModule instance, NavigationDrawerActionReceiver navigationDrawerActionReceiver) {
    // A null collection from the module throws NullPointerException with this message, while an
    // empty one is returned unchanged.
    return Preconditions.checkNotNull(instance.provideNavigationOpeners(navigationDrawerActionReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
