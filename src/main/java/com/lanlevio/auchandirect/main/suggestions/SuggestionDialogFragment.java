/*
 * Shows a cancellable dialog with a horizontal row of suggested products passed in through
 * newInstance. onViewCreated reads the list from the arguments and hands it to a
 * ProductListAdapter. While the dialog is resumed, a cart broadcast makes the adapter rebind. Cart
 * animations are disabled while it is shown. On dismiss, the animations come back, the tracker
 * restores the previous screen name and ProductViewHolder.lookedUpProduct is cleared.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.TrackerManager;
import com.lanlevio.auchandirect.main.cart.CartAnimator;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.auchandirect.main.product.ProductListAdapter;
import com.lanlevio.auchandirect.main.product.cell.holdernew.ProductViewHolder;
import com.lanlevio.edrive.manager.product.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuggestionDialogFragment extends BaseDialogFragment {
    public static final String TAG = "SuggestionDialogFragment";
    private static final String PARAM_PRODUCTS = "products";

    @BindView(R.id.dialog_product_suggestions_rv_cross_selling)
    RecyclerView rvSubstitute;
    @BindView(R.id.close_button_iv)
    ImageView closeButtonIv;

    /**
     * Created in onViewCreated and null before that, which the broadcast receiver checks for.
     */
    private ProductListAdapter substituteAdapter;
    @Inject
    TrackerManager trackerManager;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * The list must be an ArrayList of parcelable products because of the cast.
     */
    public static SuggestionDialogFragment newInstance(List<Product> products) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(PARAM_PRODUCTS, (ArrayList<? extends Parcelable>) products);

        SuggestionDialogFragment fragment = new SuggestionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_suggestions, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the list stored by newInstance and passes it straight to the adapter.
        ArrayList<Product> products = getArguments().getParcelableArrayList(PARAM_PRODUCTS);

        substituteAdapter = new ProductListAdapter(ContextEnum.SUBSTITUTE, products, getActivity(),
                ProductListAdapter.Type.HORIZONTAL_LIST);
        rvSubstitute.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSubstitute.setAdapter(substituteAdapter);

        closeButtonIv.setOnClickListener(closeSuggestionListener);

        // Back press and outside touch close this dialog; DialogFragment then also runs onDismiss.
        setCancelable(true);
        CartAnimator.getInstance().setAnimationsEnabled(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        trackerManager.restorePreviousScreenName();
        CartAnimator.getInstance().setAnimationsEnabled(true);
        // Clears the static field on ProductViewHolder, which outlives this dialog.
        ProductViewHolder.lookedUpProduct = null;
    }


    private View.OnClickListener closeSuggestionListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only between onResume and the matching unregister in onPause.
        getActivity().registerReceiver(cartBroadCastReceiver, new IntentFilter("AuchanDirectBroadcastAction.PANIER"));
    }

    private BroadcastReceiver cartBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the refresh if the adapter has not been created yet.
            if (substituteAdapter != null) {
                substituteAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(cartBroadCastReceiver);
    }
}
