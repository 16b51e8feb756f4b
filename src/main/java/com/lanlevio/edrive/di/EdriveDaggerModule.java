/*
 * Builds the app's Dagger object graph. The module keeps the Context, Config and
 * AuchanDirectSQLRequest it was constructed with and hands them to provider methods that create
 * database access, DAOs, managers and web-service parsers. Dagger calls each provider when some
 * consumer asks for its return type, and works out the call order from the parameter types. A
 * DatabaseManager built from SQLRequest and SQLiteDBManager feeds the DAOs; DAOs, together with
 * the shared UserManager, WsManager and ShelvesManager, feed the higher-level managers. @Singleton
 * providers give one instance per scoped component, while unscoped ones build a new object on
 * every request.
 */
package com.lanlevio.edrive.di;

import android.app.AlarmManager;
import android.content.Context;

import com.lanlevio.edrive.db.AuchanDirectSQLRequest;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLRequestImpl;
import com.lanlevio.edrive.db.SQLiteDBManager;
import com.lanlevio.edrive.globals.Config;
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
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManagerImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfoManagerImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDaoImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.banners.BannerManagerImpl;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser;
import com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.elements.UrlManagerImpl;
import com.lanlevio.edrive.manager.migration.MigrationManager;
import com.lanlevio.edrive.manager.migration.MigrationManagerImpl;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManagerImpl;
import com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser;
import com.lanlevio.edrive.manager.recipes.RecipeManager;
import com.lanlevio.edrive.manager.recipes.RecipeManagerImpl;
import com.lanlevio.edrive.manager.recipes.sql.IngredientDao;
import com.lanlevio.edrive.manager.recipes.sql.IngredientDaoImpl;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDaoImpl;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDaoImpl;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchComparatorImpl;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.SearchManagerImpl;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.search.sql.SearchDaoImpl;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.StoreManagerImpl;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.store.sql.StoreDaoImpl;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.TopCartManagerImpl;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl;
import com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserManagerImpl;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUserAction;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.manager.ws.WsManagerImpl;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.SynchroManagerImpl;
import com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

@Module
public class EdriveDaggerModule
{
    /**
     * Passed to most managers and DAO factories; read each time a provider runs rather than copied
     * into the graph up front.
     */
    private Context              context;
    /**
     * Read only by the DatabaseManager, UrlManager, WsManager and PatchClientManager providers.
     */
    private Config               config;
    /**
     * Only provideSearchDao consumes this, so it reaches the graph solely through SearchDao.
     */
    private AuchanDirectSQLRequest auchanDirectSQLRequest;

