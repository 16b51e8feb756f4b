/*
 * Produces the database manager for the graph: it keeps a provider each for the config, SQL
 * request and SQLite manager, resolves them on demand and passes them to the module's
 * provideAuchanDirectDatabaseManager. The bound type is the concrete implementation class,
 * matching the module method's return type. get() calls the static provideInstance, which calls
 * proxyProvideAuchanDirectDatabaseManager, where the module is invoked and a null result is
 * rejected.
 */
package com.lanlevio.auchandirect.injection;

import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectDatabaseManagerImpl;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;
import com.lanlevio.edrive.globals.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuchanDirectModule_ProvideAuchanDirectDatabaseManagerFactory implements Factory<AuchanDirectDatabaseManagerImpl> {
    private final AuchanDirectModule module;

    private final Provider<Config> configProvider;

    private final Provider<SQLRequest> sqlRequestProvider;

    private final Provider<SQLiteDBManager> sqLiteDBManagerProvider;

    public AuchanDirectModule_ProvideAuchanDirectDatabaseManagerFactory(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<SQLRequest> sqlRequestProvider, Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.sqlRequestProvider = sqlRequestProvider;
        this.sqLiteDBManagerProvider = sqLiteDBManagerProvider;
    }

    /**
     * Every call resolves all three providers again and builds through the module again; no
     * instance is kept here.
     */
    @Override
    public AuchanDirectDatabaseManagerImpl get() {
        return provideInstance(module, configProvider, sqlRequestProvider, sqLiteDBManagerProvider);
    }

    public static AuchanDirectDatabaseManagerImpl provideInstance(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<SQLRequest> sqlRequestProvider, Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
        // The three get() calls run in argument order, config first, so an exception from an
        // earlier provider means the later ones are never called.
        return proxyProvideAuchanDirectDatabaseManager(module, configProvider.get(), sqlRequestProvider.get(), sqLiteDBManagerProvider.get());
    }

    public static AuchanDirectModule_ProvideAuchanDirectDatabaseManagerFactory create(
            AuchanDirectModule module, Provider<Config> configProvider, Provider<SQLRequest> sqlRequestProvider, Provider<SQLiteDBManager> sqLiteDBManagerProvider) {
        return new AuchanDirectModule_ProvideAuchanDirectDatabaseManagerFactory(module, configProvider, sqlRequestProvider, sqLiteDBManagerProvider);
    }

    public static AuchanDirectDatabaseManagerImpl proxyProvideAuchanDirectDatabaseManager(
            AuchanDirectModule instance, Config config, SQLRequest sqlRequest, SQLiteDBManager sqLiteDBManager) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAuchanDirectDatabaseManager(config, sqlRequest, sqLiteDBManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
