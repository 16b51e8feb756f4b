/*
 * Supplies a NavigationDrawerActionReceiver by calling the AuchanDirectModule's no-argument
 * provideNavigationDrawerActionReceiver through get(), provideInstance and
 * proxyProvideNavigationDrawerActionReceiver. There are no dependencies to resolve and nothing is
 * cached, so the module decides whether one receiver is shared.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideNavigationDrawerActionReceiverFactory implements Factory<NavigationDrawerActionReceiver> {
  /**
   * Sole state of the factory; every get() reaches the module through it.
   */
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideNavigationDrawerActionReceiverFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public NavigationDrawerActionReceiver get() {
    return provideInstance(module);
  }

  public static NavigationDrawerActionReceiver provideInstance(AuchanDirectModule module) {
    return proxyProvideNavigationDrawerActionReceiver(module);
  }

  public static AuchanDirectModule_ProvideNavigationDrawerActionReceiverFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideNavigationDrawerActionReceiverFactory(module);
  }

  public static NavigationDrawerActionReceiver proxyProvideNavigationDrawerActionReceiver(AuchanDirectModule instance) {
    // A null receiver from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNavigationDrawerActionReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
