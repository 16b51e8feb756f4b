/*
 * Declares the Dagger graph for the application: the two listed modules supply bindings, and
 * Dagger generates an implementation (by convention named DaggerAuchanDirectComponent) that
 * fulfils every method here. The void inject methods perform members injection, filling the
 * @Inject fields and methods of objects that Android or the app constructs itself, such as
 * activities, fragments, dialogs, receivers, adapters and a service. The methods without
 * parameters expose single bindings, so code holding the component can fetch them directly.
 * Singleton-scoped bindings are cached per component instance, so injected objects share those
 * instances only when they are injected from the same component object.
 */
package com.lanlevio.auchandirect.injection;

import android.content.Context;

import com.lanlevio.auchandirect.AuchanDirectApplication;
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
import com.lanlevio.auchandirect.globals.application.ApplicationLifecycleManager;
import com.lanlevio.auchandirect.globals.dialogs.AbstractYesNoDialog;
import com.lanlevio.auchandirect.globals.dialogs.YesDialog;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.globals.receivers.ConnectivityChangeReceiver;
import com.lanlevio.auchandirect.globals.toasts.CroutonManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.LogWrapper;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.auchandirect.launch.address.choose.AddressLadViewFragment;
import com.lanlevio.auchandirect.launch.address.choose.AddressTwoLadViewFragment;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressFragment;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressActivity;
import com.lanlevio.auchandirect.launch.address.create.CreateAddressFragment;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwActivity;
import com.lanlevio.auchandirect.launch.convergencercw.ConvergenceRcwFragment;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountActivity;
import com.lanlevio.auchandirect.launch.createaccount.CreateAccountFragment;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.login.LoginFragment;
import com.lanlevio.auchandirect.launch.login.LogoutDialogFragment;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingPageFragment;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordActivity;
import com.lanlevio.auchandirect.launch.reinitpassword.ReinitPasswordFragment;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewFragment;
import com.lanlevio.auchandirect.launch.webs.AbstractWebViewSecuredFragment;
import com.lanlevio.auchandirect.main.CartMergeDialog;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.cart.CartDrawerFragment;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.auchandirect.main.cart.SubstitutionActivity;
import com.lanlevio.auchandirect.main.cart.SubstitutionWebViewFragment;
import com.lanlevio.auchandirect.main.cart.dialogs.CheckoutOrderCancellationDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.DeliveryFeesDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductsFromCartDialog;
import com.lanlevio.auchandirect.main.dialogs.RichContentDialogFragment;
import com.lanlevio.auchandirect.main.faqcgv.CgvFragment;
import com.lanlevio.auchandirect.main.faqcgv.FaqFragment;
import com.lanlevio.auchandirect.main.goodDeals.GoodDealsFragment;
import com.lanlevio.auchandirect.main.home.HomeFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur1stFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfoLivreur2ndFragment;
import com.lanlevio.auchandirect.main.infosLivreur.InfosLivreurDialogFragment;
import com.lanlevio.auchandirect.main.migration.StoreMigrationFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsContainerFragment;
import com.lanlevio.auchandirect.main.myinformations.MyInformationsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressActivity;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressDetailsFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.AddressesFragment;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CancelChangeAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CitiesDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.DeleteAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.personalinformations.PersonalInformationsFragment;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerFragment;
import com.lanlevio.auchandirect.main.navigation.content.NavigationContentFragment;
import com.lanlevio.auchandirect.main.navigation.content.shelves.NavigationShelvesFragment;
import com.lanlevio.auchandirect.main.navigation.header.NavigationHeaderFragment;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ChangeAddressDialog;
import com.lanlevio.auchandirect.main.navigation.header.dialogs.ConnectDialog;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderDeliveredDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderDetailsFragment;
import com.lanlevio.auchandirect.main.orders.detail.OrderInProgressDetailsFragment;
import com.lanlevio.auchandirect.main.orders.list.OrderInProgressFragment;
import com.lanlevio.auchandirect.main.orders.list.OrderModificationDialog;
import com.lanlevio.auchandirect.main.orders.list.OrdersListFragment;
import com.lanlevio.auchandirect.main.product.AbsProductListFragment;
import com.lanlevio.auchandirect.main.product.AddAllProductListFragment;
import com.lanlevio.auchandirect.main.product.ProductDetailFragment;
import com.lanlevio.auchandirect.main.product.PromoProductsViewPagerFragment;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder;
import com.lanlevio.auchandirect.main.product.filter.FilterFragment;
import com.lanlevio.auchandirect.main.product.filter.dialog.BrandDialog;
import com.lanlevio.auchandirect.main.product.filter.dialog.ShelveDialog;
import com.lanlevio.auchandirect.main.rate.ContactCustomerServiceDialogFragment;
import com.lanlevio.auchandirect.main.rate.RateApplicationOnStoreDialogFragment;
import com.lanlevio.auchandirect.main.rate.SatisfactionDialogFragment;
import com.lanlevio.auchandirect.main.search.CategorySearchFragment;
import com.lanlevio.auchandirect.main.search.ProductSearchFragment;
import com.lanlevio.auchandirect.main.search.SearchActivity;
import com.lanlevio.auchandirect.main.search.SearchFragment;
import com.lanlevio.auchandirect.main.search.SearchHistorySuggestFragment;
import com.lanlevio.auchandirect.main.search.adapters.CategorySearchAdapter;
import com.lanlevio.auchandirect.main.shelves.ShelveContainerFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveCarouselFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.ShelveListFragment;
import com.lanlevio.auchandirect.main.shelves.carousel.adapters.ShelveListAdapter;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelveExpandableListAdapter;
import com.lanlevio.auchandirect.main.shelves.expandable.ShelvesExpandableFragment;
import com.lanlevio.auchandirect.main.slot.BookSlotDialog;
import com.lanlevio.auchandirect.main.slot.SlotListFragment;
import com.lanlevio.auchandirect.main.slot.dialogs.SuccessBookSlotDialog;
import com.lanlevio.auchandirect.main.suggestions.AddAllSuggestionsDialogFragment;
import com.lanlevio.auchandirect.main.suggestions.SuggestionDialogFragment;
import com.lanlevio.auchandirect.main.suggestions.SuggestionsDialogFragment;
import com.lanlevio.auchandirect.main.topcart.TopCartFragment;
import com.lanlevio.auchandirect.service.CartService;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.di.EdriveDaggerModule;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.rating.RatingManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AuchanDirectModule.class, EdriveDaggerModule.class })
public interface AuchanDirectComponent {
    // Activities
    void inject(AbstractAuchanDirectActivity activity);
    // Members injection covers the parameter's declared type and its supertypes only, and the
    // overload is picked at compile time from the argument's static type. A DispatchActivity
    // passed through a variable typed as AbstractAuchanDirectActivity therefore reaches the
    // abstract overload above, and the fields declared on DispatchActivity itself stay null.
    void inject(DispatchActivity activity);
    // Same rule as above: fields declared on MainActivity are filled only when the call site's
    // static type is MainActivity.
    void inject(MainActivity activity);
    void inject(SearchActivity activity);
    void inject(SynchroActivity activity);
    // A fragment listed among the activity overloads; grouping and declaration order have no
    // effect on the generated code, so overloads can be moved between sections freely.
    void inject(StoreMigrationFragment f);

