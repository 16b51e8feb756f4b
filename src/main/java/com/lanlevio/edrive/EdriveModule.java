/*
 * Guice configuration that maps the app's managers, data access objects, parsers and actions to
 * their implementation classes. An injector built from this module builds the mapped class
 * whenever one of these interfaces is requested. It uses these same bindings to fill that class's
 * own injected dependencies. Three parser bindings share two generic types and are told apart only
 * by a name annotation. One manager is created as soon as the injector is built, not on first
 * request.
 */
package com.lanlevio.edrive;

import com.google.inject.AbstractModule;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.DatabaseManagerImpl;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLRequestImpl;
import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.ShortStatusParser;
import com.lanlevio.edrive.manager.StatusParser;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appLinking.AppLinkManagerImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfoManagerImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDaoImpl;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartImpl;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartManagerImpl;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.cart.sql.CartDaoImpl;
import com.lanlevio.edrive.manager.migration.MigrationManager;
import com.lanlevio.edrive.manager.migration.MigrationManagerImpl;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.OrdersManagerImpl;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.product.ProductAlternativesManagerImpl;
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
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.user.sql.UserDaoImpl;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUser;
import com.lanlevio.edrive.manager.user.ws.actions.UpdateUserAction;
import com.lanlevio.edrive.manager.user.ws.parsers.LoginParser;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncServiceManagerImpl;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.SynchroManagerImpl;
import com.lanlevio.patchclient.PatchClientManager;
import com.lanlevio.patchclient.PatchClientManagerImpl;

public class EdriveModule extends AbstractModule {

	/**
	 * Guice runs this once while building the injector. The order of the bind calls has no effect,
	 * but binding the same key twice makes injector creation fail.
	 */
	@Override
	protected void configure() {
		// None of these bindings sets a scope. Each injection therefore gets a new instance,
		// unless the implementation class carries a scope annotation of its own.
		bind(PatchClientManager.class).to(PatchClientManagerImpl.class);
		bind(SynchroManager.class).to(SynchroManagerImpl.class);
		bind(SyncServiceManager.class).to(SyncServiceManagerImpl.class);
		bind(DatabaseManager.class).to(DatabaseManagerImpl.class);
		bind(SQLRequest.class).to(SQLRequestImpl.class);
		bind(AppVersionInfosDao.class).to(AppVersionInfosDaoImpl.class);
		bind(AppVersionInfosManager.class).to(AppVersionInfoManagerImpl.class);
		bind(CartDao.class).to(CartDaoImpl.class);
		bind(CartManager.class).to(CartManagerImpl.class);
		// Cart is bound the same way as the managers. Whether callers share one cart therefore
		// depends on CartImpl's own scope, not on this line.
		bind(Cart.class).to(CartImpl.class);
		bind(OrderDao.class).to(OrderDaoImpl.class);
		bind(OrdersManager.class).to(OrdersManagerImpl.class);
		bind(MigrationManager.class).to(MigrationManagerImpl.class);
		bind(ShelvesDao.class).to(ShelvesDaoImpl.class);
		bind(ShelvesManager.class).to(ShelvesManagerImpl.class);
		bind(ProductAlternativesManager.class).to(ProductAlternativesManagerImpl.class);
		bind(SearchDao.class).to(SearchDaoImpl.class);
		bind(SearchManager.class).to(SearchManagerImpl.class);
		bind(SearchComparator.class).to(SearchComparatorImpl.class);
		bind(StoreDao.class).to(StoreDaoImpl.class);
		bind(StoreManager.class).to(StoreManagerImpl.class);
		bind(TopCartDao.class).to(TopCartDaoImpl.class);
		bind(TopCartManager.class).to(TopCartManagerImpl.class);
		bind(UpdateUser.class).to(UpdateUserAction.class);
		bind(UserDao.class).to(UserDaoImpl.class);
		// The anonymous TypeLiteral subclasses keep the generic argument that erasure would
		// otherwise drop, so this key is Parser<UserSession>. An injection point must ask for that
		// exact type together with @Named("LoginParser").
		bind(new TypeLiteral<Parser<UserSession>>() {
		}).annotatedWith(Names.named("LoginParser")).to(new TypeLiteral<LoginParser>() {
		});
		bind(RecipeManager.class).to(RecipeManagerImpl.class);
		bind(IngredientDao.class).to(IngredientDaoImpl.class);
		bind(RecipeDao.class).to(RecipeDaoImpl.class);
		bind(ShelveRecipeDao.class).to(ShelveRecipeDaoImpl.class);
		// Parser<Void> is bound to two implementations. Only the different names keep these two
		// bindings from clashing as duplicate keys.
		bind(new TypeLiteral<Parser<Void>>() {
		}).annotatedWith(Names.named("StatusParser")).to(new TypeLiteral<StatusParser>() {
		});
		// Same key type as the previous binding, told apart only by the ShortStatusParser name.
		bind(new TypeLiteral<Parser<Void>>() {
		}).annotatedWith(Names.named("ShortStatusParser")).to(new TypeLiteral<ShortStatusParser>() {
		});
		// asEagerSingleton creates one AppLinkManagerImpl while the injector is being built and
		// hands that instance to every injection point. An exception in its construction therefore
		// shows up at injector creation.
		bind(AppLinkManager.class).to(AppLinkManagerImpl.class).asEagerSingleton();
	}

}
