/*
 * Supplies the collection of AbstractActionReceiver objects that the AuchanDirectModule assembles
 * from a ConnectivityChangeReceiver. get() passes its module and provider to provideInstance,
 * which resolves the receiver and hands it to proxyProvideLaunchOpeners. There the module builds
 * the collection, and a null collection is rejected. Each get() asks the module afresh, so callers
 * receive whatever collection the module returns at that time.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideLaunchOpenersFactory implements Factory<Collection<AbstractActionReceiver>> {
  private final AuchanDirectModule module;

  /**
   * Source of the connectivity receiver; it is read only inside provideInstance and never at
   * construction.
   */
  private final Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider;

  public AuchanDirectModule_ProvideLaunchOpenersFactory(AuchanDirectModule module, Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider) {
    this.module = module;
    this.connectivityChangeReceiverProvider = connectivityChangeReceiverProvider;
  }

  @Override
  public Collection<AbstractActionReceiver> get() {
    return provideInstance(module, connectivityChangeReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> provideInstance(AuchanDirectModule module, Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider) {
    // The connectivity receiver is resolved on each call, right before the module runs.
    return proxyProvideLaunchOpeners(module, connectivityChangeReceiverProvider.get());
  }

  public static AuchanDirectModule_ProvideLaunchOpenersFactory create(AuchanDirectModule module, Provider<ConnectivityChangeReceiver> connectivityChangeReceiverProvider) {
    return new AuchanDirectModule_ProvideLaunchOpenersFactory(module, connectivityChangeReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> proxyProvideLaunchOpeners(AuchanDirectModule instance, ConnectivityChangeReceiver connectivityChangeReceiver) {
    // Only a null collection is rejected; an empty one is returned unchanged.
    return Preconditions.checkNotNull(instance.provideLaunchOpeners(connectivityChangeReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
