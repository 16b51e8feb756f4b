/*
 * Shows a product list with one button that adds every product that can still be added to the
 * cart, and then reports the products that could not be added. onViewCreated hosts an
 * AbsProductListFragment child and asks a background task whether the button should show. A click
 * runs addAllProductsToCart, which filters out unavailable products, sends tracking events, keeps
 * the cart in mOldCart and saves it. While the fragment is resumed, each CartChangedEvent compares
 * mOldCart with the current cart through getAddAllDelta and passes the result to
 * showUnavailableProducts, which opens the suggestions dialog only when an add-all is pending.
 */
package com.lanlevio.auchandirect.main.product;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.cart.events.CartChangedEvent;
import com.lanlevio.auchandirect.main.suggestions.AddAllSuggestionsDialogFragment;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.orders.OrderProduct;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Expects arguments built by one of the newInstance factories, because onCreate reads
 * getArguments() without checking it for null.
 */
public class AddAllProductListFragment extends BaseFragment {

    // On empêche les doublons pour click à moins d'une seconde
    private static final int DOUBLON_INTERVAL = 1000;
    protected static final String PARAMETER_PRODUCT_CONTEXT = "PARAMETER_PRODUCT_CONTEXT";
    protected static final String PARAMETER_PRODUCT_LIST = "PARAMETER_PRODUCT_LIST";

    public static final String TAG = "AddAllProductListFragment";

    /**
     * Null when the fragment was built by a factory that takes no context; addAllProductsToCart
     * then falls back to the generic tracking label.
     */
    ContextEnum productContext;
    ArrayList<Product> productList;
    protected AbsProductListFragment productListFragment;
    /**
     * Ordinal of Order.TypeRetrait, or -1 when no factory stored one; it is passed unchanged to
     * the child list fragment.
     */
    int typeRetrait;

    @BindView(R.id.fragment_add_all_product_list_ll_btn_add_all_to_cart)
    Button addAllToCartButton;

    /**
     * Cart used as the first, "before" argument of getAddAllDelta; it is set when products are
     * added and replaced by the current cart after each CartChangedEvent.
     */
    Cart mOldCart;

    // Indique qu'un ajout de tous les produits au panier est en cours
    private boolean mAddingProductsToCart = false;

    @Inject
    CartManager cartManager;

    @Inject
    UserManager userManager;

    @Inject
    TrackerManager trackerManager;

    @Inject
    ShelvesManager shelvesManager;

    @Inject
    AdobeTracker adobeTracker;

    @Inject
    OrdersManager ordersManager;

