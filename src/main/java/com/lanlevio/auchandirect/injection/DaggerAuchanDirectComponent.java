/*
 * Builds one object graph per component instance and uses it to fill fields in the app's
 * activities, fragments, dialogs, adapters, receivers and one service. builder() collects the app
 * module and EdriveDaggerModule, and build() refuses to go on until both are set. The private
 * constructor then runs initialize(), which wires one provider per binding in dependency order but
 * builds nothing yet. Most providers are wrapped in DoubleCheck, so the first get() builds the
 * object and every later get() on this component returns that same instance. Each inject overload
 * that has work to do calls a private helper, which pushes provider values into the target through
 * its members injector, base-class fields first.
 */
package com.lanlevio.auchandirect.injection;

import android.content.Context;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.auchandirect.AuchanDirectApplication_MembersInjector;
import com.lanlevio.auchandirect.datamanager.managers.db.AuchanDirectDatabaseManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.DeepLinkingManager;
import com.lanlevio.auchandirect.datamanager.managers.deeplinking.parser.DeepLinkingParser;
import com.lanlevio.auchandirect.datamanager.managers.filter.FilterManager;
import com.lanlevio.auchandirect.datamanager.managers.gps.PositionManager;
import com.lanlevio.auchandirect.datamanager.managers.patchclient.AuchanDirectPatchClientManagerImpl;
import com.lanlevio.auchandirect.datamanager.managers.product.ProductListManager;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TorvariaTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity;
import com.lanlevio.auchandirect.globals.activities.AbstractAuchanDirectActivity_MembersInjector;
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.dialogs.YesDialog;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.globals.receivers.AbstractActionReceiver;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver_MembersInjector;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.auchandirect.launch.DispatchActivity_MembersInjector;
import com.lanlevio.auchandirect.launch.address.choose.AddressLadViewFragment;
import com.lanlevio.auchandirect.launch.address.choose.AddressTwoLadViewFragment;
import com.lanlevio.auchandirect.launch.address.choose.AddressTwoLadViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressFragment;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressFragment;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwActivity;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwFragment;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountActivity;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountFragment;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity_MembersInjector;
import com.lanlevio.auchandirect.launch.login.LoginFragment;
import com.lanlevio.auchandirect.launch.login.LoginFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.login.LogoutDialogFragment;
import com.lanlevio.auchandirect.launch.login.LogoutDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity_MembersInjector;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingPageFragment;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordFragment;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment_MembersInjector;
import com.lanlevio.auchandirect.main.CartMergeDialog;
import com.lanlevio.auchandirect.main.CartMergeDialog_MembersInjector;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver_MembersInjector;
import com.lanlevio.auchandirect.main.MainActivity_MembersInjector;
import com.lanlevio.auchandirect.main.cart.CartDrawerFragment;
import com.lanlevio.auchandirect.main.cart.CartDrawerFragment_MembersInjector;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity_MembersInjector;
import com.lanlevio.auchandirect.main.cart.SubstitutionActivity;
import com.lanlevio.auchandirect.main.cart.SubstitutionWebViewFragment;
import com.lanlevio.auchandirect.main.cart.SubstitutionWebViewFragment_MembersInjector;
import com.lanlevio.auchandirect.main.cart.dialogs.CheckoutOrderCancellationDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.CheckoutOrderCancellationDialog_MembersInjector;
import com.lanlevio.auchandirect.main.cart.dialogs.DeliveryFeesDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.DeliveryFeesDialog_MembersInjector;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog_MembersInjector;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductsFromCartDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductsFromCartDialog_MembersInjector;
import com.lanlevio.auchandirect.main.dialogs.RichContentDialogFragment;
import com.lanlevio.auchandirect.main.faqcgv.CgvFragment;
import com.lanlevio.auchandirect.main.faqcgv.CgvFragment_MembersInjector;
import com.lanlevio.auchandirect.main.faqcgv.FaqFragment;
import com.lanlevio.auchandirect.main.faqcgv.FaqFragment_MembersInjector;
import com.lanlevio.auchandirect.main.goodDeals.GoodDealsFragment;
import com.lanlevio.auchandirect.main.goodDeals.GoodDealsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.home.HomeFragment;
import com.lanlevio.auchandirect.main.home.HomeFragment_MembersInjector;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur1stFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur1stFragment_MembersInjector;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur2ndFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur2ndFragment_MembersInjector;
import com.lanlevio.auchandirect.main.infosLivreur.InfosLivreurDialogFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfosLivreurDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.migration.StoreMigrationFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CancelChangeAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CancelChangeAddressDialog_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CitiesDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.DeleteAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.DeleteAddressDialog_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog_MembersInjector;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerFragment;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerFragment_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.content.NavigationContentFragment;
import com.lanlevio.auchandirect.main.navigation.content.NavigationContentFragment_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.content.shelves.NavigationShelvesFragment;
import com.lanlevio.auchandirect.main.navigation.content.shelves.NavigationShelvesFragment_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.header.NavigationHeaderFragment;
import com.lanlevio.auchandirect.main.navigation.header.NavigationHeaderFragment_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ChangeAddressDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ChangeAddressDialog_MembersInjector;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog_MembersInjector;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment_MembersInjector;
import com.lanlevio.auchandirect.main.orders.detail.OrderDeliveredDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderDeliveredDetailsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.orders.detail.OrderDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderDetailsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.orders.detail.OrderInProgressDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderInProgressDetailsFragment_MembersInjector;
import com.lanlevio.auchandirect.main.orders.list.OrderInProgressFragment;
import com.lanlevio.auchandirect.main.orders.list.OrderInProgressFragment_MembersInjector;
import com.lanlevio.auchandirect.main.orders.list.OrderModificationDialog;
import com.lanlevio.auchandirect.main.orders.list.OrderModificationDialog_MembersInjector;
import com.lanlevio.auchandirect.main.orders.list.OrdersListFragment;
import com.lanlevio.auchandirect.main.orders.list.OrdersListFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.ProductDetailFragment;
import com.lanlevio.auchandirect.main.product.ProductDetailFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.PromoProductsViewPagerFragment;
import com.lanlevio.auchandirect.main.product.PromoProductsViewPagerFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder_MembersInjector;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment_MembersInjector;
import com.lanlevio.auchandirect.main.product.filter.dialog.BrandDialog;
import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog;
import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog_MembersInjector;
import com.lanlevio.auchandirect.main.rate.ContactCustomerServiceDialogFragment;
import com.lanlevio.auchandirect.main.rate.ContactCustomerServiceDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.rate.RateApplicationOnStoreDialogFragment;
import com.lanlevio.auchandirect.main.rate.RateApplicationOnStoreDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.rate.SatisfactionDialogFragment;
import com.lanlevio.auchandirect.main.rate.SatisfactionDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.search.CategorySearchFragment;
import com.lanlevio.auchandirect.main.search.CategorySearchFragment_MembersInjector;
import com.lanlevio.auchandirect.main.search.ProductSearchFragment;
import com.lanlevio.auchandirect.main.search.SearchActivity;
import com.lanlevio.auchandirect.main.search.SearchActivity_MembersInjector;
import com.lanlevio.auchandirect.main.search.SearchFragment;
import com.lanlevio.auchandirect.main.search.SearchFragment_MembersInjector;
import com.lanlevio.auchandirect.main.search.SearchHistorySuggestFragment;
import com.lanlevio.auchandirect.main.search.SearchHistorySuggestFragment_MembersInjector;
import com.lanlevio.auchandirect.main.search.adapters.CategorySearchAdapter;
import com.lanlevio.auchandirect.main.search.adapters.CategorySearchAdapter_MembersInjector;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment_MembersInjector;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveCarouselFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveCarouselFragment_MembersInjector;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveListFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.adapters.ShelveListAdapter;
import com.lanlevio.auchandirect.main.shelves.carousel.adapters.ShelveListAdapter_MembersInjector;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelveExpandableListAdapter;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelveExpandableListAdapter_MembersInjector;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelvesExpandableFragment;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelvesExpandableFragment_MembersInjector;
import com.lanlevio.auchandirect.main.slot.BookSlotDialog;
import com.lanlevio.auchandirect.main.slot.BookSlotDialog_MembersInjector;
import com.lanlevio.auchandirect.main.slot.SlotListFragment;
import com.lanlevio.auchandirect.main.slot.SlotListFragment_MembersInjector;
import com.lanlevio.auchandirect.main.slot.dialogs.SuccessBookSlotDialog;
import com.lanlevio.auchandirect.main.suggestions.AddAllSuggestionsDialogFragment;
import com.lanlevio.auchandirect.main.suggestions.AddAllSuggestionsDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.suggestions.SuggestionDialogFragment;
import com.lanlevio.auchandirect.main.suggestions.SuggestionDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.suggestions.SuggestionsDialogFragment;
import com.lanlevio.auchandirect.main.suggestions.SuggestionsDialogFragment_MembersInjector;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment_MembersInjector;
import com.lanlevio.auchandirect.service.CartService;
import com.lanlevio.auchandirect.service.CartService_MembersInjector;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.auchandirect.synchro.SynchroActivity_MembersInjector;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLRequest;
import com.lanlevio.edrive.db.SQLiteDBManager;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAddressesDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAddressesManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAlarmManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAppLinkManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAppVersionInfoManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideAppVersionInfosDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideBannerManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideCartDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideCartFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideCartManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideCityZipCodeDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideCivilityDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideContextFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideDatabaseManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideGetCartParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideGetCrossSellsParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideGetSubstitutesParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideGetVariantsParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideMigrationManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideOrderDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideOrdersManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideProductAlternativesManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideRecipeDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSQLRequestFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSQLiteDBManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSearchComparatorFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSearchDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSearchManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSendCartParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideShelvesDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideShelvesManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideStoreDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideStoreManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideSyncServiceManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideTopCartDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideTopCartManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideTopCartParserFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideUrlManagerImplFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideUserDaoFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideUserManagerFactory;
import com.lanlevio.edrive.di.EdriveDaggerModule_ProvideWsManagerFactory;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.sql.AddressesDao;
import com.lanlevio.edrive.manager.addresses.sql.CityZipCodeDao;
import com.lanlevio.edrive.manager.addresses.sql.CivilityDao;
import com.lanlevio.edrive.manager.appLinking.AppLinkManager;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosDao;
import com.lanlevio.edrive.manager.appVersionInfo.AppVersionInfosManager;
import com.lanlevio.edrive.manager.banners.BannerManager;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.sql.CartDao;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.migration.MigrationManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.orders.sql.OrderDao;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.recipes.sql.RecipeDao;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.search.sql.SearchDao;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.shelves.sql.ShelvesDao;
import com.lanlevio.edrive.manager.store.StoreManager;
import com.lanlevio.edrive.manager.store.sql.StoreDao;
import com.lanlevio.edrive.manager.topcart.TopCartManager;
import com.lanlevio.edrive.manager.topcart.sql.TopCartDao;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.rating.RatingManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

