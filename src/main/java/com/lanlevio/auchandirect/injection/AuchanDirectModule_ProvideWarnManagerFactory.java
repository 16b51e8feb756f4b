/*
 * Supplies a WarnManager by calling the module's provideWarnManager and throwing on a null result.
 * get(), provideInstance and proxyProvideWarnManager all lead to that one call, so each get() asks
 * the module again.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.toasts.WarnManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AuchanDirectModule_ProvideWarnManagerFactory implements Factory<WarnManager> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideWarnManagerFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public WarnManager get() {
    return provideInstance(module);
  }

  public static WarnManager provideInstance(AuchanDirectModule module) {
    return proxyProvideWarnManager(module);
  }

  public static AuchanDirectModule_ProvideWarnManagerFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideWarnManagerFactory(module);
  }

  public static WarnManager proxyProvideWarnManager(AuchanDirectModule instance) {
    // checkNotNull turns a null result from provideWarnManager into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideWarnManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
