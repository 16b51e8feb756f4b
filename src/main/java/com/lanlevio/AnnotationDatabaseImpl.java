/*
 * Fills caller-supplied collections with a fixed index of the Guice @Inject points in the
 * application's classes, for RoboGuice's AnnotationDatabase. The index lists injected field names
 * per class, injected constructor signatures per class, every class that holds an injection point,
 * and the type names that may be bound. The class keeps no state of its own: each method only adds
 * to the collection it is given and returns nothing, so the methods can run in any order. The
 * field and constructor methods each create the inner map for the Inject annotation if the caller
 * has not already done so. All data is literal strings, so renaming, moving or re-annotating an
 * injected class or member means editing the matching strings here by hand.
 */
package com.lanlevio;

import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Overrides the four fill methods of AnnotationDatabase. The outer map key in the field and
 * constructor methods is the fully qualified name of the annotation. The inner keys are fully
 * qualified class names. The set values are member names or constructor signatures.
 */
public class AnnotationDatabaseImpl extends AnnotationDatabase
{

  @Override
  public void fillAnnotationClassesAndMethods( HashMap<String, Map<String, Set<String>>> map )
  {

  }

  /**
   * Records, for each class under the Inject annotation, the set of its field names that receive
   * injection. The 47 classes entered here are the same 47 names, in the same order, that
   * fillClassesContainingInjectionPointSet adds. Adding or removing a class in one method should
   * be mirrored in the other.
   */
  @SuppressWarnings( "StaticMethodOnlyUsedInOneClass" )
  @Override
  public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> map)
  {
    // One inner map receives every class entry below. Each entry is a fresh HashSet, so no two
    // classes share a set.
    Map<String, Set<String>> fields;

    // Reuses an inner map already stored under this annotation, so entries placed there before
    // this call are kept.
    fields = map.get("com.google.inject.Inject");
    // A null result means nothing has been recorded for the annotation yet. Without this branch,
    // every later put would throw a NullPointerException.
    if (fields == null)
    {
      fields = new HashMap<String, Set<String>>();
      // Stores the new inner map in the outer map before filling it, so the puts below are visible
      // through the caller's map.
      map.put("com.google.inject.Inject", fields);
    }
    // A HashSet ignores a repeated add, so listing a name twice would still give one entry. The
    // names must match the declared field names exactly, including their prefixes.
    Set<String> ordersManagerImplStringSet = new HashSet<String>();
    ordersManagerImplStringSet.add("mShelvesManager");
    ordersManagerImplStringSet.add("orderDao");
    ordersManagerImplStringSet.add("context");
    ordersManagerImplStringSet.add("mWsManager");
    ordersManagerImplStringSet.add("mUserManager");
    // HashMap.put replaces any set already stored for this class name, so a pre-existing entry for
    // the same class is overwritten rather than merged.
    fields.put("com.lanlevio.edrive.manager.orders.OrdersManagerImpl", ordersManagerImplStringSet);

    // This class also has a constructor entry in fillAnnotationClassesAndConstructors, so it is
    // recorded with both injected fields and an injected constructor.
    Set<String> databaseManagerImplStringSet = new HashSet<String>();
    databaseManagerImplStringSet.add("patchClientManager");
    databaseManagerImplStringSet.add("config");
    fields.put("com.lanlevio.edrive.db.DatabaseManagerImpl", databaseManagerImplStringSet);

    Set<String> sendCartParserStringSet = new HashSet<String>();
    sendCartParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser", sendCartParserStringSet);

    // The names are kept exactly as they are spelled. A set name that differs from the declared
    // field by even one letter would not match that field.
    Set<String> urlManagerImplStringSet = new HashSet<String>();
    urlManagerImplStringSet.add("musUserManager");
    urlManagerImplStringSet.add("mContext");
    urlManagerImplStringSet.add("config");
    fields.put("com.lanlevio.edrive.manager.elements.UrlManagerImpl", urlManagerImplStringSet);

    Set<String> shelvesManagerImplStringSet = new HashSet<String>();
    shelvesManagerImplStringSet.add("shelvesDao");
    fields.put("com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl", shelvesManagerImplStringSet);

    // Three injected fields are recorded here, one of them the same mShelvesManager name that
    // several parser classes also use.
    Set<String> recipeManagerImplStringSet = new HashSet<String>();
    recipeManagerImplStringSet.add("mRecipeDao");
    recipeManagerImplStringSet.add("mShelvesManager");
    recipeManagerImplStringSet.add("mShelveRecipeDao");
    fields.put("com.lanlevio.edrive.manager.recipes.RecipeManagerImpl", recipeManagerImplStringSet);

    Set<String> storeDaoImplStringSet = new HashSet<String>();
    storeDaoImplStringSet.add("databaseManager");
    storeDaoImplStringSet.add("sqlRequest");
    fields.put("com.lanlevio.edrive.manager.store.sql.StoreDaoImpl", storeDaoImplStringSet);

    Set<String> getSubstitutesParserStringSet = new HashSet<String>();
    getSubstitutesParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser", getSubstitutesParserStringSet);

    Set<String> recipeDaoImplStringSet = new HashSet<String>();
    recipeDaoImplStringSet.add("dataBasesManager");
    fields.put("com.lanlevio.edrive.manager.recipes.sql.RecipeDaoImpl", recipeDaoImplStringSet);

    Set<String> topCartParserStringSet = new HashSet<String>();
    topCartParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser", topCartParserStringSet);

    // Only mUserManager is listed as a field here. The class's Config and Context arrive through
    // the constructor entry further down.
    Set<String> wsManagerImplStringSet = new HashSet<String>();
    wsManagerImplStringSet.add("mUserManager");
    fields.put("com.lanlevio.edrive.manager.ws.WsManagerImpl", wsManagerImplStringSet);

    Set<String> shelveRecipeDaoImplStringSet = new HashSet<String>();
    shelveRecipeDaoImplStringSet.add("dataBasesManager");
    fields.put("com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDaoImpl", shelveRecipeDaoImplStringSet);

    Set<String> bootSyncServiceReceiverStringSet = new HashSet<String>();
    bootSyncServiceReceiverStringSet.add("mSyncServiceManager");
    fields.put("com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver", bootSyncServiceReceiverStringSet);

    Set<String> getCrossSellsParserStringSet = new HashSet<String>();
    getCrossSellsParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser", getCrossSellsParserStringSet);

    Set<String> appVersionInfoManagerImplStringSet = new HashSet<String>();
    appVersionInfoManagerImplStringSet.add("appVersionInfosDao");
    fields.put("com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfoManagerImpl", appVersionInfoManagerImplStringSet);

    Set<String> getCartParserStringSet = new HashSet<String>();
    getCartParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser", getCartParserStringSet);

    // The largest set in this method, with 12 field names. Adding an injected field to this class
    // means adding its exact name here too.
    Set<String> userManagerImplStringSet = new HashSet<String>();
    userManagerImplStringSet.add("topCartManager");
    userManagerImplStringSet.add("updateUserProvider");
    userManagerImplStringSet.add("searchManager");
    userManagerImplStringSet.add("addressesManager");
    userManagerImplStringSet.add("auchanDirectUserDao");
    userManagerImplStringSet.add("addressesDao");
    userManagerImplStringSet.add("ordersManager");
    userManagerImplStringSet.add("cartManager");
    userManagerImplStringSet.add("context");
    userManagerImplStringSet.add("wsManager");
    userManagerImplStringSet.add("appVersionInfosManager");
    userManagerImplStringSet.add("userDao");
    fields.put("com.lanlevio.edrive.manager.user.UserManagerImpl", userManagerImplStringSet);

    Set<String> dataSyncServiceStringSet = new HashSet<String>();
    dataSyncServiceStringSet.add("synchroManager");
    dataSyncServiceStringSet.add("syncServiceManager");
    fields.put("com.lanlevio.edrive.synchro.DataSyncService", dataSyncServiceStringSet);

    Set<String> appVersionInfosDaoImplStringSet = new HashSet<String>();
    appVersionInfosDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDaoImpl", appVersionInfosDaoImplStringSet);

    Set<String> civilityDaoImplStringSet = new HashSet<String>();
    civilityDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.addresses.sql.CivilityDaoImpl", civilityDaoImplStringSet);

    Set<String> shelvesDaoImplStringSet = new HashSet<String>();
    shelvesDaoImplStringSet.add("dataBasesManager");
    shelvesDaoImplStringSet.add("sqlRequest");
    fields.put("com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl", shelvesDaoImplStringSet);

    Set<String> addressesManagerImplStringSet = new HashSet<String>();
    addressesManagerImplStringSet.add("cityZipCodeDao");
    addressesManagerImplStringSet.add("addressesDao");
    addressesManagerImplStringSet.add("userManager");
    addressesManagerImplStringSet.add("civilityDao");
    addressesManagerImplStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.addresses.AddressesManagerImpl", addressesManagerImplStringSet);

    // The three names ending in Provider are recorded like any other field name. This class also
    // has a no-argument constructor entry in the constructor method.
    Set<String> cartManagerImplStringSet = new HashSet<String>();
    cartManagerImplStringSet.add("getCartParserProvider");
    cartManagerImplStringSet.add("shelvesManager");
    cartManagerImplStringSet.add("sendCartParserProvider");
    cartManagerImplStringSet.add("userManager");
    cartManagerImplStringSet.add("context");
    cartManagerImplStringSet.add("wsManager");
    cartManagerImplStringSet.add("cartDao");
    cartManagerImplStringSet.add("orderManager");
    cartManagerImplStringSet.add("newCartProvider");
    fields.put("com.lanlevio.edrive.manager.cart.CartManagerImpl", cartManagerImplStringSet);

    Set<String> cartDaoImplStringSet = new HashSet<String>();
    cartDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.cart.sql.CartDaoImpl", cartDaoImplStringSet);

    Set<String> userSyncServiceStringSet = new HashSet<String>();
    userSyncServiceStringSet.add("userManager");
    userSyncServiceStringSet.add("syncServiceManager");
    fields.put("com.lanlevio.edrive.synchro.UserSyncService", userSyncServiceStringSet);

    Set<String> userDaoImplStringSet = new HashSet<String>();
    userDaoImplStringSet.add("databaseManager");
    userDaoImplStringSet.add("context");
    fields.put("com.lanlevio.edrive.manager.user.sql.UserDaoImpl", userDaoImplStringSet);

    Set<String> orderDaoImplStringSet = new HashSet<String>();
    orderDaoImplStringSet.add("shelvesManager");
    orderDaoImplStringSet.add("databaseManager");
    orderDaoImplStringSet.add("sqlRequest");
    fields.put("com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl", orderDaoImplStringSet);

    Set<String> topCartDaoImplStringSet = new HashSet<String>();
    topCartDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl", topCartDaoImplStringSet);

    // Five field names, one of which, dbManager, differs from the databaseManager spelling used by
    // the data-access classes. Each name is matched as written.
    Set<String> patchClientManagerImplStringSet = new HashSet<String>();
    patchClientManagerImplStringSet.add("context");
    patchClientManagerImplStringSet.add("userManager");
    patchClientManagerImplStringSet.add("appVersionInfosManager");
    patchClientManagerImplStringSet.add("config");
    patchClientManagerImplStringSet.add("dbManager");
    fields.put("com.lanlevio.patchclient.PatchClientManagerImpl", patchClientManagerImplStringSet);

    Set<String> ingredientDaoImplStringSet = new HashSet<String>();
    ingredientDaoImplStringSet.add("dataBasesManager");
    fields.put("com.lanlevio.edrive.manager.recipes.sql.IngredientDaoImpl", ingredientDaoImplStringSet);

    Set<String> migrationManagerImplStringSet = new HashSet<String>();
    migrationManagerImplStringSet.add("context");
    migrationManagerImplStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.migration.MigrationManagerImpl", migrationManagerImplStringSet);

    Set<String> bannerManagerImplStringSet = new HashSet<String>();
    bannerManagerImplStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.banners.BannerManagerImpl", bannerManagerImplStringSet);

    Set<String> topCartManagerImplStringSet = new HashSet<String>();
    topCartManagerImplStringSet.add("getTopCartParserProvider");
    topCartManagerImplStringSet.add("shelvesManager");
    topCartManagerImplStringSet.add("topCartDao");
    topCartManagerImplStringSet.add("context");
    topCartManagerImplStringSet.add("userManager");
    topCartManagerImplStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.topcart.TopCartManagerImpl", topCartManagerImplStringSet);

    Set<String> searchManagerImplStringSet = new HashSet<String>();
    searchManagerImplStringSet.add("searchComparatorProvider");
    searchManagerImplStringSet.add("shelvesManager");
    searchManagerImplStringSet.add("searchDao");
    searchManagerImplStringSet.add("mContext");
    fields.put("com.lanlevio.edrive.manager.search.SearchManagerImpl", searchManagerImplStringSet);

    Set<String> productAlternativesManagerImplStringSet = new HashSet<String>();
    productAlternativesManagerImplStringSet.add("getSubstitutesParserProvider");
    productAlternativesManagerImplStringSet.add("getVariantsParserProvider");
    productAlternativesManagerImplStringSet.add("getCrossSellsParserProvider");
    productAlternativesManagerImplStringSet.add("mWsManager");
    productAlternativesManagerImplStringSet.add("mUserManager");
    fields.put("com.lanlevio.edrive.manager.product.ProductAlternativesManagerImpl", productAlternativesManagerImplStringSet);

    Set<String> streetTypeDaoImplStringSet = new HashSet<String>();
    streetTypeDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.addresses.sql.StreetTypeDaoImpl", streetTypeDaoImplStringSet);

    Set<String> synchroManagerImplStringSet = new HashSet<String>();
    synchroManagerImplStringSet.add("userManager");
    synchroManagerImplStringSet.add("patchClientManager");
    fields.put("com.lanlevio.edrive.synchro.SynchroManagerImpl", synchroManagerImplStringSet);

    Set<String> appLinkManagerImplStringSet = new HashSet<String>();
    appLinkManagerImplStringSet.add("shelvesManager");
    appLinkManagerImplStringSet.add("userManager");
    fields.put("com.lanlevio.edrive.manager.appLinking.AppLinkManagerImpl", appLinkManagerImplStringSet);

    Set<String> syncServiceStringSet = new HashSet<String>();
    syncServiceStringSet.add("userManager");
    syncServiceStringSet.add("synchroManager");
    syncServiceStringSet.add("syncServiceManager");
    fields.put("com.lanlevio.edrive.synchro.SyncService", syncServiceStringSet);

    Set<String> streetExtensionDaoImplStringSet = new HashSet<String>();
    streetExtensionDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDaoImpl", streetExtensionDaoImplStringSet);

    // sqlRequest and mSQLRequest are different strings, so the set keeps both as separate entries,
    // giving four names in total.
    Set<String> searchDaoImplStringSet = new HashSet<String>();
    searchDaoImplStringSet.add("databaseManager");
    searchDaoImplStringSet.add("sqlRequest");
    searchDaoImplStringSet.add("mSQLRequest");
    searchDaoImplStringSet.add("recipeDao");
    fields.put("com.lanlevio.edrive.manager.search.sql.SearchDaoImpl", searchDaoImplStringSet);

    Set<String> cityZipCodeDaoImplStringSet = new HashSet<String>();
    cityZipCodeDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDaoImpl", cityZipCodeDaoImplStringSet);

    Set<String> storeManagerImplStringSet = new HashSet<String>();
    storeManagerImplStringSet.add("userManager");
    storeManagerImplStringSet.add("storeDao");
    storeManagerImplStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.store.StoreManagerImpl", storeManagerImplStringSet);

    Set<String> getVariantsParserStringSet = new HashSet<String>();
    getVariantsParserStringSet.add("mShelvesManager");
    fields.put("com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser", getVariantsParserStringSet);

    Set<String> syncServiceManagerImplStringSet = new HashSet<String>();
    syncServiceManagerImplStringSet.add("mAlarmManager");
    syncServiceManagerImplStringSet.add("mContext");
    fields.put("com.lanlevio.edrive.synchro.SyncServiceManagerImpl", syncServiceManagerImplStringSet);

    Set<String> addressesDaoImplStringSet = new HashSet<String>();
    addressesDaoImplStringSet.add("databaseManager");
    fields.put("com.lanlevio.edrive.manager.addresses.sql.AddressesDaoImpl", addressesDaoImplStringSet);

    // The last entry. After it the inner map holds 47 class keys, one per fields.put call in this
    // method.
    Set<String> updateUserActionStringSet = new HashSet<String>();
    updateUserActionStringSet.add("topCartManager");
    updateUserActionStringSet.add("cartManager");
    updateUserActionStringSet.add("ordersManager");
    updateUserActionStringSet.add("shelvesManager");
    updateUserActionStringSet.add("context");
    updateUserActionStringSet.add("userManager");
    updateUserActionStringSet.add("wsManager");
    fields.put("com.lanlevio.edrive.manager.user.ws.actions.UpdateUserAction", updateUserActionStringSet);

  }

  /**
   * Records the injected constructor of each listed class as a signature string. Nine classes are
   * entered, and every one of them also appears in the field map and the injection-point set.
   */
  @SuppressWarnings( "StaticMethodOnlyUsedInOneClass" )
  @Override
  public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> map)
  {
    // Held separately from the fields map of the previous method, but looked up under the same
    // annotation key in whatever map the caller passes.
    Map<String, Set<String>> constructors;

    // A null result gets the same treatment as in the field method: a new inner map is created and
    // stored first, so the puts below are not lost.
    constructors = map.get("com.google.inject.Inject");
    if (constructors == null)
    {
      constructors = new HashMap<String, Set<String>>();
      map.put("com.google.inject.Inject", constructors);
    }

    // Each signature is "<init>" followed by one ":type" segment per constructor parameter, using
    // fully qualified type names. This class's constructor takes a single Context.
    Set<String> ordersManagerImplStringSet = new HashSet<String>();
    ordersManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.orders.OrdersManagerImpl", ordersManagerImplStringSet);

    Set<String> databaseManagerImplStringSet = new HashSet<String>();
    // A four-parameter example: "<init>", then Context, Config, PatchClientManager and SQLRequest,
    // joined by colons. If the class's constructor parameters change, this string has to change
    // with them.
    databaseManagerImplStringSet.add("<init>:android.content.Context:com.lanlevio.edrive.globals.Config:com.lanlevio.patchclient.PatchClientManager:com.lanlevio.edrive.db.SQLRequest");
    constructors.put("com.lanlevio.edrive.db.DatabaseManagerImpl", databaseManagerImplStringSet);

    Set<String> bannerManagerImplStringSet = new HashSet<String>();
    bannerManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.banners.BannerManagerImpl", bannerManagerImplStringSet);

    Set<String> storeManagerImplStringSet = new HashSet<String>();
    storeManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.store.StoreManagerImpl", storeManagerImplStringSet);

    Set<String> addressesManagerImplStringSet = new HashSet<String>();
    addressesManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.addresses.AddressesManagerImpl", addressesManagerImplStringSet);

    Set<String> cartManagerImplStringSet = new HashSet<String>();
    // "<init>" with no type segments marks a constructor that takes no parameters.
    cartManagerImplStringSet.add("<init>");
    constructors.put("com.lanlevio.edrive.manager.cart.CartManagerImpl", cartManagerImplStringSet);

    Set<String> productAlternativesManagerImplStringSet = new HashSet<String>();
    productAlternativesManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.product.ProductAlternativesManagerImpl", productAlternativesManagerImplStringSet);

    Set<String> wsManagerImplStringSet = new HashSet<String>();
    // Two parameters, in this order: Config, then Context. Swapping them gives a different string.
    wsManagerImplStringSet.add("<init>:com.lanlevio.edrive.globals.Config:android.content.Context");
    constructors.put("com.lanlevio.edrive.manager.ws.WsManagerImpl", wsManagerImplStringSet);

    // The last constructor entry. Afterwards the inner map holds nine class keys.
    Set<String> patchClientManagerImplStringSet = new HashSet<String>();
    patchClientManagerImplStringSet.add("<init>:android.content.Context");
    constructors.put("com.lanlevio.patchclient.PatchClientManagerImpl", patchClientManagerImplStringSet);

  }

  /**
   * Adds the fully qualified name of each class that has at least one injection point recorded in
   * the field or constructor maps. The set is owned by the caller, and adding a name already
   * present has no effect.
   */
  @Override
  public void fillClassesContainingInjectionPointSet( HashSet<String> classesContainingInjectionPointSet )
  {
    // The order of these adds matches the order of the field entries. A HashSet keeps no order, so
    // the sequence is only for reading.
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.orders.OrdersManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.db.DatabaseManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.cart.ws.parsers.SendCartParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.elements.UrlManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.shelves.ShelvesManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.recipes.RecipeManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.store.sql.StoreDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.product.ws.parsers.GetSubstitutesParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.recipes.sql.RecipeDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.topcart.ws.parsers.TopCartParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.ws.WsManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.broadcasts.BootSyncServiceReceiver" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.product.ws.parsers.GetCrossSellsParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfoManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.cart.ws.parsers.GetCartParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.user.UserManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.DataSyncService" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.sql.CivilityDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.shelves.sql.ShelvesDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.AddressesManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.cart.CartManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.cart.sql.CartDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.UserSyncService" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.user.sql.UserDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.orders.sql.OrderDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.topcart.sql.TopCartDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.patchclient.PatchClientManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.recipes.sql.IngredientDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.migration.MigrationManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.banners.BannerManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.topcart.TopCartManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.search.SearchManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.product.ProductAlternativesManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.sql.StreetTypeDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.SynchroManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.appLinking.AppLinkManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.SyncService" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.sql.StreetExtensionDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.search.sql.SearchDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDaoImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.store.StoreManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.product.ws.parsers.GetVariantsParser" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.synchro.SyncServiceManagerImpl" );
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.addresses.sql.AddressesDaoImpl" );
    // The 47th and last name, matching the final fields.put in
    // fillAnnotationClassesAndFieldsNames.
    classesContainingInjectionPointSet.add( "com.lanlevio.edrive.manager.user.ws.actions.UpdateUserAction" );
  }

  /**
   * Adds the fully qualified names of types that appear as binding targets: application
   * interfaces, Android platform types, and the Guice and RoboGuice provider types. There are 33
   * fixed names, plus up to two more depending on the fragment support flags.
   */
  @SuppressWarnings( "StaticMethodOnlyUsedInOneClass" )
  @Override
  public void fillBindableClasses(HashSet<String> bindableClasses)
  {
    // Interface names are listed, such as WsManager and UserManager, not the Impl classes that the
    // other methods record.
    bindableClasses.add("com.lanlevio.edrive.manager.ws.WsManager");
    // Platform types that injected members depend on, such as Context here and AlarmManager below,
    // are listed beside the application types.
    bindableClasses.add("android.content.Context");
    bindableClasses.add("com.lanlevio.edrive.db.AuchanDirectSQLRequest");
    bindableClasses.add("com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager");
    bindableClasses.add("com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao");
    bindableClasses.add("com.lanlevio.edrive.manager.orders.OrdersManager");
    bindableClasses.add("com.lanlevio.edrive.manager.addresses.sql.CivilityDao");
    bindableClasses.add("com.lanlevio.edrive.manager.cart.CartManager");
    bindableClasses.add("com.lanlevio.edrive.manager.recipes.sql.ShelveRecipeDao");
    bindableClasses.add("com.lanlevio.edrive.manager.user.UserManager");
    bindableClasses.add("com.lanlevio.edrive.manager.cart.sql.CartDao");
    bindableClasses.add("com.lanlevio.edrive.manager.user.sql.UserDao");
    bindableClasses.add("com.lanlevio.edrive.manager.orders.sql.OrderDao");
    bindableClasses.add("com.lanlevio.edrive.manager.topcart.sql.TopCartDao");
    bindableClasses.add("android.app.AlarmManager");
    bindableClasses.add("com.lanlevio.edrive.manager.store.sql.StoreDao");
    bindableClasses.add("com.lanlevio.edrive.synchro.SyncServiceManager");
    bindableClasses.add("com.lanlevio.edrive.manager.search.SearchManager");
    bindableClasses.add("com.lanlevio.edrive.db.DatabaseManager");
    bindableClasses.add("com.lanlevio.edrive.manager.shelves.ShelvesManager");
    bindableClasses.add("com.lanlevio.edrive.manager.search.sql.SearchDao");
    bindableClasses.add("com.lanlevio.patchclient.PatchClientManager");
    bindableClasses.add("com.lanlevio.edrive.manager.shelves.sql.ShelvesDao");
    bindableClasses.add("com.lanlevio.edrive.synchro.SynchroManager");
    // Provider and ContextScopedProvider are listed by their raw type names, without type
    // arguments.
    bindableClasses.add("com.google.inject.Provider");
    bindableClasses.add("com.lanlevio.edrive.globals.Config");
    bindableClasses.add("com.lanlevio.edrive.manager.addresses.sql.AddressesDao");
    bindableClasses.add("com.lanlevio.edrive.manager.addresses.AddressesManager");
    bindableClasses.add("com.lanlevio.edrive.manager.recipes.sql.RecipeDao");
    bindableClasses.add("com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao");
    bindableClasses.add("com.lanlevio.edrive.manager.topcart.TopCartManager");
    bindableClasses.add("com.lanlevio.edrive.db.SQLRequest");
    bindableClasses.add("roboguice.inject.ContextScopedProvider");
    // The two FragmentManager types are added only when the matching FragmentUtil flag is true.
    // With both flags false, the set gains only the 33 names added above; with both true, it gains
    // 35.
    if (FragmentUtil.hasNative) bindableClasses.add("android.app.FragmentManager");
    if (FragmentUtil.hasSupport) bindableClasses.add("android.support.v4.app.FragmentManager");
  }
}
