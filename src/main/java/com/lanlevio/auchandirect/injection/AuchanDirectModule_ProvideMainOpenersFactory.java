/*
 * Supplies a collection of AbstractActionReceiver objects that the AuchanDirectModule builds
 * around a MainActivityActionReceiver. get() hands the module and the receiver provider to
 * provideInstance, which resolves the receiver and calls proxyProvideMainOpeners. That step asks
 * the module for the collection and refuses null. Every get() repeats the lookup, so this factory
 * holds no collection.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideMainOpenersFactory implements Factory<Collection<AbstractActionReceiver>> {
  private final AuchanDirectModule module;

  /**
   * Source of the receiver passed to the module; it is read only inside provideInstance.
   */
  private final Provider<MainActivityActionReceiver> mainActivityActionReceiverProvider;

  public AuchanDirectModule_ProvideMainOpenersFactory(AuchanDirectModule module, Provider<MainActivityActionReceiver> mainActivityActionReceiverProvider) {
    this.module = module;
    this.mainActivityActionReceiverProvider = mainActivityActionReceiverProvider;
  }

  @Override
  public Collection<AbstractActionReceiver> get() {
    return provideInstance(module, mainActivityActionReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> provideInstance(AuchanDirectModule module, Provider<MainActivityActionReceiver> mainActivityActionReceiverProvider) {
    // The receiver is obtained fresh on each call, before the module is asked for the collection.
    return proxyProvideMainOpeners(module, mainActivityActionReceiverProvider.get());
  }

  public static AuchanDirectModule_ProvideMainOpenersFactory create(AuchanDirectModule module, Provider<MainActivityActionReceiver> mainActivityActionReceiverProvider) {
    return new AuchanDirectModule_ProvideMainOpenersFactory(module, mainActivityActionReceiverProvider);
  }

  public static Collection<AbstractActionReceiver> proxyProvideMainOpeners(AuchanDirectModule instance, MainActivityActionReceiver mainActivityActionReceiver) {
    // checkNotNull returns the module's collection as-is when it is non-null and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainOpeners(mainActivityActionReceiver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
