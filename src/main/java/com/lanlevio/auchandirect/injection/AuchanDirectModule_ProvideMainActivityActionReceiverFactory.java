/*
 * Supplies a MainActivityActionReceiver by calling the AuchanDirectModule's no-argument
 * provideMainActivityActionReceiver through the chain get(), provideInstance,
 * proxyProvideMainActivityActionReceiver. No dependencies are resolved and nothing is cached, so
 * the module alone decides whether callers share one receiver.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.main.MainActivityActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideMainActivityActionReceiverFactory implements Factory<MainActivityActionReceiver> {
  /**
   * The only state this factory holds; every get() goes through it.
   */
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideMainActivityActionReceiverFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public MainActivityActionReceiver get() {
    return provideInstance(module);
  }

  public static MainActivityActionReceiver provideInstance(AuchanDirectModule module) {
    return proxyProvideMainActivityActionReceiver(module);
  }

  public static AuchanDirectModule_ProvideMainActivityActionReceiverFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideMainActivityActionReceiverFactory(module);
  }

  public static MainActivityActionReceiver proxyProvideMainActivityActionReceiver(AuchanDirectModule instance) {
    // A null receiver from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMainActivityActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
