/*
 * Wires the application object and a set of app-wide services into a dependency graph, so
 * consumers ask for an interface or a qualified type and receive the implementation chosen here.
 * The one field, the application passed to the constructor, is shared state: it is returned as the
 * qualified Context and handed to each implementation that takes a Context. Most bindings are
 * singleton-scoped, so one instance per component serves every caller, while the Parser<DeepLink>
 * binding, the Context binding and the three named receiver collections are unscoped. The graph
 * resolves a method's parameters before calling it, which sets construction order; for example,
 * the user and orders managers exist before the tracker that takes them.
 */
package com.lanlevio.auchandirect.injection;

import android.content.Context;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectDatabaseManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.parser.DeepLinkingParser;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManager;
import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.patchclient.AuchanDirectPatchClientManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTrackerImpl;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManagerImpl;
import com.lanlevio.auchandirect.globals.AuchanDirectConfigImpl;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.globals.image.ImageLoaderImpl;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.CroutonManagerImpl;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManagerImpl;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.globals.utils.LogWrapperImpl;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.rating.RatingManager;
import com.lanlevio.rating.RatingManagerImpl;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AuchanDirectModule {

    /**
     * Shared by every method here that needs a Context and returned unchanged by provideContext;
     * no method checks it for null.
     */
    private AuchanDirectApplication auchanDirectApplication;

    public AuchanDirectModule(AuchanDirectApplication auchanDirectApplication) {
        this.auchanDirectApplication = auchanDirectApplication;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return auchanDirectApplication;
    }

    /**
     * Binds the concrete implementation class rather than an interface, so an injection site must
     * name that class to get it. The Config argument is the singleton from provideConfig below;
     * the SQL request and SQLite manager come from elsewhere in the graph.
     */
    @Provides
    @Singleton
    AuchanDirectDatabaseManagerImpl provideAuchanDirectDatabaseManager(
            Config config, SQLRequest sqlRequest, SQLiteDBManager sqLiteDBManager) {
        return new AuchanDirectDatabaseManagerImpl(auchanDirectApplication, config, sqlRequest, sqLiteDBManager);
    }

    @Provides
    @Singleton
    DeepLinkingManager provideDeepLinkingManager(
            Parser<DeepLink> deepLinkingParser,
            UserManager userManager, CartManager cartManager,
            OrdersManager ordersManager, TopCartManager topCartManager,
            SearchManager searchManager) {
        return new DeepLinkingManagerImpl(deepLinkingParser, userManager, cartManager, ordersManager,
                topCartManager, searchManager);
    }

    /**
     * Serves callers that request the concrete DeepLinkingParser type. It is built from the same
     * four dependencies as provideDeepLinkParser, but the two bindings never hand out the same
     * instance.
     */
    @Provides
    @Singleton
    DeepLinkingParser provideDeepLinkingParser(
            ShelvesManager shelvesManager, CartManager cartManager,
            SearchManager searchManager, AdobeTracker adobeTracker) {
        return new DeepLinkingParser(shelvesManager, cartManager, searchManager, adobeTracker);
    }

    @Provides
    @Singleton
    FilterManager provideFilterManager(ShelvesManager shelvesManager) {
        return new FilterManagerImpl(shelvesManager);
    }

    @Provides
    @Singleton
    PositionManager providePositionManager() {
        return new PositionManagerImpl(auchanDirectApplication);
    }

    @Provides
    @Singleton
    AuchanDirectPatchClientManagerImpl provideAuchanDirectPatchClientManager(Config config, AppVersionInfosManager appVersionInfosManager) {
        return new AuchanDirectPatchClientManagerImpl(auchanDirectApplication, config, appVersionInfosManager);
    }

    /**
     * Takes the user and orders managers from the graph and the application from the field. Both
     * parser bindings take this singleton as their tracker, so it is built before either parser.
     */
    @Provides
    @Singleton
    AdobeTracker provideAdobeTracker(UserManager userManager, OrdersManager ordersManager) {
        return new AdobeTrackerImpl(auchanDirectApplication, userManager, ordersManager);
    }

    @Provides
    @Singleton
    TorvariaTracker provideTorvariaTracker(UserManager userManager, AppVersionInfosManager appVersionInfosManager) {
        return new TorvariaTrackerImpl(userManager, appVersionInfosManager);
    }

    /**
     * Takes the same two managers as provideAdobeTracker but builds a separate object; changing
     * one tracker's dependencies leaves the other untouched.
     */
    @Provides
    @Singleton
    TrackerManager provideTrackerManager(UserManager userManager, OrdersManager ordersManager) {
        return new TrackerManagerImpl(auchanDirectApplication, userManager, ordersManager);
    }

    @Provides
    @Singleton
    ApplicationLifecycleManager provideApplicationLifecycleManager() {
        return new ApplicationLifecycleManager();
    }

    @Provides
    @Singleton
    ImageLoader provideImageLoader() {
        return new ImageLoaderImpl(auchanDirectApplication);
    }

    @Provides
    @Singleton
    CroutonManager provideCroutonManager(OrdersManager ordersManager) {
        return new CroutonManagerImpl(ordersManager);
    }

    @Provides
    @Singleton
    WarnManager provideWarnManager() {
        return new WarnManagerImpl();
    }

    @Provides
    @Singleton
    LogWrapper provideLogWrapper() {
        return new LogWrapperImpl(auchanDirectApplication);
    }

    @Provides
    @Singleton
    RatingManager provideRatingManager() {
        return new RatingManagerImpl();
    }

    /**
     * The Config built here is the one passed to the database manager and patch client providers
     * above; being singleton-scoped, both get the same instance within a component.
     */
    @Provides
    @Singleton
    Config provideConfig() {
        return new AuchanDirectConfigImpl(auchanDirectApplication);
    }

    @Provides
    @Singleton
    ProductListManager provideProductListManager() {
        return new ProductListManagerImpl();
    }

    @Provides
    @Named("LoginActivity")
    public Collection<AbstractActionReceiver> provideLaunchOpeners(ConnectivityChangeReceiver connectivityChangeReceiver) {
        List<AbstractActionReceiver> receivers = new ArrayList<>();
        receivers.add(connectivityChangeReceiver);
        return receivers;
    }

    @Provides
    @Named("MainActivity")
    public Collection<AbstractActionReceiver> provideMainOpeners(MainActivityActionReceiver mainActivityActionReceiver) {
        List<AbstractActionReceiver> receivers = new ArrayList<>();
        receivers.add(mainActivityActionReceiver);
        return receivers;
    }

    /**
     * Same pattern: a fresh list around the shared navigation drawer receiver singleton.
     */
    @Provides
    @Named("NavigationDrawerFragment")
    public Collection<AbstractActionReceiver> provideNavigationOpeners(NavigationDrawerActionReceiver navigationDrawerActionReceiver) {
        List<AbstractActionReceiver> receivers = new ArrayList<>();
        receivers.add(navigationDrawerActionReceiver);
        return receivers;
    }

    /**
     * Unscoped, so every injection of Parser<DeepLink>, including the one in
     * provideDeepLinkingManager, runs this method and creates a new DeepLinkingParser. The tracker
     * it receives is still the singleton from provideAdobeTracker.
     */
    @Provides
    public Parser<DeepLink> provideDeepLinkParser(
            ShelvesManager shelvesManager, CartManager cartManager,
            SearchManager searchManager, AdobeTracker adobeTracker) {
        return new DeepLinkingParser(shelvesManager, cartManager, searchManager, adobeTracker);
    }

    /**
     * Scoped so that the named receiver lists above reuse one receiver each; it needs no
     * dependencies.
     */
    @Provides
    @Singleton
    MainActivityActionReceiver provideMainActivityActionReceiver() {
        return new MainActivityActionReceiver();
    }

    @Provides
    @Singleton
    NavigationDrawerActionReceiver provideNavigationDrawerActionReceiver() {
        return new NavigationDrawerActionReceiver();
    }

}
