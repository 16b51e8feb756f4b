/*
 * Guice module that maps the data layer's interfaces (DAOs, managers, database access, SQL
 * requests, sync and patch-client services) to their concrete classes, so anything built by an
 * injector using it receives these implementations. Only the deep-linking manager is given a scope
 * here. Every other binding gets Guice's default of a new instance per injection, unless the class
 * itself declares a scope. Resolving DatabaseManager runs AuchanDirectDatabaseManagerImpl's
 * constructor, which registers, updates and opens the SQLite databases.
 */
package com.lanlevio.auchandirect.datamanager;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectDatabaseManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectSQLRequestImpl;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.model.DeepLink;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.parser.DeepLinkingParser;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManager;
import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.patchclient.AuchanDirectPatchClientManagerImpl;
import com.lanlevio.edrive.db.AuchanDirectSQLRequest;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.AddressesManagerImpl;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDaoImpl;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDaoImpl;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDaoImpl;
import com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDao;
import com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDaoImpl;
import com.lanlevio.edrive.manager.addresses.sql.StreetTypeDao;
import com.lanlevio.edrive.manager.addresses.sql.StreetTypeDaoImpl;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.banners.BannerManagerImpl;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.elements.UrlManagerImpl;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.patchclient.PatchClientManager;

public class DataManagerModule extends AbstractModule {

  @Override
  protected void configure() {
    // Parser<DeepLink> cannot be written as a class literal because generic types are erased, so
    // an anonymous TypeLiteral subclass captures the full parameterized type for the named binding
    // at the end.
    TypeLiteral<Parser<DeepLink>> deepLinkParserType = new TypeLiteral<Parser<DeepLink>>() {  };
    bind(PatchClientManager.class)          .to(AuchanDirectPatchClientManagerImpl.class);
    // Building this implementation runs its constructor, which reads the assets and sets up the
    // SQLite databases. It also makes the injector supply Context, Config, SQLRequest and
    // SQLiteDBManager.
    bind(DatabaseManager.class)             .to(AuchanDirectDatabaseManagerImpl.class);
    bind(SyncServiceManager.class)          .to(SyncServiceManagerImpl.class);
    bind(UserDao.class)                     .to(UserDaoImpl.class);
    bind(OrderDao.class)                    .to(OrderDaoImpl.class);
    bind(PositionManager.class)             .to(PositionManagerImpl.class);
    bind(AddressesDao.class)                .to(AddressesDaoImpl.class);
    bind(CityZipCodeDao.class)              .to(CityZipCodeDaoImpl.class);
    bind(CivilityDao.class)                 .to(CivilityDaoImpl.class);
    bind(StreetTypeDao.class)               .to(StreetTypeDaoImpl.class);
    bind(StreetExtensionDao.class)          .to(StreetExtensionDaoImpl.class);
    bind(AddressesManager.class)            .to(AddressesManagerImpl.class);
    bind(UrlManager.class)                  .to(UrlManagerImpl.class);
    bind(StoreDao.class)                    .to(StoreDaoImpl.class);
    bind(StoreManager.class)                .to(StoreManagerImpl.class);
    bind(FilterManager.class)               .to(FilterManagerImpl.class);
    // SQLRequest and AuchanDirectSQLRequest both resolve to AuchanDirectSQLRequestImpl. With no
    // scope set here, a class asking for both gets two separate instances unless the class
    // declares a scope.
    bind(SQLRequest.class)                  .to(AuchanDirectSQLRequestImpl.class);
    bind(AuchanDirectSQLRequest.class)      .to(AuchanDirectSQLRequestImpl.class);
    bind(SearchDao.class)                   .to(SearchDaoImpl.class);
    bind(SearchManager.class)               .to(SearchManagerImpl.class);
    bind(BannerManager.class)               .to(BannerManagerImpl.class);
    // asEagerSingleton makes Guice build the one deep-linking manager, with its dependencies,
    // while the injector is being created rather than on first use.
    bind(DeepLinkingManager.class)          .to(DeepLinkingManagerImpl.class).asEagerSingleton();
    // Only injection points asking for Parser<DeepLink> annotated with @Named("DeepLinkingParser")
    // match this binding; an unannotated Parser<DeepLink> is not bound by this module.
    bind(deepLinkParserType).annotatedWith(Names.named("DeepLinkingParser")).to(new TypeLiteral<DeepLinkingParser>() {});
  }
}
