/*
 * Supplies GetCrossSellsParser instances by taking a ShelvesManager from its provider and passing
 * it to the module's provideGetCrossSellsParser method. get() forwards to the static
 * provideInstance, which resolves the dependency and calls proxyProvideGetCrossSellsParser, where
 * the null check sits. No instance is kept between calls, so every get() repeats both the lookup
 * and the module call.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideGetCrossSellsParserFactory implements Factory<GetCrossSellsParser> {
  private final EdriveDaggerModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideGetCrossSellsParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public GetCrossSellsParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static GetCrossSellsParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    // The ShelvesManager is fetched only now, when a parser is requested, not when the factory is
    // constructed.
    return proxyProvideGetCrossSellsParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideGetCrossSellsParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideGetCrossSellsParserFactory(module, shelvesManagerProvider);
  }

  public static GetCrossSellsParser proxyProvideGetCrossSellsParser(EdriveDaggerModule module,
      ShelvesManager shelvesManager) {
    // A null result makes checkNotNull throw a NullPointerException with this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideGetCrossSellsParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
