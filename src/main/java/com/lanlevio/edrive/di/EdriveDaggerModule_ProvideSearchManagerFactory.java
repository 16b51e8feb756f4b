/*
 * Produces a SearchManager from EdriveDaggerModule.provideSearchManager, combining a SearchDao, a
 * ShelvesManager and a SearchComparator. Each get() asks all three providers for a value and then
 * calls the module, so the dependencies are resolved again on every call unless those providers
 * cache. The proxy null-checks the module's return before it reaches the caller.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdriveDaggerModule_ProvideSearchManagerFactory implements Factory<SearchManager> {
  private final EdriveDaggerModule module;

  private final Provider<SearchDao> searchDaoProvider;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<SearchComparator> searchComparatorProvider;

  public EdriveDaggerModule_ProvideSearchManagerFactory(EdriveDaggerModule module,
      Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<SearchComparator> searchComparatorProvider) {
    this.module = module;
    this.searchDaoProvider = searchDaoProvider;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.searchComparatorProvider = searchComparatorProvider;
  }

  @Override
  public SearchManager get() {
    return provideInstance(module, searchDaoProvider, shelvesManagerProvider, searchComparatorProvider);
  }

  public static SearchManager provideInstance(EdriveDaggerModule module,
      Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<SearchComparator> searchComparatorProvider) {
    // The get() calls run in argument order: SearchDao, then ShelvesManager, then
    // SearchComparator. A failure in any provider stops the chain before provideSearchManager is
    // invoked.
    return proxyProvideSearchManager(module, searchDaoProvider.get(), shelvesManagerProvider.get(), searchComparatorProvider.get());
  }

  public static EdriveDaggerModule_ProvideSearchManagerFactory create(EdriveDaggerModule module,
      Provider<SearchDao> searchDaoProvider, Provider<ShelvesManager> shelvesManagerProvider,
      Provider<SearchComparator> searchComparatorProvider) {
    return new EdriveDaggerModule_ProvideSearchManagerFactory(module, searchDaoProvider, shelvesManagerProvider, searchComparatorProvider);
  }

  /**
   * Being public and static, this lets code that already holds the three dependencies call the
   * module method without a factory or providers. Its arguments must match provideSearchManager's
   * parameters in order.
   */
  public static SearchManager proxyProvideSearchManager(EdriveDaggerModule instance,
      SearchDao searchDao, ShelvesManager shelvesManager, SearchComparator searchComparator) {
    return Preconditions.checkNotNull(
        instance.provideSearchManager(searchDao, shelvesManager, searchComparator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
