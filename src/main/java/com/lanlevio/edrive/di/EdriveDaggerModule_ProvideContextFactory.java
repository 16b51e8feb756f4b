/*
 * Provides the module's Context to the dependency graph. get and provideInstance both go through
 * proxyProvideContext, which calls provideContext on the module. A null result is turned into a
 * NullPointerException, so every caller gets a non-null Context.
 */
package com.lanlevio.edrive.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context given to the module. The module method takes no dependencies, so only the
 * module is held.
 */
public final class EdriveDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideContextFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(EdriveDaggerModule module) {
    return proxyProvideContext(module);
  }

  /**
   * Each call wraps the given module in a new factory. The Context itself is fetched from the
   * module every time get runs.
   */
  public static EdriveDaggerModule_ProvideContextFactory create(EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(EdriveDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
