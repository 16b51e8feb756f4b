/*
 * Shows one step of a delivery-information dialog. It takes an address from its arguments or from
 * an EventBus event, writes a text recap of it, and lets the user edit the delivery instructions
 * and a phone number. Edits go straight into the shared Address object and are reported to the
 * parent fragment, which must be an InfosLivreurDialogFragment because every callback casts to it.
 * The parent also handles the three button clicks and receives the phone's validation status.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnRefreshAddressEvent;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link InfoLivreur1stFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InfoLivreur1stFragment extends BaseFragment
{
    public static final String TAG = "InfoLivreur1stFragment";
    public static final String PARAM_ADDR = "param_addr";
    /**
     * Phone states: EMPTY when the field was cleared, NOK for any non-empty text that fails the
     * format check, and OK for a valid number.
     */
    public enum e_number_status
    {
        EMPTY,
        NOK,
        OK
    };
    // statuses for telephone number
    e_number_status telephoneNumberWellFormated = e_number_status.NOK;

    @Inject
    AdobeTracker adobeTracker;

    @Inject
    AddressesManager mAddressesManager;

    @BindView(R.id.screen1_adress_recap_txtv)
    TextView mAddressRecapTxtv;
    @BindView(R.id.screen1_modify_adress_txtv)
    TextView mModifyAdressTxtv;
    @BindView(R.id.screen1_select_adress_txtv)
    TextView mSelectAdressBtn;
    @BindView(R.id.screen1_validate_btn)
    Button mValidateBtn;
    @BindView(R.id.screen1_telephone_number)
    EditText mTelephoneNumberEdit;
    @BindView(R.id.screen1_precisions_edit)
    EditText mPrecisionsLivreurEdit;

    /**
     * The address being edited. It is null until arguments or a refresh event supply one, and
     * edits change this same object before it is passed to the parent.
     */
    Address currentAddress;
    TextWatcher mPrecisionsWatcher;
    TextWatcher mTelephoneWatcher;

    @Override
    protected void initializeInjection()
    {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * Stores the address in the arguments bundle so that onViewCreated can read it back, including
     * after the fragment is recreated.
     */
    public static InfoLivreur1stFragment newInstance(Address address)
    {
        InfoLivreur1stFragment fragment = new InfoLivreur1stFragment();
        Bundle args = new Bundle();
        args.putParcelable(  PARAM_ADDR, address);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_info_livreur_1st, container, false);
        ButterKnife.bind(this, v);
        return v;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Only an argument address sets currentAddress here. Without one, it stays as it was until
        // an OnRefreshAddressEvent arrives.
        if( getArguments() != null && getArguments().containsKey(PARAM_ADDR) )
            currentAddress = getArguments().getParcelable(PARAM_ADDR);
        // The parent dialog fragment handles all three clicks, and these casts throw if any other
        // kind of fragment hosts this one.
        mModifyAdressTxtv.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
        mSelectAdressBtn.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
        mValidateBtn.setOnClickListener((InfosLivreurDialogFragment)getParentFragment());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Filling the fields here reapplies the address each time the fragment returns to the
        // foreground.
        if( currentAddress != null ) // need to prefill fields
            doPreFillFields();
    }

    public void doPreFillFields()
    {
        // Detaching the watchers first keeps the setText calls below from firing them as user
        // edits. It also stops repeated calls from onResume and onEvent from stacking extra
        // watchers.
        mPrecisionsLivreurEdit.removeTextChangedListener(mPrecisionsWatcher);
        mTelephoneNumberEdit.removeTextChangedListener(mTelephoneWatcher);
        mPrecisionsLivreurEdit.setText(currentAddress.getDeliveryInstructions());

        // init telephone number
        if( currentAddress.getPhone()!= null && !currentAddress.getPhone().isEmpty() )
        {
            mTelephoneNumberEdit.setText(currentAddress.getPhone());
            // Validates the prefilled number directly, because the phone watcher is detached at
            // this point. A missing or empty phone leaves both the field and the status untouched.
            manage_telephone_number_well_formatted(currentAddress.getPhone());
        }

        String corporateName = "";
        if (currentAddress.getCorporateName() != null && !currentAddress.getCorporateName().isEmpty())
            corporateName = currentAddress.getCorporateName() + "\n";

        String addressAdditionalAddress = "";
        if (currentAddress.getAdditionalAddress() != null)
            addressAdditionalAddress = currentAddress.getAdditionalAddress();
        // The recap has four lines when a corporate name exists: company, then first and last
        // name, then street plus a space and the additional address, then zip code and city.
        // Without a corporate name it has three lines.
        StringBuilder addressRecapBuilder = new StringBuilder(corporateName)
                .append(currentAddress.getFirstName()).append(" ").append(currentAddress.getLastName()).append("\n")
                .append(currentAddress.getStreet()).append(" ").append(addressAdditionalAddress).append("\n")
                .append(currentAddress.getZipCode()).append(" ").append(currentAddress.getCity());

        mAddressRecapTxtv.setText(addressRecapBuilder.toString());

        // Each change copies the whole instructions text into the address and marks the dialog as
        // edited, passing the address along.
        mPrecisionsLivreurEdit.addTextChangedListener(mPrecisionsWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                Log.e(TAG, "onTextChanged :: user did edit the infosLivreur");
                currentAddress.setDeliveryInstructions(mPrecisionsLivreurEdit.getText().toString());
                ((InfosLivreurDialogFragment)getParentFragment()).setInfosLivreurWasEdited(true, currentAddress);
            }
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        mTelephoneNumberEdit.addTextChangedListener(mTelephoneWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                manage_telephone_number_well_formatted(s);
                // Any phone edit re-enables the validate button that a phone-error event disabled,
                // whatever the new number's status.
                if(!mValidateBtn.isEnabled())
                    mValidateBtn.setEnabled(true);
            }
        });
    }

    /**
     * Checks the text against the format: "0123456789" is OK because it has ten digits and a
     * leading zero, and it is stored in the address. "123456789" is NOK and leaves the stored
     * phone unchanged, while empty text stores "". The parent gets the address only on EMPTY or
     * OK, but it gets the status in every case.
     */
    private void manage_telephone_number_well_formatted(CharSequence s)
    {
        // if the user erases all the phone-number
        if( s.length() == 0 )
        {
            currentAddress.setPhone("");
            telephoneNumberWellFormated = e_number_status.EMPTY;
            ((InfosLivreurDialogFragment)getParentFragment()).setCurrentUserAdress(currentAddress);
        }
        else if( !(TextUtils.isDigitsOnly(s) && s.length() == 10 && s.toString().startsWith("0")) )
        {
            telephoneNumberWellFormated = e_number_status.NOK;
        }
        else
        {
            telephoneNumberWellFormated = e_number_status.OK;
            currentAddress.setPhone(s.toString());
            ((InfosLivreurDialogFragment)getParentFragment()).setCurrentUserAdress(currentAddress);
        }
        ((InfosLivreurDialogFragment)getParentFragment()).setTelephoneWellFormated(telephoneNumberWellFormated);
    }

    /**
     * Changes only the address object; the instructions field keeps its current text.
     */
    public void setDeliveryInstructionsText(String text)
    {
        currentAddress.setDeliveryInstructions(text);
    }

    /**
     * Replaces the address with the one carried by the event and refills every field from it. A
     * null address skips the refill.
     */
    public void onEvent(OnRefreshAddressEvent event)
    {
        Log.e(TAG, "OnRefreshAddressEvent received !");
        currentAddress = event.getLastAddedAdress();
        if( currentAddress != null ) // need to prefill fields
            doPreFillFields();
    }
    /**
     * Shows the wrong-number error when the field is empty or its last checked status is not OK.
     * It disables the validate button in every case, until the phone text changes again.
     */
    public void onEvent(InfosLivreurDialogFragment.OnPhoneErrorEvent event)
    {
        String number = mTelephoneNumberEdit.getText().toString();
        if( number.isEmpty() )
            mTelephoneNumberEdit.setError(getString(R.string.dialog_info_livreur_wrong_phone_number));
        else if( telephoneNumberWellFormated != e_number_status.OK && !number.isEmpty() )
            mTelephoneNumberEdit.setError(getString(R.string.dialog_info_livreur_wrong_phone_number));
        mValidateBtn.setEnabled(false);
    }
}