    // InfoLivreur
    void inject(InfoLivreur1stFragment f);
    // Each of these types has its own overload because Dagger resolves injection from declared
    // types, not runtime classes; a new class with its own @Inject fields needs a new line like
    // this one.
    void inject(InfoLivreur2ndFragment f);
    void inject(InfosLivreurDialogFragment f);

    // Home
    void inject(HomeFragment f);

    //Navigation Drawer
    void inject(NavigationDrawerFragment f);
    // A broadcast receiver is instantiated by the system, not by Dagger, so its injected fields
    // are null until this method has run, and that must happen before onReceive reads them.
    void inject(NavigationDrawerActionReceiver receiver);
    void inject(NavigationHeaderFragment f);
    void inject(NavigationContentFragment f);
    void inject(NavigationShelvesFragment f);
    void inject(ChangeAddressDialog f);

    //Shelves
    void inject(ProductDetailFragment productDetailFragment);
    void inject(ShelveContainerFragment shelveContainer);
    void inject(ShelveCarouselFragment shelveCarouselFragment);
    // Adapters are built with plain constructors, so injection is a separate step; an adapter
    // created without calling this keeps null dependencies.
    void inject(ShelveExpandableListAdapter shelveExpandableListAdapter);
    void inject(ShelvesExpandableFragment shelvesExpandableFragment);
    void inject(ShelveListFragment shelveListFragment);
    void inject(ShelveListAdapter shelveListAdapter);

