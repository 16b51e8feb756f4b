package com.lanlevio.auchandirect.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module again; the module always returns the application.
 */
public final class AuchanDirectModule_ProvideContextFactory implements Factory<Context> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideContextFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AuchanDirectModule module) {
    return proxyProvideContext(module);
  }

  public static AuchanDirectModule_ProvideContextFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(AuchanDirectModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
