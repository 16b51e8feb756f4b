/*
 * Builds GetSubstitutesParser instances: each get() takes a ShelvesManager from the stored
 * provider and hands it to the module's provideGetSubstitutesParser method. The static
 * provideInstance and proxyProvideGetSubstitutesParser let the same steps run without a factory
 * object, and create is a plain wrapper around the constructor. Because nothing is cached here,
 * whether one parser is reused depends on the module or on whatever wraps this factory.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideGetSubstitutesParserFactory implements Factory<GetSubstitutesParser> {
  private final EdriveDaggerModule module;

  /**
   * Held as a provider rather than a ShelvesManager, so the dependency is looked up on each
   * request.
   */
  private final Provider<ShelvesManager> shelvesManagerProvider;

  public EdriveDaggerModule_ProvideGetSubstitutesParserFactory(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public GetSubstitutesParser get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static GetSubstitutesParser provideInstance(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return proxyProvideGetSubstitutesParser(module, shelvesManagerProvider.get());
  }

  public static EdriveDaggerModule_ProvideGetSubstitutesParserFactory create(EdriveDaggerModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new EdriveDaggerModule_ProvideGetSubstitutesParserFactory(module, shelvesManagerProvider);
  }

  public static GetSubstitutesParser proxyProvideGetSubstitutesParser(EdriveDaggerModule module,
      ShelvesManager shelvesManager) {
    return Preconditions.checkNotNull(module.provideGetSubstitutesParser(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
