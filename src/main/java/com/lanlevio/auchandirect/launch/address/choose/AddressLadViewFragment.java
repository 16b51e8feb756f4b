/*
 * Shows one delivery address on a card. newInstance stores the address as a Parcelable in the
 * fragment arguments. onCreateView inflates the layout and binds the four text views with
 * ButterKnife. onViewCreated reads the address back and fills in the street, the zip code and city
 * line, the complement and the delivery instructions.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.edrive.manager.addresses.model.Address;

public class AddressLadViewFragment extends BaseFragment {
    private static final String TAG = "AddressLadViewFragment";
    private static final String PARAMETER_ADDRESS = "PARAMETER_ADDRESS";

    private Address address;

    @BindView(R.id.address_lad_tv_address) TextView tvAddress;
    @BindView(R.id.address_lad_tv_localisation) TextView tvLocalisation;
    @BindView(R.id.address_lad_tv_complement_address) TextView tvComplementAddress;
    @BindView(R.id.address_lad_tv_delivery_instructions) TextView tvDeliveryInstructions;

    public AddressLadViewFragment() {}

    /**
     * Fonction qui permet de créer la Fragment
     */
    public static AddressLadViewFragment newInstance(Address address) {
        // A null address is only logged. The fragment is still built, and onViewCreated then
        // leaves every text view empty.
        if (address == null) {
            Log.e(TAG, "Build this screen from an null address");
        }
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_ADDRESS, address);
        AddressLadViewFragment fragment = new AddressLadViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.cell_address_lad, container, false);
        // The text view fields stay null until this bind, so they cannot be used before
        // onCreateView has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(PARAMETER_ADDRESS)) {
                // The address is read from the arguments rather than a field set in newInstance,
                // so it survives the fragment being recreated, because the platform restores
                // arguments.
                address = getArguments().getParcelable(PARAMETER_ADDRESS);
                // On vérifie que l'adresse n'est pas nulle
                if (address != null) {
                    tvAddress.setText(address.getStreet());
                    // The localisation string is used as a format pattern with the zip code first
                    // and the city second, so its placeholders must accept them in that order.
                    tvLocalisation.setText(String.format(
                            getString(R.string.choose_address_tv_localisation),
                            address.getZipCode(),
                            address.getCity()
                    ));
                    tvComplementAddress.setText(address.getAdditionalAddress());
                    tvDeliveryInstructions.setText(address.getDeliveryInstructions());
                }
            }
        }
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }
}
