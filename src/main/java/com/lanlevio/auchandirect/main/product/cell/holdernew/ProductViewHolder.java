/*
 * Renders one product as a list cell and turns taps on it into cart changes, navigation and
 * analytics. The adapter creates the holder with an activity, which injects the managers when it
 * is a BaseActivity. bind then caches the product, its cart element and its availability flags and
 * fills each view in a fixed order. The adapter can later override availability through setIsMaxed
 * and setIsUnvailable. Later taps use the state that bind and those setters leave behind: the cell
 * click opens a product detail dialog, the suggest button loads substitutes, and the quantity view
 * updates the cart and sends tracking events.
 */
package com.lanlevio.auchandirect.main.product.cell.holdernew;

import android.app.Activity;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerDimension;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.AccessibilityUtils;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.cart.dialogs.RemoveProductFromCartDialog;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductDetailFragment;
import com.lanlevio.auchandirect.main.product.ui.AbsQuantityView;
import com.lanlevio.auchandirect.main.product.ui.HorizontalQuantityView;
import com.lanlevio.auchandirect.main.suggestions.SuggestionDialogFragment;
import com.lanlevio.edrive.manager.cart.Cart;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.cart.events.OnUnavailableCartProductsEvent;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.search.SearchManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.nineoldandroids.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProductViewHolder extends RootViewHolder {

    private final static String TAG = "ProductViewHolder";

    /**
     * Static, so it is shared by every holder in the process. The suggest flow sets it just before
     * opening the suggestions dialog, and trackAddToBasketEvent reads it when a substitute or
     * cross-selling cell later adds to the cart. That links the added product to the one it
     * replaces.
     */
    public static Product lookedUpProduct;

    @Inject
    UrlManager urlManager;
    @Inject
    CartManager cartManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    TrackerManager trackerManager;
    @Inject
    WarnManager warnManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    ProductAlternativesManager mProductAlternativesManager;
    @Inject
    UserManager userManager;

    @Inject
    SearchManager searchManager;

    /**
     * The bind* state below is rebuilt on each bind. The click listeners read it later, so it must
     * describe the product currently shown in the recycled view.
     */
    protected Product product;
    protected CartElement cartElement;
    protected boolean isProductAvailable;
    protected boolean isProductStockOut;
    protected boolean canBuy;
    /**
     * The currency formatter uses the default locale for separators and symbol placement, but the
     * constructor forces the currency to EUR.
     */
    protected NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());

    protected Activity activity;
    //Context for adobe tracking
    protected ContextEnum productContext;
    protected TextView tvAvailibility, tvBanner;
    protected ImageView ivProduct;
    protected TextView tvName, tvDescription, tvOrigin, tvUnit;
    protected TextView tvPrice, tvCrossedPrice, tvWaaoh;
    protected HorizontalQuantityView qvShop;
    protected TextView btnSuggest;
    /**
     * -1 means no search result count was given. cellClickListener treats any value above -1 as a
     * click from search results: it sends a search tracking action and passes the count to the
     * detail dialog.
     */
    int nbSearchResults = -1;

    /**
     * The anonymous listener fields are initialised after super() returns and before this body
     * runs, so cellClickListener is already non-null when it is attached here. Injection only
     * happens for a BaseActivity. bind and the listeners depend on the injected managers, so
     * another activity type leaves them null.
     */
    public ProductViewHolder(ContextEnum context, View itemView, Activity a) {
        super(itemView);
        itemView.setOnClickListener(cellClickListener);
        productContext = context;
        activity = a;
        if (a instanceof BaseActivity) {
            ((BaseActivity) a).getAuchanDirectComponent().inject(this);
        }
        tvAvailibility = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_availibility);
        // The banner and suggest views exist only in some cell layouts. They stay null when
        // absent, and every later use checks for null first.
        tvBanner = itemView.findViewById(R.id.concrete_cell_product_card_tv_banner)!=null?(TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_banner):null;
        ivProduct = (ImageView) itemView.findViewById(R.id.concrete_cell_product_card_iv_product);
        tvName = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_name);
        tvDescription = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_description);
        tvOrigin = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_origin);
        tvUnit = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_unit);
        tvPrice = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_price);
        tvCrossedPrice = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_crossed_price);
        tvWaaoh = (TextView) itemView.findViewById(R.id.concrete_cell_product_card_tv_waaoh);
        qvShop = (HorizontalQuantityView) itemView.findViewById(R.id.concrete_cell_product_card_qv_shop);
        btnSuggest = itemView.findViewById(R.id.concrete_cell_product_card_btn_suggest)!= null?(TextView) itemView.findViewById(R.id.concrete_cell_product_card_btn_suggest):null;
        // Forces euros whatever the device locale. All prices on the cell, in the spoken
        // descriptions and on the basket button use this one formatter.
        numberFormat.setCurrency(Currency.getInstance("EUR"));

        if(btnSuggest!=null) btnSuggest.setOnClickListener(btnSuggestClickListener);
    }

    @Override
    public void bind(Object item) {
        // The casts and flags come first because the setters read them. For example,
        // isAvailableInStore true and isStockout false give canBuy true, which lets setPrices show
        // a crossed price and jackpot. setStockout then leaves the quantity view enabled.
        product = (Product) item;
        cartElement = cartManager.convertToCartElement(product);
        isProductAvailable = product.isAvailableInStore();
        isProductStockOut = shelvesManager.isStockout(product);
        canBuy = isProductAvailable && !isProductStockOut;
        // setStockout runs after setQuantityView, so the dimming and clickability it applies win
        // over whatever state the quantity view had from the previous item.
        setImage();
        setName();
        setDescription();
        setOrigin();
        setUnit();
        setPrices();
        setQuantityView();
        setStockout();
        setBanner();
    }

    public void setNbSearchResults(int nbSearchResults) {
        this.nbSearchResults = nbSearchResults;
    }

    protected void setImage() {
        // Glide loads the URL that urlManager builds from the product image key, passing true. It
        // binds the request to the activity's lifecycle.
        Glide.with(activity)
                .load(urlManager.getImageUrl(product.getImage(), true))
                .into(ivProduct);
    }

    protected void setName() {
        // The brand is upper-cased with the default locale. A product without a brand would throw
        // here.
        tvName.setText(product.getBrand().toUpperCase(Locale.getDefault()));
    }

    protected void setDescription() {
        tvDescription.setText(product.getName());
        setDescriptionUnit(product);
    }

    protected void setOrigin() {
        // The line label only appears when it adds something: it must be non-empty and differ from
        // both the description and the name. Otherwise the view is removed from layout with GONE.
        if (product.getLineProduct() != null && !product.getLineProduct().isEmpty() && !product.getLineProduct().equals(product.getDescription()) && !product.getLineProduct().equals(product.getName())) {
            tvOrigin.setText(product.getLineProduct());
            tvOrigin.setVisibility(View.VISIBLE);
        } else {
            tvOrigin.setVisibility(View.GONE);
        }
    }

    protected void setUnit() {
        // Only products with a unit get a unit line. When the unit is null or empty, tvUnit is not
        // touched, so it keeps whatever the previous bind set.
        if (product.getUnit() != null && !product.getUnit().isEmpty()) {
            StringBuilder text = new StringBuilder();
            text.append(product.getLibelleQuantity());
            if (product.hasPriceQuantityUnit()) {
                // getPriceQuantity is divided by 100 before formatting. For example, label "500
                // g", priceQuantity 250 and unit "kg" give "500 g - 2,50 €/kg" under a French
                // default locale.
                text.append(" - " + numberFormat.format(product.getPriceQuantity() / 100.0) + "/" + product.getUnit());
            }
            tvUnit.setText(text.toString());
            // spoken unit for the content description
            String unitString = "";
            // The spoken unit is matched case-insensitively, so "KG" and "kg" both map. Any other
            // unit leaves unitString empty, and the spoken price per quantity then ends with no
            // unit.
            switch (product.getUnit().toLowerCase()) {
                case "g":
                    unitString = activity.getString(R.string.unit_g_content_description);
                    break;
                case "kg":
                    unitString = activity.getString(R.string.unit_kg_content_description);
                    break;
                case "l":
                    unitString = activity.getString(R.string.unit_l_content_description);
                    break;
                default:
                    product.getUnit();
                    break;
            }
            String libell;
            // The order of the checks matters: "kg" is tested before "g" and "cl" before "l". That
            // way "1 kg" is read as one kilogram word rather than "k" followed by the gram word.
            // String.replace swaps every occurrence of the matched letters in the lower-cased
            // label.
            if (product.getLibelleQuantity().toLowerCase().contains("kg")) {
                libell = product.getLibelleQuantity().toLowerCase().replace("kg", activity.getString(R.string.single_unit_kg_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("cl")) {
                libell = product.getLibelleQuantity().toLowerCase().replace("cl", activity.getString(R.string.single_unit_cl_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("g")) {
                libell = product.getLibelleQuantity().toLowerCase().replace("g", activity.getString(R.string.single_unit_g_content_description));
            } else if (product.getLibelleQuantity().toLowerCase().contains("l")) {
                libell = product.getLibelleQuantity().toLowerCase().replace("l", activity.getString(R.string.single_unit_l_content_description));
            } else {
                libell = product.getLibelleQuantity();
            }
            // This runs after the unit step, so a pack label such as "6 x 33cl" has its unit and
            // its "x" both replaced by spoken words.
            if (libell.contains("x")) {
                libell = libell.replace("x", activity.getString(R.string.x_content_description));
            }
            StringBuilder content_description = new StringBuilder();
            content_description.append(libell);

            if (product.hasPriceQuantityUnit()) {
                // The spoken price has no "/" between amount and unit. The unit word follows the
                // formatted amount directly.
                content_description.append(" - " + numberFormat.format(product.getPriceQuantity() / 100.0) + unitString);
            }
            tvUnit.setContentDescription(content_description.toString());
        }
    }

    protected void setPrices() {
        Float pc = null;
        // A crossed-out price is shown only when there is one, when the product can be bought, and
        // when it differs from the current price. A promo priced 2.0 with crossed price 2.0
        // therefore shows no strike-through.
        if (product.getCrossedPrice() != 0 && canBuy && product.getCrossedPrice() != product.getPrice())
            pc = product.getCrossedPrice();

        // Unlike setUnit, the price is formatted as is, without dividing by 100.
        String priceText = numberFormat.format(product.getPrice());
        if (product.getPrice() == 0) {
            priceText = "";
            // INVISIBLE rather than GONE keeps the price's space in the layout, so a zero-priced
            // product does not shift the other views.
            tvPrice.setVisibility(TextView.INVISIBLE);
        } else {
            tvPrice.setVisibility(TextView.VISIBLE);
        }

        tvPrice.setText(priceText);
        tvPrice.setContentDescription(activity.getString(R.string.price_content_description) + priceText);
        if (pc != null) {
            String crossedText = numberFormat.format(pc);
            tvCrossedPrice.setVisibility(TextView.VISIBLE);
            tvCrossedPrice.setText(crossedText);
            tvCrossedPrice.setContentDescription(activity.getString(R.string.crossed_price_content_description) + crossedText);
            // The strike flag is OR-ed into the existing paint flags, so the other text flags are
            // kept.
            tvCrossedPrice.setPaintFlags(tvCrossedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            tvCrossedPrice.setVisibility(TextView.GONE);
        }

        if (product.isPromo()) {
            // Promo prices get the secondary colour on a promo shape. The else branch resets
            // colour and background, which a recycled view needs after showing a promo.
            tvPrice.setTextColor(activity.getResources().getColor(R.color.secondary_color));
            tvPrice.setBackgroundResource(R.drawable.shape_price_promo);
        } else {
            tvPrice.setTextColor(activity.getResources().getColor(R.color.main_color));
            tvPrice.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        }

        // The jackpot badge is shown only for buyable products. For type CT the value is cast to
        // int and shown with a percent sign: 15.7 becomes "15 %". Other types are shown as a euro
        // amount.
        if (canBuy && product.hasJackpot()) {
            tvWaaoh.setVisibility(View.VISIBLE);
            if (product.getJackpotType() == Product.JackpotType.CT) {
                tvWaaoh.setText(String.format(Locale.getDefault(), "%d %s", (int) product.getJackpotValue(), "%"));
            } else {
                tvWaaoh.setText(numberFormat.format(product.getJackpotValue()));
            }
            tvWaaoh.setContentDescription(activity.getString(R.string.waaoh_card_content_description) +
                    tvWaaoh.getText());
        } else {
            tvWaaoh.setVisibility(View.GONE);
        }
    }

    protected void setQuantityView() {
        // The quantity view is optional here, but setIsMaxed, setIsUnvailable and setStockout use
        // qvShop without this check.
        if (qvShop != null) {
            qvShop.setCartElement(cartElement);
            qvShop.setOnQuantityChangedListener(onQuantityChangedListener);
            // The basket button's spoken label is filled from a string resource with the product
            // name and formatted price, in that order.
            qvShop.btnBasket.setContentDescription(String.format(activity.getString(R.string.qv_add_to_basket_content_description), product.getName(), numberFormat.format(product.getPrice())));
        }
    }

    @Override
    public void setIsMaxed(boolean isMaxed) {
        // Called by the adapter when the cart limit is reached. The flag it sets is passed to the
        // detail dialog on click. canBuy, and with it the tracked stock state, keeps the value
        // computed at bind.
        qvShop.setStockoutQuantityView(isMaxed);
        isProductStockOut = isMaxed;
    }

    @Override
    public void setIsUnvailable(boolean isUnavailable) {
        // Dims the image and quantity view to 30% opacity and disables the quantity buttons. The
        // suggest button is only shown when the shelves manager reports at least one substitute
        // for this product.
        if (isUnavailable) {
            ViewHelper.setAlpha(ivProduct, 0.3f);
            ViewHelper.setAlpha(qvShop, 0.3f);
            setQuantityViewClickability(false);
            tvAvailibility.setVisibility(View.VISIBLE);
            if (btnSuggest != null && shelvesManager.getSubstitutesQuantity(product.getIdentifier()) > 0)
                btnSuggest.setVisibility(View.VISIBLE);
            tvAvailibility.setText(activity.getResources().getString(R.string.cell_product_unavailable));
        } else {
            ViewHelper.setAlpha(ivProduct, 1);
            ViewHelper.setAlpha(qvShop, 1);
            setQuantityViewClickability(true);
            tvAvailibility.setVisibility(View.GONE);
            if (btnSuggest != null)
                btnSuggest.setVisibility(View.GONE);
        }
        // Updates availability for the next detail dialog opened from this cell. As with
        // setIsMaxed, canBuy is not recomputed.
        isProductAvailable = !isUnavailable;
    }

    protected void setStockout() {
        // Out of stock and unavailable share one layout. When the shelves manager has a
        // substitute, the quantity view is hidden and the suggest button takes its place. Without
        // one, the quantity view stays visible but faded and unclickable.
        if (isProductStockOut || !isProductAvailable) {
            if (shelvesManager.hasSubstituteForProduct(product.getIdentifier())) {
                qvShop.setVisibility(View.GONE);
                if (btnSuggest != null)
                    btnSuggest.setVisibility(View.VISIBLE);
            } else {
                ViewHelper.setAlpha(qvShop, 0.3f);
                qvShop.setVisibility(View.VISIBLE);
                setQuantityViewClickability(false);
                if (btnSuggest != null)
                    btnSuggest.setVisibility(View.GONE);
            }
            ViewHelper.setAlpha(ivProduct, 0.3f);
            tvAvailibility.setVisibility(View.VISIBLE);

            // When both flags are set, the out-of-stock text is shown instead of the unavailable
            // text.
            if (isProductStockOut)
                tvAvailibility.setText(activity.getResources().getString(R.string.cell_product_stockout));
            else
                tvAvailibility.setText(activity.getResources().getString(R.string.cell_product_unavailable));
        } else {
            // The available branch undoes every change above. A recycled view that showed an
            // out-of-stock product is fully restored, including visibility and clickability.
            ViewHelper.setAlpha(ivProduct, 1);
            tvAvailibility.setVisibility(View.GONE);
            if (btnSuggest != null)
                btnSuggest.setVisibility(View.GONE);
            ViewHelper.setAlpha(qvShop, 1);
            qvShop.setVisibility(View.VISIBLE);
            setQuantityViewClickability(true);
        }
    }

    private void setQuantityViewClickability(boolean clickable) {
        // Only the direct children of the quantity view are toggled, which is where its buttons
        // sit. The container keeps its own clickable state.
        for (int i = 0; i < qvShop.getChildCount(); i++) {
            qvShop.getChildAt(i).setClickable(clickable);
        }
    }

    protected void setBanner() {
        if (product.isPromo()) {
            String teaser = product.getTeaser();
            // Upper-cases the first character and leaves the rest unchanged: "offre speciale"
            // becomes "Offre speciale". A teaser of one character, or an empty one, goes through
            // toUpperCase whole.
            String promo = teaser.length() > 1 ? teaser.substring(0, 1).toUpperCase() + teaser.substring(1) : teaser.toUpperCase();
            if (tvBanner != null) {
                tvBanner.setText(promo);
                tvBanner.setBackgroundColor(activity.getResources().getColor(R.color.promo));
                // 217 out of 255 is about 85% opacity for the promo background.
                tvBanner.getBackground().setAlpha(217);
                tvBanner.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvBanner!=null) tvBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last accepted suggest tap, kept per holder. elapsedRealtime is monotonic, so
     * changes to the wall clock cannot break the one-second debounce.
     */
    private long mLastClickTime = 0;

    View.OnClickListener btnSuggestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // mis en tampon des clics
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                // Taps less than 1000 ms after the last accepted one are ignored. This stops a
                // double tap from starting two substitute requests and opening two dialogs.
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            mProductAlternativesManager.getSubstitutesAction(product.getIdentifier(),
                    new WsDelegate<List<Product>>() {
                        @Override
                        public void onSuccess(List<Product> products) {
                            if (!products.isEmpty()) {
                                // The tracked screen takes the last path segment of the current
                                // screen. For example, "/rayon/fruits" gives
                                // "/pop-in-nos-suggestions/fruits". A name without "/", or null,
                                // gives "/pop-in-nos-suggestions/".
                                String stockScreenSuffix = "";
                                String currentScreenName = trackerManager.getCurrentScreenName();
                                if (currentScreenName != null && currentScreenName.contains("/")) {
                                    String[] tmp = trackerManager.getCurrentScreenName().split("/");
                                    if (tmp.length > 1) {
                                        stockScreenSuffix = tmp[tmp.length - 1];
                                    }
                                }
                                String screenname = "/pop-in-nos-suggestions/" + stockScreenSuffix;
                                trackerManager.sendTrackPageView(
                                        screenname,
                                        new TrackerDimension(1, "pop-in"));
                                adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_SUGGESTIONS);
                                // Stored before the dialog is shown, so add-to-cart events fired
                                // from the suggestion cells can name this product as the one being
                                // replaced.
                                lookedUpProduct = product;
                                SuggestionDialogFragment dialog = SuggestionDialogFragment.newInstance(products);
                                // The cast assumes the holder was built with a BaseActivity, the
                                // same requirement injection has.
                                dialog.show(((BaseActivity) (activity)).getSupportFragmentManager(), "SuggestionDialogFragment");

                            } else {
                                // An empty substitute list and a failed request show the same
                                // short warning toast.
                                warnManager.makeActivityToast(activity, activity.getString(R.string.dialog_product_suggestions_no_suggestions), R.style.NormalWarm, activity.getResources().getInteger(R.integer.toast_small_duration), null);
                            }

                        }

                        @Override
                        public void onError(List<WsError> errors) {
                            warnManager.makeActivityToast(activity, activity.getString(R.string.dialog_product_suggestions_no_suggestions), R.style.NormalWarm, activity.getResources().getInteger(R.integer.toast_small_duration), null);
                        }
                    }
            );
        }
    };

    View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Substitute and cross-selling cells open the detail under their own tag. The tag
            // lookup stops a second dialog from stacking when the cell is tapped again while one
            // is open.
            if ((productContext == ContextEnum.SUBSTITUTE || productContext == ContextEnum.CROSS_SELLING) && ((BaseActivity) activity).getSupportFragmentManager().findFragmentByTag("ProductDetailFragmentSubstitution") == null) {
                ProductDetailFragment fragment = ProductDetailFragment.newInstance(
                        product,
                        false,
                        activity.getResources().getBoolean(R.bool.is_product_detail_fullscreen),
                        nbSearchResults,
                        productContext,
                        isProductStockOut,
                        isProductAvailable
                );
                fragment.show(((BaseActivity) activity).getSupportFragmentManager(), "ProductDetailFragmentSubstitution");
            } else if (productContext != ContextEnum.SUBSTITUTE && ((BaseActivity) activity).getSupportFragmentManager().findFragmentByTag("ProductDetailFragment") == null) {

                if (nbSearchResults > -1) {
                    // The search action goes to Adobe only for cells that were given a result
                    // count, and the count is passed on to the detail.
                    adobeTracker.setSearchData("produit").sendTrackAction(AdobeTrackerGlobal.ACTION_SEARCHRESULT);
                    ProductDetailFragment fragment = ProductDetailFragment.newInstance(
                            product,
                            false,
                            activity.getResources().getBoolean(R.bool.is_product_detail_fullscreen),
                            nbSearchResults,
                            productContext,
                            isProductStockOut,
                            isProductAvailable
                    );
                    fragment.show(((BaseActivity) activity).getSupportFragmentManager(), "ProductDetailFragment");
                } else {
                    ProductDetailFragment fragment = ProductDetailFragment.newInstance(
                            product,
                            false,
                            activity.getResources().getBoolean(R.bool.is_product_detail_fullscreen),
                            productContext,
                            isProductStockOut,
                            isProductAvailable
                    );
                    fragment.show(((BaseActivity) activity).getSupportFragmentManager(), "ProductDetailFragment");
                }

            }
        }
    };

    private WsDelegate<CartResult> mOnSendCartDelegate = new WsDelegate<CartResult>() {
        @Override
        public void onSuccess(CartResult cartResult) {
            // Elements the server refused are published on the default EventBus. Screens that
            // subscribe to OnUnavailableCartProductsEvent can then show them. A successful result
            // with no errors posts nothing.
            if (!cartResult.getCartElementErrors().isEmpty() && cartResult.getCartElementErrors().size() > 0) {
                EventBus.getDefault().post(new OnUnavailableCartProductsEvent(cartResult.getCartElementErrors()));
            }
        }

        @Override
        public void onError(List<WsError> errors) {
            // Save failures are only logged at info level. No message reaches the user from this
            // path.
            for (WsError e : errors) {
                Log.i(TAG, "Error when try to addProduct :" + e.getMessage());
            }
        }
    };

    protected AbsQuantityView.OnQuantityChangedListener onQuantityChangedListener = new AbsQuantityView.OnQuantityChangedListener() {
        @Override
        public void OnQuantityChanged(int quantityBefore, int quantityAfter) {
            // A new quantity of zero never changes the cart here. The removal dialog handles that,
            // so the user can confirm or cancel.
            Cart cart = cartManager.getCart();
            if (quantityAfter != 0) {
                if (productContext != null) {
                    String cartMode = "";
                    String cartModeAnalytics = "";
                    String cartModeActionSuffix = "";
                    String cartOrderModeAnalytics = null;
                    String cartMultiModeAnalytics = null;
                    // Maps the cell context to the cart mode label sent with the product data.
                    // Only the two order-detail contexts add the eVar42 suffix, the order flag and
                    // an action suffix. Unlisted contexts fall back to "panier".
                    switch (productContext) {
                        case SEARCH:
                            cartMode = "recherche";
                            break;
                        case ORDER_DELIVERED_DETAIL:
                            cartMode = "commandes livrees";
                            cartModeAnalytics = "|eVar42=commandes livrees";
                            cartOrderModeAnalytics = "1";
                            cartModeActionSuffix = " commandes livrees";
                            break;
                        case ORDER_IN_PROGRESS_DETAIL:
                            cartMode = "commandes en cours";
                            cartModeAnalytics = "|eVar42=commandes en cours";
                            cartOrderModeAnalytics = "1";
                            cartModeActionSuffix = " commandes en cours";
                            break;
                        case TOP_CART:
                            cartMode = "recommandations";
                            break;
                        case CLASSIC:
                            cartMode = "panier";
                            break;
                        case SHELVES:
                            cartMode = "sous-rayon";
                            break;
                        case SUBSTITUTE:
                            cartMode = "suggestions";
                            break;
                        case CROSS_SELLING:
                            cartMode = "y avez vous pensé";
                            break;
                        case PAC:
                            cartMode = "campagne interne";
                            break;
                        case PROMO:
                            cartMode = "promotions";
                            break;
                        default:
                            cartMode = "panier";
                            break;
                    }

                    if (quantityBefore == 0) {
                        // Sent on the first add only. event32 is the crossed price when there is
                        // one, otherwise the price. With identifier 123, price 2.5, no crossed
                        // price and mode "recherche", the product string is
                        // ";123;;;event32=2.5|event35=2.5;eVar28=recherche". The cart-size values
                        // are read before addProduct runs, so "1" marks the first line in an empty
                        // cart and size + 1 is the count after this add.
                        adobeTracker.setProductData(";" + cartElement.getProduct().getIdentifier() + ";;;event32=" +
                                (cartElement.getProduct().getCrossedPrice() == 0 ? cartElement.getProduct().getPrice() : cartElement.getProduct().getCrossedPrice()) + "|event35=" +
                                cartElement.getProduct().getPrice() + ";eVar28=" +
                                cartMode + cartModeAnalytics, "event32,event35,scAdd", product.getPrice() + "", "1", null,
                                cartModeAnalytics.isEmpty() ? "1" : cartMultiModeAnalytics, cartManager.getCart().getContent().size() == 0 ? "1" : "0",
                                Integer.toString(cartManager.getCart().getContent().size() + 1),
                                cartOrderModeAnalytics
                        ).sendTrackAction(AdobeTrackerGlobal.ACTION_ADDNEWPRODUCTTOCARD + cartModeActionSuffix);
                    } else {
                        // Quantity increases after the first add send a lighter add-quantity
                        // action. Decreases send no Adobe event.
                        if (quantityBefore < quantityAfter) {
                            adobeTracker.setProductData(";" + cartElement.getProduct().getIdentifier() + ";;;event32=" +
                                    (cartElement.getProduct().getCrossedPrice() == 0 ? cartElement.getProduct().getPrice() : cartElement.getProduct().getCrossedPrice()) + "|event35=" +
                                    cartElement.getProduct().getPrice() + ";eVar28=" +
                                    cartMode + cartModeAnalytics, "event32,event35",
                                    null, null, "1", null,
                                    null,
                                    null,
                                    null)
                                    .sendTrackAction(AdobeTrackerGlobal.ACTION_ADDQUANTITYTOCARD);
                        }
                    }
                }
                // The cart receives the difference, not the new total. Going from 3 to 2 passes
                // -1, and going from 0 to 1 passes 1. saveCart then sends the whole cart, and any
                // per-product errors come back through mOnSendCartDelegate.
                cart.addProduct(product, quantityAfter - quantityBefore);
                cartManager.saveCart(cart, mOnSendCartDelegate);
                // Reaching or going past the element's maximum shows a toast. The quantity is
                // still saved.
                if (quantityAfter >= cartElement.getMaxQuantity()) {
                    warnManager.makeToast(activity, activity.getString(R.string.product_list_message_quantity_max), R.style.NormalWarm, activity.getResources().getInteger(R.integer.toast_small_duration), null);
                }

                // The add announcement, the cart animation and the merchandising event only happen
                // when the quantity rose from below the maximum. Decreases get only the spoken
                // removal announcement.
                if (quantityBefore < quantityAfter && quantityBefore < cartElement.getMaxQuantity()) {
                    AccessibilityUtils.makeAccessibilityAnnouncement(qvShop, String.format(activity.getString(R.string.qv_add_event_content_description), product.getName(), numberFormat.format(product.getPrice())));
                    CartAnimator.getInstance().prepareCartAnimationOnView(ivProduct);
                    trackAddToBasketEvent(quantityAfter);
                } else if (quantityBefore > quantityAfter) {
                    AccessibilityUtils.makeAccessibilityAnnouncement(qvShop, String.format(activity.getString(R.string.qv_remove_event_content_description), product.getName(), numberFormat.format(product.getPrice())));
                }
            } else {
                RemoveProductFromCartDialog f = RemoveProductFromCartDialog.newInstance(cartElement);
                // The cast assumes a FragmentActivity. RemoveProductFromCartDialog gets the cart
                // element and handles the removal.
                f.show(((FragmentActivity) activity).getSupportFragmentManager(), "RemoveProductFromCartDialog");
            }
        }
    };

    protected void trackAddToBasketEvent(int quantityAfter) {
        String categorie = "Ajout panier";
        // The context picks the event category. Null or unlisted contexts keep "Ajout panier".
        if (productContext != null)
            switch (productContext) {
                case ORDER_DELIVERED_DETAIL:
                    categorie = "Ajout panier via commande livree";
                    break;
                case ORDER_IN_PROGRESS_DETAIL:
                    categorie = "Ajout panier via commande en cours";
                    break;
                case TOP_CART:
                    categorie = "ajout panier via top panier";
                    break;

                case CLASSIC:
                    categorie = "Ajout panier";
                    break;
                case SUBSTITUTE:
                    categorie = "Ajout panier substitution";
                    break;
                case CROSS_SELLING:
                    categorie = "Ajout panier cross";
                    // Cross-selling also sends its own Adobe action. That action is labelled as a
                    // first add when the new quantity is exactly 1, and as a quantity change
                    // otherwise.
                    adobeTracker.setCrossSellingData(quantityAfter == 1 ? "ajout panier" : "ajout quantité")
                            .sendTrackAction(AdobeTrackerGlobal.ACTION_CROSSSELLING);
                    break;
                default:
                    categorie = "Ajout panier";
                    break;
            }
        //stock state sent as a tracking dimension
        String stockState = "Produit indisponible";
        // The stock state comes from canBuy as computed in the last bind, not from later
        // setIsMaxed or setIsUnvailable calls.
        if (canBuy)
            stockState = "Produit en stock";

        String zipcodeLabel = "non spécifié";
        // The zip code is sent only for a logged-in session. Anonymous users report the
        // unspecified label.
        if (userManager.getUserSession().isLogged())
            zipcodeLabel = String.valueOf(userManager.getUserSession().getZipCode());

        String action;
        if (productContext != null && (productContext == ContextEnum.SUBSTITUTE || productContext == ContextEnum.CROSS_SELLING) && lookedUpProduct != null) {
            // When a substitute or cross-selling product was added after a suggestion lookup, the
            // action joins both products as "name|id|lookedUpName|lookedUpId". Otherwise it is
            // just "name|id".
            action = String.format("%s|%s|%s|%s", product.getName(), product.getIdentifier(), lookedUpProduct.getName(), lookedUpProduct.getIdentifier());
        } else {
            action = String.format("%s|%s", product.getName(), product.getIdentifier());
        }

        trackerManager.sendTrackEvent(
                "Merchandising",
                categorie,
                action,
                (long) product.getPrice(),
                new TrackerDimension(1, "layer/ajout"),
                new TrackerDimension(17, String.format("%s|%s", product.getName(), product.getIdentifier())),
                new TrackerDimension(18, stockState),
                new TrackerDimension(19, zipcodeLabel)
        );
    }

    /**
     * Builds a spoken form of one name fragment. When the fragment has no comma it is returned
     * unchanged. Otherwise the text is lower-cased and split on commas. The first piece is kept as
     * is, and the remaining pieces are rejoined with commas and have their unit letters and "x"
     * replaced by spoken words. For example, "lait, 6x1l" splits into "lait" and " 6x1l", which
     * become "lait" followed by " 6", the spoken x, "1" and the spoken l. The comma after the
     * first piece is dropped.
     */
    private String setUnit(String str) {
        String tmpString = "";
        if (str.contains(",")) {
            String tmp = str.toLowerCase();
            String[] brandName = tmp.split(",");
            for (int i = 1; i < brandName.length; i++) {
                tmpString = tmpString + brandName[i] + (i == brandName.length - 1 ? "" : ",");
            }
            // The same check order as in setUnit() applies, "kg" before "g" and "cl" before "l",
            // so a two-letter unit is replaced as a whole.
            if (tmpString.toLowerCase().contains("kg")) {
                tmpString = tmpString.replace("kg", activity.getString(R.string.single_unit_kg_content_description));
            } else if (tmpString.toLowerCase().contains("cl")) {
                tmpString = tmpString.replace("cl", activity.getString(R.string.single_unit_cl_content_description));
            } else if (tmpString.toLowerCase().contains("g")) {
                tmpString = tmpString.replace("g", activity.getString(R.string.single_unit_g_content_description));
            } else if (tmpString.toLowerCase().contains("l")) {
                tmpString = tmpString.replace("l", activity.getString(R.string.single_unit_l_content_description));
            }
            if (tmpString.toLowerCase().contains("x")) {
                tmpString = tmpString.replace("x", activity.getString(R.string.x_content_description));
            }
            str = brandName[0] + tmpString;
        }
        return str;
    }

    protected void setDescriptionUnit(Product p) {
        // Names that are null or empty leave the description's previous content description in
        // place.
        if (p.getName() != null && !p.getName().isEmpty()) {

            if (p.getName().contains("+")) {
                // "+" is escaped because split takes a regex. Only the first two parts are spoken,
                // joined with no separator, and they come from the lower-cased name. A name such
                // as "abc+" splits into one part, so the whole original name is used instead.
                String[] descList = p.getName().toLowerCase().split("\\+");
                if (descList.length > 1) {
                    tvDescription.setContentDescription(setUnit(descList[0]) + setUnit(descList[1]));
                } else
                    tvDescription.setContentDescription(setUnit(p.getName()));

            } else {
                tvDescription.setContentDescription(setUnit(p.getName()));
            }
        }
    }
}
