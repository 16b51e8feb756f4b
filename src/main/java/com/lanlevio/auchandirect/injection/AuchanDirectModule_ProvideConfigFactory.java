/*
 * Supplies Config by calling the module's no-argument provideConfig through get(), provideInstance
 * and proxyProvideConfig in turn, and throws if the module returns null.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.edrive.globals.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideConfigFactory implements Factory<Config> {
    private final AuchanDirectModule module;

    public AuchanDirectModule_ProvideConfigFactory(AuchanDirectModule module) {
        this.module = module;
    }

    /**
     * Each call has the module build a new config object; sharing one instance depends on the
     * caller keeping the result.
     */
    @Override
    public Config get() {
        return provideInstance(module);
    }

    public static Config provideInstance(AuchanDirectModule module) {
        return proxyProvideConfig(module);
    }

    public static AuchanDirectModule_ProvideConfigFactory create(AuchanDirectModule module) {
        return new AuchanDirectModule_ProvideConfigFactory(module);
    }

    public static Config proxyProvideConfig(AuchanDirectModule instance) {
        return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
