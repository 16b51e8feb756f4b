/*
 * Supplies SearchComparator instances from EdriveDaggerModule.provideSearchComparator, which takes
 * no arguments. The instance get() and the static provideInstance both end in the proxy, so code
 * that holds only a module can skip the factory object.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.search.SearchComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EdriveDaggerModule_ProvideSearchComparatorFactory implements Factory<SearchComparator> {
  private final EdriveDaggerModule module;

  public EdriveDaggerModule_ProvideSearchComparatorFactory(EdriveDaggerModule module) {
    this.module = module;
  }

  @Override
  public SearchComparator get() {
    return provideInstance(module);
  }

  public static SearchComparator provideInstance(EdriveDaggerModule module) {
    return proxyProvideSearchComparator(module);
  }

  public static EdriveDaggerModule_ProvideSearchComparatorFactory create(
      EdriveDaggerModule module) {
    return new EdriveDaggerModule_ProvideSearchComparatorFactory(module);
  }

  public static SearchComparator proxyProvideSearchComparator(EdriveDaggerModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        instance.provideSearchComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
