/*
 * Produces GetVariantsParser objects from the module's provideGetVariantsParser, with its one
 * ShelvesManager argument drawn from a provider at request time. Control runs from get() to
 * provideInstance to proxyProvideGetVariantsParser, and the last of these also rejects a null
 * result. The two static methods take the module as an argument, so they work without holding a
 * factory instance.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideGetVariantsParserFactory implements Factory<GetVariantsParser> {
  private final EdriveDaggerModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideGetVariantsParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public GetVariantsParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static GetVariantsParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return proxyProvideGetVariantsParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideGetVariantsParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideGetVariantsParserFactory(module, shelvesManagerProvider);
  }

  public static GetVariantsParser proxyProvideGetVariantsParser(EdriveDaggerModule module,
      ShelvesManager shelvesManager) {
    // checkNotNull returns the parser unchanged when it is non-null; otherwise it throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideGetVariantsParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
