/*
 * Supplies a FilterManager that the AuchanDirectModule builds from a ShelvesManager. get()
 * forwards to provideInstance, which fetches the shelves manager from its provider and passes it
 * to proxyProvideFilterManager. That method calls the module and throws if the module returns
 * null. Each get() repeats the call, since this class caches nothing.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideFilterManagerFactory implements Factory<FilterManager> {
  private final AuchanDirectModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  public AuchanDirectModule_ProvideFilterManagerFactory(AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
  }

  @Override
  public FilterManager get() {
    return provideInstance(module, shelvesManagerProvider);
  }

  public static FilterManager provideInstance(AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider) {
    // The shelves manager is fetched on every call rather than once at construction.
    return proxyProvideFilterManager(module, shelvesManagerProvider.get());
  }

  public static AuchanDirectModule_ProvideFilterManagerFactory create(AuchanDirectModule module,
      Provider<ShelvesManager> shelvesManagerProvider) {
    return new AuchanDirectModule_ProvideFilterManagerFactory(module, shelvesManagerProvider);
  }

  public static FilterManager proxyProvideFilterManager(AuchanDirectModule instance,
      ShelvesManager shelvesManager) {
    // A null from provideFilterManager is turned into a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideFilterManager(shelvesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
