/*
 * Shows one product's detail in a dialog fragment: brand, name, quantity and per-unit price text,
 * prices, a promo or stock banner, a quantity control tied to the cart, the product's web page, a
 * variant picker, and horizontal lists of substitutes and cross-sell products. A newInstance
 * overload packs the product and its flags into the arguments. onCreate reads them, works out
 * stock and availability, sends page-view tracking and registers with EventBus; onViewCreated then
 * fills every view in a fixed order. Cart changes arrive through a broadcast receiver while the
 * fragment is resumed, and a matching ProductUnavailableEvent switches the view to unavailable.
 * The static ProductViewHolder.lookedUpProduct carries the first product of a chain to the
 * substitute or cross-sell details opened from it.
 */
package com.lanlevio.auchandirect.main.product;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.utils.AccessibilityUtils;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder;
import com.lanlevio.auchandirect.main.product.ui.AbsQuantityView;
import com.lanlevio.auchandirect.main.product.ui.VerticalQuantityView;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.events.ProductUnavailableEvent;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Registration comes in two pairs: EventBus runs from onCreate to onDestroy, and the cart receiver
 * runs from onResume to onPause. Each register call needs its matching unregister, or a second
 * registration or a leaked receiver follows.
 */
public class ProductDetailFragment extends BaseDialogFragment {

    /**
     * Used as the fragment-manager tag when a chosen variant is opened as a new detail dialog.
     */
    public static final String TAG = "ProductDetailFragment";
    public static final String TAG_SUBSTITUTION = "ProductDetailFragmentSubstitution";

    /**
     * Argument keys. PARAMETER_PRODUCT_STOCKOUT and PARAMETER_PRODUCT_AVAILABLE are written only
     * by the six- and seven-argument overloads, and PARAMETER_NB_SEARCH_RESULTS only by the
     * seven-argument one. onCreate and trackProductDetailAnalytics fall back to computed values or
     * -1 when a key is absent.
     */
    private static final String PARAMETER_PRODUCT = "PARAMETER_PRODUCT";
    private static final String PARAMETER_IS_VARIANT = "PARAMETER_IS_VARIANT";
    private static final String PARAMETER_NB_SEARCH_RESULTS = "PARAMETER_NB_SEARCH_RESULTS";
    private static final String PARAMETER_IS_FULLSCREEN = "PARAMETER_IS_FULLSCREEN";
    private static final String PARAMETER_PRODUCT_CONTEXT = "PARAMETER_PRODUCT_CONTEXT";
    private static final String PARAMETER_PRODUCT_STOCKOUT = "PARAMETER_PRODUCT_STOCKOUT";
    private static final String PARAMETER_PRODUCT_AVAILABLE = "PARAMETER_PRODUCT_AVAILABLE";

    /**
     * ButterKnife fills these views in onCreateView. They are null before that, so the set*
     * helpers may only run from onViewCreated onwards.
     */
    @BindView(R.id.fragment_product_detail_tv_description)
    TextView tvDescription;
    @BindView(R.id.fragment_product_detail_wv_product)
    WebView wvProduct;
    @BindView(R.id.fragment_product_detail_tv_origin)
    TextView tvOrigin;
    @BindView(R.id.fragment_product_detail_tv_unit)
    TextView tvUnit;
    @BindView(R.id.fragment_product_detail_tv_name)
    TextView tvName;
    @BindView(R.id.fragment_detail_ll_banner_container)
    LinearLayout llBannerContainer;
    @BindView(R.id.fragment_product_detail_tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.fragment_product_detail_tv_banner_duration)
    TextView tvBannerDuration;
    @BindView(R.id.fragment_product_detail_qv_shop)
    VerticalQuantityView qvShop;
    @BindView(R.id.fragment_product_detail_rv_substitute)
    RecyclerView rvSubstitute;
    @BindView(R.id.fragment_product_detail_rv_cross_selling)
    RecyclerView rvCrossSelling;
    @BindView(R.id.fragment_product_detail_ll_cross_selling_container)
    LinearLayout llCrossSellingContainer;
    @BindView(R.id.fragment_product_detail_ll_substitute_container)
    LinearLayout llSubstituteContainer;
    @BindView(R.id.fragment_product_detail_tv_crossed_price)
    TextView tvCrossedPrice;
    @BindView(R.id.fragment_product_detail_tv_price)
    TextView tvPrice;
    @BindView(R.id.fragment_product_detail_tv_waaoh)
    TextView tvWaaoh;
    @BindView(R.id.fragment_product_detail_btn_variant)
    Button btnVariant;

    /**
     * Set by initializeInjection. onCreate already uses cartManager and shelvesManager, so
     * injection has to happen before onCreate's body runs.
     */
    @Inject
    SearchManager searchManager;
    @Inject
    CartManager cartManager;
    @Inject
    UrlManager urlManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    TrackerManager trackerManager;
    @Inject
    UserManager userManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    ProductAlternativesManager productAlternativesManager;

    /**
     * Read once from the arguments in onCreate and never replaced. A variant or substitute gets
     * its own fragment instead.
     */
    private Product product;
    private boolean isVariant;
    private boolean isFullscreen;

    /**
     * Filled by trackProductDetailAnalytics from productContext and reused in the Adobe
     * add-to-cart strings. It stays "" for contexts whose switch branch does not set it.
     */
    private String productContextString = "";

    private ProductListAdapter substituteAdapter;
    private ProductListAdapter crossSellingAdapter;
    /**
     * Built once from product in onCreate. The quantity listener and the removal dialog use this
     * instance, not the fresh one the cart receiver builds.
     */
    private CartElement cartElement;

