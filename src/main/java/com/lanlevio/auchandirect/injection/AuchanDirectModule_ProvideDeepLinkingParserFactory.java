/*
 * Supplies a DeepLinkingParser by passing a shelves manager, a cart manager, a search manager and
 * an AdobeTracker to the AuchanDirectModule. get() delegates to the static provideInstance, which
 * resolves the four providers and calls proxyProvideDeepLinkingParser. That method has the module
 * build the parser and refuses a null result. No instance is kept, so every get() repeats the
 * whole lookup.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.parser.DeepLinkingParser;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideDeepLinkingParserFactory implements Factory<DeepLinkingParser> {
  /**
   * Module shared by every get() call; within this factory it is the only place the parser is
   * constructed.
   */
  private final AuchanDirectModule module;

  private final Provider<ShelvesManager> shelvesManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SearchManager> searchManagerProvider;

  private final Provider<AdobeTracker> adobeTrackerProvider;

  public AuchanDirectModule_ProvideDeepLinkingParserFactory(AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SearchManager> searchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    this.module = module;
    this.shelvesManagerProvider = shelvesManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.searchManagerProvider = searchManagerProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  @Override
  public DeepLinkingParser get() {
    return provideInstance(module, shelvesManagerProvider, cartManagerProvider, searchManagerProvider, adobeTrackerProvider);
  }

  public static DeepLinkingParser provideInstance(AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SearchManager> searchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    // Providers are queried left to right (shelves, cart, search, tracker), and the module only
    // runs after all four have returned.
    return proxyProvideDeepLinkingParser(module, shelvesManagerProvider.get(), cartManagerProvider.get(), searchManagerProvider.get(), adobeTrackerProvider.get());
  }

  public static AuchanDirectModule_ProvideDeepLinkingParserFactory create(AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SearchManager> searchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
    // Builds the factory without touching the providers, so nothing is resolved until get() is
    // called.
    return new AuchanDirectModule_ProvideDeepLinkingParserFactory(module, shelvesManagerProvider, cartManagerProvider, searchManagerProvider, adobeTrackerProvider);
  }

  public static DeepLinkingParser proxyProvideDeepLinkingParser(AuchanDirectModule instance, ShelvesManager shelvesManager, CartManager cartManager, SearchManager searchManager, AdobeTracker adobeTracker) {
    // A null from the module's provideDeepLinkingParser becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDeepLinkingParser(shelvesManager, cartManager, searchManager, adobeTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
