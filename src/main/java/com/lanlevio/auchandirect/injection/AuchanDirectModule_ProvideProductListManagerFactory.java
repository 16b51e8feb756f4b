/*
 * Supplies a ProductListManager by calling the AuchanDirectModule's no-argument
 * provideProductListManager. get(), provideInstance and proxyProvideProductListManager form a
 * straight chain with no dependencies and no caching, so whether instances are shared is up to the
 * module.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideProductListManagerFactory implements Factory<ProductListManager> {
  private final AuchanDirectModule module;

  public AuchanDirectModule_ProvideProductListManagerFactory(AuchanDirectModule module) {
    this.module = module;
  }

  @Override
  public ProductListManager get() {
    return provideInstance(module);
  }

  public static ProductListManager provideInstance(AuchanDirectModule module) {
    return proxyProvideProductListManager(module);
  }

  public static AuchanDirectModule_ProvideProductListManagerFactory create(AuchanDirectModule module) {
    return new AuchanDirectModule_ProvideProductListManagerFactory(module);
  }

  public static ProductListManager proxyProvideProductListManager(AuchanDirectModule instance) {
    // A null manager from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideProductListManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
