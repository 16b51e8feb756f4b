/*
 * Supplies a TopCartParser by passing a ShelvesManager from the stored provider to the module's
 * provideTopCartParser method. get() delegates to the static provideInstance, which resolves the
 * provider and passes the instance to proxyProvideTopCartParser, where a null result is rejected.
 * Each get() resolves the ShelvesManager again and calls the module again, because nothing is
 * cached.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideTopCartParserFactory implements Factory<TopCartParser> {
  private final EdriveDaggerModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideTopCartParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public TopCartParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static TopCartParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    // The ShelvesManager is resolved before the module runs. If that provider throws, no parser is
    // built.
    return proxyProvideTopCartParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideTopCartParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideTopCartParserFactory(module, shelvesManagerProvider);
  }

  public static TopCartParser proxyProvideTopCartParser(EdriveDaggerModule instance,
      ShelvesManager shelvesManager) {
    // A null parser from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopCartParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
