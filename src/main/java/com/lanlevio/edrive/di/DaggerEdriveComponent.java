/*
 * Implements EdriveComponent by wiring the provider methods of EdriveDaggerModule into a graph of
 * Provider fields, which initialize() fills once when Builder.build() constructs the component.
 * Most providers are wrapped in DoubleCheck, so each such object is created on its first get() and
 * every later consumer shares that instance. A few factories are left unwrapped and call the
 * module on each get(). Nothing is constructed until an inject method pulls from a provider. Only
 * the DataSyncService, SyncService and UserSyncService overloads set fields; every other inject
 * body is empty.
 */
package com.lanlevio.edrive.di;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;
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
import com.lanlevio.edrive.synchro.DataSyncService_MembersInjector;
import com.lanlevio.edrive.synchro.SyncService;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.SyncService_MembersInjector;
import com.lanlevio.edrive.synchro.SynchroManager;
import com.lanlevio.edrive.synchro.UserSyncService;
import com.lanlevio.edrive.synchro.UserSyncService_MembersInjector;
import com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver;
import com.lanlevio.patchclient.PatchClientManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per module binding. Each field is assigned exactly once, in initialize(), and
 * is then read by the injectX helpers or captured by other providers' factories.
 */
public final class DaggerEdriveComponent implements EdriveComponent {
  /**
   * Each Provider wrapped in DoubleCheck acts as a singleton holder for this component only, so a
   * second DaggerEdriveComponent would hold its own separate instances.
   */
  private Provider<SQLRequest> provideSQLRequestProvider;
  private Provider<SQLiteDBManager> provideSQLiteDBManagerProvider;
  private Provider<DatabaseManager> provideDatabaseManagerProvider;
  private Provider<AppVersionInfosDao> provideAppVersionInfosDaoProvider;
  private Provider<AppVersionInfosManager> provideAppVersionInfoManagerProvider;
  private Provider<UserDao> provideUserDaoProvider;
  private Provider<AddressesDao> provideAddressesDaoProvider;
  private Provider<UserManager> provideUserManagerProvider;
  private Provider<SynchroManager> provideSynchroManagerImplProvider;
  /**
   * Typed as the concrete factory rather than a DoubleCheck provider, so every get() calls the
   * module's alarm-manager method again instead of returning a cached result.
   */
  private EdriveDaggerModule_ProvideAlarmManagerFactory provideAlarmManagerProvider;
  private Provider<SyncServiceManager> provideSyncServiceManagerProvider;
  private Provider<PatchClientManager> providePatchClientManagerProvider;
  private Provider<TopCartDao> provideTopCartDaoProvider;
  private Provider<ShelvesDao> provideShelvesDaoProvider;
  private Provider<ShelvesManager> provideShelvesManagerProvider;
  private Provider<WsManager> provideWsManagerProvider;
  /**
   * Also unwrapped, so each get() asks the module for a new parser; TopCartManager's factory is
   * handed this factory itself, not a cached parser.
   */
  private EdriveDaggerModule_ProvideTopCartParserFactory provideTopCartParserProvider;
  private Provider<TopCartManager> provideTopCartManagerProvider;
  private Provider<OrderDao> provideOrderDaoProvider;
  private Provider<OrdersManager> provideOrdersManagerProvider;
  private Provider<CartDao> provideCartDaoProvider;
  /**
   * The Cart, GetCartParser and SendCartParser factories are likewise unwrapped, and CartManager's
   * factory is handed all three.
   */
  private EdriveDaggerModule_ProvideCartFactory provideCartProvider;
  private EdriveDaggerModule_ProvideGetCartParserFactory provideGetCartParserProvider;
  private EdriveDaggerModule_ProvideSendCartParserFactory provideSendCartParserProvider;
  private Provider<CartManager> provideCartManagerProvider;
  private Provider<UpdateUser> provideUpdateUserProvider;

  /**
   * Private, so instances come only through Builder.build(), which has already checked that the
   * module is present.
   */
  private DaggerEdriveComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Starts a fresh builder. The caller must set the module before calling build(), or build()
   * throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each factory stores the provider fields it
   * depends on when it is created, so a line that used a field assigned further down would hand
   * null to that factory. Only references are stored here; no object is built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  