/**
 * The interface methods implemented here fall into three groups: accessors that return a cached
 * object, inject overloads that write a target's fields, and provideContext(), which is the only
 * interface method that calls a module directly on every use instead of going through a provider.
 */
public final class DaggerAuchanDirectComponent implements AuchanDirectComponent {
  /**
   * Cached database manager built from Config, SQLRequest and SQLiteDBManager. It comes from a
   * different provider than the DatabaseManager that every DAO shares, and only the component's
   * database-manager accessor hands it out.
   */
  private Provider<AuchanDirectDatabaseManagerImpl>
      provideAuchanDirectDatabaseManagerProvider;

  /**
   * The only provider beneath it is the AppVersionInfosDao provider, so its first get() also
   * triggers the DatabaseManager chain, including SQLRequest and SQLiteDBManager.
   */
  private Provider<AppVersionInfosManager> provideAppVersionInfoManagerProvider;

  /**
   * Kept after construction because four methods still call the app module directly each time they
   * run: provideContext() and the three receiver-collection helpers. initialize() itself reads the
   * module from the builder instead.
   */
  private AuchanDirectModule auchanDirectModule;

  /**
   * Cached manager with six inputs: the unscoped DeepLink parser plus the user, cart, orders,
   * top-cart and search managers. Its first get() therefore builds most of the shopping graph if
   * nothing else has yet.
   */
  private Provider<DeepLinkingManager> provideDeepLinkingManagerProvider;

  /**
   * Cached parser handed out only through provideDeepLinkingParser(). It takes the same four
   * inputs as the unscoped DeepLink parser field, but comes from a different module method and a
   * different cache.
   */
  private Provider<DeepLinkingParser> provideDeepLinkingParserProvider;

  /**
   * Built from ShelvesManager alone; FilterFragment and ShelveDialog both read this provider, so
   * within one component they hold the same FilterManager.
   */
  private Provider<FilterManager> provideFilterManagerProvider;

  private Provider<PositionManager> providePositionManagerProvider;

  /**
   * Cached manager built from Config and AppVersionInfosManager; only its accessor hands it out,
   * and no inject helper in this class uses it.
   */
  private Provider<AuchanDirectPatchClientManagerImpl>
      provideAuchanDirectPatchClientManagerProvider;

  /**
   * Tracker cached once per component, built from UserManager and OrdersManager. It is the
   * dependency most often pulled by the inject helpers below, so its first get() usually comes
   * early.
   */
  private Provider<AdobeTracker> provideAdobeTrackerProvider;

  /**
   * Second tracker, built from UserManager and AppVersionInfosManager; read by the application,
   * DispatchActivity and LoginFragment injectors and by its accessor.
   */
  private Provider<TorvariaTracker> provideTorvariaTrackerProvider;

  /**
   * Takes no providers. The application and GoodDealsFragment are the only inject targets that
   * receive it.
   */
  private Provider<ApplicationLifecycleManager> provideApplicationLifecycleManagerProvider;

  /**
   * Built from the same two managers as the tracker above (UserManager and OrdersManager), but
   * through its own provider and cache, so the two trackers are separate objects.
   */
  private Provider<TrackerManager> provideTrackerManagerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<CroutonManager> provideCroutonManagerProvider;

  /**
   * Cached with no inputs; it is handed to more targets than almost any other value here,
   * including the connectivity receiver built for each LoginActivity.
   */
  private Provider<WarnManager> provideWarnManagerProvider;

  private Provider<LogWrapper> provideLogWrapperProvider;

  private Provider<RatingManager> provideRatingManagerProvider;

  private Provider<ProductListManager> provideProductListManagerProvider;

  /**
   * Shared storage root: all twelve DAO providers capture this provider, so every DAO in a
   * component sees the one DatabaseManager built on the first DAO get(). DispatchActivity also
   * receives it directly.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * Besides DatabaseManager, this provider goes straight into ShelvesDao, OrderDao, SearchDao,
   * StoreDao and the app database manager, so all of them share one SQLRequest per component.
   */
  private Provider<SQLRequest> provideSQLRequestProvider;

  /**
   * Read by both DatabaseManager and the app database manager, so the two managers share one
   * cached SQLiteDBManager.
   */
  private Provider<SQLiteDBManager> provideSQLiteDBManagerProvider;

  private Provider<AppVersionInfosDao> provideAppVersionInfosDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AddressesDao> provideAddressesDaoProvider;

  /**
   * Built from AppVersionInfosManager, UserDao and AddressesDao. WsManager, OrdersManager, both
   * trackers and most managers take it, and more inject helpers receive it than any other manager.
   */
  private Provider<UserManager> provideUserManagerProvider;

  private Provider<ShelvesDao> provideShelvesDaoProvider;

  /**
   * Every parser factory in this class, whether from EdriveDaggerModule or the app module, takes
   * this provider, as do OrderDao, OrdersManager, CartManager, SearchManager, TopCartManager,
   * FilterManager and AppLinkManager.
   */
  private Provider<ShelvesManager> provideShelvesManagerProvider;

  private Provider<OrderDao> provideOrderDaoProvider;

  /**
   * Takes only UserManager; every manager that needs web-service access is wired after it in
   * initialize().
   */
  private Provider<WsManager> provideWsManagerProvider;

  private Provider<OrdersManager> provideOrdersManagerProvider;

  /**
   * Config comes from the app module with no inputs; the app database manager, the patch client
   * manager and many web-view fragments read this same cached instance.
   */
  private Provider<Config> provideConfigProvider;

  private Provider<CartDao> provideCartDaoProvider;

  /**
   * Typed as the concrete factory and not wrapped in DoubleCheck, so each get() calls the module
   * method again. Its only reader in this class is the cached CartManager provider.
   */
  private EdriveDaggerModule_ProvideCartFactory provideCartProvider;

  /**
   * Unscoped, built from ShelvesManager; read only by the CartManager provider.
   */
  private EdriveDaggerModule_ProvideGetCartParserFactory provideGetCartParserProvider;

  /**
   * Unscoped like the get-cart parser, with the same single input and the same single reader.
   */
  private EdriveDaggerModule_ProvideSendCartParserFactory provideSendCartParserProvider;

  private Provider<CartManager> provideCartManagerProvider;

  private Provider<RecipeDao> provideRecipeDaoProvider;

  private Provider<SearchDao> provideSearchDaoProvider;

  /**
   * Unscoped comparator with no inputs; passed only to the SearchManager provider.
   */
  private EdriveDaggerModule_ProvideSearchComparatorFactory provideSearchComparatorProvider;

  private Provider<SearchManager> provideSearchManagerProvider;

  /**
   * Unscoped parser built from ShelvesManager, CartManager, SearchManager and a tracker; its only
   * reader is the DeepLinkingManager provider.
   */
  private AuchanDirectModule_ProvideDeepLinkParserFactory provideDeepLinkParserProvider;

  private Provider<TopCartDao> provideTopCartDaoProvider;

  /**
   * Unscoped, built from ShelvesManager; its only reader is TopCartManager.
   */
  private EdriveDaggerModule_ProvideTopCartParserFactory provideTopCartParserProvider;

  private Provider<TopCartManager> provideTopCartManagerProvider;

  private Provider<AppLinkManager> provideAppLinkManagerProvider;

  /**
   * Unscoped; it feeds only SyncServiceManager, which is cached, so in practice its value is
   * requested when that manager is first built.
   */
  private EdriveDaggerModule_ProvideAlarmManagerFactory provideAlarmManagerProvider;

  /**
   * Built from the alarm factory alone, with no DAO or web-service input; DispatchActivity and
   * SynchroActivity receive it.
   */
  private Provider<SyncServiceManager> provideSyncServiceManagerProvider;

  private Provider<CityZipCodeDao> provideCityZipCodeDaoProvider;

  private Provider<CivilityDao> provideCivilityDaoProvider;

  /**
   * Built from UserManager, WsManager and three DAOs; AddressesDao is the same cached DAO that
   * UserManager holds.
   */
  private Provider<AddressesManager> provideAddressesManagerProvider;

  /**
   * Cached receiver with no inputs; the same object goes into the collection built for every
   * MainActivity injected through this component.
   */
  private Provider<MainActivityActionReceiver> provideMainActivityActionReceiverProvider;

  /**
   * Cached receiver with no inputs; the navigation-openers helper wraps it for each
   * NavigationDrawerFragment.
   */
  private Provider<NavigationDrawerActionReceiver> provideNavigationDrawerActionReceiverProvider;

  private Provider<MigrationManager> provideMigrationManagerProvider;

  private Provider<BannerManager> provideBannerManagerProvider;

  /**
   * Built from UserManager; adapters, product views and navigation fragments read it to build
   * addresses for their content.
   */
  private Provider<UrlManager> provideUrlManagerImplProvider;

  /**
   * Kept only for the two rating-related dialog injectors, which ask this module for a Context on
   * every injection.
   */
  private EdriveDaggerModule edriveDaggerModule;

  /**
   * Unscoped parser with ShelvesManager as input; read only by ProductAlternativesManager, as are
   * the two parser fields below.
   */
  private EdriveDaggerModule_ProvideGetSubstitutesParserFactory provideGetSubstitutesParserProvider;

  private EdriveDaggerModule_ProvideGetCrossSellsParserFactory provideGetCrossSellsParserProvider;

  private EdriveDaggerModule_ProvideGetVariantsParserFactory provideGetVariantsParserProvider;

  /**
   * Cached manager with five inputs: UserManager, WsManager and the three unscoped parsers above.
   */
  private Provider<ProductAlternativesManager> provideProductAlternativesManagerProvider;

  private Provider<StoreDao> provideStoreDaoProvider;

  /**
   * Built from WsManager, UserManager and StoreDao; checkout, logout, home, navigation-header,
   * booking and several dialog injectors all read this one instance.
   */
  private Provider<StoreManager> provideStoreManagerProvider;