    /**
     * Formats with the default locale's symbols and layout, but onCreate forces the currency to
     * EUR before any view is filled.
     */
    private NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());

    /**
     * canBuy is derived in onViewCreated from the two flags below. isProductAvailable can later
     * flip to false in onEvent, but canBuy is not recomputed.
     */
    boolean canBuy;
    boolean isProductStockOut;
    boolean isProductAvailable;
    private ContextEnum productContext;
    /**
     * Empty except for the two order-detail contexts. It is appended right after
     * productContextString in the add-to-cart product strings.
     */
    private String eVar42 = "";

    @Override
    protected void initializeInjection() {
        // Injects the managers above through the activity's component. The fragment must be
        // attached to an activity at this point.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Base factory; the other overloads build on it. The Boolean parameters are auto-unboxed by
     * putBoolean, so passing null throws NullPointerException.
     */
    public static ProductDetailFragment newInstance(Product product, Boolean isVariant,
                                                    Boolean isFullscreen, ContextEnum context) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMETER_PRODUCT, product);
        bundle.putBoolean(PARAMETER_IS_VARIANT, isVariant);
        bundle.putBoolean(PARAMETER_IS_FULLSCREEN, isFullscreen);
        bundle.putSerializable(PARAMETER_PRODUCT_CONTEXT, context);
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    /**
     * Adds explicit stock and availability flags to the base arguments. onCreate still combines
     * them with the live checks, so they can only make the product more restricted.
     */
    public static ProductDetailFragment newInstance(Product product, Boolean isVariant, Boolean isFullscreen, ContextEnum context, boolean isProductOutOfStock, boolean isProductAvailable) {
        ProductDetailFragment productDetailFragment = newInstance(product, isVariant, isFullscreen, context);
        Bundle bundle = productDetailFragment.getArguments();
        bundle.putBoolean(PARAMETER_PRODUCT_STOCKOUT, isProductOutOfStock);
        bundle.putBoolean(PARAMETER_PRODUCT_AVAILABLE, isProductAvailable);
        productDetailFragment.setArguments(bundle);

        return productDetailFragment;
    }

    /**
     * Adds the search result count. Its presence switches trackProductDetailAnalytics from the
     * merchandising event to the search event.
     */
    public static ProductDetailFragment newInstance(Product product, Boolean isVariant,
                                                    Boolean isFullscreen, int nbSearchResults, ContextEnum context, boolean isProductStockOut, boolean isProductAvailable) {
        ProductDetailFragment productDetailFragment = newInstance(product, isVariant, isFullscreen, context, isProductStockOut, isProductAvailable);
        Bundle bundle = productDetailFragment.getArguments();
        bundle.putInt(PARAMETER_NB_SEARCH_RESULTS, nbSearchResults);
        productDetailFragment.setArguments(bundle);

        return productDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the dialog's title area, so the layout fills the whole window.
        setStyle(STYLE_NO_TITLE, 0);
        product = getArguments().getParcelable(PARAMETER_PRODUCT);

        // Cast to ContextEnum. trackProductDetailAnalytics switches on this value, so callers must
        // pass a non-null context.
        productContext = (ContextEnum) getArguments().getSerializable(PARAMETER_PRODUCT_CONTEXT);

        // Must come before trackProductDetailAnalytics, which reads every tracked product field
        // through cartElement.
        cartElement = cartManager.convertToCartElement(product);

        isVariant = getArguments().getBoolean(PARAMETER_IS_VARIANT);
        isFullscreen = getArguments().getBoolean(PARAMETER_IS_FULLSCREEN);

        // Sets the currency after the locale instance exists, so prices show in euros whatever the
        // device's locale.
        numberFormat.setCurrency(Currency.getInstance("EUR"));

        // Runs after product, productContext, cartElement and isVariant are set, since it reads
        // them all. It also sets productContextString and eVar42, which later add-to-cart tracking
        // reuses.
        trackProductDetailAnalytics();

        // The default expressions are evaluated even when the key is present, so both fallbacks
        // are always computed.
        isProductStockOut = getArguments().getBoolean(PARAMETER_PRODUCT_STOCKOUT, shelvesManager.isStockout(product));
        isProductAvailable = getArguments().getBoolean(PARAMETER_PRODUCT_AVAILABLE, product.isAvailableInStore());
        // Stock-out ends as the OR of the argument and shelvesManager. An argument of true is
        // kept; false is replaced by the live check.
        if (isProductStockOut == false) {
            isProductStockOut = shelvesManager.isStockout(product);
        }

        // Availability ends as the AND of the argument and product.isAvailableInStore(). An
        // argument of false is kept; true is replaced by the product's own flag.
        if ((isProductAvailable == true)) {
            isProductAvailable = product.isAvailableInStore();
        }

        // Records only the first product of a chain. Substitute or cross-sell details opened on
        // top find it already set and leave it, so their add-to-cart labels can name the product
        // they came from.
        if ((product != null) && (ProductViewHolder.lookedUpProduct == null)) {
            ProductViewHolder.lookedUpProduct = product;
        }
        // Subscribes onEvent for ProductUnavailableEvent until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is returned without attaching (false), as the dialog adds it itself.
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding must happen here, before onViewCreated calls the set* helpers that use the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Computed first because setPrices, and later trackAddToBasketEvent, read it. Example:
        // available and not stocked out gives true; any stock-out gives false.
        canBuy = isProductAvailable && !isProductStockOut;

        // setBanner runs before setUnavailable. An unavailable product ends with the unavailable
        // text and a hidden duration line, whatever setBanner wrote.
        setBanner();
        setBrand();
        setProductName();
        setProductLine();
        setUnit();
        setVariant();
        setPrices();
        setQuantityView();
        setUnavailable();
        setSubstitutes();
        // JavaScript is enabled for the product page. Setting a plain WebViewClient keeps link
        // navigation inside this WebView instead of handing it to an external browser.
        wvProduct.getSettings().setJavaScriptEnabled(true);
        wvProduct.setWebViewClient(new WebViewClient());
        wvProduct.setWebChromeClient(new WebChromeClient());
        // Loads the page for this product's identifier. setCrossSelling runs after this.
        wvProduct.loadUrl(urlManager.getProductUrl(product.getIdentifier()));
        setCrossSelling();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Window setup happens here rather than in onCreateView because the dialog and its window
        // exist by now. The transparent background lets the layout's own shape show.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fullscreen fills the window and uses the fullscreen animation style. Otherwise the
        // window is sized from the display.
        if (isFullscreen) {
            window.getAttributes().windowAnimations = R.style.Theme_AuchanDirect_DialogFragmentAnimation_Fullscreen;
            window.setLayout(MATCH_PARENT, MATCH_PARENT);
        } else {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float displayWidth = outMetrics.widthPixels;
            float displayHeight = outMetrics.heightPixels;

            // Window size is the display size divided by 1.4 and 1.2, truncated to int. Example:
            // 1080 x 1920 pixels gives 771 x 1600.
            getDialog().getWindow().setLayout((int) (displayWidth / 1.4f), (int) (displayHeight / 1.2f));
            window.getAttributes().windowAnimations = R.style.Theme_AuchanDirect_DialogFragmentAnimation;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart broadcasts are only received while the fragment is resumed. Changes made while it
        // is paused show at the next broadcast, not on resume.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume. Unregistering a receiver that was not registered
        // would throw.
        getActivity().unregisterReceiver(cartBroadCastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs on every dismissal, before lookedUpProduct is handled.
        trackerManager.restorePreviousScreenName();

        // Dismissing a substitute or cross-sell detail keeps lookedUpProduct for the detail
        // underneath. Any other dismissal, including one with a null context, clears it for the
        // next chain.
        if ((productContext == null) || ((productContext != ContextEnum.SUBSTITUTE) && (productContext != ContextEnum.CROSS_SELLING))) {
            ProductViewHolder.lookedUpProduct = null;
        }
    }

    // Keeps the quantity view and the product lists in sync with the cart
    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the element from the current cart on each broadcast. This local cartElement
            // shadows the field, so the field keeps its onCreate values.
            Cart localCart = cartManager.getCart();
            CartElement cartElement = cartManager.convertToCartElement(product);
            CartElement localElement = localCart.getElement(product.getIdentifier());
            // A product absent from the cart shows quantity 0. A present one takes both the
            // quantity and the maximum from the cart entry.
            if (localElement == null) {
                cartElement.setQuantity(0);
            } else {
                cartElement.setQuantity(localElement.getQuantity());
                cartElement.setMaxQuantity(localElement.getMaxQuantity());
            }
            qvShop.setCartElement(cartElement);

            // The adapters exist only when their sections were set up in onViewCreated. Redrawing
            // them lets their cells pick up the new cart quantities.
            if (substituteAdapter != null) {
                substituteAdapter.notifyDataSetChanged();
            }
            if (crossSellingAdapter != null) {
                crossSellingAdapter.notifyDataSetChanged();
            }
        }
    };

    private void setBrand() {
        // The brand is upper-cased with the default locale and shown in tvName, not tvDescription.
        tvName.setText(product.getBrand().toUpperCase(Locale.getDefault()));
    }

    private void setProductName() {
        // Visible text is the raw name. setDescriptionUnit builds a separate spoken content
        // description from it.
        tvDescription.setText(product.getName());
        setDescriptionUnit(product);
    }

    private void setProductLine() {
        // The product line is shown only when it is non-empty and differs from both the
        // description and the name; otherwise the view is GONE.
        if (product.getLineProduct() != null && !product.getLineProduct().isEmpty()) {
            if (!product.getLineProduct().equals(product.getDescription()) && !product.getLineProduct().equals(product.getName())) {
                tvOrigin.setText(product.getLineProduct());
                tvOrigin.setVisibility(View.VISIBLE);
            } else {
                tvOrigin.setVisibility(View.GONE);
            }
        } else {
            tvOrigin.setVisibility(View.GONE);
        }
    }

    private void setVariant() {
        // Variants are fetched asynchronously. The button stays in its layout state until the
        // response arrives, and is hidden on an empty list, an error or no variants.
        if (product.hasVariant()) {
            productAlternativesManager.getVariantsAction(product.getIdentifier(), new WsDelegate<List<Product>>() {
                @Override
                public void onSuccess(final List<Product> variantProducts) {
                    if (!variantProducts.isEmpty()) {
                        btnVariant.setVisibility(View.VISIBLE);
                        btnVariant.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The adapter and dialog are built on each click from the list
                                // captured at fetch time, so clicks after a fetch do not refetch.
                                VariantAdapter adapter = new VariantAdapter(getActivity(), variantProducts);

                                new AlertDialog.Builder(getActivity())
                                        .setTitle(getResources().getString(R.string.dialog_variants_title))
                                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int position) {
                                                // Opens the chosen variant as a new detail with
                                                // isVariant true, fullscreen taken from a resource
                                                // bool and the same context. It is shown before this
                                                // list dialog and this fragment are dismissed.
                                                ProductDetailFragment.newInstance(variantProducts.get(position),
                                                        true,
                                                        getResources().getBoolean(R.bool.is_product_detail_fullscreen),
                                                        productContext)
                                                        .show(getActivity().getSupportFragmentManager(), TAG);
                                                dialogInterface.dismiss();
                                                dismiss();
                                            }
                                        })
                                        .show();
                            }
                        });
                    } else {
                        btnVariant.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(List<WsError> errors) {
                    btnVariant.setVisibility(View.GONE);
                }
            });

        } else {
            btnVariant.setVisibility(View.GONE);
        }
    }

    private void setUnit() {
        if (product.getUnit() != null && !product.getUnit().isEmpty()) {
            // Visible text comes from getUnitTextFormatted; the lines below build only the spoken
            // content description.
            tvUnit.setText(getUnitTextFormatted());

            String unitPerLbl = "";

            // Picks the spoken per-unit suffix for l, g and kg, compared in lower case. Any other
            // unit leaves unitPerLbl empty, so the spoken price-per-unit has no unit after it.
            switch (product.getUnit().toLowerCase()) {
                case "l":
                    unitPerLbl = getString(R.string.unit_l_content_description);
                    break;
                case "g":
                    unitPerLbl = getString(R.string.unit_g_content_description);
                    break;
                case "kg":
                    unitPerLbl = getString(R.string.unit_kg_content_description);
                    break;
                default:
                    product.getUnit();
                    break;
            }

            String label;
            // Units are tested longest first because "kg" contains "g" and "cl" contains "l".
            // Testing "g" first would leave a stray "k" in "1kg". Only the first matching unit is
            // replaced, in the lower-cased text, so "1KG" reads as kilograms too. replace() also
            // substitutes every occurrence of the letters, not just the unit.
            if (product.getLibelleQuantity().toLowerCase().contains("kg")) {
                label = product.getLibelleQuantity().toLowerCase().replace("kg", getActivity().getString(R.string.single_unit_kg_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("cl")) {
                label = product.getLibelleQuantity().toLowerCase().replace("cl", getActivity().getString(R.string.single_unit_cl_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("g")) {
                label = product.getLibelleQuantity().toLowerCase().replace("g", getActivity().getString(R.string.single_unit_g_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("l")) {
                label = product.getLibelleQuantity().toLowerCase().replace("l", getActivity().getString(R.string.single_unit_l_content_description));
            } else {
                label = product.getLibelleQuantity();
            }

            // Every "x" in the label becomes the spoken multiplication word. Example: "6x1l" first
            // becomes "6x1" plus the litre word, then its "x" is replaced too.
            if (label.contains("x")) {
                label = label.replace("x", getActivity().getString(R.string.x_content_description));
            }
            // Adds the per-unit price only when the product has one. getPriceQuantity is in
            // hundredths, so 1250 is spoken as 12.50 in euro format, followed by the unit suffix.
            tvUnit.setContentDescription(label
                    + ((product.hasPriceQuantityUnit()) ? " - " + numberFormat.format(product.getPriceQuantity() / 100.0) + unitPerLbl : ""));


        }

    }

    /**
     * Example: quantity label "1kg", getPriceQuantity 1250 and unit "kg" give "1kg - " plus 12.50
     * in euro format plus "/kg". Without a price-quantity unit only "1kg" is returned.
     */
    private String getUnitTextFormatted() {
        return product.getLibelleQuantity()
                + ((product.hasPriceQuantityUnit()) ? " - "
                + numberFormat.format(product.getPriceQuantity() / 100.0) + "/" + product.getUnit() : "");
    }

    private void setPrices() {
        // Unlike getPriceQuantity, getPrice is formatted without dividing by 100.
        String currentPrice = numberFormat.format(product.getPrice());
        // A zero price shows nothing but keeps its space (INVISIBLE, not GONE). Its content
        // description is then the spoken prefix alone.
        if (product.getPrice() == 0f) {
            currentPrice = "";
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
        }
        tvPrice.setText(currentPrice);
        tvPrice.setContentDescription(getString(R.string.price_content_description) + currentPrice);
        // The struck-through old price is shown only when it is non-zero and the product can be
        // bought. Stocked-out or unavailable products show only the current price.
        if ((product.getCrossedPrice() != 0) && canBuy) {
            String crossedPrice = numberFormat.format(product.getCrossedPrice());
            tvCrossedPrice.setVisibility(View.VISIBLE);
            tvCrossedPrice.setText(crossedPrice);
            tvCrossedPrice.setContentDescription(getString(R.string.crossed_price_content_description) + crossedPrice);
            // ORs the strike-through flag into the existing paint flags, so other flags on the
            // view are kept.
            tvCrossedPrice.setPaintFlags(tvCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvCrossedPrice.setVisibility(View.GONE);
        }
        // Promo prices get the secondary colour and a promo shape. The else branch resets both,
        // because this method can run on a view already styled.
        if (product.isPromo()) {
            tvPrice.setTextColor(getActivity().getResources().getColor(R.color.secondary_color));
            tvPrice.setBackgroundResource(R.drawable.shape_price_promo);
        } else {
            tvPrice.setTextColor(getActivity().getResources().getColor(R.color.main_color));
            tvPrice.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
        if (product.hasJackpot()) {
            tvWaaoh.setVisibility(View.VISIBLE);
            if (product.getJackpotType() == Product.JackpotType.CT) {
                // Type CT shows the value as a whole percentage. The int cast truncates, so 15.9
                // shows as "15 %". Other types format the value as euros.
                tvWaaoh.setText(String.format(Locale.getDefault(), "%d %s", (int) product.getJackpotValue(), "%"));
            } else {
                tvWaaoh.setText(numberFormat.format(product.getJackpotValue()));
            }
            // The spoken text is built from the text just set, so it matches whichever format was
            // chosen above.
            tvWaaoh.setContentDescription(getString(R.string.waaoh_card_content_description) + (tvWaaoh.getText()));
        } else {
            tvWaaoh.setVisibility(View.GONE);
        }
    }

    private void setQuantityView() {
        // Guarded against null, although setBanner and setUnavailable above call qvShop without a
        // check.
        if (qvShop != null) {
            qvShop.setCartElement(cartElement);

            // The listener keeps its own cart and tracking logic. The cart receiver only pushes
            // refreshed elements back into the view.
            qvShop.setOnQuantityChangedListener(new AbsQuantityView.OnQuantityChangedListener() {
                @Override
                public void OnQuantityChanged(int oldQuantity, int newQuantity) {
                    Cart localCart = cartManager.getCart();
                    // Only increases starting below the element's maximum count as add-to-basket.
                    // Example: with maximum 5, going from 4 to 5 is tracked, but an increase
                    // starting at 5 is not.
                    if (oldQuantity < newQuantity && oldQuantity < cartElement.getMaxQuantity()) {
                        trackAddToBasketEvent();
                    }
                    // Called before the cart is changed, so trackActionAdobe sees the cart size
                    // before this add.
                    trackActionAdobe(oldQuantity, newQuantity);
                    if (newQuantity != 0) {
                        // Adds the difference, which is negative for a decrease. Example: going
                        // from 3 to 1 adds -2. saveCart is then called with a null second
                        // argument.
                        localCart.addProduct(product, newQuantity - oldQuantity);
                        cartManager.saveCart(localCart, null);
                        if (oldQuantity < newQuantity) {
                            // The spoken announcement uses the description's content description
                            // and the unit price, not the new total.
                            AccessibilityUtils.makeAccessibilityAnnouncement(qvShop, String.format(getString(R.string.qv_add_event_content_description), tvDescription.getContentDescription(), numberFormat.format(product.getPrice())));
                        } else {
                            AccessibilityUtils.makeAccessibilityAnnouncement(qvShop, String.format(getString(R.string.qv_remove_event_content_description), tvDescription.getContentDescription(), numberFormat.format(product.getPrice())));
                        }
                    } else {
                        // At zero the cart is not changed here. The field cartElement goes to
                        // RemoveProductFromCartDialog instead.
                        RemoveProductFromCartDialog.newInstance(cartElement).show(getActivity().getSupportFragmentManager(), "RemoveProductFromCartDialog");
                    }
                }
            });
        }
    }

    /**
     * Sends nothing on a decrease. A first add (old quantity 0) and a later increase send
     * different Adobe actions.
     */
    private void trackActionAdobe(int oldQuantity, int newQuantity) {
        if (oldQuantity == 0) {
            // First add. The product string is ";<id>;;;event32=<crossed price, or price when
            // crossed is 0>|event35=<price>;eVar28=<context><eVar42>". The flag is "1" if the cart
            // was empty, otherwise "0", and the count is size+1. Example: two lines in the cart
            // give "0" and "3".
            adobeTracker.setProductData(";"
                    + cartElement.getProduct().getIdentifier()
                    + ";;;event32="
                    + (cartElement.getProduct().getCrossedPrice() == 0
                    ? cartElement.getProduct().getPrice()
                    : cartElement.getProduct().getCrossedPrice())
                    + "|event35="
                    + cartElement.getProduct().getPrice()
                    + ";eVar28=" + productContextString + eVar42, "event32,event35,scAdd", "" + product.getPrice(), "1", null, "1",
                    (cartManager.getCart().getContent().size() == 0) ? "1" : "0", Integer.toString(cartManager.getCart().getContent().size() + 1), null)
                    .sendTrackAction(AdobeTrackerGlobal.ACTION_ADDNEWPRODUCTTOCARD);
        } else if (oldQuantity < newQuantity) {
            // Increase of a product already in the cart: same product string, but only the two
            // events and the fixed "1" argument.
            adobeTracker.setProductData(";"
                    + cartElement.getProduct().getIdentifier()
                    + ";;;event32="
                    + (cartElement.getProduct().getCrossedPrice() == 0
                    ? cartElement.getProduct().getPrice()
                    : cartElement.getProduct().getCrossedPrice())
                    + "|event35="
                    + cartElement.getProduct().getPrice()
                    + ";eVar28=" + productContextString + eVar42, "event32,event35", null, null, "1", null, null, null, null)
                    .sendTrackAction(AdobeTrackerGlobal.ACTION_ADDQUANTITYTOCARD);
        }
    }

    private void setBanner() {
        // An unavailable or stocked-out product hides the quantity control and shows a warning
        // banner. The stock-out text takes precedence when both apply.
        if ((isProductAvailable == false) || isProductStockOut) {
            qvShop.setVisibility(View.GONE);
            tvBannerTitle.setTextColor(getResources().getColor(R.color.secondary_color));
            if (isProductStockOut) {
                tvBannerTitle.setText(getString(R.string.product_detail_banner_stockout));
            } else {
                tvBannerTitle.setText(getString(R.string.cell_product_unavailable));
            }
            llBannerContainer.setVisibility(View.VISIBLE);
            llBannerContainer.setBackgroundColor(getResources().getColor(R.color.secondary_cta));
        } else if (product.isPromo()) {
            String title = product.getTeaser();
            // Capitalises only the first character of the teaser; the rest is left as is.
            String formattedTitle = title.substring(0, 1).toUpperCase() + title.substring(1);
            tvBannerTitle.setText(formattedTitle);
            String startPromoDate = getFormattedDateForPromo(product.getStartPromo());
            String endPromoDate = getFormattedDateForPromo(product.getEndPromo());
            // Both dates give the "between" text, only an end date gives "until", and anything
            // else gives the generic availability text. A start date without an end date also
            // falls through to the generic text.
            if ((endPromoDate != null) && (startPromoDate != null)) {
                tvBannerDuration.setText(String.format(getString(R.string.product_detail_banner_promo_between), startPromoDate, endPromoDate));
            } else if (endPromoDate != null) {
                tvBannerDuration.setText(String.format(getString(R.string.product_detail_banner_promo_until), endPromoDate));
            } else {
                tvBannerDuration.setText(getString(R.string.product_detail_banner_promo_time_availability));
            }
            tvBannerDuration.setVisibility(View.VISIBLE);
            llBannerContainer.setVisibility(View.VISIBLE);
            llBannerContainer.setBackgroundColor(getResources().getColor(R.color.promo));
            // Alpha is on the 0-255 scale, so 217 leaves the promo background partly transparent.
            llBannerContainer.getBackground().setAlpha(217);
        } else {
            llBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null input or any parse failure. setBanner treats that the same as a
     * missing date.
     */
    private String getFormattedDateForPromo(String rawDate) {
        if (rawDate == null) {
            return null;
        }
        String formattedDate;
        // The input must match day-month-year with dashes, then a 24-hour time. Other layouts
        // throw and end in the catch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(rawDate);
            Calendar currentDateCalendar = Calendar.getInstance();
            currentDateCalendar.setTime(date);
            int day = currentDateCalendar.get(Calendar.DAY_OF_MONTH);
            String month = currentDateCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            String year = String.valueOf(currentDateCalendar.get(Calendar.YEAR));
            // The month name comes from the default locale and only its first letter is
            // upper-cased.
            String formattedMonth = month.substring(0, 1).toUpperCase() + month.substring(1, month.length());
            // The day is zero-padded to two digits, then the month name and the year follow,
            // separated by spaces.
            formattedDate = String.format("%1$02d", day) + " " + formattedMonth + " " + year;
        } catch (Exception e) {
            return null;
        }
        return formattedDate;
    }

    private void setUnavailable() {
        // Runs after setBanner and again from onEvent. It forces the unavailable banner and hides
        // the promo duration line, which setBanner may have shown.
        if (isProductAvailable == false) {
            qvShop.setVisibility(View.GONE);
            tvBannerTitle.setTextColor(getResources().getColor(R.color.secondary_color));
            tvBannerTitle.setText(getString(R.string.cell_product_unavailable));
            llBannerContainer.setVisibility(View.VISIBLE);
            llBannerContainer.setBackgroundColor(getResources().getColor(R.color.secondary_cta));
            tvBannerDuration.setVisibility(View.GONE);
        }
    }

    private void setSubstitutes() {
        // Substitutes are offered only for stock-outs that shelvesManager reports as having one.
        // The section is shown at once and hidden again if the fetch returns nothing.
        if (isProductStockOut && shelvesManager.hasSubstituteForProduct(product.getIdentifier())) {
            llSubstituteContainer.setVisibility(View.VISIBLE);
            // The adapter starts with an empty list and gets the SUBSTITUTE context. Details
            // opened from it then keep lookedUpProduct on dismissal.
            substituteAdapter = new ProductListAdapter(ContextEnum.SUBSTITUTE, new ArrayList<Product>(), getActivity(), ProductListAdapter.Type.HORIZONTAL_LIST);
            rvSubstitute.setHasFixedSize(true);
            rvSubstitute.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvSubstitute.setAdapter(substituteAdapter);
            productAlternativesManager.getSubstitutesAction(product.getIdentifier(), new WsDelegate<List<Product>>() {
                @Override
                public void onSuccess(List<Product> products) {
                    // An empty result or an error hides the whole container rather than showing an
                    // empty strip.
                    if (!products.isEmpty()) {
                        substituteAdapter.updateList(products);
                    } else {
                        llSubstituteContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(List<WsError> errors) {
                    llSubstituteContainer.setVisibility(View.GONE);
                }
            });
        } else {
            llSubstituteContainer.setVisibility(View.GONE);
        }
    }

    private void setCrossSelling() {
        // Same pattern as setSubstitutes, keyed on hasComplement, using the CROSS_SELLING context
        // and the cross-sells fetch.
        if (product.hasComplement()) {
            llCrossSellingContainer.setVisibility(View.VISIBLE);
            crossSellingAdapter = new ProductListAdapter(ContextEnum.CROSS_SELLING, new ArrayList<Product>(), getActivity(), ProductListAdapter.Type.HORIZONTAL_LIST);
            rvCrossSelling.setHasFixedSize(true);
            rvCrossSelling.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvCrossSelling.setAdapter(crossSellingAdapter);
            productAlternativesManager.getCrossSellsAction(product.getIdentifier(), new WsDelegate<List<Product>>() {
                @Override
                public void onSuccess(List<Product> products) {
                    if (!products.isEmpty()) {
                        crossSellingAdapter.updateList(products);
                    } else {
                        llCrossSellingContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(List<WsError> errors) {
                    llCrossSellingContainer.setVisibility(View.GONE);
                }
            });
        } else {
            llCrossSellingContainer.setVisibility(View.GONE);
        }
    }

    protected void trackAddToBasketEvent() {
        // The default label also covers a null context and contexts without their own case.
        String actionLabel = "Ajout panier";
        if (productContext != null) {
            switch (productContext) {
                case CLASSIC:
                    actionLabel = "Ajout panier";
                    break;
                case TOP_CART:
                    actionLabel = "ajout panier via top panier";
                    break;
                case ORDER_IN_PROGRESS_DETAIL:
                    actionLabel = "Ajout panier via commande en cours";
                    break;
                case ORDER_DELIVERED_DETAIL:
                    actionLabel = "Ajout panier via commande livree";
                    break;
                case SUBSTITUTE:
                    actionLabel = "Ajout panier substitution";
                    break;
                case CROSS_SELLING:
                    actionLabel = "Ajout panier cross";
                    break;
                default:
                    actionLabel = "Ajout panier";
                    break;
            }

        }

        // Uses canBuy from onViewCreated, so a later ProductUnavailableEvent does not change this
        // label.
        String stockLabel = canBuy ? "Produit en stock" : "Produit indisponible";
        // The zip code is sent only for a logged-in session; otherwise a fixed placeholder is
        // sent.
        String zipcode = userManager.getUserSession().isLogged() ? String.valueOf(userManager.getUserSession().getZipCode()) : "non spécifié";

        String label;
        // A product reached from a substitute or cross-sell list adds the looked-up product's name
        // and identifier. Example: "Name|id|OtherName|otherId"; otherwise "Name|id".
        if (productContext != null && (productContext == ContextEnum.SUBSTITUTE || productContext == ContextEnum.CROSS_SELLING) && ProductViewHolder.lookedUpProduct != null) {
            label = String.format("%s|%s|%s|%s", product.getName(), product.getIdentifier(), ProductViewHolder.lookedUpProduct.getName(), ProductViewHolder.lookedUpProduct.getIdentifier());
        } else {
            label = String.format("%s|%s", product.getName(), product.getIdentifier());
        }

        // The event value is the price cast to long, which truncates: 2.99 is sent as 2.
        trackerManager.sendTrackEvent("Merchandising",
                actionLabel,
                label,
                (long) product.getPrice(),
                new TrackerDimension(1, "layer/ajout"),
                new TrackerDimension(17, String.format("%s|%s", product.getName(), product.getIdentifier())),
                new TrackerDimension(18, stockLabel),
                new TrackerDimension(19, zipcode));
    }

    private void trackProductDetailAnalytics() {
        // Everything is skipped for a null product. Otherwise one page view, one Adobe page and
        // product state, and one search or merchandising event are sent.
        if (product != null) {
            Category category = shelvesManager.getCategory(product.getCategoryIdentifier());
            String categoryName = category == null ? "" : category.getName();

            String screenName;
            if (isVariant) {
                // A variant's screen name ignores the current screen:
                // "fiche-produit-variante/<name>/<id>" splits into three parts, so the levels
                // below come only from the context.
                screenName = "fiche-produit-variante/" + cartElement.getProduct().getName() + "/" + cartElement.getProduct().getIdentifier();
            } else {
                // Appends "/<name>-<id>" to the current screen name. Example: "s/a/b/c" and
                // product "Jus" with id 42 give "s/a/b/c/Jus-42".
                screenName = trackerManager.getCurrentScreenName() + "/" + cartElement.getProduct().getName() + "-" + cartElement.getProduct().getIdentifier();
            }

            String level1 = null;
            String level2 = null;
            String level3 = null;

            String[] splittedScreenName = screenName.split("/");
            // Levels come from the path only when it has exactly five parts. In the example above
            // level1 is "a" and level2 is "b". A "/" inside the product name changes the part
            // count.
            if (splittedScreenName.length == 5) {
                level1 = splittedScreenName[1];
                level2 = splittedScreenName[2];
            }

            // Sets productContextString and eVar42 for later add-to-cart tracking. level3 is taken
            // from the path only for CLASSIC and SHELVES ("c" in the example); other contexts use
            // fixed text or leave it null.
            switch (productContext) {
                case CLASSIC:
                    productContextString = "panier";
                    level3 = splittedScreenName.length == 5 ? splittedScreenName[3] : null;
                    break;
                case PAC:
                    productContextString = "campagne interne";
                    break;
                case PROMO:
                    productContextString = "promotions";
                    break;
                case SEARCH:
                    level3 = "recherche";
                    productContextString = "recherche";
                    break;
                case SHELVES:
                    productContextString = "sous-rayon";
                    level3 = splittedScreenName.length == 5 ? splittedScreenName[3] : null;
                    break;
                case TOP_CART:
                    level3 = "mon top panier";
                    productContextString = "recommandations";
                    break;
                case ORDER_IN_PROGRESS_DETAIL:
                    level3 = "mes commandes";
                    productContextString = "commandes en cours";
                    eVar42 = "|eVar42=commandes en cours";
                    break;
                case ORDER_DELIVERED_DETAIL:
                    level3 = "mes commandes";
                    productContextString = "commandes livrees";
                    eVar42 = "|eVar42=commandes livrees";
                    break;
                case SUBSTITUTE:
                    productContextString = "suggestions";
                    break;
                case CROSS_SELLING:
                    productContextString = "y avez vous pensé";
                    break;
                default:
                    level3 = "autre";
                    break;
            }

            // Each level still null becomes the fixed fallback, so vpn always has three filled
            // parts.
            level1 = level1 == null ? "autre" : level1;
            level2 = level2 == null ? "autre" : level2;
            level3 = level3 == null ? "autre" : level3;

            // Example: levels a, b and c give "a|b|c".
            String vpn = String.format("%s|%s|%s", level1, level2, level3);

            trackerManager.sendTrackPageView(screenName,
                    new TrackerDimension(1, "DetailProduit"),
                    new TrackerDimension(10, level3 == null ? "autre" : level3),
                    new TrackerDimension(11, vpn),
                    new TrackerDimension(15, product.getBrand()),
                    new TrackerDimension(16, String.format("%s|%s", categoryName, cartElement.getProduct().getCategoryIdentifier())),
                    new TrackerDimension(17, String.format("%s|%s|%s", cartElement.getProduct().getName(),
                            cartElement.getProduct().getIdentifier(),
                            cartElement.getProduct().getIdentifier())),
                    new TrackerDimension(18, cartElement.getProduct().isAvailableInStore() ? "Produit en stock" : "Produit indisponible")
            );

            // The second path part picks the Adobe page data. For a variant this part is the
            // product name.
            if (splittedScreenName[1].equals("accueil")) {
                adobeTracker.setPageData("detail produit",
                        "/fiche-produit/"
                                + cartElement.getProduct().getIdentifier()
                                + "/"
                                + cartElement.getProduct().getName()
                                + "/"
                                + cartElement.getProduct().getBrand(),
                        "",
                        "",
                        splittedScreenName.length > 3 ? splittedScreenName[3] : "");
            } else {
                // Search context sends empty level fields. Other contexts take parts 2, 1 and 3 of
                // the path when they exist, and "" otherwise.
                if (productContextString.equals("recherche")) {
                    adobeTracker.setPageData("detail produit",
                            "/fiche-produit/"
                                    + cartElement.getProduct().getIdentifier()
                                    + "/"
                                    + cartElement.getProduct().getName()
                                    + "/"
                                    + cartElement.getProduct().getBrand(),
                            "",
                            "",
                            "");
                } else {
                    adobeTracker.setPageData("detail produit",
                            "/fiche-produit/"
                                    + cartElement.getProduct().getIdentifier()
                                    + "/"
                                    + cartElement.getProduct().getName()
                                    + "/"
                                    + cartElement.getProduct().getBrand(),
                            splittedScreenName.length > 2 ? splittedScreenName[2] : "",
                            splittedScreenName.length > 1 ? splittedScreenName[1] : "",
                            splittedScreenName.length > 3 ? splittedScreenName[3] : "");
                }
            }
            // Product view string: "<id>;;;event31=<crossed price, or price when crossed is
            // 0>|event34=<price>;eVar28=<context>". eVar42 is not appended here.
            adobeTracker.setProductData(cartElement.getProduct().getIdentifier()
                    + ";;;event31="
                    + (cartElement.getProduct().getCrossedPrice() == 0
                    ? cartElement.getProduct().getPrice()
                    : cartElement.getProduct().getCrossedPrice())
                    + "|event34="
                    + cartElement.getProduct().getPrice()
                    + ";eVar28=" + productContextString, "1", "1", "event31,event34,prodView")
                    .sendTrackState(AdobeTrackerGlobal.STATE_PRODUCT_VIEW);

            // -1 means the key was absent, that is, not opened through the search-count overload.
            // Zero results still counts as a search and sends the search event with value 0.
            int nbSearchResults = getArguments().getInt(PARAMETER_NB_SEARCH_RESULTS, -1);
            if (nbSearchResults > -1) {
                trackerManager.sendTrackEvent("Recherche",
                        "Produit",
                        String.format("%s|%s", product.getName(), product.getIdentifier()),
                        (long) nbSearchResults,
                        new TrackerDimension(1, "DetailProduit"),
                        new TrackerDimension(15, product.getBrand()),
                        new TrackerDimension(16, String.format("%s|%s", categoryName, product.getCategoryIdentifier())),
                        new TrackerDimension(17, String.format("%s|%s|%s", product.getName(), product.getIdentifier(), product.getIdentifier())),
                        new TrackerDimension(18, product.isAvailableInStore() ? "Produit en stock" : "Produit indisponible")
                );
            } else {
                trackerManager.sendTrackEvent("Merchandising",
                        "Fiche produit",
                        String.format("%s|%s", product.getName(), product.getIdentifier()),
                        (long) product.getPrice(),
                        new TrackerDimension(1, "DetailProduit"),
                        new TrackerDimension(15, product.getBrand()),
                        new TrackerDimension(16, String.format("%s|%s", categoryName, product.getCategoryIdentifier())),
                        new TrackerDimension(17, String.format("%s|%s|%s", product.getName(), product.getIdentifier(), product.getIdentifier())),
                        new TrackerDimension(18, product.isAvailableInStore() ? "Produit en stock" : "Produit indisponible"));
            }
        }
    }

    /**
     * Called by EventBus on the thread it uses for onEvent. Only an event whose product id matches
     * this product, ignoring case, has any effect.
     */
    public void onEvent(ProductUnavailableEvent event) {
        if (product.getIdentifier().equalsIgnoreCase(event.getProductId())) {
            adobeTracker.setPageData("conflit stock", "/conflit-stock", "conflit-stock", "", "").setConflictData("stock").sendTrackState(AdobeTrackerGlobal.STATE_MISSING_PRODUCTS);
            // Marks the product unavailable before setUnavailable redraws the banner. canBuy is
            // not recomputed.
            isProductAvailable = false;
            setUnavailable();
        }
    }

    /**
     * Builds spoken text from a name segment. Without a comma the text comes back unchanged, in
     * its original case. With commas, the first part is kept and the unit and "x" words are
     * spelled out in the remainder.
     */
    private String setUnit(String unitText) {
        String unitLabel = "";

        if (unitText.contains(",")) {
            String[] libelleName = unitText.toLowerCase().split(",");
            // Rejoins parts 1 onwards with commas. The comma after part 0 is dropped, so "jus,
            // 6x20cl" gives the remainder " 6x20cl".
            for (int idx = 1; idx < libelleName.length; idx++) {
                unitLabel += libelleName[idx] + (idx == (libelleName.length - 1) ? "" : ",");
            }
            // Same longest-first unit order as in setUnit(), but applied to the comma-joined
            // remainder.
            if (unitLabel.toLowerCase().contains("kg")) {
                unitLabel = unitLabel.replace("kg", getActivity().getString(R.string.single_unit_kg_content_description));
            } else if (unitLabel.toLowerCase().contains("cl")) {
                unitLabel = unitLabel.replace("cl", getActivity().getString(R.string.single_unit_cl_content_description));
            } else if (unitLabel.toLowerCase().contains("g")) {
                unitLabel = unitLabel.replace("g", getActivity().getString(R.string.single_unit_g_content_description));
            } else if (unitLabel.toLowerCase().contains("l")) {
                unitLabel = unitLabel.replace("l", getActivity().getString(R.string.single_unit_l_content_description));
            }

            if (unitLabel.toLowerCase().contains("x")) {
                unitLabel = unitLabel.replace("x", getActivity().getString(R.string.x_content_description));
            }

            // Example: "jus, 6x20cl" becomes "jus" + " 6" + the x word + "20" + the cl word.
            unitText = libelleName[0] + unitLabel;
        }
        return unitText;
    }

    /**
     * Sets only the spoken description of tvDescription. Nothing changes when the name is null or
     * empty, and the visible text stays the raw name.
     */
    protected void setDescriptionUnit(Product product) {
        if ((product.getName() != null) && (!product.getName().isEmpty())) {
            String productName = "";
            String productQuantity = "";
            if (product.getName().contains("+")) {
                // Splits the lower-cased name on "+", so the plus sign itself is not spoken.
                String[] libelleQuantity = product.getName().toLowerCase().split("\\+");
                // With a name ending in "+", the split has one element. productName is set, the
                // second index throws and is caught, and productQuantity stays "".
                try {
                    productName = setUnit(libelleQuantity[0]);
                    productQuantity = setUnit(libelleQuantity[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The two processed parts are joined with no separator between them.
                tvDescription.setContentDescription(productName + productQuantity);
            } else {
                // A name without "+" goes through setUnit in its original case. setUnit only
                // lower-cases when a comma is present.
                tvDescription.setContentDescription(setUnit(product.getName()));
            }
        }
    }
}