      // SQLRequest and SQLiteDBManager need only the module, so they come first. DatabaseManager
      // below takes both, each DAO created after it takes DatabaseManager, and ShelvesDao and
      // OrderDao also take SQLRequest.
      this.provideSQLRequestProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSQLRequestFactory.create(builder.edriveDaggerModule));
      this.provideSQLiteDBManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSQLiteDBManagerFactory.create(builder.edriveDaggerModule));
      this.provideDatabaseManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideDatabaseManagerFactory.create(builder.edriveDaggerModule, provideSQLRequestProvider, provideSQLiteDBManagerProvider));
      this.provideAppVersionInfosDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAppVersionInfosDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));
      this.provideAppVersionInfoManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAppVersionInfoManagerFactory.create(builder.edriveDaggerModule, provideAppVersionInfosDaoProvider));
      this.provideUserDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUserDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));
      this.provideAddressesDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAddressesDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));
      // UserManager needs AppVersionInfosManager, UserDao and AddressesDao, so those three are
      // assigned above it. It is then shared by SynchroManager, WsManager, TopCartManager,
      // OrdersManager, CartManager and UpdateUser.
      this.provideUserManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUserManagerFactory.create(builder.edriveDaggerModule, provideAppVersionInfoManagerProvider, provideUserDaoProvider, provideAddressesDaoProvider));
      this.provideSynchroManagerImplProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSynchroManagerImplFactory.create(builder.edriveDaggerModule, provideUserManagerProvider));
      // The alarm manager's only consumer is SyncServiceManager. SyncServiceManager is cached, so
      // the alarm manager is fetched once, when SyncServiceManager is first built.
      this.provideAlarmManagerProvider = EdriveDaggerModule_ProvideAlarmManagerFactory.create(builder.edriveDaggerModule);
      this.provideSyncServiceManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSyncServiceManagerFactory.create(builder.edriveDaggerModule, provideAlarmManagerProvider));
      this.providePatchClientManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvidePatchClientManagerFactory.create(builder.edriveDaggerModule, provideAppVersionInfoManagerProvider));
      this.provideTopCartDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideTopCartDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));
      this.provideShelvesDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideShelvesDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider));
      // ShelvesManager is widely shared: the top-cart parser, TopCartManager, OrderDao,
      // OrdersManager, both cart parsers, CartManager, UpdateUser and SyncService all draw on it.
      this.provideShelvesManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideShelvesManagerFactory.create(builder.edriveDaggerModule, provideShelvesDaoProvider));
      this.provideWsManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideWsManagerFactory.create(builder.edriveDaggerModule, provideUserManagerProvider));
      this.provideTopCartParserProvider = EdriveDaggerModule_ProvideTopCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);
      // TopCartManager is cached, so its factory runs once and asks the unwrapped parser factory
      // for just one parser. Its other four arguments resolve to cached instances.
      this.provideTopCartManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideTopCartManagerFactory.create(builder.edriveDaggerModule, provideTopCartDaoProvider, provideShelvesManagerProvider, provideWsManagerProvider, provideUserManagerProvider, provideTopCartParserProvider));
      this.provideOrderDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideOrderDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider, provideShelvesManagerProvider));
      this.provideOrdersManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideOrdersManagerFactory.create(builder.edriveDaggerModule, provideOrderDaoProvider, provideShelvesManagerProvider, provideUserManagerProvider, provideWsManagerProvider));
      this.provideCartDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCartDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));
      this.provideCartProvider = EdriveDaggerModule_ProvideCartFactory.create(builder.edriveDaggerModule);
      this.provideGetCartParserProvider = EdriveDaggerModule_ProvideGetCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);
      this.provideSendCartParserProvider = EdriveDaggerModule_ProvideSendCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);
      // CartManager takes eight providers. OrdersManager must be assigned above it because the
      // factory captures the field's current value, and OrdersManager in turn needs OrderDao.
      this.provideCartManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCartManagerFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider, provideOrdersManagerProvider, provideUserManagerProvider, provideWsManagerProvider, provideCartDaoProvider, provideCartProvider, provideGetCartParserProvider, provideSendCartParserProvider));
      // UpdateUser comes last because it needs TopCartManager, CartManager and OrdersManager,
      // which themselves rest on many earlier providers. The first get() on it can therefore
      // construct a large part of the graph in one call.
      this.provideUpdateUserProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUpdateUserFactory.create(builder.edriveDaggerModule, provideUserManagerProvider, provideTopCartManagerProvider, provideCartManagerProvider, provideOrdersManagerProvider, provideShelvesManagerProvider, provideWsManagerProvider));
  }

  /**
   * Empty body, so injecting a DatabaseManager through the component sets nothing on it. The same
   * holds for every overload from here down to PatchClientManager.
   */
  @Override
  public void inject(DatabaseManager databaseManager) {  
  }

  @Override
  public void inject(SQLRequest sqlRequest) {  
  }

  @Override
  public void inject(AddressesManager addressesManager) {  
  }

  @Override
  public void inject(AddressesDao addressesDao) {  
  }

  @Override
  public void inject(CityZipCodeDao cityZipCodeDao) {  
  }

  @Override
  public void inject(CivilityDao civilityDao) {  
  }

  @Override
  public void inject(StreetExtensionDao streetExtensionDao) {  
  }

  @Override
  public void inject(StreetTypeDao streetTypeDao) {  
  }

  @Override
  public void inject(AppLinkManager appLinkManager) {  
  }

  @Override
  public void inject(AppVersionInfosDao appVersionInfosDao) {  
  }

  @Override
  public void inject(AppVersionInfosManager appVersionInfosManager) {  
  }

  @Override
  public void inject(BannerManager bannersManager) {  
  }

  @Override
  public void inject(Cart cart) {  
  }

  @Override
  public void inject(CartManager cartManager) {  
  }

  @Override
  public void inject(CartDao cartDao) {  
  }

  @Override
  public void inject(SendCartParser sendCartParser) {  
  }

  @Override
  public void inject(UrlManager urlManager) {  
  }

  @Override
  public void inject(OrdersManager ordersManager) {  
  }

  @Override
  public void inject(OrderDao orderDao) {  
  }

  @Override
  public void inject(ProductAlternativesManager productAlternativesManager) {  
  }

  @Override
  public void inject(GetCrossSellsParser getCrossSellsParser) {  
  }

  @Override
  public void inject(GetSubstitutesParser getSubstitutesParser) {  
  }

  @Override
  public void inject(GetVariantsParser getVariantsParser) {  
  }

  @Override
  public void inject(RecipeManager recipeManager) {  
  }

  @Override
  public void inject(IngredientDao ingredientDao) {  
  }

  @Override
  public void inject(RecipeDao recipeDao) {  
  }

  @Override
  public void inject(ShelveRecipeDao shelveRecipeDao) {  
  }

  @Override
  public void inject(SearchComparator searchComparator) {  
  }

  @Override
  public void inject(SearchManager searchManager) {  
  }

  @Override
  public void inject(SearchDao searchDao) {  
  }

  @Override
  public void inject(ShelvesManager shelvesManager) {  
  }

  @Override
  public void inject(ShelvesDao shelvesDao) {  
  }

  @Override
  public void inject(StoreManager storeManager) {  
  }

  @Override
  public void inject(StoreDao storeDao) {  
  }

  @Override
  public void inject(TopCartManager topCartManager) {  
  }

  @Override
  public void inject(TopCartDao topCartDao) {  
  }

  @Override
  public void inject(TopCartParser topCartParser) {  
  }

  @Override
  public void inject(UserManager userManager) {  
  }

  @Override
  public void inject(UserDao userDao) {  
  }

  @Override
  public void inject(UpdateUser updateUser) {  
  }

  @Override
  public void inject(WsManager wsManager) {  
  }

  @Override
  public void inject(SyncServiceManager syncServiceManager) {  
  }

  @Override
  public void inject(SynchroManager synchroManager) {  
  }

  @Override
  public void inject(BootSyncServiceReceiver bootSyncServiceReceiver) {  
  }

  @Override
  public void inject(PatchClientManager patchClientManager) {  
  }

  /**
   * Delegates to the helper and discards its return value, which is the same object that was
   * passed in.
   */
  @Override
  public void inject(DataSyncService dataSyncService) {  
    injectDataSyncService(dataSyncService);
  }

  @Override
  public void inject(SyncService syncService) {  
    injectSyncService(syncService);
  }

  @Override
  public void inject(UserSyncService userSyncService) {  
    injectUserSyncService(userSyncService);
  }

  /**
   * Calls get() on five providers. On first use this builds SynchroManager, SyncServiceManager,
   * UserManager, PatchClientManager and DatabaseManager with their own dependencies, then stores
   * them on the service. Injecting again, into this or another service, hands over the same
   * instances.
   */
  private DataSyncService injectDataSyncService(DataSyncService dataSyncService) {  
    DataSyncService_MembersInjector.injectSynchroManager(dataSyncService, provideSynchroManagerImplProvider.get());
    DataSyncService_MembersInjector.injectSyncServiceManager(dataSyncService, provideSyncServiceManagerProvider.get());
    DataSyncService_MembersInjector.injectUserManager(dataSyncService, provideUserManagerProvider.get());
    DataSyncService_MembersInjector.injectPatchClientManager(dataSyncService, providePatchClientManagerProvider.get());
    DataSyncService_MembersInjector.injectDatabaseManager(dataSyncService, provideDatabaseManagerProvider.get());
    return dataSyncService;
  }

  /**
   * Follows the same pattern with six members. UpdateUser is requested here, so injecting a
   * SyncService first builds the cart, order and top-cart managers, unless a UserSyncService was
   * injected before.
   */
  private SyncService injectSyncService(SyncService syncService) {  
    SyncService_MembersInjector.injectSynchroManager(syncService, provideSynchroManagerImplProvider.get());
    SyncService_MembersInjector.injectSyncServiceManager(syncService, provideSyncServiceManagerProvider.get());
    SyncService_MembersInjector.injectUpdateUser(syncService, provideUpdateUserProvider.get());
    SyncService_MembersInjector.injectPatchClientManager(syncService, providePatchClientManagerProvider.get());
    SyncService_MembersInjector.injectDatabaseManager(syncService, provideDatabaseManagerProvider.get());
    SyncService_MembersInjector.injectMShelvesManager(syncService, provideShelvesManagerProvider.get());
    return syncService;
  }

  /**
   * Sets three members. The UserManager and SyncServiceManager it receives are the same instances
   * this component gives to DataSyncService and SyncService.
   */
  private UserSyncService injectUserSyncService(UserSyncService userSyncService) {  
    UserSyncService_MembersInjector.injectUserManager(userSyncService, provideUserManagerProvider.get());
    UserSyncService_MembersInjector.injectSyncServiceManager(userSyncService, provideSyncServiceManagerProvider.get());
    UserSyncService_MembersInjector.injectUpdateUser(userSyncService, provideUpdateUserProvider.get());
    return userSyncService;
  }

  /**
   * Holds the one required module until build(). The field is never cleared, so calling build()
   * again yields an independent component with its own singletons.
   */
  public static final class Builder {
    private EdriveDaggerModule edriveDaggerModule;
    
    private Builder() {  
    }
    
    public EdriveComponent build() {  
      // Reports a missing module here rather than later, because initialize() passes the module to
      // every factory.
      if (edriveDaggerModule == null) {
        throw new IllegalStateException(EdriveDaggerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerEdriveComponent(this);
    }
    
    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException.
     * A later call replaces the module set before.
     */
    public Builder edriveDaggerModule(EdriveDaggerModule edriveDaggerModule) {  
      this.edriveDaggerModule = Preconditions.checkNotNull(edriveDaggerModule);
      return this;
    }
  }
}
