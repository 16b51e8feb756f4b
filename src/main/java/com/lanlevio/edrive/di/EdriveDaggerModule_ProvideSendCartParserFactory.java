/*
 * Yields a SendCartParser by passing a ShelvesManager from its provider into
 * EdriveDaggerModule.provideSendCartParser. get() resolves the ShelvesManager on each call, then
 * the proxy calls the module and throws rather than return null.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideSendCartParserFactory implements Factory<SendCartParser> {
  private final EdriveDaggerModule module;

  /**
   * Held as a Provider rather than as a ShelvesManager, so nothing is resolved when the factory is
   * built; only get() triggers the lookup.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideSendCartParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public SendCartParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static SendCartParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return proxyProvideSendCartParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideSendCartParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideSendCartParserFactory(module, shelvesManagerProvider);
  }

  public static SendCartParser proxyProvideSendCartParser(EdriveDaggerModule instance,
      ShelvesManager shelvesManager) {
    // A null from provideSendCartParser becomes a NullPointerException with this message at the
    // point of injection.
    return Preconditions.checkNotNull(
        instance.provideSendCartParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
