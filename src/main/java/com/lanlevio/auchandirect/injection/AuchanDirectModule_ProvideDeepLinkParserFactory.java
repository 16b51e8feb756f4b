/*
 * Supplies the graph's Parser<DeepLink> binding, the one provideDeepLinkingManager depends on, by
 * resolving the shelves, cart, search and tracker dependencies and passing them to the module's
 * provideDeepLinkParser. That module method builds a new DeepLinkingParser each time, and this
 * factory adds no caching, so each get() yields a distinct parser. Control runs from get() to
 * provideInstance to proxyProvideDeepLinkParser, where the module is invoked and a null result is
 * rejected.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injection sites must request the generic type Parser<DeepLink> to reach this factory; requesting
 * DeepLinkingParser reaches the module's separate singleton binding instead.
 */
public final class AuchanDirectModule_ProvideDeepLinkParserFactory implements Factory<Parser<DeepLink>> {
    private final AuchanDirectModule module;

    private final Provider<ShelvesManager> shelvesManagerProvider;

    private final Provider<CartManager> cartManagerProvider;

    private final Provider<SearchManager> searchManagerProvider;

    private final Provider<AdobeTracker> adobeTrackerProvider;

    public AuchanDirectModule_ProvideDeepLinkParserFactory(
            AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider,
            Provider<SearchManager> searchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
        this.module = module;
        this.shelvesManagerProvider = shelvesManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.searchManagerProvider = searchManagerProvider;
        this.adobeTrackerProvider = adobeTrackerProvider;
    }

    /**
     * Every call yields a new parser instance, even when the four dependencies are shared
     * singletons.
     */
    @Override
    public Parser<DeepLink> get() {
        return provideInstance(module, shelvesManagerProvider, cartManagerProvider, searchManagerProvider, adobeTrackerProvider);
    }

    public static Parser<DeepLink> provideInstance(
            AuchanDirectModule module, Provider<ShelvesManager> shelvesManagerProvider, Provider<CartManager> cartManagerProvider,
            Provider<SearchManager> searchManagerProvider, Provider<AdobeTracker> adobeTrackerProvider) {
        // The four providers are resolved in argument order, shelves first and tracker last;
        // resolving the tracker may in turn build it together with the user and orders managers it
        // takes.
        return proxyProvideDeepLinkParser(module, shelvesManagerProvider.get(), cartManagerProvider.get(),
                searchManagerProvider.get(), adobeTrackerProvider.get());
    }

    public static AuchanDirectModule_ProvideDeepLinkParserFactory create(
            AuchanDirectModule module,
            Provider<ShelvesManager> shelvesManagerProvider,
            Provider<CartManager> cartManagerProvider,
            Provider<SearchManager> searchManagerProvider,
            Provider<AdobeTracker> adobeTrackerProvider) {
        return new AuchanDirectModule_ProvideDeepLinkParserFactory(module, shelvesManagerProvider,
                cartManagerProvider, searchManagerProvider, adobeTrackerProvider);
    }

    public static Parser<DeepLink> proxyProvideDeepLinkParser(
            AuchanDirectModule instance, ShelvesManager shelvesManager,
            CartManager cartManager, SearchManager searchManager, AdobeTracker adobeTracker) {
        // A null parser from the module throws NullPointerException with the message below, so the
        // graph never injects null here.
        return Preconditions.checkNotNull(instance.provideDeepLinkParser(shelvesManager,
                cartManager, searchManager, adobeTracker),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