    // Product
    void inject(AbsProductListFragment prodFragment);
    void inject(AddAllProductListFragment addAllProduct);
    // Called once per holder instance: @Singleton bindings give every holder the same object,
    // while unscoped bindings construct a new object for each holder.
    void inject(ProductViewHolder holder);
    void inject(PromoProductsViewPagerFragment promoFragment);

    // Filter
    void inject(FilterFragment filterFragment);
    // A dialog fragment recreated by the framework, for example after a configuration change, is a
    // new instance with null fields, so its inject call has to run again on that instance.
    void inject(ShelveDialog f);
    void inject(BrandDialog f);

    // Search
    void inject(SearchFragment searchFragment);
    void inject(ProductSearchFragment productSearchFragment);
    void inject(CategorySearchFragment categorySearchFragment);
    void inject(CategorySearchAdapter f);
    void inject(SearchHistorySuggestFragment searchHistorySuggestFragment);

    // TopCart
    void inject(TopCartFragment topCartFragment);

    // CartDrawer
    void inject(CartDrawerFragment f);

    // Cart Service
    void inject(CartService s);

    // Cart Merge
    void inject(CartMergeDialog f);

    // Delivery fees
    void inject(DeliveryFeesDialog f);

    // Slot
    void inject(SlotListFragment f);
    // BookSlotDialog and SuccessBookSlotDialog each need their own overload; if one ever extended
    // the other, injecting through the supertype overload would skip the subtype's fields.
    void inject(BookSlotDialog f);
	void inject(SuccessBookSlotDialog f);

    // Order
    void inject(OrdersContainerFragment f);
    // A manager these order screens have in common is shared between them only if its binding is
    // @Singleton; an unscoped binding gives each fragment its own copy.
    void inject(OrdersListFragment f);
    void inject(OrderModificationDialog f);
    void inject(OrderInProgressFragment f);
    void inject(OrderDetailsFragment f);
    void inject(OrderInProgressDetailsFragment f);
    void inject(OrderDeliveredDetailsFragment f);

    // Suggestions
    void inject(SuggestionsDialogFragment f);
    void inject(SuggestionDialogFragment f);
    void inject(AddAllSuggestionsDialogFragment f);

    // Cgv / Faq
    void inject(CgvFragment f);
    void inject(FaqFragment f);

    //goods deals
    void inject(GoodDealsFragment f);

    // RateApplication
    void inject(SatisfactionDialogFragment f);
    void inject(ContactCustomerServiceDialogFragment f);
    void inject(RateApplicationOnStoreDialogFragment f);

    // Onboarding
    void inject(OnboardingActivity f);
    // Pages of a pager can be created several times while swiping; each new page instance needs
    // this call before its injected fields are used.
    void inject(OnboardingPageFragment f);

    // Launch
    void inject(LoginActivity f);
    void inject(LoginFragment loginFragment);
    void inject(CreateAccountActivity f);
    void inject(CreateAccountFragment f);
    void inject(ReinitPasswordActivity f);
    void inject(ReinitPasswordFragment f);
    void inject(ConnectDialog f);

    // Dialog
    void inject(AbstractYesNoDialog f);
    // Any subclass of AbstractYesNoDialog that declares its own @Inject fields needs a dedicated
    // overload like this one, since the abstract overload fills only the abstract type's members.
    void inject(CancelChangeAddressDialog f);
    void inject(CheckoutOrderCancellationDialog f);
    void inject(RichContentDialogFragment f);