  /**
   * Private, so build() is the only way in; by the time this returns, every provider field and
   * both module fields have been assigned.
   */
  private DaggerAuchanDirectComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder leads to an independent component with its own DoubleCheck caches, so nothing
   * cached by one component is reused by another built the same way.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs on every MainActivity injection. The app module builds a new collection each time, but
   * the receiver in it is the component's cached MainActivityActionReceiver; no members injector
   * is applied to that receiver here.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver() {
    return AuchanDirectModule_ProvideMainOpenersFactory.proxyProvideMainOpeners(auchanDirectModule, provideMainActivityActionReceiverProvider.get());
  }

  /**
   * Runs on every NavigationDrawerFragment injection; as with the main helper, the collection
   * comes from a fresh module call, while the receiver inside it is the cached navigation
   * receiver.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver2() {
    return AuchanDirectModule_ProvideNavigationOpenersFactory.proxyProvideNavigationOpeners(auchanDirectModule, provideNavigationDrawerActionReceiverProvider.get());
  }

  /**
   * For LoginActivity: a new connectivity receiver per activity, its members injected.
   */
  private Collection<AbstractActionReceiver> getNamedCollectionOfAbstractActionReceiver3() {
    // The receiver is built with new, outside any provider, so it never enters a DoubleCheck
    // cache; injectConnectivityChangeReceiver writes only WarnManager into it before the app
    // module wraps it into the launch collection.
    return AuchanDirectModule_ProvideLaunchOpenersFactory.proxyProvideLaunchOpeners(auchanDirectModule, injectConnectivityChangeReceiver(new ConnectivityChangeReceiver()));
  }

  /**
   * Order matters here: each create() call captures the current value of the provider fields
   * passed to it, and a field not yet assigned would hand that factory null. Nothing is built in
   * this method; DoubleCheck delays every module call until the first get(), so no DAO or manager
   * exists yet when the constructor returns.
   */
  private void initialize(final Builder builder) {

    // No inputs, so it can come first; it is read by the application and by GoodDealsFragment.
    this.provideApplicationLifecycleManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideApplicationLifecycleManagerFactory.create(builder.auchanDirectModule));

