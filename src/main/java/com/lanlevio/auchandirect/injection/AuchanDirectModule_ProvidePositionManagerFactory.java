/*
 * Supplies a PositionManager by calling the AuchanDirectModule's no-argument
 * providePositionManager. get(), provideInstance and proxyProvidePositionManager form a straight
 * chain with no dependencies and no caching, so each get() calls the module again.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvidePositionManagerFactory implements Factory<PositionManager> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvidePositionManagerFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public PositionManager get() {
    return provideInstance(module);
  }

  public static PositionManager provideInstance(AuchanDirectModule module) {
    return proxyProvidePositionManager(module);
  }

  public static AuchanDirectModule_ProvidePositionManagerFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvidePositionManagerFactory(module);
  }

  public static PositionManager proxyProvidePositionManager(AuchanDirectModule instance) {
    // A null manager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePositionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
