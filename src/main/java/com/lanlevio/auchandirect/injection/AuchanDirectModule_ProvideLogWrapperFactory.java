/*
 * Supplies a LogWrapper by calling the AuchanDirectModule's no-argument provideLogWrapper. get(),
 * provideInstance and proxyProvideLogWrapper form a straight chain with no dependencies and no
 * caching, so each get() reaches the module again.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.utils.LogWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideLogWrapperFactory implements Factory<LogWrapper> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideLogWrapperFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public LogWrapper get() {
    return provideInstance(module);
  }

  public static LogWrapper provideInstance(AuchanDirectModule module) {
    return proxyProvideLogWrapper(module);
  }

  public static AuchanDirectModule_ProvideLogWrapperFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideLogWrapperFactory(module);
  }

  public static LogWrapper proxyProvideLogWrapper(AuchanDirectModule instance) {
    // A null wrapper from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLogWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