    /**
     * Stores the three values as given and performs no checks, so any provider that reads a null
     * field passes that null on to the object it builds.
     */
    public EdriveDaggerModule(Context context, Config config, AuchanDirectSQLRequest auchanDirectSQLRequest)
    {
        this.context = context;
        this.config = config;
        this.auchanDirectSQLRequest = auchanDirectSQLRequest;
    }
    /**
     * Unscoped, but every call returns the same stored context object.
     */
    @Provides Context provideContext() { return context; }
    /**
     * Looks the system service up again on each call. A null lookup result is rejected by the
     * factory's not-null check rather than injected.
     */
    @Provides AlarmManager provideAlarmManager() { return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); }

    /**
     * The one DatabaseManager that every DAO below wraps. It combines the singleton SQLRequest and
     * SQLiteDBManager with the module's context and config; the leading true is passed through
     * unchanged.
     */
    @Singleton
    @Provides DatabaseManager provideDatabaseManager(SQLRequest sqlRequest, SQLiteDBManager sqLiteDBManager) { return DatabaseManagerImpl.newInstance(true, context, config, sqlRequest, sqLiteDBManager); }
    @Singleton
    @Provides SQLRequest provideSQLRequest() { return SQLRequestImpl.newInstance(); }
    @Singleton
    @Provides SQLiteDBManager provideSQLiteDBManager() { return SQLiteDBManager.newInstance(context); }

    /**
     * Each address-data DAO gets the same shared DatabaseManager, so all of them run against one
     * database handle.
     */
    @Singleton
    @Provides AddressesDao provideAddressesDao(DatabaseManager databaseManager) { return AddressesDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides CityZipCodeDao provideCityZipCodeDao(DatabaseManager databaseManager) { return CityZipCodeDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides CivilityDao provideCivilityDao(DatabaseManager databaseManager) { return CivilityDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides StreetExtensionDao provideStreetExtensionDao(DatabaseManager databaseManager) { return StreetExtensionDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides StreetTypeDao provideStreetTypeDao(DatabaseManager databaseManager) { return StreetTypeDaoImpl.newInstance(databaseManager); }

    /**
     * Takes UserManager and WsManager. Because WsManager is itself built from UserManager, both
     * see the same singleton UserManager instance.
     */
    @Singleton
    @Provides AddressesManager provideAddressesManager(UserManager userManager, WsManager wsManager, AddressesDao addressesDao, CityZipCodeDao cityZipCodeDao, CivilityDao civilityDao) { return AddressesManagerImpl.newInstance(context, userManager, wsManager, addressesDao, cityZipCodeDao, civilityDao);}

    /**
     * Requests six managers, so the first injection of AppLinkManager builds each of them and
     * every DAO and parser that they in turn require.
     */
    @Singleton
    @Provides AppLinkManager provideAppLinkManager(UserManager userManager, ShelvesManager shelvesManager, CartManager cartManager, OrdersManager ordersManager, TopCartManager topCartManager, SearchManager searchManager) { return AppLinkManagerImpl.newInstance(userManager, shelvesManager, cartManager, ordersManager, topCartManager, searchManager); }

    /**
     * Its only input is the AppVersionInfosDao bound just below. UserManager and
     * PatchClientManager both receive this same instance.
     */
    @Singleton
    @Provides AppVersionInfosManager provideAppVersionInfoManager(AppVersionInfosDao versionInfosDao) { return AppVersionInfoManagerImpl.newInstance(versionInfosDao); }

    @Singleton
    @Provides AppVersionInfosDao provideAppVersionInfosDao(DatabaseManager databaseManager)      { return AppVersionInfosDaoImpl.newInstance(databaseManager);}

    @Singleton
    @Provides BannerManager provideBannerManager(WsManager wsManager)                               { return BannerManagerImpl.newInstance(wsManager); }

    @Singleton
    @Provides CartDao provideCartDao(DatabaseManager databaseManager) { return CartDaoImpl.newInstance(databaseManager);}
    /**
     * Unscoped, so every injection site gets a fresh CartImpl. The singleton CartManager keeps the
     * one it received when it was built.
     */
    @Provides Cart provideCart() { return new CartImpl(); }
    /**
     * Needs both ShelvesManager and OrdersManager. OrdersManager also takes ShelvesManager, so
     * both hold the same shelves instance.
     */
    @Singleton
    @Provides CartManager provideCartManager(ShelvesManager shelvesManager, OrdersManager ordersManager, UserManager userManager, WsManager wsManager, CartDao cartDao, Cart cart, GetCartParser getCartParser, SendCartParser sendCartParser) { return CartManagerImpl.newInstance(context, shelvesManager, ordersManager, userManager, wsManager, cartDao, cart, getCartParser, sendCartParser); }


    /**
     * Combines the module's context and config with UserManager, mirroring how WsManager is built.
     */
    @Singleton
    @Provides UrlManager provideUrlManagerImpl(UserManager _userManager)               { return UrlManagerImpl.newInstance(context, config, _userManager); }

    /**
     * Unlike most DAOs, this one depends on a manager (ShelvesManager) as well as on the database
     * layer.
     */
    @Singleton
    @Provides OrderDao provideOrderDao(DatabaseManager databaseManager, SQLRequest sqlRequest, ShelvesManager shelvesManager) { return OrderDaoImpl.newInstance(databaseManager, sqlRequest, shelvesManager); }
    @Singleton
    @Provides OrdersManager provideOrdersManager(OrderDao orderDao, ShelvesManager shelvesManager, UserManager userManager, WsManager wsManager) { return OrdersManagerImpl.newInstance(context, orderDao, shelvesManager, userManager, wsManager); }

    // manager.product
    @Singleton
    @Provides ProductAlternativesManager provideProductAlternativesManager(UserManager userManager, WsManager wsManager, GetSubstitutesParser getSubstitutesParser, GetCrossSellsParser getCrossSellsParser, GetVariantsParser getVariantsParser) { return ProductAlternativesManagerImpl.newInstance(context, userManager, wsManager, getSubstitutesParser, getCrossSellsParser, getVariantsParser);}

    // manager.recipes
    @Singleton
    @Provides IngredientDao provideIngredientDao(DatabaseManager databaseManager) { return IngredientDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides RecipeDao provideRecipeDao(DatabaseManager databaseManager) { return RecipeDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides ShelveRecipeDao provideShelveRecipeDao(DatabaseManager databaseManager) { return ShelveRecipeDaoImpl.newInstance(databaseManager); }
    @Singleton
    @Provides RecipeManager provideRecipeManager(ShelveRecipeDao shelveRecipeDao, RecipeDao recipeDao, ShelvesManager shelvesManager) { return RecipeManagerImpl.newInstance(shelveRecipeDao, recipeDao, shelvesManager); }


    /**
     * The only binding that receives the module's AuchanDirectSQLRequest. It also reuses the
     * singleton RecipeDao, so search and recipe code share one DAO.
     */
    @Singleton
    @Provides SearchDao provideSearchDao(DatabaseManager databaseManager, SQLRequest sqlRequest, RecipeDao recipeDao) { return SearchDaoImpl.newInstance(databaseManager, sqlRequest, recipeDao, auchanDirectSQLRequest); }
    /**
     * Unscoped: each request returns a new SearchComparatorImpl.
     */
    @Provides SearchComparator provideSearchComparator() { return new SearchComparatorImpl(); }
    @Singleton
    @Provides SearchManager provideSearchManager(SearchDao searchDao, ShelvesManager shelvesManager, SearchComparator searchComparator) { return SearchManagerImpl.newInstance(context, searchDao, shelvesManager, searchComparator); }

    @Singleton
    @Provides ShelvesDao provideShelvesDao(DatabaseManager databaseManager, SQLRequest sqlRequest) { return ShelvesDaoImpl.newInstance(databaseManager, sqlRequest); }
    /**
     * The most widely shared binding. Every parser, OrderDao and most managers depend on it, so
     * changes to its construction affect almost the whole graph.
     */
    @Singleton
    @Provides ShelvesManager provideShelvesManager(ShelvesDao shelvesDao) { return ShelvesManagerImpl.newInstance(shelvesDao); }


    @Singleton
    @Provides StoreDao provideStoreDao(DatabaseManager databaseManager, SQLRequest sqlRequest) { return StoreDaoImpl.newInstance(databaseManager, sqlRequest); }
    @Singleton
    @Provides StoreManager provideStoreManager(WsManager wsManager, UserManager userManager, StoreDao storeDao) { return StoreManagerImpl.newInstance(context, wsManager, userManager, storeDao); }

    @Singleton
    @Provides TopCartDao provideTopCartDao(DatabaseManager databaseManager) { return TopCartDaoImpl.newInstance(databaseManager); }
    /**
     * Receives a Provider rather than a parser. Since TopCartParser is unscoped, each get() on
     * that provider builds a new parser around the same singleton ShelvesManager.
     */
    @Singleton
    @Provides TopCartManager provideTopCartManager(TopCartDao topCartDao, ShelvesManager shelvesManager, WsManager wsManager, UserManager userManager, Provider<TopCartParser> topCartParserProvider)             { return TopCartManagerImpl.newInstance(context, topCartDao, shelvesManager, wsManager, userManager, topCartParserProvider); }

    @Singleton
    @Provides UserDao provideUserDao(DatabaseManager databaseManager)                                          { return UserDaoImpl.newInstance(context, databaseManager);}

    /**
     * Pulls in the cart, top-cart, orders, shelves and web-service managers, so building it forces
     * construction of most of the graph.
     */
    @Singleton
    @Provides UpdateUser provideUpdateUser(UserManager userManager, TopCartManager topCartManager, CartManager cartManager, OrdersManager ordersManager, ShelvesManager shelvesManager, WsManager wsManager) { return UpdateUserAction.newInstance(context, userManager, topCartManager, cartManager, ordersManager, shelvesManager, wsManager); }
    /**
     * Takes no WsManager. WsManager depends on UserManager, so adding one here would form a cycle
     * that Dagger cannot resolve without a Provider or Lazy.
     */
    @Singleton
    @Provides UserManager provideUserManager(AppVersionInfosManager appVersionInfosManager, UserDao userDao, AddressesDao addressesDao)       { return UserManagerImpl.newInstance(context, appVersionInfosManager, userDao, addressesDao); }

    @Singleton
    @Provides WsManager provideWsManager(UserManager _userManager)              { return WsManagerImpl.newInstance(context, config, _userManager); }


    /**
     * Depends only on UserManager.
     */
    @Singleton
    @Provides SynchroManager provideSynchroManagerImpl(UserManager userManager)  { return SynchroManagerImpl.newInstance(userManager); }

    /**
     * Receives the AlarmManager from provideAlarmManager along with the module's context.
     */
    @Singleton
    @Provides SyncServiceManager provideSyncServiceManager(AlarmManager alarmManager) { return SyncServiceManagerImpl.newInstance(context, alarmManager); }

    @Singleton
    @Provides PatchClientManager providePatchClientManager(AppVersionInfosManager appVersionInfosManager) { return PatchClientManagerImpl.newInstance(context, config, appVersionInfosManager);}

    /**
     * Gets the singleton WsManager, and through it the shared UserManager.
     */
    @Singleton
    @Provides MigrationManager provideMigrationManager(WsManager wsManager)        { return MigrationManagerImpl.newInstance(context, wsManager); }
    /**
     * Unscoped: every request creates a new receiver that wraps the singleton SyncServiceManager.
     */
    @Provides BootSyncServiceReceiver provideBootSyncServiceReceiver(SyncServiceManager syncServiceManager) { return new BootSyncServiceReceiver(syncServiceManager);}

    /**
     * These parser providers are unscoped. Each request creates a new parser, but all of them
     * share the one ShelvesManager.
     */
    @Provides GetVariantsParser provideGetVariantsParser(ShelvesManager shelvesManager) { return new GetVariantsParser(shelvesManager);}
    @Provides GetSubstitutesParser provideGetSubstitutesParser(ShelvesManager shelvesManager) { return new GetSubstitutesParser(shelvesManager);}
    @Provides SendCartParser provideSendCartParser(ShelvesManager shelvesManager) { return new SendCartParser(shelvesManager);}
    @Provides GetCrossSellsParser provideGetCrossSellsParser(ShelvesManager shelvesManager) { return new GetCrossSellsParser(shelvesManager);}
    @Provides TopCartParser provideTopCartParser(ShelvesManager shelvesManager) { return new TopCartParser(shelvesManager);}
    @Provides GetCartParser provideGetCartParser(ShelvesManager shelvesManager) { return new GetCartParser(shelvesManager);}

}
