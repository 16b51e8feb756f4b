/*
 * Supplies a GetCartParser built by EdriveDaggerModule.provideGetCartParser from a ShelvesManager
 * taken from its provider. get() runs through provideInstance to proxyProvideGetCartParser, which
 * calls the module and rejects a null result. The CartManager factory also takes both a
 * GetCartParser provider and a ShelvesManager provider. If its parser provider is this factory,
 * one CartManager build asks for a ShelvesManager twice.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideGetCartParserFactory implements Factory<GetCartParser> {
  private final EdriveDaggerModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideGetCartParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public GetCartParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static GetCartParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    // The ShelvesManager is resolved on every call; this factory keeps no copy of it.
    return proxyProvideGetCartParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideGetCartParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideGetCartParserFactory(module, shelvesManagerProvider);
  }

  public static GetCartParser proxyProvideGetCartParser(EdriveDaggerModule instance, ShelvesManager shelvesManager) {
    // A null parser from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetCartParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
