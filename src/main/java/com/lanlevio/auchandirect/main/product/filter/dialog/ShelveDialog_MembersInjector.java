/*
 * Supplies a ShelveDialog with its shelves, filter and product-list managers by writing them
 * straight into its fields. The constructor or create stores one Provider per manager, and
 * injectMembers later asks each provider for a value and hands it to the matching static helper.
 * The helpers can also be called on their own to set a single field without building an injector.
 */
package com.lanlevio.auchandirect.main.product.filter.dialog;

import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveDialog_MembersInjector implements MembersInjector<ShelveDialog> {
  /**
   * Held until injection and only read through get, so no manager is looked up when the injector
   * is built.
   */
  private final Provider<ShelvesManager> mShelvesManagerProvider;

  private final Provider<FilterManager> mFilterManagerProvider;

  private final Provider<ProductListManager> productListManagerProvider;

  public ShelveDialog_MembersInjector(Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<FilterManager> mFilterManagerProvider,
      Provider<ProductListManager> productListManagerProvider) {
    this.mShelvesManagerProvider = mShelvesManagerProvider;
    this.mFilterManagerProvider = mFilterManagerProvider;
    this.productListManagerProvider = productListManagerProvider;
  }

  /**
   * Builds the same injector as the constructor; the three providers must be passed in shelves,
   * filter, product-list order.
   */
  public static MembersInjector<ShelveDialog> create(
      Provider<ShelvesManager> mShelvesManagerProvider,
      Provider<FilterManager> mFilterManagerProvider,
      Provider<ProductListManager> productListManagerProvider) {
    return new ShelveDialog_MembersInjector(
        mShelvesManagerProvider, mFilterManagerProvider, productListManagerProvider);
  }

  @Override
  public void injectMembers(ShelveDialog instance) {
    injectMShelvesManager(instance, mShelvesManagerProvider.get());
    injectMFilterManager(instance, mFilterManagerProvider.get());
    injectProductListManager(instance, productListManagerProvider.get());
  }

  /**
   * Assigns the field directly, so ShelveDialog must keep mShelvesManager visible to this package.
   */
  public static void injectMShelvesManager(
      ShelveDialog instance, ShelvesManager mShelvesManager) {
    instance.mShelvesManager = mShelvesManager;
  }

  public static void injectMFilterManager(
      ShelveDialog instance, FilterManager mFilterManager) {
    instance.mFilterManager = mFilterManager;
  }

  /**
   * Like the other helpers, this overwrites any value the field already holds.
   */
  public static void injectProductListManager(
      ShelveDialog instance, ProductListManager productListManager) {
    instance.productListManager = productListManager;
  }
}
