/*
 * Injects the six dependencies of SynchroActivity. One Provider is kept per injected field, and
 * injectMembers takes an instance from each provider and assigns it straight to the matching
 * protected field of the activity. The static inject methods set a single field each, so they can
 * be used on their own. create is a static factory that builds the same injector as the
 * constructor.
 */
package com.lanlevio.auchandirect.synchro;

import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchroActivity_MembersInjector implements MembersInjector<SynchroActivity> {
    /**
     * Providers are held instead of instances, so each get is deferred until injectMembers, and
     * every injectMembers call asks all six providers again.
     */
    private final Provider<Config> configProvider;
    private final Provider<UserManager> userManagerProvider;
    private final Provider<SyncServiceManager> syncServiceManagerProvider;
    private final Provider<LogWrapper> logWrapperProvider;
    private final Provider<OrdersManager> orderManagerProvider;
    private final Provider<BannerManager> bannerManagerProvider;

    public SynchroActivity_MembersInjector(
            Provider<Config> configProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SyncServiceManager> syncServiceManagerProvider,
            Provider<LogWrapper> logWrapperProvider,
            Provider<OrdersManager> orderManagerProvider,
            Provider<BannerManager> bannerManagerProvider) {
        this.configProvider = configProvider;
        this.userManagerProvider = userManagerProvider;
        this.syncServiceManagerProvider = syncServiceManagerProvider;
        this.logWrapperProvider = logWrapperProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.bannerManagerProvider = bannerManagerProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and returns a new injector on each
     * call.
     */
    public static MembersInjector<SynchroActivity> create(
            Provider<Config> configProvider,
            Provider<UserManager> userManagerProvider,
            Provider<SyncServiceManager> syncServiceManagerProvider,
            Provider<LogWrapper> logWrapperProvider,
            Provider<OrdersManager> orderManagerProvider,
            Provider<BannerManager> bannerManagerProvider) {
        return new SynchroActivity_MembersInjector(
                configProvider,
                userManagerProvider,
                syncServiceManagerProvider,
                logWrapperProvider,
                orderManagerProvider,
                bannerManagerProvider);
    }

    @Override
    public void injectMembers(SynchroActivity instance) {
        // Each assignment is independent of the others; the activity's fields are filled in this
        // order, config first and bannerManager last.
        injectConfig(instance, configProvider.get());
        injectUserManager(instance, userManagerProvider.get());
        injectSyncServiceManager(instance, syncServiceManagerProvider.get());
        injectLogWrapper(instance, logWrapperProvider.get());
        injectOrderManager(instance, orderManagerProvider.get());
        injectBannerManager(instance, bannerManagerProvider.get());
    }

    /**
     * Writes the field directly. This works because the field is protected and this class is in
     * the same package as the activity.
     */
    public static void injectConfig(SynchroActivity instance, Config config) {
        instance.config = config;
    }

    public static void injectUserManager(SynchroActivity instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectSyncServiceManager(SynchroActivity instance, SyncServiceManager syncServiceManager) {
        instance.syncServiceManager = syncServiceManager;
    }

    public static void injectLogWrapper(SynchroActivity instance, LogWrapper logWrapper) {
        instance.logWrapper = logWrapper;
    }

    public static void injectOrderManager(SynchroActivity instance, OrdersManager orderManager) {
        instance.orderManager = orderManager;
    }

    public static void injectBannerManager(SynchroActivity instance, BannerManager bannerManager) {
        instance.bannerManager = bannerManager;
    }
}