    // Address
    void inject(CreateAddressActivity f);
    void inject(CreateAddressFragment f);
    void inject(AddressesFragment f);
    void inject(SelectedAddressDialog f);
    void inject(ChooseAddressActivity f);
    void inject(ChooseAddressFragment f);
    void inject(AddressDetailsFragment f);
    void inject(AddressActivity f);
    void inject(AddressLadViewFragment f);
    void inject(AddressTwoLadViewFragment f);
    void inject(DeleteAddressDialog f);
    // Dagger validates every overload's @Inject members against the graph at compile time, so a
    // missing binding for any one of these classes fails the whole build.
    void inject(CitiesDialog f);

    // MyInformations
    void inject(MyInformationsContainerFragment f);
    void inject(MyInformationsFragment f);
    void inject(PersonalInformationsFragment f);
    void inject(ConvergenceRcwActivity f);
    void inject(ConvergenceRcwFragment f);

    // Webs
    void inject(AbstractWebViewFragment f);
    // A concrete web view fragment injected through either abstract overload gets only the members
    // visible on that declared abstract type.
    void inject(AbstractWebViewSecuredFragment f);

    // Checkout
    void inject(CheckoutActivity f);

    // Substitution
    void inject(SubstitutionActivity f);
    void inject(SubstitutionWebViewFragment f);

    // Main
    void inject(MainActivityActionReceiver f);
	// Dialogs grouped under Main are injected like the others; the same null-until-injected rule
	// applies to each instance the framework creates.
	void inject(RemoveProductFromCartDialog f);
	void inject(RemoveProductsFromCartDialog f);
	void inject(LogoutDialogFragment f);

    // Connectivity
    void inject(ConnectivityChangeReceiver connectivityChangeReceiver);

    // Dialogs
    void inject(YesDialog yesDialog);

    // Application
    void inject(AuchanDirectApplication a);

    // Deep linking
    DeepLinkingManager provideDeepLinkingManager();

    // Contexts
    @ApplicationContext
    Context provideContext();

    // Crouton
    CroutonManager provideCroutonManager();
    // Provision methods let code that is not itself injected reach a binding; each call returns
    // the cached object when the binding is @Singleton, otherwise a fresh one.
    WarnManager provideWarnManager();

    // Image
    ImageLoader provideImageLoader();

    // Manager
    AdobeTracker provideAdobeTracker();
    // Dagger keys provision methods by return type and qualifier only, so the method name does not
    // matter. Because the return type is the concrete implementation class, the graph needs a
    // binding for that exact class, either an @Provides method returning it or an @Inject
    // constructor; a binding only for an interface does not satisfy it.
    AuchanDirectDatabaseManagerImpl AuchanDirectDatabaseManager();
    FilterManager provideFilterManager();
    // Fetching PositionManager here and injecting it elsewhere yields one shared object only when
    // its binding is singleton-scoped.
    PositionManager providePositionManager();
    ProductListManager provideProductListManager();
    TrackerManager provideTrackerManager();
    // TorvariaTracker, AdobeTracker and TrackerManager resolve independently; if TrackerManager
    // also depends on the other two, it sees the same instances as these methods only when they
    // are singleton-scoped.
    TorvariaTracker provideTorvariaTracker();

    // Wrappers
    LogWrapper provideLogWrapper();

    // Config comes from the edrive package and resolves from whichever listed module binds it; a
    // binding for the same key in both modules is a duplicate-binding compile error.
    Config provideConfig();

    // Exposed for code outside the injected classes; the returned object is the one the graph
    // holds for this key, subject to the same scoping rule as the other provision methods.
    ApplicationLifecycleManager provideApplicationLifecycleManager();

    // RatingManager lives outside this application's packages, so the component relies on one of
    // its two modules, not on this package, to supply the binding.
    RatingManager provideRatingManager();

    // Like the database manager above, this exposes a concrete implementation type, so the modules
    // must bind that exact class.
    AuchanDirectPatchClientManagerImpl provideAuchanDirectPatchClientManager();

    // DeepLinkingParser is exposed separately from DeepLinkingManager; both resolve from this one
    // graph, so a parser the manager depends on is the same object as this one only when the
    // parser binding is scoped.
    DeepLinkingParser provideDeepLinkingParser();
}
