/*
 * Builds the patch client manager on request: the module is called with a Config and an
 * app-version info manager taken from their providers, and the graph binds the concrete
 * implementation class it returns. Control passes from get() to provideInstance to
 * proxyProvideAuchanDirectPatchClientManager, and only the last calls the module. The static
 * methods let a caller supply dependencies directly, either as providers through provideInstance
 * or as resolved objects through the proxy method.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.patchclient.AuchanDirectPatchClientManagerImpl;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideAuchanDirectPatchClientManagerFactory implements Factory<AuchanDirectPatchClientManagerImpl> {
    private final AuchanDirectModule module;

    private final Provider<Config> configProvider;

    private final Provider<AppVersionInfosManager> appVersionInfosManagerProvider;

    public AuchanDirectModule_ProvideAuchanDirectPatchClientManagerFactory(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.appVersionInfosManagerProvider = appVersionInfosManagerProvider;
    }

    /**
     * Nothing is cached here; each call repeats provider resolution and module construction.
     */
    @Override
    public AuchanDirectPatchClientManagerImpl get() {
        return provideInstance(module, configProvider, appVersionInfosManagerProvider);
    }

    public static AuchanDirectPatchClientManagerImpl provideInstance(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
        // Config is resolved before the version info manager, following argument order.
        return proxyProvideAuchanDirectPatchClientManager(module, configProvider.get(), appVersionInfosManagerProvider.get());
    }

    public static AuchanDirectModule_ProvideAuchanDirectPatchClientManagerFactory create(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<AppVersionInfosManager> appVersionInfosManagerProvider) {
        return new AuchanDirectModule_ProvideAuchanDirectPatchClientManagerFactory(module, configProvider, appVersionInfosManagerProvider);
    }

    public static AuchanDirectPatchClientManagerImpl proxyProvideAuchanDirectPatchClientManager(
            AuchanDirectModule instance, Config config, AppVersionInfosManager appVersionInfosManager) {
        // A null from the module is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideAuchanDirectPatchClientManager(config, appVersionInfosManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
