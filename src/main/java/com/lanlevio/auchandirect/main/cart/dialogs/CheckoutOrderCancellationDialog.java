/*
 * Shows a confirmation dialog with a message passed in as an argument and two buttons. Confirming
 * dismisses the dialog and asks the hosting CheckoutActivity to cancel the order modification; the
 * other button only dismisses it. The message travels in the arguments Bundle set by newInstance.
 * It is read back in onViewCreated, after ButterKnife has bound the views in onCreateView, and the
 * host reference is captured earlier in onAttach.
 */
package com.lanlevio.auchandirect.main.cart.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.edrive.manager.orders.OrdersManager;

import javax.inject.Inject;

public class CheckoutOrderCancellationDialog extends BaseDialogFragment {

    public final static String TAG = "CheckoutOrderCancellationDialog";
    public final static String PARAMETER_TITLE = "title";

    @Inject
    OrdersManager mOrderManager;

    @BindView(R.id.dialog_checkout_order_cancellation_tv_msg)
    TextView mTitleTextView;

    @BindView(R.id.dialog_checkout_order_cancellation_bt_cancel)
    Button mCancelButton;

    @BindView(R.id.dialog_checkout_order_cancellation_bt_ok)
    Button mValidateButton;

    /**
     * Host activity set in onAttach; the confirm handler checks it for null before calling into
     * it.
     */
    CheckoutActivity mCheckoutActivity = null;

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Use this factory rather than the constructor, because the title stored in the arguments
     * Bundle is still there if the framework recreates the fragment.
     */
    public static CheckoutOrderCancellationDialog newInstance(String title) {
        CheckoutOrderCancellationDialog checkoutOrderCancellationDialog = new CheckoutOrderCancellationDialog();

        Bundle args = new Bundle();
        args.putString(PARAMETER_TITLE, title);
        checkoutOrderCancellationDialog.setArguments(args);
        return checkoutOrderCancellationDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_checkout_order_cancellation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's own title bar, since the bound message view already
        // shows the title; a theme of 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTextView.setText(getArguments().getString(PARAMETER_TITLE));
        mValidateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the activity, so the dialog is closed whether or not
                // the host reference is set.
                dismiss();
                if(mCheckoutActivity != null) {
                    mCheckoutActivity.cancelOrderModification();
                }
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The dialog must be hosted by a CheckoutActivity; with any other activity this cast
        // throws.
        mCheckoutActivity = (CheckoutActivity) activity;
    }
}
