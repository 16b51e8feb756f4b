/*
 * Lists products the user cannot get and, under each one, a horizontal row of substitute products
 * fetched from a web service. newInstance stores the products as an argument and onCreate reads
 * them back. onCreateView then inflates one cell per product and records its adapter and container
 * in mPairList at the same index. onResume requests substitutes for each product and either fills
 * or hides that cell; while resumed, a cart broadcast refreshes every row. Cart animations are off
 * while the dialog is shown and come back on when it is cancelled or dismissed.
 */
package com.lanlevio.auchandirect.main.suggestions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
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
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.globals.image.ImageLoader;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListAdapter;
import com.lanlevio.edrive.manager.elements.UrlManager;
import com.lanlevio.edrive.manager.product.Product;
import com.lanlevio.edrive.manager.product.ProductAlternativesManager;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddAllSuggestionsDialogFragment extends BaseDialogFragment {

    public static final String TAG = "Suggestion";

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String PARAM_PRODUCTS_TO_SUBSTITUTE = "productsToSubstitute";

    @BindView(R.id.add_all_dialog_close_button_iv)
    ImageView mCloseButtonIv;
    @BindView(R.id.add_all_dialog_title_txtv)
    TextView mTitleTxtv;

    /**
     * Its order defines the indexes used in mPairList and by the substitute callbacks.
     */
    List<Product> mUnavailableProductsList;
    // Pairs of (adapter, container shown or hidden depending on the substitutes found)
    List<Pair<ProductListAdapter, View>> mPairList = new ArrayList<>();
    /**
     * Parent into which onCreateView appends one cell per unavailable product, in list order.
     */
    LinearLayout mGlobalContainerLayout;

    @Inject
    ProductAlternativesManager mProductAlternativesManager;
    @Inject
    ShelvesManager shelvesManager;
    @Inject
    UserManager userManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    UrlManager mUrlManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * The list must be an ArrayList of parcelable products because of the cast below.
     */
    public static AddAllSuggestionsDialogFragment newInstance(List<Product> productsToSubstitute) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_PRODUCTS_TO_SUBSTITUTE, (ArrayList<? extends Parcelable>) productsToSubstitute);

        AddAllSuggestionsDialogFragment fragment = new AddAllSuggestionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // Relies on the arguments set by newInstance. This list drives onCreateView, the title in
        // onResume and the substitute requests.
        mUnavailableProductsList = getArguments().getParcelableArrayList(PARAM_PRODUCTS_TO_SUBSTITUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_add_all_suggestions, container, false);

        ButterKnife.bind(this, view);

        mGlobalContainerLayout = view.findViewById(R.id.add_all_dialog_container_layout);

        // Each product gets its own cell, and pairs are appended in list order, so entry i of
        // mPairList belongs to product i.
        for (Product p : mUnavailableProductsList) {
            // Inflated with no parent; addView at the end of the loop attaches it to the global
            // container.
            View v = inflater.inflate(R.layout.cell_add_all_substitutions, null, false);

            ImageView productImage = v.findViewById(R.id.add_all_substitute_product_iv);
            TextView brand = v.findViewById(R.id.add_all_substitute_product_title_tv);
            TextView productName = v.findViewById(R.id.add_all_substitute_product_descr_tv);
            RecyclerView recyclerViewSubstitute = v.findViewById(R.id.add_all_substitute_rv);
            LinearLayout containerLayout = v.findViewById(R.id.cartouche_bas);

            // The identifier is the key for both the product image and the later substitute
            // request.
            final String productPictureCUG = p.getIdentifier();
            String imageUrl = mUrlManager.getImageUrl(productPictureCUG, true);
            mImageLoader.load(productImage, imageUrl);
            brand.setText(p.getBrand().toUpperCase());
            productName.setText(p.getName());

            // Starts empty; doFillTheRecyclerViews fills it through updateList once substitutes
            // arrive.
            ProductListAdapter m = new ProductListAdapter(ContextEnum.SUBSTITUTE, new ArrayList<Product>(),
                    getActivity(), ProductListAdapter.Type.HORIZONTAL_LIST);
            recyclerViewSubstitute.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            recyclerViewSubstitute.setAdapter(m);

            mPairList.add(new Pair<>(m, containerLayout));
            mGlobalContainerLayout.addView(v);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and unregistered in onPause, so each registration has a
        // matching removal across pause/resume cycles.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));

        // Example: three products give the plural title with "3" inserted. One product, or none,
        // gives the singular title.
        if(mUnavailableProductsList.size() > 1) {
            mTitleTxtv.setText(String.format(getString(R.string.add_all_products_to_substitute_title_plural),
                    String.valueOf(mUnavailableProductsList.size())));
        } else {
            mTitleTxtv.setText(getString(R.string.add_all_products_to_substitute_title_sing));
        }
        // The requests run again on every resume, so coming back to the dialog reloads each row.
        doFillTheRecyclerViews();
    }

    /**
     * For each product, asks the alternatives manager for substitutes by identifier. The callback
     * uses the captured index to reach the matching pair. A non-empty result shows the container
     * and hands the list to the adapter; an empty result or an error hides the container. Each
     * callback touches only its own index, so the order in which they arrive does not matter.
     */
    public void doFillTheRecyclerViews() {

        //Load the substitutes of each unavailable product into its own list
        for (int i = 0; i < mUnavailableProductsList.size(); i++) {
            final Product p = mUnavailableProductsList.get(i);
            // Copied to a final local so the anonymous callback can capture it.
            final int finalIndex = i;

            mProductAlternativesManager.getSubstitutesAction(p.getIdentifier(), new WsDelegate<List<Product>>() {
                @Override
                public void onSuccess(List<Product> data) {
                    if (!data.isEmpty()) {

                        mPairList.get(finalIndex).second.setVisibility(View.VISIBLE);
                        mPairList.get(finalIndex).first.updateList(data);
                    } else {
                        Log.i("Suggestion", "No substitutions available 4 this product's CUG::" + p.getIdentifier());
                        mPairList.get(finalIndex).second.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(List<WsError> error) {
                    mPairList.get(finalIndex).second.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches do not close the dialog; the close button is the way out
        // offered here.
        setCancelable(false);
        // Cart animations stay off while the dialog is up; onCancel and onDismiss turn them back
        // on.
        CartAnimator.getInstance().setAnimationsEnabled(false);
        mCloseButtonIv.setOnClickListener(closeDialog);
    }

    /**
     * Any cart broadcast makes every row's adapter rebind its items.
     */
    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Pair<ProductListAdapter, View> p : mPairList) {
                p.first.notifyDataSetChanged();
            }
        }
    };

    private View.OnClickListener closeDialog = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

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

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(cartBroadCastReceiver);
    }
}
