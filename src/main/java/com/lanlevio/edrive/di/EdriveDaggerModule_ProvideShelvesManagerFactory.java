/*
 * Produces a ShelvesManager by feeding a ShelvesDao from its provider into
 * EdriveDaggerModule.provideShelvesManager. get() delegates to provideInstance, which resolves the
 * DAO and passes it to the proxy for the module call and the null check.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideShelvesManagerFactory implements Factory<ShelvesManager> {
  private final EdriveDaggerModule module;

  /**
   * Its value is requested again on each get(); whether that is the same ShelvesDao each time
   * depends on the provider supplied.
   */
  private final Provider<ShelvesDao> shelvesDaoProvider;

  public EdriveDaggerModule_ProvideShelvesManagerFactory(EdriveDaggerModule module,
      Provider<ShelvesDao> shelvesDaoProvider) {
    this.module = module;
    this.shelvesDaoProvider = shelvesDaoProvider;
  }

  @Override
  public ShelvesManager get() {
    return provideInstance(module, shelvesDaoProvider);
  }

  public static ShelvesManager provideInstance(EdriveDaggerModule module,
      Provider<ShelvesDao> shelvesDaoProvider) {
    return proxyProvideShelvesManager(module, shelvesDaoProvider.get());
  }

  /**
   * Equivalent to the constructor: no dependency is resolved until get() is called.
   */
  public static EdriveDaggerModule_ProvideShelvesManagerFactory create(EdriveDaggerModule module,
      Provider<ShelvesDao> shelvesDaoProvider) {
    return new EdriveDaggerModule_ProvideShelvesManagerFactory(module, shelvesDaoProvider);
  }

  public static ShelvesManager proxyProvideShelvesManager(EdriveDaggerModule instance,
      ShelvesDao shelvesDao) {
    return Preconditions.checkNotNull(
        instance.provideShelvesManager(shelvesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
