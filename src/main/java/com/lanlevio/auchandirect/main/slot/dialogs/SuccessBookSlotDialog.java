/*
 * Shows a confirmation dialog after a delivery slot is booked. The flag DELIVERY_ONE_CLICK is read
 * from the arguments in onCreate, before any view exists. Views are bound in onCreateView so that
 * onViewCreated can set the accessibility text and the click listener. The single button closes
 * the dialog and, when the flag is false, sends three broadcasts to the main screen and navigation
 * drawer.
 */
package com.lanlevio.auchandirect.main.slot.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.main.MainActivityActionReceiver;
import com.lanlevio.auchandirect.main.navigation.NavigationDrawerActionReceiver;

public class SuccessBookSlotDialog extends BaseDialogFragment {

    public static final String TAG = "SuccessBookSlotDialog";

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    @BindView(R.id.navigation_btn_dialog_change_mode_yes)
    Button mButton;
    @BindView(R.id.ll_dialog_slot_booked)
    LinearLayout mLlDialogSlotBooked;

    /**
     * Stays false when there are no arguments or the key is missing, because Bundle.getBoolean
     * returns false by default. False means the button sends the navigation broadcasts.
     */
    boolean mdeliveryOneClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mdeliveryOneClick = getArguments().getBoolean("DELIVERY_ONE_CLICK");
        }
        // Removes the title bar; a theme of 0 lets DialogFragment pick its default theme for that
        // style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_slot_booked, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the whole layout one spoken description for screen readers. It joins the title,
        // subtitle, content and button label with commas and ends with the word "bouton", so the
        // dialog is announced in one pass.
        mLlDialogSlotBooked.setContentDescription(getString(R.string.slot_dialog_slot_booked_title) + ", " +
                getString(R.string.slot_dialog_slot_booked_sub_title) + ", " + getString(R.string.slot_dialog_slot_booked_content) +
                ", " + getString(R.string.slot_dialog_slot_booked_button) + ", bouton");
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                //Unless the slot was booked through one-click delivery, go back home and open the shelves
                if (!mdeliveryOneClick) {
                    // The broadcasts go out in a fixed order: home first, then the left drawer,
                    // then the shelves.
                    getActivity().sendBroadcast(MainActivityActionReceiver
                            .getIntentForOpenHome());
                    getActivity().sendBroadcast(MainActivityActionReceiver
                            .getIntentForOpenLeftDrawer());
                    getActivity().sendBroadcast(NavigationDrawerActionReceiver
                            .getIntentToOpenShelves());

                }
            }
        });
    }
}
