/*
 * Hands the graph the lifecycle manager by calling the module's no-argument
 * provideApplicationLifecycleManager and rejecting a null result; having no dependencies, the
 * factory holds only the module.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuchanDirectModule_ProvideApplicationLifecycleManagerFactory implements Factory<ApplicationLifecycleManager> {
    private final AuchanDirectModule module;

    public AuchanDirectModule_ProvideApplicationLifecycleManagerFactory(AuchanDirectModule module) {
        this.module = module;
    }

    /**
     * Each call reaches the module method again, which constructs a new
     * ApplicationLifecycleManager; this factory stores nothing.
     */
    @Override
    public ApplicationLifecycleManager get() {
        return provideInstance(module);
    }

    public static ApplicationLifecycleManager provideInstance(AuchanDirectModule module) {
        return proxyProvideApplicationLifecycleManager(module);
    }

    public static AuchanDirectModule_ProvideApplicationLifecycleManagerFactory create(AuchanDirectModule module) {
        return new AuchanDirectModule_ProvideApplicationLifecycleManagerFactory(module);
    }

    public static ApplicationLifecycleManager proxyProvideApplicationLifecycleManager(AuchanDirectModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationLifecycleManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
