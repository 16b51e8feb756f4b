/*
 * Shows up to two delivery addresses and lets the user pick one. newInstance puts both addresses
 * in the arguments, and onCreateView inflates and binds the views. onActivityCreated then calls
 * setData once per address with that cell's layout and text views. A click on a filled cell writes
 * the address id, shop id and zip code into the user session and sets the store mode to LAD. It
 * then starts SynchroActivity and finishes the host activity.
 */
package com.lanlevio.auchandirect.launch.address.choose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.synchro.SynchroActivity;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.UserManager;

import javax.inject.Inject;

public class AddressTwoLadViewFragment extends BaseFragment {
    private static final String TAG = "AddressTwoLadViewFragment";
    /**
     * Prefixing with TAG keeps these keys apart from any other keys in the bundle.
     */
    private static final String KEY_FIRST_ADDRESS = TAG + ".KEY_FIRST_ADDRESS";
    private static final String KEY_SECOND_ADDRESS = TAG + ".KEY_SECOND_ADDRESS";

    @BindView(R.id.cell_address_first) LinearLayout mLlCellAddressFirst;
    @BindView(R.id.cell_address_second) LinearLayout mLlCellAddressSecond;
    @BindView(R.id.address_lad_tv_first_address) TextView mTvFirstAddress;
    @BindView(R.id.address_lad_tv_first_address_2) TextView mTvFirstAddress2;
    @BindView(R.id.address_lad_tv_first_localisation) TextView mTvFirstLocalisation;
    @BindView(R.id.address_lad_tv_second_address) TextView mTvSecondAddress;
    @BindView(R.id.address_lad_tv_second_address_2) TextView mTvSecondAddress2;
    @BindView(R.id.address_lad_tv_second_localisation) TextView mTvSecondLocalisation;

    // Injections
    @Inject UserManager userManager;
    @Inject AddressesManager addressesManager;

    /**
     * Either address may be null; setData then hides the matching cell.
     */
    public static Fragment newInstance(Address addressOne, Address addressTwo) {
        Fragment fragment = new AddressTwoLadViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_FIRST_ADDRESS, addressOne);
        args.putParcelable(KEY_SECOND_ADDRESS, addressTwo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cell_two_addresses_lad, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData(mLlCellAddressFirst, mTvFirstAddress, mTvFirstAddress2, mTvFirstLocalisation,
                (Address) getArguments().getParcelable(KEY_FIRST_ADDRESS));
        setData(mLlCellAddressSecond, mTvSecondAddress, mTvSecondAddress2, mTvSecondLocalisation,
                (Address) getArguments().getParcelable(KEY_SECOND_ADDRESS));
    }

    public void setData(View cellLayout, TextView tvAddress, TextView tvAddress2, TextView tvLocalisation, final Address address) {
        if (address == null) {
            // INVISIBLE, unlike GONE, keeps the empty cell's space in the layout.
            cellLayout.setVisibility(View.INVISIBLE);
        } else {
            cellLayout.setVisibility(View.VISIBLE);
            tvAddress.setText(address.getStreet());
            // The second line uses the formatted complement, whereas the single-address fragment
            // shows the raw additional address.
            tvAddress2.setText(address.getFormattedComplementAddress());
            tvLocalisation.setText(String.format(getString(R.string.choose_address_tv_localisation), address.getZipCode(), address.getCity()));
            // The listener captures the final address parameter, so each cell keeps its own
            // address.
            cellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On met à jour l'id de l'adresse courante
                    userManager.getUserSession().setAddressId(address.getAddressId());
                    // On met à jour l'id du centre
                    userManager.setShopId("" + address.getShopId());
                    userManager.getUserSession().setShopID(address.getShopId());
                    userManager.getUserSession().setZipCode(address.getZipCode());
                    userManager.getUserSession().setStoreMode(UserManager.StoreMode.LAD);
                    // Après cet écran il y a la synchro
                    getActivity().startActivity(new Intent(getActivity(), SynchroActivity.class));
                    // Finishing removes this screen from the back stack, so pressing back from the
                    // next activity does not return here.
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    protected void initializeInjection() {
        // This must fill userManager before any cell can be clicked, because onClick uses it.
        getAuchanDirectComponent(getActivity()).inject(this);
    }
}