    /**
     * Time of the last accepted click; starting at 0 lets the first click through as soon as
     * elapsedRealtime exceeds one second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void initializeInjection() {
        // Fills the @Inject fields below from the activity's component.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public AddAllProductListFragment() {
        // Required empty public constructor
    }

    public static AddAllProductListFragment newInstance(ArrayList<Product> productList) {
        AddAllProductListFragment fragment = new AddAllProductListFragment();
        Bundle arguments = new Bundle();
        // Leaves out PARAMETER_PRODUCT_CONTEXT and the order type, so onCreate reads a null
        // context and -1.
        arguments.putParcelableArrayList(PARAMETER_PRODUCT_LIST, productList);
        fragment.setArguments(arguments);

        return fragment;
    }

    public static AddAllProductListFragment newInstance(ContextEnum productContext, ArrayList<Product> productList) {
        AddAllProductListFragment fragment = new AddAllProductListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PARAMETER_PRODUCT_CONTEXT, productContext);
        arguments.putParcelableArrayList(PARAMETER_PRODUCT_LIST, productList);
        fragment.setArguments(arguments);

        return fragment;
    }

    public static AddAllProductListFragment newInstance(ArrayList<Product> productList, Order.TypeRetrait typeRetrait) {
        AddAllProductListFragment fragment = newInstance(productList);
        Bundle b = fragment.getArguments();
        // Stores the ordinal rather than the enum, under the same key that onCreate reads;
        // getArguments returns the bundle just set, so setArguments stores the same object again.
        b.putInt("AbsProductListFragment.ORDER_TYPE", typeRetrait.ordinal());
        fragment.setArguments(b);

        return fragment;
    }

    public static AddAllProductListFragment newInstance(ContextEnum productContext, ArrayList<Product> productList, Order.TypeRetrait typeRetrait) {
        AddAllProductListFragment fragment = newInstance(productContext, productList);
        Bundle b = fragment.getArguments();
        // Same as the factory above, built on the factory that takes a context.
        b.putInt("AbsProductListFragment.ORDER_TYPE", typeRetrait.ordinal());
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Each read tolerates a missing key: the context becomes null, and the order type becomes
        // -1 through the explicit default.
        productContext = (ContextEnum) getArguments().getSerializable(PARAMETER_PRODUCT_CONTEXT);
        productList = getArguments().getParcelableArrayList(PARAMETER_PRODUCT_LIST);
        typeRetrait = getArguments().getInt("AbsProductListFragment.ORDER_TYPE", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View v = inflater.inflate(R.layout.fragment_add_all_product_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);

        // After a configuration change the child fragment manager has already restored the child,
        // so it is looked up by tag instead of being added a second time.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_add_all_product_list_fl_container) == null) {
            productListFragment = AbsProductListFragment.newInstance(ProductCategoryListFragment.class, productContext, productList, typeRetrait);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_add_all_product_list_fl_container, productListFragment, "AbsProductListFragment").commit();
        } else {
            productListFragment = (AbsProductListFragment) getChildFragmentManager().findFragmentByTag("AbsProductListFragment");
        }

        // Hides the button at once for an empty list; the visibility task below reaches the same
        // result, since 0 unavailable products equals a size of 0.
        if (productList.size() == 0)
            addAllToCartButton.setVisibility(View.GONE);

        addAllToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Example: a click accepted at 5000 ms followed by one at 5600 ms gives 600 <
                // 1000, so the second click is dropped.
                if (now - mLastClickTime < DOUBLON_INTERVAL)
                    return;
                mLastClickTime = SystemClock.elapsedRealtime();

                addAllProductsToCart();
            }
        });

        determineAddToCartButtonVisibility();
    }

    private void determineAddToCartButtonVisibility() {
        // Runs the availability checks off the main thread; onPostExecute applies the result on
        // the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                int unavailableProducts = 0;
                for (Product product : productList) {
                    CartElement cartElement = cartManager.getCart().getElement(product.getIdentifier());

                    // A product counts as unavailable when it is not available in store, is out of
                    // stock on its shelf, or is already in the cart at its maximum quantity;
                    // showUnavailableProducts and addAllProductsToCart repeat this exact test.
                    if (!product.isAvailableInStore() ||
                            shelvesManager.isStockout(product) ||
                            (cartElement != null && cartElement.getQuantity() == cartElement.getMaxQuantity()))
                        unavailableProducts++;

                }
                // True while at least one product can still be added: with 3 products of which 1
                // is out of stock, 1 != 3 shows the button; with all 3 unavailable, the button is
                // hidden.
                return unavailableProducts != productList.size();
            }

            @Override
            protected void onPostExecute(Boolean results) {
                super.onPostExecute(results);
                addAllToCartButton.setVisibility(results ? View.VISIBLE : View.GONE);
            }
        }.execute();
    }

    /**
     * Lance la dialog des produits non disponible depuis le panier
     */
    private void showUnavailableProducts(List<Product> unavailableProductList) {
        // Only a CartChangedEvent that follows addAllProductsToCart may open the dialog; any other
        // cart change only refreshes the button.
        if (mAddingProductsToCart) {
            // With no delta, the unavailable products are recomputed from productList using the
            // same three-way test as the button check.
            if (unavailableProductList == null || unavailableProductList.isEmpty()) {
                unavailableProductList = new ArrayList<>();
                for (Product product : productList) {
                    CartElement cartElement = cartManager.getCart().getElement(product.getIdentifier());

                    if (!product.isAvailableInStore() ||
                            shelvesManager.isStockout(product) ||
                            (cartElement != null && cartElement.getQuantity() == cartElement.getMaxQuantity()))
                        unavailableProductList.add(product);
                }
            }

            // Nothing is shown when every product could be added.
            if (unavailableProductList.size() >= 1) {
                AddAllSuggestionsDialogFragment dialog = AddAllSuggestionsDialogFragment.newInstance(unavailableProductList);
                dialog.show(getActivity().getSupportFragmentManager(), "Suggestion");
            }
            // Cleared here so that the next unrelated cart change does not open the dialog again.
            mAddingProductsToCart = false;
        }
        // Runs in both branches, because any cart change may bring a product to its maximum
        // quantity or free it again.
        determineAddToCartButtonVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events arrive only between onResume and onPause; a CartChangedEvent posted while the
        // fragment is paused is missed, and mAddingProductsToCart stays set until the next event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void
    onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    protected void addAllProductsToCart() {
        String location;

        // A switch on a null enum throws, so a null context is kept out of it and gets the generic
        // label.
        if (productContext == null) {
            location = "Ajout panier";
        } else switch (productContext) {
            case TOP_CART:
                location = "Ajout panier tous les produits via top panier";
                break;

            case ORDER_IN_PROGRESS_DETAIL:
                location = "Ajout panier tous les produits via commande en cours";
                break;

            case ORDER_DELIVERED_DETAIL:
                location = "Ajout panier tous les produits via commande livree";
                break;

            default:
                location = "Ajout panier";
                break;
        }

        // Logged-out users are tracked with a fixed placeholder label instead of a zip code.
        String userZipCode = userManager.getUserSession().isLogged() ? String.valueOf(userManager.getUserSession().getZipCode()) : "non sp\u00e9cifi\u00e9";
        float value = 0;

        // Copies the child's filtered list, or the full list when the filtered list is empty, so
        // removeIf below never modifies either source list.
        List<Product> filteredProductList = new ArrayList<>(productListFragment.filteredList.isEmpty() ? productList : productListFragment.filteredList);
        // Drops products that cannot be added, using the same test as
        // determineAddToCartButtonVisibility.
        Iterables.removeIf(filteredProductList, new Predicate<Product>() {
            @Override
            public boolean apply(Product input) {
                CartElement cartElement = cartManager.getCart().getElement(input.getIdentifier());
                return (!input.isAvailableInStore() ||
                        shelvesManager.isStockout(input) ||
                        (cartElement != null && cartElement.getQuantity() == cartElement.getMaxQuantity()));
            }
        });

        // Summed as a float and truncated by the long cast below: 2.99 + 1.50 = 4.49 is sent as 4.
        for (Product product : filteredProductList) {
            value += product.getPrice();
        }

        trackerManager.sendTrackEvent("Merchandising", location, Integer.toString(filteredProductList.size()), (long) value,
                new TrackerDimension(1, "layer/ajout"),
                new TrackerDimension(19, userZipCode));

        // Order screens also report the order to the second tracker; putting the constant on the
        // left handles a null productContext.
        if (ContextEnum.ORDER_IN_PROGRESS_DETAIL.equals(productContext) || ContextEnum.ORDER_DELIVERED_DETAIL.equals(productContext)) {
            String orderId = "";

            // An empty list keeps orderId as the empty string; a non-empty list must hold
            // OrderProduct instances here, otherwise the cast throws ClassCastException.
            if (!filteredProductList.isEmpty()) {
                // Tous les produits sont normalement ceux d'une commande
                orderId = Integer.toString(((OrderProduct)filteredProductList.get(0)).getOrderId());
            }

            if (productContext.equals(ContextEnum.ORDER_IN_PROGRESS_DETAIL)) {
                // The cart-empty flag is read before cart.addProducts below, so "1" means the cart
                // was empty before this add-all.
                adobeTracker.setAddAllProductsData("scAdd", "1", cartManager.getCart().getContent().size() == 0 ? "1" : "0", "1", orderId, Integer.toString(filteredProductList.size())).sendTrackAction(AdobeTrackerGlobal.ACTION_ADDCOMMANDTOCARD);
            } else {
                adobeTracker.setAddAllProductsData(null, "1", cartManager.getCart().getContent().size() == 0 ? "1" : "0", "1", orderId, Integer.toString(filteredProductList.size())).sendTrackAction(AdobeTrackerGlobal.ACTION_ADD_PRODUCT_FROM_FINISHED_COMMAND_TO_CARD);
            }
        }

        // Set before saving, so the CartChangedEvent that follows lets showUnavailableProducts
        // open the dialog.
        mAddingProductsToCart = true;

        Cart cart = cartManager.getCart();
        // Only the filtered list is passed, so the products rejected above never reach the cart.
        cart.addProducts(filteredProductList);
        // Cache donnees panier afin de recuperer les articles non disponibles
        mOldCart = cart;

        cartManager.saveCart(cart, null);
    }

    /**
     * Returns products from the first cart that are missing from the second cart, or whose
     * quantity in the first is higher than in the second. A null first argument yields no delta.
     */
    public List<Product> getAddAllDelta(Cart cartBeforeAddAllProducts, Cart cartAfterAddAllProducts) {
        // Keyed by product identifier and filled from the elements of the second cart.
        Map<String, CartElement> cartBeforeMap = new HashMap<String, CartElement>();
        List<Product> cartDelta = new ArrayList<Product>();

        // Aucun delta si le panier apres ajout est vide
        if (cartBeforeAddAllProducts == null || cartAfterAddAllProducts.getContent().size() == 0) {
            return cartDelta;
        }


        for (CartElement element : cartAfterAddAllProducts.getContent()) {
            cartBeforeMap.put(element.getProduct().getIdentifier(), element);
        }

        // Example: a first cart A×3, B×1 and a second cart A×2 give [A, B], because B is missing
        // and A's quantity dropped; products found only in the second cart are ignored.
        for (CartElement element : cartBeforeAddAllProducts.getContent()) {
            // A missing product is added here and skipped by the check below, since its lookup
            // returns null, so each element contributes at most once.
            if (!cartBeforeMap.keySet().contains(element.getProduct().getIdentifier())) {
                cartDelta.add(element.getProduct());
            }

            CartElement oldElement = cartBeforeMap.get(element.getProduct().getIdentifier());
            if (oldElement != null && element.getQuantity() > oldElement.getQuantity()) {
                cartDelta.add(element.getProduct());
            }
        }

        return cartDelta;
    }

    /**
     * Computes the delta before replacing mOldCart, so the next event compares against the cart as
     * it is now.
     */
    public void onEvent(CartChangedEvent event) {
        List<Product> addAllDelta = getAddAllDelta(mOldCart, cartManager.getCart());
        showUnavailableProducts(addAllDelta);
        mOldCart = cartManager.getCart();
    }

}
