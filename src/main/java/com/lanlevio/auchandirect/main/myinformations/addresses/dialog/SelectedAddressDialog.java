/*
 * Shows the user which address they are connected with and offers two ways out: close the dialog,
 * or open ChooseAddressActivity to pick another. onViewCreated builds the message from a string
 * resource formatted with the result of GenderUtils.getAgrement, called with the injected
 * UserManager and 1. So userManager is read when the view is created.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseDialogFragment;
import com.lanlevio.auchandirect.globals.utils.GenderUtils;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.edrive.manager.user.UserManager;

import javax.inject.Inject;

/**
 * Dialog de selection d'adresse
 * <p>
 */

public class SelectedAddressDialog extends BaseDialogFragment implements View.OnClickListener {

    public final static String TAG = SelectedAddressDialog.class.getSimpleName();

    @BindView(R.id.dialog_selected_address_tv_connected_address)
    TextView tvConnectedAddress;
    @BindView(R.id.dialog_selected_address_btn_choose_another_address)
    Button btnChooseAnotherAddress;
    @BindView(R.id.dialog_selected_address_btn_cancel)
    Button btnCancel;

    /**
     * Package-private so SelectedAddressDialog_MembersInjector can set it.
     */
    @Inject
    UserManager userManager;


    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * No arguments are attached; all the content comes from the user session when the view is
     * created.
     */
    public static SelectedAddressDialog newInstance() {
        SelectedAddressDialog dialog = new SelectedAddressDialog();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Not cancelable, so back cannot close it; only the two buttons end the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.dialog_selected_address, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        btnCancel.setOnClickListener(this);
        btnChooseAnotherAddress.setOnClickListener(this);

        //Met à jour le textview avec l'accord au genre de l'utilisateur
        tvConnectedAddress.setText(String.format(getString(R.string.dialog_selected_address_tv_connected_address),
                GenderUtils.getAgrement(getContext(), userManager, 1)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_selected_address_btn_cancel:
                dismiss();
                break;
            case R.id.dialog_selected_address_btn_choose_another_address:
                // Starts the address chooser and then finishes the hosting activity, so back from
                // the chooser does not return here. The dialog is not dismissed separately; it
                // goes away with its activity.
                startActivity(new Intent(getActivity(), ChooseAddressActivity.class));
                getActivity().finish();
                break;
        }
    }
}
