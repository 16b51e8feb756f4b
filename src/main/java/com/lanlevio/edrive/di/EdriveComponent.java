/*
 * Declares the app's dependency-injection surface: a component scoped @Singleton whose bindings
 * come from EdriveDaggerModule, with one inject overload for each class that can ask it to fill
 * its members. DaggerEdriveComponent implements it. DIManagerEdrive keeps the one instance that
 * init() builds and getComponent() returns. In the implementation, DoubleCheck-wrapped providers
 * give one instance of each such binding per component, so every injected consumer of that
 * component shares it.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;
import com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDao;
import com.lanlevio.edrive.manager.addresses.sql.StreetTypeDao;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser;
import com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser;
import com.lanlevio.edrive.manager.recipes.RecipeManager;
import com.lanlevio.edrive.manager.recipes.sql.IngredientDao;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao;
import com.lanlevio.edrive.manager.search.SearchComparator;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.synchro.DataSyncService;
import com.lanlevio.edrive.synchro.SyncService;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.UserSyncService;
import com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The component of dependency injection.
 */
@Singleton
@Component(
    modules = EdriveDaggerModule.class
)
public interface EdriveComponent {

    // ---
    // --- INJECTS.
    // ---

    void inject(DatabaseManager target);
    /**
     * Java chooses an overload by the argument's static type. An object held in a variable whose
     * type has no exact overload here reaches a supertype's overload only if one fits
     * unambiguously.
     */
    void inject(SQLRequest target);
    void inject(AddressesManager target);
    void inject(AddressesDao target);
    void inject(CityZipCodeDao target);
    void inject(CivilityDao target);
    void inject(StreetExtensionDao target);
    void inject(StreetTypeDao target);
    void inject(AppLinkManager target);
    void inject(AppVersionInfosDao target);
    void inject(AppVersionInfosManager target);
    void inject(BannerManager target);
    /**
     * The module also binds Cart through an unwrapped factory. This overload exists as well, but
     * in DaggerEdriveComponent it sets nothing.
     */
    void inject(Cart target);
    void inject(CartManager target);
    void inject(CartDao target);
    void inject(SendCartParser target);
    void inject(UrlManager target);
    void inject(OrdersManager target);
    void inject(OrderDao target);
    void inject(ProductAlternativesManager target);
    void inject(GetCrossSellsParser target);
    void inject(GetSubstitutesParser target);
    void inject(GetVariantsParser target);
    void inject(RecipeManager target);
    void inject(IngredientDao target);
    void inject(RecipeDao target);
    void inject(ShelveRecipeDao target);
    void inject(SearchComparator target);
    void inject(SearchManager target);
    void inject(SearchDao target);
    void inject(ShelvesManager target);
    void inject(ShelvesDao target);
    void inject(StoreManager target);
    void inject(StoreDao target);
    void inject(TopCartManager target);
    void inject(TopCartDao target);
    void inject(TopCartParser target);
    void inject(UserManager target);
    void inject(UserDao target);
    void inject(UpdateUser target);
    void inject(WsManager target);
    /**
     * In DaggerEdriveComponent, only this overload, SyncService and UserSyncService fill members;
     * the rest have empty bodies there.
     */
    void inject(DataSyncService target);
    /**
     * SyncService receives the largest set, six members, including UpdateUser and ShelvesManager.
     */
    void inject(SyncService target);
    void inject(SyncServiceManager target);
    void inject(SynchroManager target);
    /**
     * UserSyncService receives UserManager, SyncServiceManager and UpdateUser.
     */
    void inject(UserSyncService target);
    void inject(BootSyncServiceReceiver target);
    /**
     * A new target class needs an overload here and a matching method in DaggerEdriveComponent,
     * since that class implements this interface.
     */
    void inject(PatchClientManager target);

}
