/*
 * Shows a dialog listing products that need substitutes, each row with a horizontal list of
 * alternatives fetched asynchronously. It is built from either a plain product list, which shows
 * no missed quantity, or a collection of cart deltas, which shows each product's missed quantity.
 * onCreate turns the arguments into mProductDifferentialList and the title count. onCreateView
 * inflates one cell per entry and records each cell's adapter and footer in mPairList in the same
 * order. onResume sets the title and requests substitutes per index, and a receiver that is active
 * between onResume and onPause refreshes every adapter; cart animations stay off from
 * onViewCreated until the dialog is cancelled or dismissed.
 */
package com.lanlevio.auchandirect.main.suggestions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListAdapter;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SuggestionsDialogFragment extends BaseDialogFragment {

    public static final String TAG = "SuggestionDialog";
    /**
     * Quantity stored for entries built from the product-list factory; onCreateView treats it as
     * "hide the missed-quantity label".
     */
    private static final int NO_QUANTITY_DEFINED = -1;

    /**
     * Each factory sets only one of these two keys, and onCreate checks the product-list key
     * first, so if both were present the cart deltas would be ignored.
     */
    private static final String PARAM_PRODUCTS_TO_SUBSTITUTE = "PARAM_PRODUCTS_TO_SUBSTITUTE";
    private static final String PARAM_CART_DELTA_TO_SUBSTITUTE = "PARAM_CART_DELTA_TO_SUBSTITUTE";

    @Inject
    ImageLoader mImageLoader;
    @Inject
    UrlManager mUrlManager;
    @Inject
    ShelvesManager mShelvesManager;
    @Inject
    ProductAlternativesManager mProductAlternativesManager;

    @BindView(R.id.add_all_dialog_title_txtv)
    TextView mTitleTxtv;
    @BindView(R.id.add_all_dialog_close_button_iv)
    ImageView mCloseButtonIv;

    @Inject
    UserManager userManager;

    LinearLayout mGlobalContainerLayout;

    /**
     * Entry i pairs a product with its signed missing quantity or NO_QUANTITY_DEFINED, and it
     * corresponds to entry i of mPairList and to the i-th cell in the container.
     */
    List<Pair<Product, Integer>> mProductDifferentialList;
    /**
     * Filled in onCreateView and read by doFillTheRecyclerViews and the broadcast receiver; the
     * View is the footer that is shown or hidden depending on the substitutes result.
     */
    List<Pair<ProductListAdapter, View>> mPairList = new ArrayList<>();
    /**
     * Number shown in the title: one per product for a product list, or the sum of absolute
     * differences for cart deltas, so differences -2 and 3 give 5.
     */
    int nbrProductsTotal=0;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static SuggestionsDialogFragment newInstance(List<Product> productListWithInnerQuantities) {
        Bundle arguments = new Bundle();

        //Provide the list of products with their quantities as a parameter
        arguments.putParcelableArrayList(PARAM_PRODUCTS_TO_SUBSTITUTE,new ArrayList<Parcelable>(productListWithInnerQuantities));

        SuggestionsDialogFragment fragment = new SuggestionsDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The cart-delta variant, where each entry's difference becomes the quantity shown as missed.
     */
    public static SuggestionsDialogFragment newInstance(Collection<CartDelta> productQuantityMissedMap) {
        Bundle arguments = new Bundle();

        //Provide the list of products with their quantities as a parameter
        arguments.putParcelableArrayList(PARAM_CART_DELTA_TO_SUBSTITUTE,new ArrayList<Parcelable>(productQuantityMissedMap));

        SuggestionsDialogFragment fragment = new SuggestionsDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's own title bar; the title is shown through mTitleTxtv instead.
        setStyle(STYLE_NO_TITLE, 0);

        mProductDifferentialList = new ArrayList<>();
        if (getArguments().getParcelableArrayList(PARAM_PRODUCTS_TO_SUBSTITUTE)!=null){
            List<Product> productListWithInnerQuantities = getArguments().getParcelableArrayList(PARAM_PRODUCTS_TO_SUBSTITUTE);

            if (productListWithInnerQuantities!=null) {
                for (Product product : productListWithInnerQuantities) {
                    mProductDifferentialList.add(new Pair<>(product, NO_QUANTITY_DEFINED));
                    // For a product list, each product counts once toward the title.
                    nbrProductsTotal++;
                }
            }
        }
        else
        {
            if (getArguments().getParcelableArrayList(PARAM_CART_DELTA_TO_SUBSTITUTE)!=null) {

                List<CartDelta> cartDeltaList = getArguments().getParcelableArrayList(PARAM_CART_DELTA_TO_SUBSTITUTE);

                if (cartDeltaList!=null) {
                    for (CartDelta cartDelta : cartDeltaList) {
                        mProductDifferentialList.add(new Pair<>(cartDelta.getProduct(), cartDelta.getDifference()));
                        // The absolute value makes a negative difference count as positive, so -3
                        // adds 3.
                        nbrProductsTotal+=Math.abs(cartDelta.getDifference());
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_all_suggestions, container, false);
        mGlobalContainerLayout = rootView.findViewById(R.id.add_all_dialog_container_layout);
        for (Pair<Product, Integer> productIntegerPair : mProductDifferentialList) {

            Product product = productIntegerPair.first;
            Integer qtyUnavailable = productIntegerPair.second;

            // The container supplies layout parameters only (attach is false); the cell is
            // attached to mGlobalContainerLayout at the end of the loop.
            View currentView = inflater.inflate(R.layout.cell_add_all_substitutions, container, false);
            ImageView productImageIv= currentView.findViewById(R.id.add_all_substitute_product_iv);
            TextView brandTv = currentView.findViewById(R.id.add_all_substitute_product_title_tv);
            TextView productNameTv = currentView.findViewById(R.id.add_all_substitute_product_descr_tv);
            TextView qtyMissedTv = currentView.findViewById(R.id.add_all_substitute_product_tv_quantity_missed);
            RecyclerView currentRecyclerView = currentView.findViewById(R.id.add_all_substitute_rv);
            LinearLayout cartoucheLayout= currentView.findViewById(R.id.cartouche_bas);

            String productImageUrl = mUrlManager.getImageUrl(product.getIdentifier(), true);

            mImageLoader.load(productImageIv, productImageUrl);
            brandTv.setText(product.getBrand().toUpperCase());
            productNameTv.setText(product.getName());
            // For the sentinel the label is hidden; otherwise it shows the absolute value, so a
            // difference of -2 displays "2".
            if (NO_QUANTITY_DEFINED==qtyUnavailable)
            {
                qtyMissedTv.setVisibility(View.GONE);
            }
            else {
                qtyMissedTv.setVisibility(View.VISIBLE);
                qtyMissedTv.setText(Integer.toString(Math.abs(qtyUnavailable)));
            }

            // The adapter starts empty and only receives items when doFillTheRecyclerViews gets a
            // non-empty result for this index.
            ProductListAdapter productListAdapter = new ProductListAdapter(ContextEnum.SUBSTITUTE, new ArrayList<>(), getActivity(), ProductListAdapter.Type.HORIZONTAL_LIST);

            currentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            currentRecyclerView.setAdapter(productListAdapter);
            // Added in the same order as mProductDifferentialList, so index i in both lists refers
            // to the same product.
            mPairList.add(new Pair<ProductListAdapter, View>(productListAdapter,cartoucheLayout));
            mGlobalContainerLayout.addView(currentView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so the receiver only runs while the dialog
        // is resumed.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));


        mTitleTxtv.setText(String.format(getString(R.string.add_all_X_products_to_substitute), String.valueOf(nbrProductsTotal)));
        // The substitutes are requested again on every resume, not only the first time.
        doFillTheRecyclerViews();
    }

    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are not read; every adapter is simply rebound so its rows
            // reflect the current cart.
            for (Pair<ProductListAdapter, View> adapterViewPair : mPairList) {
                adapterViewPair.first.notifyDataSetChanged();
            }
        }
    };

    /**
     * Sends one asynchronous substitutes request per product and fills the adapter and footer at
     * the same index; the responses may arrive in any order.
     */
    public void doFillTheRecyclerViews() {

        for (int i = 0; i < mProductDifferentialList.size(); i++) {
            final Product currentProductToFindSubstitues = mProductDifferentialList.get(i).first;

            //To avoid the phenomenon of dynamic positions while the async call is still being resolved
            //..So instead, we keep the loop position of the current product, so we can modify the right Cell respectively
            final int finalIndex= i;

            mProductAlternativesManager.getSubstitutesAction(currentProductToFindSubstitues.getIdentifier(), new WsDelegate<List<Product>>() {
                @Override
                public void onSuccess(List<Product> productList) {

                    // A non-empty result shows the footer and hands the list to the adapter; an
                    // empty one hides the footer and leaves the adapter empty.
                    if (!productList.isEmpty()) {
                        mPairList.get(finalIndex).second.setVisibility(View.VISIBLE);
                        mPairList.get(finalIndex).first.updateList(productList);
                    } else {
                        Log.i(TAG, "No substitutions available 4 this product's CUG :: " + currentProductToFindSubstitues.getIdentifier());
                        mPairList.get(finalIndex).second.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(List<WsError> errors) {
                    // On any error the footer is hidden; the error list is not inspected.
                    mPairList.get(finalIndex).second.setVisibility(View.GONE);
                }
            });
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back presses and outside touches do not close the dialog, so the close button is the
        // only way out.
        setCancelable(false);
        // Stays off for as long as the dialog is shown; onCancel and onDismiss both turn it back
        // on.
        CartAnimator.getInstance().setAnimationsEnabled(false);

        mCloseButtonIv.setOnClickListener(closeDialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        CartAnimator.getInstance().setAnimationsEnabled(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CartAnimator.getInstance().setAnimationsEnabled(true);
    }

    private View.OnClickListener closeDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // dismiss leads to onDismiss, which re-enables cart animations.
            dismiss();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume.
        getActivity().unregisterReceiver(cartBroadCastReceiver);

    }
}