    // SQLRequest and SQLiteDBManager take no providers and must be assigned before
    // DatabaseManager, which captures both.
    this.provideSQLRequestProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSQLRequestFactory.create(builder.edriveDaggerModule));

    this.provideSQLiteDBManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSQLiteDBManagerFactory.create(builder.edriveDaggerModule));

    // Must follow the two providers above. Every DAO below captures this provider, so the first
    // DAO get() builds the single DatabaseManager that all DAOs share.
    this.provideDatabaseManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideDatabaseManagerFactory.create(builder.edriveDaggerModule, provideSQLRequestProvider, provideSQLiteDBManagerProvider));

    // Placed before AppVersionInfosManager because that provider captures this one; it is also the
    // first DAO wired into the storage chain.
    this.provideAppVersionInfosDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAppVersionInfosDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // Needs the DAO above. UserManager, TorvariaTracker, the patch client manager and
    // GoodDealsFragment all receive this same instance.
    this.provideAppVersionInfoManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAppVersionInfoManagerFactory.create(builder.edriveDaggerModule, provideAppVersionInfosDaoProvider));

    // UserDao and AddressesDao must exist before UserManager, which takes both together with
    // AppVersionInfosManager.
    this.provideUserDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUserDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // AddressesManager later takes this same provider, so UserManager and AddressesManager read
    // one AddressesDao.
    this.provideAddressesDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAddressesDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // Trace of a first get(): the factory asks for AppVersionInfosManager, which builds
    // AppVersionInfosDao, which builds DatabaseManager from SQLRequest and SQLiteDBManager; then
    // UserDao and AddressesDao are built on the already cached DatabaseManager. Each result stays
    // in its own cache, so later consumers skip the work.
    this.provideUserManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUserManagerFactory.create(builder.edriveDaggerModule, provideAppVersionInfoManagerProvider, provideUserDaoProvider, provideAddressesDaoProvider));

    // Takes both DatabaseManager and SQLRequest, so it reuses the same SQLRequest that
    // DatabaseManager holds.
    this.provideShelvesDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideShelvesDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider));

    // Must be assigned before OrderDao, OrdersManager and every parser below, since all of them
    // capture this provider.
    this.provideShelvesManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideShelvesManagerFactory.create(builder.edriveDaggerModule, provideShelvesDaoProvider));

    // A DAO that depends on a manager: OrderDao captures ShelvesManager as well as DatabaseManager
    // and SQLRequest, which is why it comes after ShelvesManager.
    this.provideOrderDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideOrderDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider, provideShelvesManagerProvider));

    // Every manager that takes WsManager (orders, cart, top cart, store, addresses, migration,
    // banner and product alternatives) is wired after this line.
    this.provideWsManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideWsManagerFactory.create(builder.edriveDaggerModule, provideUserManagerProvider));

    // Four inputs; UserManager reaches it both directly and through WsManager, but DoubleCheck
    // ensures both paths yield the same UserManager.
    this.provideOrdersManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideOrdersManagerFactory.create(builder.edriveDaggerModule, provideOrderDaoProvider, provideShelvesManagerProvider, provideUserManagerProvider, provideWsManagerProvider));

    // Built from the same two managers as TrackerManager below, through a separate provider, so
    // the two stay distinct cached objects.
    this.provideAdobeTrackerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideAdobeTrackerFactory.create(builder.auchanDirectModule, provideUserManagerProvider, provideOrdersManagerProvider));

    // Its two inputs are both cached, so this tracker shares its UserManager and
    // AppVersionInfosManager with everything else in the component.
    this.provideTorvariaTrackerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideTorvariaTrackerFactory.create(builder.auchanDirectModule, provideUserManagerProvider, provideAppVersionInfoManagerProvider));

    // Stored midway only for methods that run after construction. initialize() keeps reading
    // builder.auchanDirectModule, so moving this assignment does not change any wiring.
    this.auchanDirectModule = builder.auchanDirectModule;
    // Needs no inputs, but must precede the app database manager and the patch client manager,
    // which both capture it.
    this.provideConfigProvider = DoubleCheck.provider(AuchanDirectModule_ProvideConfigFactory.create(builder.auchanDirectModule));

    // Captures the same SQLRequest and SQLiteDBManager providers as DatabaseManager, so both
    // database managers share those two cached objects.
    this.provideAuchanDirectDatabaseManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideAuchanDirectDatabaseManagerFactory.create(builder.auchanDirectModule, provideConfigProvider, provideSQLRequestProvider, provideSQLiteDBManagerProvider));

    // Another DAO on the shared DatabaseManager; its only reader is CartManager.
    this.provideCartDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCartDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // Not cached: each get() calls the module's cart method again. Its one reader, the CartManager
    // provider, is cached, so within this class it is requested when CartManager is first built.
    this.provideCartProvider = EdriveDaggerModule_ProvideCartFactory.create(builder.edriveDaggerModule);

    // Parser factories stay unwrapped; both cart parsers need ShelvesManager and therefore follow
    // it.
    this.provideGetCartParserProvider = EdriveDaggerModule_ProvideGetCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    this.provideSendCartParserProvider = EdriveDaggerModule_ProvideSendCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    // Eight inputs, the most of any provider here. After inject on the application has run,
    // UserManager, OrdersManager, ShelvesManager and WsManager are already cached, so the first
    // CartManager get() only adds CartDao, the cart object and the two cart parsers.
    this.provideCartManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCartManagerFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider, provideOrdersManagerProvider, provideUserManagerProvider, provideWsManagerProvider, provideCartDaoProvider, provideCartProvider, provideGetCartParserProvider, provideSendCartParserProvider));

    // Its only reader is SearchDao on the next line.
    this.provideRecipeDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideRecipeDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // A DAO built on another DAO: SearchDao takes RecipeDao alongside DatabaseManager and
    // SQLRequest.
    this.provideSearchDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSearchDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider, provideRecipeDaoProvider));

    // Unscoped, no inputs; only SearchManager reads it.
    this.provideSearchComparatorProvider = EdriveDaggerModule_ProvideSearchComparatorFactory.create(builder.edriveDaggerModule);

    // Built from SearchDao, ShelvesManager and the unscoped comparator; it has to follow all
    // three.
    this.provideSearchManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSearchManagerFactory.create(builder.edriveDaggerModule, provideSearchDaoProvider, provideShelvesManagerProvider, provideSearchComparatorProvider));

    // Same four inputs as the cached DeepLinkingParser two statements down, but unscoped and read
    // only by DeepLinkingManager. The parser held by DeepLinkingManager therefore comes from a
    // separate module call, not from the cache behind provideDeepLinkingParser().
    this.provideDeepLinkParserProvider = AuchanDirectModule_ProvideDeepLinkParserFactory.create(builder.auchanDirectModule, provideShelvesManagerProvider, provideCartManagerProvider, provideSearchManagerProvider, provideAdobeTrackerProvider);

    // TopCartDao, its parser and TopCartManager are wired in this order because the manager
    // captures both of the others.
    this.provideTopCartDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideTopCartDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    this.provideTopCartParserProvider = EdriveDaggerModule_ProvideTopCartParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    // Five inputs: its DAO, ShelvesManager, WsManager, UserManager and the unscoped top-cart
    // parser.
    this.provideTopCartManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideTopCartManagerFactory.create(builder.edriveDaggerModule, provideTopCartDaoProvider, provideShelvesManagerProvider, provideWsManagerProvider, provideUserManagerProvider, provideTopCartParserProvider));

    // Must follow the DeepLink parser and TopCartManager, the last of its six inputs to be wired;
    // it and AppLinkManager both take the user, cart, orders, top-cart and search managers.
    this.provideDeepLinkingManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideDeepLinkingManagerFactory.create(builder.auchanDirectModule, provideDeepLinkParserProvider, provideUserManagerProvider, provideCartManagerProvider, provideOrdersManagerProvider, provideTopCartManagerProvider, provideSearchManagerProvider));

    // Cached counterpart of the unscoped DeepLink parser, with the same inputs; only
    // provideDeepLinkingParser() hands it out.
    this.provideDeepLinkingParserProvider = DoubleCheck.provider(AuchanDirectModule_ProvideDeepLinkingParserFactory.create(builder.auchanDirectModule, provideShelvesManagerProvider, provideCartManagerProvider, provideSearchManagerProvider, provideAdobeTrackerProvider));

    this.provideFilterManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideFilterManagerFactory.create(builder.auchanDirectModule, provideShelvesManagerProvider));

    // Takes no inputs and is handed out only through providePositionManager().
    this.providePositionManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvidePositionManagerFactory.create(builder.auchanDirectModule));

    // Needs Config and AppVersionInfosManager, both cached earlier, so this manager sees the same
    // two objects as every other consumer.
    this.provideAuchanDirectPatchClientManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideAuchanDirectPatchClientManagerFactory.create(builder.auchanDirectModule, provideConfigProvider, provideAppVersionInfoManagerProvider));

    // Its inputs match those of the first tracker; many activities and fragments get this manager
    // next to that tracker.
    this.provideTrackerManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideTrackerManagerFactory.create(builder.auchanDirectModule, provideUserManagerProvider, provideOrdersManagerProvider));

    this.provideImageLoaderProvider = DoubleCheck.provider(AuchanDirectModule_ProvideImageLoaderFactory.create(builder.auchanDirectModule));

    // The only message manager that takes an input, OrdersManager; MainActivity and
    // MainActivityActionReceiver are its inject targets.
    this.provideCroutonManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideCroutonManagerFactory.create(builder.auchanDirectModule, provideOrdersManagerProvider));

    this.provideWarnManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideWarnManagerFactory.create(builder.auchanDirectModule));

    this.provideLogWrapperProvider = DoubleCheck.provider(AuchanDirectModule_ProvideLogWrapperFactory.create(builder.auchanDirectModule));

    // No inputs; DispatchActivity, MainActivity, the three rating dialogs and the accessor all get
    // this one instance.
    this.provideRatingManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideRatingManagerFactory.create(builder.auchanDirectModule));

    // No inputs; the product list, promo pager, filter fragment and shelf dialog share the
    // instance, so state set in one is visible to the others.
    this.provideProductListManagerProvider = DoubleCheck.provider(AuchanDirectModule_ProvideProductListManagerFactory.create(builder.auchanDirectModule));

    // Takes the same managers as DeepLinkingManager, plus ShelvesManager directly, but no parser.
    this.provideAppLinkManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAppLinkManagerFactory.create(builder.edriveDaggerModule, provideUserManagerProvider, provideShelvesManagerProvider, provideCartManagerProvider, provideOrdersManagerProvider, provideTopCartManagerProvider, provideSearchManagerProvider));

    // Unscoped; read only by SyncServiceManager on the next line.
    this.provideAlarmManagerProvider = EdriveDaggerModule_ProvideAlarmManagerFactory.create(builder.edriveDaggerModule);

    // Depends only on the alarm factory, so it can be built without opening any DAO.
    this.provideSyncServiceManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideSyncServiceManagerFactory.create(builder.edriveDaggerModule, provideAlarmManagerProvider));

    // StoreDao uses the shared DatabaseManager and SQLRequest; StoreManager on the next line is
    // its only reader.
    this.provideStoreDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideStoreDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider, provideSQLRequestProvider));

    this.provideStoreManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideStoreManagerFactory.create(builder.edriveDaggerModule, provideWsManagerProvider, provideUserManagerProvider, provideStoreDaoProvider));

    // CityZipCodeDao and CivilityDao exist only to feed AddressesManager below.
    this.provideCityZipCodeDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCityZipCodeDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    this.provideCivilityDaoProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideCivilityDaoFactory.create(builder.edriveDaggerModule, provideDatabaseManagerProvider));

    // Five inputs; AddressesDao here is the same cached DAO that UserManager holds, so both
    // managers see one copy of address storage.
    this.provideAddressesManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideAddressesManagerFactory.create(builder.edriveDaggerModule, provideUserManagerProvider, provideWsManagerProvider, provideAddressesDaoProvider, provideCityZipCodeDaoProvider, provideCivilityDaoProvider));

    // No inputs; the main-openers helper reads this provider on each MainActivity injection.
    this.provideMainActivityActionReceiverProvider = DoubleCheck.provider(AuchanDirectModule_ProvideMainActivityActionReceiverFactory.create(builder.auchanDirectModule));

    // Takes only WsManager; MainActivity is its only inject target.
    this.provideMigrationManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideMigrationManagerFactory.create(builder.edriveDaggerModule, provideWsManagerProvider));

    // Takes only WsManager; SynchroActivity and GoodDealsFragment share the instance.
    this.provideBannerManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideBannerManagerFactory.create(builder.edriveDaggerModule, provideWsManagerProvider));

    // Takes UserManager; adapters, product views, suggestion dialogs and navigation fragments read
    // this one UrlManager.
    this.provideUrlManagerImplProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideUrlManagerImplFactory.create(builder.edriveDaggerModule, provideUserManagerProvider));

    // No inputs; read by the navigation-openers helper on each NavigationDrawerFragment injection.
    this.provideNavigationDrawerActionReceiverProvider = DoubleCheck.provider(AuchanDirectModule_ProvideNavigationDrawerActionReceiverFactory.create(builder.auchanDirectModule));

    // The three alternative-product parsers are unscoped and each takes ShelvesManager; they must
    // exist before ProductAlternativesManager captures them.
    this.provideGetSubstitutesParserProvider = EdriveDaggerModule_ProvideGetSubstitutesParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    this.provideGetCrossSellsParserProvider = EdriveDaggerModule_ProvideGetCrossSellsParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    this.provideGetVariantsParserProvider = EdriveDaggerModule_ProvideGetVariantsParserFactory.create(builder.edriveDaggerModule, provideShelvesManagerProvider);

    // Five inputs: UserManager, WsManager and the three parsers above. ProductDetailFragment,
    // ProductViewHolder and both suggestion dialogs share this instance.
    this.provideProductAlternativesManagerProvider = DoubleCheck.provider(EdriveDaggerModule_ProvideProductAlternativesManagerFactory.create(builder.edriveDaggerModule, provideUserManagerProvider, provideWsManagerProvider, provideGetSubstitutesParserProvider, provideGetCrossSellsParserProvider, provideGetVariantsParserProvider));

    // Stored last, and read only by the two rating-related dialog injectors through their Context
    // lookups.
    this.edriveDaggerModule = builder.edriveDaggerModule;
  }

  /**
   * Fills the application's fields; nothing in this class calls it, so the caller must invoke it
   * once the component exists.
   */
  @Override
  public void inject(AuchanDirectApplication application) {
    injectAuchanDirectApplication(application);
  }

  /**
   * Not cached: each call goes to the app module's context method, while the two rating-related
   * dialog injectors below take their Context from EdriveDaggerModule instead.
   */
  @Override
  public Context provideContext() {
    return AuchanDirectModule_ProvideContextFactory.proxyProvideContext(auchanDirectModule);
  }

  /**
   * Returns the app database manager, whose first get() builds Config, SQLRequest and
   * SQLiteDBManager if they are not cached yet.
   */
  @Override
  public AuchanDirectDatabaseManagerImpl AuchanDirectDatabaseManager() {
    return provideAuchanDirectDatabaseManagerProvider.get();
  }

  /**
   * The first call builds this manager and any of its six inputs still missing; later calls return
   * the same object.
   */
  @Override
  public DeepLinkingManager provideDeepLinkingManager() {
    return provideDeepLinkingManagerProvider.get();
  }

  /**
   * Returns the cached parser, which comes from a different module call than the one stored inside
   * DeepLinkingManager.
   */
  @Override
  public DeepLinkingParser provideDeepLinkingParser() {
    return provideDeepLinkingParserProvider.get();
  }

  @Override
  public FilterManager provideFilterManager() {
    return provideFilterManagerProvider.get();
  }

  @Override
  public PositionManager providePositionManager() {
    return providePositionManagerProvider.get();
  }

  @Override
  public AuchanDirectPatchClientManagerImpl provideAuchanDirectPatchClientManager() {
    return provideAuchanDirectPatchClientManagerProvider.get();
  }

  @Override
  public AdobeTracker provideAdobeTracker() {
    return provideAdobeTrackerProvider.get();
  }

  @Override
  public TorvariaTracker provideTorvariaTracker() {
    return provideTorvariaTrackerProvider.get();
  }

  @Override
  public TrackerManager provideTrackerManager() {
    return provideTrackerManagerProvider.get();
  }

  @Override
  public ApplicationLifecycleManager provideApplicationLifecycleManager() {
    return provideApplicationLifecycleManagerProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public CroutonManager provideCroutonManager() {
    return provideCroutonManagerProvider.get();
  }

  @Override
  public WarnManager provideWarnManager() {
    return provideWarnManagerProvider.get();
  }

  @Override
  public LogWrapper provideLogWrapper() {
    return provideLogWrapperProvider.get();
  }

  @Override
  public RatingManager provideRatingManager() {
    return provideRatingManagerProvider.get();
  }

  /**
   * Same cached Config that the checkout, synchro, login and web-view injectors receive.
   */
  @Override
  public Config provideConfig() {
    return provideConfigProvider.get();
  }

  @Override
  public ProductListManager provideProductListManager() {
    return provideProductListManagerProvider.get();
  }

  /**
   * Java picks the overload by the argument's static type, so a MainActivity passed as
   * AbstractAuchanDirectActivity lands here and gets only the three base-class fields, not
   * MainActivity's own.
   */
  @Override
  public void inject(final AbstractAuchanDirectActivity activity) {
    injectAbstractAuchanDirectActivity(activity);
  }

  /**
   * Empty body: nothing is injected, so the call leaves the dialog unchanged; YesDialog's overload
   * below behaves the same way.
   */
  @Override
  public void inject(final AbstractYesNoDialog dialog) {

  }

  @Override
  public void inject(final YesDialog dialog) {

  }

  /**
   * Each call builds a new connectivity receiver for the activity's receiver collection.
   */
  @Override
  public void inject(final LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(final OnboardingActivity activity) {
    injectOnboardingActivity(activity);
  }

  @Override
  public void inject(final DispatchActivity activity) {
    injectDispatchActivity(activity);
  }

  /**
   * Empty, like the other address, convergence, account, substitution and password activity
   * overloads; their fragments are filled through their own overloads instead.
   */
  @Override
  public void inject(final ChooseAddressActivity activity) {

  }

  @Override
  public void inject(final CreateAddressActivity activity) {

  }

  @Override
  public void inject(final ConvergenceRcwActivity activity) {

  }

  @Override
  public void inject(final CheckoutActivity activity) {
    injectCheckoutActivity(activity);
  }

  @Override
  public void inject(final CreateAccountActivity activity) {

  }

  @Override
  public void inject(final AddressActivity activity) {
    injectAddressActivity(activity);
  }

  @Override
  public void inject(final SearchActivity activity) {
    injectSearchActivity(activity);
  }

  @Override
  public void inject(final SubstitutionActivity activity) {

  }

  /**
   * Calls the MainActivity helper, which writes the base-activity fields as well, so callers need
   * not also call the base overload.
   */
  @Override
  public void inject(final MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(final SynchroActivity activity) {
    injectSynchroActivity(activity);
  }

  /**
   * Empty body; the sibling AddressTwoLadViewFragment overload is the one that writes fields.
   */
  @Override
  public void inject(final AddressLadViewFragment fragment) {

  }

  @Override
  public void inject(final AddressTwoLadViewFragment fragment) {
    injectAddressTwoLadViewFragment(fragment);
  }

  @Override
  public void inject(final ChooseAddressFragment fragment) {
    injectChooseAddressFragment(fragment);
  }

  @Override
  public void inject(final AbstractWebViewFragment fragment) {
    injectAbstractWebViewFragment(fragment);
  }

  @Override
  public void inject(final AbstractWebViewSecuredFragment fragment) {
    injectAbstractWebViewSecuredFragment(fragment);
  }

  @Override
  public void inject(final CreateAddressFragment fragment) {
    injectCreateAddressFragment(fragment);
  }

  @Override
  public void inject(final ConvergenceRcwFragment fragment) {
    injectConvergenceRcwFragment(fragment);
  }

  /**
   * Empty body: an onboarding page gets nothing, while OnboardingActivity receives six fields.
   */
  @Override
  public void inject(final OnboardingPageFragment fragment) {

  }

  @Override
  public void inject(final CreateAccountFragment fragment) {
    injectCreateAccountFragment(fragment);
  }

  @Override
  public void inject(final LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(final LogoutDialogFragment fragment) {
    injectLogoutDialogFragment(fragment);
  }

  @Override
  public void inject(final ReinitPasswordActivity activity) {

  }

  @Override
  public void inject(final ReinitPasswordFragment fragment) {
    injectReinitPasswordFragment(fragment);
  }

  @Override
  public void inject(final CheckoutOrderCancellationDialog dialog) {
    injectCheckoutOrderCancellationDialog(dialog);
  }

  @Override
  public void inject(final DeliveryFeesDialog dialog) {
    injectDeliveryFeesDialog(dialog);
  }

  @Override
  public void inject(final InfosLivreurDialogFragment fragment) {
    injectInfosLivreurDialogFragment(fragment);
  }

  @Override
  public void inject(final InfoLivreur2ndFragment fragment) {
    injectInfoLivreur2ndFragment(fragment);
  }

  @Override
  public void inject(final RemoveProductFromCartDialog dialog) {
    injectRemoveProductFromCartDialog(dialog);
  }

  @Override
  public void inject(final RemoveProductsFromCartDialog dialog) {
    injectRemoveProductsFromCartDialog(dialog);
  }

  @Override
  public void inject(final CartDrawerFragment fragment) {
    injectCartDrawerFragment(fragment);
  }

  /**
   * Empty body; nothing is written into the fragment.
   */
  @Override
  public void inject(final RichContentDialogFragment fragment) {

  }

  @Override
  public void inject(final SubstitutionWebViewFragment fragment) {
    injectSubstitutionWebViewFragment(fragment);
  }

  @Override
  public void inject(final CgvFragment fragment) {
    injectCgvFragment(fragment);
  }

  @Override
  public void inject(final FaqFragment fragment) {
    injectFaqFragment(fragment);
  }

  @Override
  public void inject(final GoodDealsFragment fragment) {
    injectGoodDealsFragment(fragment);
  }

  @Override
  public void inject(final HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(final PromoProductsViewPagerFragment fragment) {
    injectPromoProductsViewPagerFragment(fragment);
  }

  /**
   * Empty body, as for MyInformationsContainerFragment below; only the inner information fragments
   * receive fields.
   */
  @Override
  public void inject(final StoreMigrationFragment fragment) {

  }

  @Override
  public void inject(final MyInformationsContainerFragment fragment) {

  }

  @Override
  public void inject(final CancelChangeAddressDialog dialog) {
    injectCancelChangeAddressDialog(dialog);
  }

  /**
   * Empty body; unlike the other address dialogs, which each receive UserManager, this dialog gets
   * nothing.
   */
  @Override
  public void inject(final CitiesDialog dialog) {

  }

  @Override
  public void inject(final DeleteAddressDialog dialog) {
    injectDeleteAddressDialog(dialog);
  }

  @Override
  public void inject(final SelectedAddressDialog dialog) {
    injectSelectedAddressDialog(dialog);
  }

  @Override
  public void inject(final AddressDetailsFragment fragment) {
    injectAddressDetailsFragment(fragment);
  }

  @Override
  public void inject(final AddressesFragment fragment) {
    injectAddressesFragment(fragment);
  }

  @Override
  public void inject(final PersonalInformationsFragment fragment) {
    injectPersonalInformationsFragment(fragment);
  }

  @Override
  public void inject(final MyInformationsFragment fragment) {
    injectMyInformationsFragment(fragment);
  }

  @Override
  public void inject(final NavigationShelvesFragment fragment) {
    injectNavigationShelvesFragment(fragment);
  }

  @Override
  public void inject(final NavigationContentFragment fragment) {
    injectNavigationContentFragment(fragment);
  }

  @Override
  public void inject(final ChangeAddressDialog dialog) {
    injectChangeAddressDialog(dialog);
  }

  @Override
  public void inject(final ConnectDialog dialog) {
    injectConnectDialog(dialog);
  }

  @Override
  public void inject(final NavigationHeaderFragment fragment) {
    injectNavigationHeaderFragment(fragment);
  }

  @Override
  public void inject(final NavigationDrawerFragment fragment) {
    injectNavigationDrawerFragment(fragment);
  }

  /**
   * Empty body: the cached navigation receiver gets no fields here and reaches
   * NavigationDrawerFragment as the app module's factory left it.
   */
  @Override
  public void inject(final NavigationDrawerActionReceiver receiver) {

  }

  @Override
  public void inject(final OrderDetailsFragment fragment) {
    injectOrderDetailsFragment(fragment);
  }

  @Override
  public void inject(final AddAllProductListFragment fragment) {
    injectAddAllProductListFragment(fragment);
  }

  @Override
  public void inject(final AbsProductListFragment fragment) {
    injectAbsProductListFragment(fragment);
  }

  /**
   * Empty body; ShelveDialog, the other filter dialog, receives three fields.
   */
  @Override
  public void inject(final BrandDialog dialog) {

  }

  @Override
  public void inject(final AddAllSuggestionsDialogFragment fragment) {
    injectAddAllSuggestionsDialogFragment(fragment);
  }

  @Override
  public void inject(final OrderDeliveredDetailsFragment fragment) {
    injectOrderDeliveredDetailsFragment(fragment);
  }

  @Override
  public void inject(final OrdersContainerFragment fragment) {
    injectOrdersContainerFragment(fragment);
  }

  @Override
  public void inject(final OrderInProgressDetailsFragment fragment) {
    injectOrderInProgressDetailsFragment(fragment);
  }

  @Override
  public void inject(final OrderModificationDialog dialog) {
    injectOrderModificationDialog(dialog);
  }

  @Override
  public void inject(final OrderInProgressFragment fragment) {
    injectOrderInProgressFragment(fragment);
  }

  @Override
  public void inject(final OrdersListFragment fragment) {
    injectOrdersListFragment(fragment);
  }

  @Override
  public void inject(final SuggestionDialogFragment fragment) {
    injectSuggestionDialogFragment(fragment);
  }

  @Override
  public void inject(final ProductDetailFragment fragment) {
    injectProductDetailFragment(fragment);
  }

  @Override
  public void inject(final ShelveDialog dialog) {
    injectShelveDialog(dialog);
  }

  /**
   * Empty body; the category and history search fragments are the ones that receive fields.
   */
  @Override
  public void inject(final ProductSearchFragment fragment) {

  }

  @Override
  public void inject(final ContactCustomerServiceDialogFragment fragment) {
    injectContactCustomerServiceDialogFragment(fragment);
  }

  @Override
  public void inject(final RateApplicationOnStoreDialogFragment fragment) {
    injectRateApplicationOnStoreDialogFragment(fragment);
  }

  @Override
  public void inject(final SatisfactionDialogFragment fragment) {
    injectSatisfactionDialogFragment(fragment);
  }

  @Override
  public void inject(final CategorySearchFragment fragment) {
    injectCategorySearchFragment(fragment);
  }

  @Override
  public void inject(final SearchHistorySuggestFragment fragment) {
    injectSearchHistorySuggestFragment(fragment);
  }

  @Override
  public void inject(final SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(final ShelvesExpandableFragment fragment) {
    injectShelvesExpandableFragment(fragment);
  }

  @Override
  public void inject(final ShelveContainerFragment fragment) {
    injectShelveContainerFragment(fragment);
  }

  @Override
  public void inject(final SlotListFragment fragment) {
    injectSlotListFragment(fragment);
  }

  @Override
  public void inject(final BookSlotDialog dialog) {
    injectBookSlotDialog(dialog);
  }

  /**
   * Empty body, unlike BookSlotDialog, which receives five fields.
   */
  @Override
  public void inject(final SuccessBookSlotDialog dialog) {

  }

  @Override
  public void inject(final SuggestionsDialogFragment fragment) {
    injectSuggestionsDialogFragment(fragment);
  }

  @Override
  public void inject(final TopCartFragment fragment) {
    injectTopCartFragment(fragment);
  }

  @Override
  public void inject(final CartMergeDialog dialog) {
    injectCartMergeDialog(dialog);
  }

  @Override
  public void inject(final FilterFragment fragment) {
    injectFilterFragment(fragment);
  }

  @Override
  public void inject(final ShelveCarouselFragment fragment) {
    injectShelveCarouselFragment(fragment);
  }

  /**
   * Empty body; ShelveListAdapter, used by the carousel, is filled through its own overload.
   */
  @Override
  public void inject(final ShelveListFragment fragment) {

  }

  @Override
  public void inject(final InfoLivreur1stFragment fragment) {
    injectInfoLivreur1stFragment(fragment);
  }

  /**
   * Called once per holder; every value comes from a cached provider, so only the first holder in
   * a component pays for building the managers.
   */
  @Override
  public void inject(final ProductViewHolder holder) {
    injectProductViewHolder(holder);
  }

  @Override
  public void inject(final CategorySearchAdapter adapter) {
    injectCategorySearchAdapter(adapter);
  }

  @Override
  public void inject(final ShelveListAdapter adapter) {
    injectShelveListAdapter(adapter);
  }

  @Override
  public void inject(final ShelveExpandableListAdapter adapter) {
    injectShelveExpandableListAdapter(adapter);
  }

  /**
   * Uses the same helper as the launch collection, so a receiver injected here gets the cached
   * WarnManager and no other field.
   */
  @Override
  public void inject(final ConnectivityChangeReceiver receiver) {
    injectConnectivityChangeReceiver(receiver);
  }

  /**
   * Writes eleven fields into whatever receiver is passed; the cached receiver placed into
   * MainActivity's collection is filled only if that same object is passed here.
   */
  @Override
  public void inject(final MainActivityActionReceiver receiver) {
    injectMainActivityActionReceiver(receiver);
  }

  /**
   * Writes only CartManager, which is the same cached instance the activities and fragments of
   * this component hold.
   */
  @Override
  public void inject(final CartService service) {
    injectCartService(service);
  }

  /**
   * The first get() of either tracker pulls UserManager, which opens the storage chain through
   * DatabaseManager, so injecting the application already builds the core user graph.
   */
  private AuchanDirectApplication injectAuchanDirectApplication(
      AuchanDirectApplication instance) {
    AuchanDirectApplication_MembersInjector.injectApplicationLifecycleManager(instance, provideApplicationLifecycleManagerProvider.get());
    AuchanDirectApplication_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    AuchanDirectApplication_MembersInjector.injectTorvariaTracker(instance, provideTorvariaTrackerProvider.get());
    return instance;
  }

  /**
   * Base-activity fields; MainActivity's helper repeats these three calls before its own.
   */
  private AbstractAuchanDirectActivity injectAbstractAuchanDirectActivity(
      AbstractAuchanDirectActivity instance) {
    AbstractAuchanDirectActivity_MembersInjector.injectLogWrapper(instance, provideLogWrapperProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    return instance;
  }

  /**
   * The last call goes through the launch helper, which builds a fresh ConnectivityChangeReceiver,
   * so injecting the same activity twice gives it a collection holding a different receiver.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    LoginActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    LoginActivity_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    LoginActivity_MembersInjector.injectAppLinkingManager(instance, provideAppLinkManagerProvider.get());
    LoginActivity_MembersInjector.injectDeepLinkingManager(instance, provideDeepLinkingManagerProvider.get());
    LoginActivity_MembersInjector.injectReceivers(instance, getNamedCollectionOfAbstractActionReceiver3());
    return instance;
  }

  /**
   * Six fields; the deep-linking get() builds DeepLinkingManager with its cart, orders, top-cart
   * and search inputs if none of them is cached yet.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    OnboardingActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    OnboardingActivity_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    OnboardingActivity_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    OnboardingActivity_MembersInjector.injectAppLinkingManager(instance, provideAppLinkManagerProvider.get());
    OnboardingActivity_MembersInjector.injectDeepLinkingManager(instance, provideDeepLinkingManagerProvider.get());
    return instance;
  }

  /**
   * Twelve fields. If this is the first injection in a component, it builds DatabaseManager,
   * UserManager, the sync manager and the deep-linking graph, which pulls CartManager,
   * OrdersManager, TopCartManager and SearchManager, before the last five calls find them cached.
   */
  private DispatchActivity injectDispatchActivity(DispatchActivity instance) {
    DispatchActivity_MembersInjector.injectDbManager(instance, provideDatabaseManagerProvider.get());
    DispatchActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    DispatchActivity_MembersInjector.injectSyncServiceManager(instance, provideSyncServiceManagerProvider.get());
    DispatchActivity_MembersInjector.injectDeepLinkingManager(instance, provideDeepLinkingManagerProvider.get());
    DispatchActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    DispatchActivity_MembersInjector.injectAppLinkManager(instance, provideAppLinkManagerProvider.get());
    DispatchActivity_MembersInjector.injectTorvariaTracker(instance, provideTorvariaTrackerProvider.get());
    DispatchActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    DispatchActivity_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    DispatchActivity_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    DispatchActivity_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    DispatchActivity_MembersInjector.injectRatingManager(instance, provideRatingManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields; StoreManager's first get() builds StoreDao on the shared DatabaseManager if no
   * earlier target requested it.
   */
  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    CheckoutActivity_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    CheckoutActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    CheckoutActivity_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    CheckoutActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    CheckoutActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    CheckoutActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    CheckoutActivity_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    return instance;
  }

  /**
   * Three fields; AddressesManager and UserManager here share the same AddressesDao.
   */
  private AddressActivity injectAddressActivity(AddressActivity instance) {
    AddressActivity_MembersInjector.injectMAddressesManager(instance, provideAddressesManagerProvider.get());
    AddressActivity_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    AddressActivity_MembersInjector.injectMWarnManager(instance, provideWarnManagerProvider.get());
    return instance;
  }

  /**
   * Two fields: the cached SearchManager and the first tracker.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectAuchanDirectSearchManager(instance, provideSearchManagerProvider.get());
    SearchActivity_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Base-class fields first, then MainActivity's own. WarnManager and TrackerManager are written
   * twice, once through each injector; both reads hit the same cache, so the two copies agree as
   * long as those providers stay cached.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    AbstractAuchanDirectActivity_MembersInjector.injectLogWrapper(instance, provideLogWrapperProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    AbstractAuchanDirectActivity_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    // Built anew on each injection through the main-openers helper; the receiver inside is the
    // cached one.
    MainActivity_MembersInjector.injectMainActivityActionReceivers(instance, getNamedCollectionOfAbstractActionReceiver());
    MainActivity_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    MainActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    MainActivity_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    MainActivity_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    MainActivity_MembersInjector.injectCroutonManager(instance, provideCroutonManagerProvider.get());
    MainActivity_MembersInjector.injectRatingManager(instance, provideRatingManagerProvider.get());
    MainActivity_MembersInjector.injectDeepLinkingManager(instance, provideDeepLinkingManagerProvider.get());
    MainActivity_MembersInjector.injectAppLinkManager(instance, provideAppLinkManagerProvider.get());
    MainActivity_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    MainActivity_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    MainActivity_MembersInjector.injectMigrationManager(instance, provideMigrationManagerProvider.get());
    return instance;
  }

  /**
   * Six fields; Config and the sync manager need no DAO, while OrdersManager and BannerManager
   * need the web-service and storage chain.
   */
  private SynchroActivity injectSynchroActivity(SynchroActivity instance) {
    SynchroActivity_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    SynchroActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    SynchroActivity_MembersInjector.injectSyncServiceManager(instance, provideSyncServiceManagerProvider.get());
    SynchroActivity_MembersInjector.injectLogWrapper(instance, provideLogWrapperProvider.get());
    SynchroActivity_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    SynchroActivity_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    return instance;
  }

  /**
   * Two fields; AddressesManager and UserManager share the same AddressesDao.
   */
  private AddressTwoLadViewFragment injectAddressTwoLadViewFragment(
      AddressTwoLadViewFragment instance) {
    AddressTwoLadViewFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AddressTwoLadViewFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    return instance;
  }

  /**
   * Seven fields, including WsManager; every value is cached, so repeated injections reuse the
   * same managers.
   */
  private ChooseAddressFragment injectChooseAddressFragment(ChooseAddressFragment instance) {
    ChooseAddressFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    ChooseAddressFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    ChooseAddressFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * Base web-view layer: only Config. Every web-view fragment helper below starts with this same
   * call.
   */
  private AbstractWebViewFragment injectAbstractWebViewFragment(
      AbstractWebViewFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    return instance;
  }

  /**
   * Web-view base field first, then the three secured-layer fields.
   */
  private AbstractWebViewSecuredFragment injectAbstractWebViewSecuredFragment(
      AbstractWebViewSecuredFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    return instance;
  }

  /**
   * Three layers in order: the web-view base field, the three secured-layer fields, then this
   * fragment's own three.
   */
  private CreateAddressFragment injectCreateAddressFragment(
      CreateAddressFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    CreateAddressFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    CreateAddressFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    CreateAddressFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * Same two base layers as the other secured web-view fragments, then WsManager as its only own
   * field.
   */
  private ConvergenceRcwFragment injectConvergenceRcwFragment(
      ConvergenceRcwFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    ConvergenceRcwFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * AddressesManager and WarnManager are written both by the secured layer and by this fragment's
   * own injector; both reads return the same cached instance.
   */
  private CreateAccountFragment injectCreateAccountFragment(
      CreateAccountFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    CreateAccountFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    CreateAccountFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    CreateAccountFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    CreateAccountFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    CreateAccountFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields, including both trackers; every value comes from a cached provider, so this
   * fragment sees the same managers as LoginActivity.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    LoginFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    LoginFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    LoginFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    LoginFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    LoginFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    LoginFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    LoginFragment_MembersInjector.injectTorvariaTracker(instance, provideTorvariaTrackerProvider.get());
    return instance;
  }

  /**
   * Seven managers, the widest set any dialog in this class receives; all are the component's
   * cached instances, so changes made through them are visible to every other target.
   */
  private LogoutDialogFragment injectLogoutDialogFragment(LogoutDialogFragment instance) {
    LogoutDialogFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    LogoutDialogFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    LogoutDialogFragment_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    LogoutDialogFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    LogoutDialogFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    LogoutDialogFragment_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    LogoutDialogFragment_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    return instance;
  }

  /**
   * Two base layers, then WsManager as its only own field.
   */
  private ReinitPasswordFragment injectReinitPasswordFragment(
      ReinitPasswordFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    ReinitPasswordFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * Only OrdersManager, the cached instance shared with every other order screen.
   */
  private CheckoutOrderCancellationDialog injectCheckoutOrderCancellationDialog(
      CheckoutOrderCancellationDialog instance) {
    CheckoutOrderCancellationDialog_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Four fields: cart, addresses and user managers, plus the first tracker.
   */
  private DeliveryFeesDialog injectDeliveryFeesDialog(DeliveryFeesDialog instance) {
    DeliveryFeesDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    DeliveryFeesDialog_MembersInjector.injectMAddressesManager(instance, provideAddressesManagerProvider.get());
    DeliveryFeesDialog_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    DeliveryFeesDialog_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Three fields; the address and user managers share one AddressesDao.
   */
  private InfosLivreurDialogFragment injectInfosLivreurDialogFragment(
      InfosLivreurDialogFragment instance) {
    InfosLivreurDialogFragment_MembersInjector.injectMAddressManager(instance, provideAddressesManagerProvider.get());
    InfosLivreurDialogFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    InfosLivreurDialogFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  private InfoLivreur2ndFragment injectInfoLivreur2ndFragment(
      InfoLivreur2ndFragment instance) {
    InfoLivreur2ndFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Two fields; the plural-products dialog below adds OrdersManager.
   */
  private RemoveProductFromCartDialog injectRemoveProductFromCartDialog(
      RemoveProductFromCartDialog instance) {
    RemoveProductFromCartDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    RemoveProductFromCartDialog_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  private RemoveProductsFromCartDialog injectRemoveProductsFromCartDialog(
      RemoveProductsFromCartDialog instance) {
    RemoveProductsFromCartDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    RemoveProductsFromCartDialog_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    RemoveProductsFromCartDialog_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Six fields, all cached, so the drawer and the rest of the main screen act on one CartManager.
   */
  private CartDrawerFragment injectCartDrawerFragment(CartDrawerFragment instance) {
    CartDrawerFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    CartDrawerFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    CartDrawerFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    CartDrawerFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    CartDrawerFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    CartDrawerFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Config and UserManager are each written twice, once by the base layers and once by this
   * fragment's own injector, under different field names; both reads hit the same cache.
   */
  private SubstitutionWebViewFragment injectSubstitutionWebViewFragment(
      SubstitutionWebViewFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AbstractWebViewSecuredFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    SubstitutionWebViewFragment_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
    SubstitutionWebViewFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    SubstitutionWebViewFragment_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    SubstitutionWebViewFragment_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * Web-view base field, then TrackerManager and a tracker; FaqFragment below is filled the same
   * way.
   */
  private CgvFragment injectCgvFragment(CgvFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    CgvFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    CgvFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  private FaqFragment injectFaqFragment(FaqFragment instance) {
    AbstractWebViewFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    FaqFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    FaqFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Thirteen fields, the most of any fragment here; its first injection in a component can build
   * the banner manager, AppVersionInfosManager and top-cart graph if nothing earlier has.
   */
  private GoodDealsFragment injectGoodDealsFragment(GoodDealsFragment instance) {
    GoodDealsFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    GoodDealsFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    GoodDealsFragment_MembersInjector.injectApplicationLifecycleManager(instance, provideApplicationLifecycleManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectAppVersionInfosManager(instance, provideAppVersionInfoManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    GoodDealsFragment_MembersInjector.injectBannerManager(instance, provideBannerManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    GoodDealsFragment_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    return instance;
  }

  /**
   * Five fields; StoreManager here is the same instance the navigation header and checkout use.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    HomeFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    HomeFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    HomeFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    HomeFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Shares ProductListManager with the product list, filter fragment and shelf dialog.
   */
  private PromoProductsViewPagerFragment injectPromoProductsViewPagerFragment(
      PromoProductsViewPagerFragment instance) {
    PromoProductsViewPagerFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    PromoProductsViewPagerFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    PromoProductsViewPagerFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    PromoProductsViewPagerFragment_MembersInjector.injectProductListManager(instance, provideProductListManagerProvider.get());
    return instance;
  }

  /**
   * Only UserManager; the delete and selected-address dialogs below get the same single field.
   */
  private CancelChangeAddressDialog injectCancelChangeAddressDialog(
      CancelChangeAddressDialog instance) {
    CancelChangeAddressDialog_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  private DeleteAddressDialog injectDeleteAddressDialog(DeleteAddressDialog instance) {
    DeleteAddressDialog_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  private SelectedAddressDialog injectSelectedAddressDialog(
      SelectedAddressDialog instance) {
    SelectedAddressDialog_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * The only injector in this class that hands out a DAO directly: the UserDao here is the same
   * cached DAO UserManager holds.
   */
  private AddressDetailsFragment injectAddressDetailsFragment(
      AddressDetailsFragment instance) {
    AddressDetailsFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AddressDetailsFragment_MembersInjector.injectMUserDao(instance, provideUserDaoProvider.get());
    AddressDetailsFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    AddressDetailsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Three fields; AddressesManager is shared with the address activity and detail fragment.
   */
  private AddressesFragment injectAddressesFragment(AddressesFragment instance) {
    AddressesFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    AddressesFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    AddressesFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Five fields, including WsManager; all values come from cached providers.
   */
  private PersonalInformationsFragment injectPersonalInformationsFragment(
      PersonalInformationsFragment instance) {
    PersonalInformationsFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    PersonalInformationsFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    PersonalInformationsFragment_MembersInjector.injectAddressesManager(instance, provideAddressesManagerProvider.get());
    PersonalInformationsFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    PersonalInformationsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * One field, the first tracker.
   */
  private MyInformationsFragment injectMyInformationsFragment(MyInformationsFragment instance) {
    MyInformationsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Five fields; UrlManager and ShelvesManager are the instances the shelf adapters use.
   */
  private NavigationShelvesFragment injectNavigationShelvesFragment(
      NavigationShelvesFragment instance) {
    NavigationShelvesFragment_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    NavigationShelvesFragment_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    NavigationShelvesFragment_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    NavigationShelvesFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    NavigationShelvesFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Six fields; all cached and shared with the main activity.
   */
  private NavigationContentFragment injectNavigationContentFragment(
      NavigationContentFragment instance) {
    NavigationContentFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    NavigationContentFragment_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    NavigationContentFragment_MembersInjector.injectMWarnManager(instance, provideWarnManagerProvider.get());
    NavigationContentFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    NavigationContentFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    NavigationContentFragment_MembersInjector.injectMOrdersManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Four managers; StoreManager here is the same one the navigation header receives.
   */
  private ChangeAddressDialog injectChangeAddressDialog(ChangeAddressDialog instance) {
    ChangeAddressDialog_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    ChangeAddressDialog_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    ChangeAddressDialog_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ChangeAddressDialog_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Two fields: user and cart managers.
   */
  private ConnectDialog injectConnectDialog(ConnectDialog instance) {
    ConnectDialog_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    ConnectDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * Four fields; OrdersManager's first get() builds OrderDao and WsManager if they are not cached
   * yet.
   */
  private NavigationHeaderFragment injectNavigationHeaderFragment(
      NavigationHeaderFragment instance) {
    NavigationHeaderFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    NavigationHeaderFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    NavigationHeaderFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    NavigationHeaderFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    return instance;
  }

  /**
   * The collection is rebuilt on every injection, while the navigation receiver inside it stays
   * the cached one.
   */
  private NavigationDrawerFragment injectNavigationDrawerFragment(
      NavigationDrawerFragment instance) {
    NavigationDrawerFragment_MembersInjector.injectMActionReceivers(instance, getNamedCollectionOfAbstractActionReceiver2());
    return instance;
  }

  /**
   * Only OrdersManager; the delivered and in-progress detail fragments start with this same call.
   */
  private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Six fields, all cached.
   */
  private AddAllProductListFragment injectAddAllProductListFragment(
      AddAllProductListFragment instance) {
    AddAllProductListFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    AddAllProductListFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AddAllProductListFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    AddAllProductListFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    AddAllProductListFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    AddAllProductListFragment_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields; ProductListManager is shared with the filter fragment and shelf dialog.
   */
  private AbsProductListFragment injectAbsProductListFragment(AbsProductListFragment instance) {
    AbsProductListFragment_MembersInjector.injectConfig(instance, provideConfigProvider.get());
    AbsProductListFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    AbsProductListFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    AbsProductListFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    AbsProductListFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    AbsProductListFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    AbsProductListFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    AbsProductListFragment_MembersInjector.injectProductListManager(instance, provideProductListManagerProvider.get());
    return instance;
  }

  /**
   * Five fields; ProductAlternativesManager's first get() builds its three unscoped parsers.
   */
  private AddAllSuggestionsDialogFragment injectAddAllSuggestionsDialogFragment(
      AddAllSuggestionsDialogFragment instance) {
    AddAllSuggestionsDialogFragment_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    AddAllSuggestionsDialogFragment_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    AddAllSuggestionsDialogFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    AddAllSuggestionsDialogFragment_MembersInjector.injectMProductAlternativesManager(instance, provideProductAlternativesManagerProvider.get());
    AddAllSuggestionsDialogFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Order-details base field first, then this fragment's two trackers.
   */
  private OrderDeliveredDetailsFragment injectOrderDeliveredDetailsFragment(
      OrderDeliveredDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    OrderDeliveredDetailsFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    OrderDeliveredDetailsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Two fields: TrackerManager and the first tracker.
   */
  private OrdersContainerFragment injectOrdersContainerFragment(
      OrdersContainerFragment instance) {
    OrdersContainerFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    OrdersContainerFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Same two-step order as the delivered-details helper.
   */
  private OrderInProgressDetailsFragment injectOrderInProgressDetailsFragment(
      OrderInProgressDetailsFragment instance) {
    OrderDetailsFragment_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    OrderInProgressDetailsFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    OrderInProgressDetailsFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * User, orders and cart managers, all cached.
   */
  private OrderModificationDialog injectOrderModificationDialog(
      OrderModificationDialog instance) {
    OrderModificationDialog_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    OrderModificationDialog_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    OrderModificationDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * Five fields, including WsManager.
   */
  private OrderInProgressFragment injectOrderInProgressFragment(
      OrderInProgressFragment instance) {
    OrderInProgressFragment_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    OrderInProgressFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    OrderInProgressFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    OrderInProgressFragment_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    OrderInProgressFragment_MembersInjector.injectWsManager(instance, provideWsManagerProvider.get());
    return instance;
  }

  /**
   * Only OrdersManager.
   */
  private OrdersListFragment injectOrdersListFragment(OrdersListFragment instance) {
    OrdersListFragment_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Only TrackerManager.
   */
  private SuggestionDialogFragment injectSuggestionDialogFragment(
      SuggestionDialogFragment instance) {
    SuggestionDialogFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    return instance;
  }

  /**
   * Eight fields; SearchManager and ProductAlternativesManager here are shared with
   * ProductViewHolder.
   */
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectUrlManager(instance, provideUrlManagerImplProvider.get());
    ProductDetailFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    ProductDetailFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    ProductDetailFragment_MembersInjector.injectProductAlternativesManager(instance, provideProductAlternativesManagerProvider.get());
    return instance;
  }

  /**
   * FilterManager and ProductListManager are the same instances FilterFragment holds, so filter
   * choices made in one are visible to the other.
   */
  private ShelveDialog injectShelveDialog(ShelveDialog instance) {
    ShelveDialog_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    ShelveDialog_MembersInjector.injectMFilterManager(instance, provideFilterManagerProvider.get());
    ShelveDialog_MembersInjector.injectProductListManager(instance, provideProductListManagerProvider.get());
    return instance;
  }

  /**
   * The Context comes from EdriveDaggerModule through a direct call on every injection, not from a
   * provider; the other four fields are cached.
   */
  private ContactCustomerServiceDialogFragment injectContactCustomerServiceDialogFragment(
      ContactCustomerServiceDialogFragment instance) {
    ContactCustomerServiceDialogFragment_MembersInjector.injectContext(instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    ContactCustomerServiceDialogFragment_MembersInjector.injectRatingManager(instance, provideRatingManagerProvider.get());
    ContactCustomerServiceDialogFragment_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    ContactCustomerServiceDialogFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    ContactCustomerServiceDialogFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * Context again comes from EdriveDaggerModule directly; RatingManager is the cached instance.
   */
  private RateApplicationOnStoreDialogFragment injectRateApplicationOnStoreDialogFragment(
      RateApplicationOnStoreDialogFragment instance) {
    RateApplicationOnStoreDialogFragment_MembersInjector.injectContext(instance, EdriveDaggerModule_ProvideContextFactory.proxyProvideContext(edriveDaggerModule));
    RateApplicationOnStoreDialogFragment_MembersInjector.injectRatingManager(instance, provideRatingManagerProvider.get());
    return instance;
  }

  /**
   * Two fields: RatingManager and the first tracker.
   */
  private SatisfactionDialogFragment injectSatisfactionDialogFragment(
      SatisfactionDialogFragment instance) {
    SatisfactionDialogFragment_MembersInjector.injectRatingManager(instance, provideRatingManagerProvider.get());
    SatisfactionDialogFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Two trackers only; search data reaches this fragment some other way.
   */
  private CategorySearchFragment injectCategorySearchFragment(
      CategorySearchFragment instance) {
    CategorySearchFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    CategorySearchFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Only the cached SearchManager.
   */
  private SearchHistorySuggestFragment injectSearchHistorySuggestFragment(
      SearchHistorySuggestFragment instance) {
    SearchHistorySuggestFragment_MembersInjector.injectMAuchanDirectSearchManager(instance, provideSearchManagerProvider.get());
    return instance;
  }

  /**
   * Three fields; SearchManager is shared with SearchActivity.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectMSearchManager(instance, provideSearchManagerProvider.get());
    SearchFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    SearchFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Only ShelvesManager.
   */
  private ShelvesExpandableFragment injectShelvesExpandableFragment(
      ShelvesExpandableFragment instance) {
    ShelvesExpandableFragment_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    return instance;
  }

  /**
   * Three fields: TrackerManager, the first tracker and UserManager.
   */
  private ShelveContainerFragment injectShelveContainerFragment(
      ShelveContainerFragment instance) {
    ShelveContainerFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    ShelveContainerFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    ShelveContainerFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Only the first tracker.
   */
  private SlotListFragment injectSlotListFragment(SlotListFragment instance) {
    SlotListFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Five fields; StoreManager and OrdersManager are the shared cached instances.
   */
  private BookSlotDialog injectBookSlotDialog(BookSlotDialog instance) {
    BookSlotDialog_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    BookSlotDialog_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    BookSlotDialog_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    BookSlotDialog_MembersInjector.injectOrderManager(instance, provideOrdersManagerProvider.get());
    BookSlotDialog_MembersInjector.injectMStoreManager(instance, provideStoreManagerProvider.get());
    return instance;
  }

  /**
   * The same five dependencies as AddAllSuggestionsDialogFragment, under different field names.
   */
  private SuggestionsDialogFragment injectSuggestionsDialogFragment(
      SuggestionsDialogFragment instance) {
    SuggestionsDialogFragment_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    SuggestionsDialogFragment_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    SuggestionsDialogFragment_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    SuggestionsDialogFragment_MembersInjector.injectMProductAlternativesManager(instance, provideProductAlternativesManagerProvider.get());
    SuggestionsDialogFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    return instance;
  }

  /**
   * Three fields; TopCartManager's first get() builds its DAO and unscoped parser.
   */
  private TopCartFragment injectTopCartFragment(TopCartFragment instance) {
    TopCartFragment_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    TopCartFragment_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    TopCartFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Cart and orders managers, both cached.
   */
  private CartMergeDialog injectCartMergeDialog(CartMergeDialog instance) {
    CartMergeDialog_MembersInjector.injectMCartManager(instance, provideCartManagerProvider.get());
    CartMergeDialog_MembersInjector.injectMOrderManager(instance, provideOrdersManagerProvider.get());
    return instance;
  }

  /**
   * Five fields; FilterManager and ProductListManager are shared with ShelveDialog.
   */
  private FilterFragment injectFilterFragment(FilterFragment instance) {
    FilterFragment_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    FilterFragment_MembersInjector.injectMFilterManager(instance, provideFilterManagerProvider.get());
    FilterFragment_MembersInjector.injectMTrackerManager(instance, provideTrackerManagerProvider.get());
    FilterFragment_MembersInjector.injectMAdobeTrackerManager(instance, provideAdobeTrackerProvider.get());
    FilterFragment_MembersInjector.injectProductListManager(instance, provideProductListManagerProvider.get());
    return instance;
  }

  /**
   * Three fields; UrlManager and ShelvesManager match those of the carousel's list adapter.
   */
  private ShelveCarouselFragment injectShelveCarouselFragment(ShelveCarouselFragment instance) {
    ShelveCarouselFragment_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    ShelveCarouselFragment_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    ShelveCarouselFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * AddressesManager and the first tracker.
   */
  private InfoLivreur1stFragment injectInfoLivreur1stFragment(
      InfoLivreur1stFragment instance) {
    InfoLivreur1stFragment_MembersInjector.injectMAddressesManager(instance, provideAddressesManagerProvider.get());
    InfoLivreur1stFragment_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    return instance;
  }

  /**
   * Nine fields for each holder; after the first holder, each injection only reads values already
   * cached.
   */
  private ProductViewHolder injectProductViewHolder(ProductViewHolder instance) {
    ProductViewHolder_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    ProductViewHolder_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
    ProductViewHolder_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    ProductViewHolder_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    ProductViewHolder_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    ProductViewHolder_MembersInjector.injectUrlManager(instance, provideUrlManagerImplProvider.get());
    ProductViewHolder_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    ProductViewHolder_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    ProductViewHolder_MembersInjector.injectMProductAlternativesManager(instance, provideProductAlternativesManagerProvider.get());
    return instance;
  }

  /**
   * The three adapter helpers all write the same three values: UrlManager, ShelvesManager and
   * ImageLoader.
   */
  private CategorySearchAdapter injectCategorySearchAdapter(
      CategorySearchAdapter instance) {
    CategorySearchAdapter_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    CategorySearchAdapter_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    CategorySearchAdapter_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  private ShelveListAdapter injectShelveListAdapter(ShelveListAdapter instance) {
    ShelveListAdapter_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    ShelveListAdapter_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    ShelveListAdapter_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  private ShelveExpandableListAdapter injectShelveExpandableListAdapter(
      ShelveExpandableListAdapter instance) {
    ShelveExpandableListAdapter_MembersInjector.injectMUrlManager(instance, provideUrlManagerImplProvider.get());
    ShelveExpandableListAdapter_MembersInjector.injectMShelvesManager(instance, provideShelvesManagerProvider.get());
    ShelveExpandableListAdapter_MembersInjector.injectMImageLoader(instance, provideImageLoaderProvider.get());
    return instance;
  }

  /**
   * WarnManager is the only field; the launch helper and the public receiver overload both end
   * here.
   */
  private ConnectivityChangeReceiver injectConnectivityChangeReceiver(
      ConnectivityChangeReceiver instance) {
    ConnectivityChangeReceiver_MembersInjector.injectWarnManager(instance, provideWarnManagerProvider.get());
    return instance;
  }

  /**
   * Eleven fields; every one is a cached instance shared with MainActivity.
   */
  private MainActivityActionReceiver injectMainActivityActionReceiver(
      MainActivityActionReceiver instance) {
    MainActivityActionReceiver_MembersInjector.injectTrackerManager(instance, provideTrackerManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectAdobeTracker(instance, provideAdobeTrackerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectMUserManager(instance, provideUserManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectShelvesManager(instance, provideShelvesManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectMWarnManager(instance, provideWarnManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectMStoreManager(instance, provideStoreManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectOrdersManager(instance, provideOrdersManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectMCroutonManager(instance, provideCroutonManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectTopCartManager(instance, provideTopCartManagerProvider.get());
    MainActivityActionReceiver_MembersInjector.injectSearchManager(instance, provideSearchManagerProvider.get());
    return instance;
  }

  /**
   * Only CartManager, the same cached instance the screens use.
   */
  private CartService injectCartService(CartService instance) {
    CartService_MembersInjector.injectCartManager(instance, provideCartManagerProvider.get());
    return instance;
  }

  /**
   * Collects the two modules; the component has no default for either.
   */
  public static final class Builder {
    private AuchanDirectModule auchanDirectModule;

    private EdriveDaggerModule edriveDaggerModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Setters already reject null, so a null field here means a setter was never called. Example
     * message: "com.lanlevio.auchandirect.injection.AuchanDirectModule must be set".
     */
    public AuchanDirectComponent build() {
      if (auchanDirectModule == null) {
        throw new IllegalStateException(AuchanDirectModule.class.getCanonicalName() + " must be set");
      }
      if (edriveDaggerModule == null) {
        throw new IllegalStateException(EdriveDaggerModule.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, whose factories capture the module values right
      // away; setters called on the builder afterwards do not reach the built component, and a
      // second build() yields a second component with its own caches.
      return new DaggerAuchanDirectComponent(this);
    }

    /**
     * Null is rejected at once by Preconditions.checkNotNull with a NullPointerException; calling
     * the setter again replaces the earlier module. Returns this for chaining.
     */
    public Builder auchanDirectModule(AuchanDirectModule auchanDirectModule) {
      this.auchanDirectModule = Preconditions.checkNotNull(auchanDirectModule);
      return this;
    }

    /**
     * Same rules as the app-module setter: null fails at once, and a later call replaces the
     * earlier value.
     */
    public Builder edriveDaggerModule(EdriveDaggerModule edriveDaggerModule) {
      this.edriveDaggerModule = Preconditions.checkNotNull(edriveDaggerModule);
      return this;
    }
  }
}
