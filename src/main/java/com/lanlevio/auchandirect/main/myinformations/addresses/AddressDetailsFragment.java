/*
 * Shows a form for creating or editing a delivery address, checks it locally and sends it through
 * AddressesManager to add, update, delete or mark it as the default. onViewCreated reads the
 * arguments that newInstance packed, fills the form from an existing Address, locks fields for
 * main or default addresses, and wires the text watchers, focus checks and click handling.
 * validateModifications copies the form into the address through setFieldsAddress, then calls
 * addAddress or updateAddress. Results travel over the default EventBus: the fragment registers in
 * onCreate and unregisters in onDestroy. It receives delete confirmation, the city picked in a
 * dialog and a request to make a new address the default, and it posts refresh events for the
 * address list. A shared somethingChange flag is set by the watchers and cleared on resume and
 * after successful saves; while it is set, the first back press shows a cancel dialog.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.OnBackListener;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.globals.utils.AccessibilityUtils;
import com.lanlevio.auchandirect.main.myinformations.addresses.adapters.HintAdapter;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CancelChangeAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CitiesDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.DeleteAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.SelectedAddressDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnAddAddressDefaultEvent;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnAddressDeleteEvent;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnRefreshAddressEvent;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnUpdateCity;
import com.lanlevio.auchandirect.main.ui.SwitchButton;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.sql.UserDao;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class represents the action to perform when you click in order to create or modify an
 * address.
 */
@SuppressWarnings("ConstantConditions")
public class AddressDetailsFragment extends BaseFragment implements View.OnClickListener, OnBackListener, AdapterView.OnItemSelectedListener {

    /**
     * Log tag used by checkCity, setDefault and the OnAddAddressDefaultEvent handler.
     */
    public static final String TAG = "AddressDetailsFragment";

    /**
     * Extra key under which addAddress puts the created Address in the result intent it sets on
     * the activity before going back.
     */
    public static final String ADDED_ADDRESS = "ADDED_ADDRESS";

    /**
     * Phone length rule: checkPhoneNumbers needs exactly 10 characters, and the focus check flags
     * a trimmed length below 10. For example, "0612345678" passes both checks.
     */
    private static final int PHONE_LENGHT = 10;
    /**
     * Street limit: a trimmed length of 35 or more is an error, so the longest street accepted
     * without an error has 34 characters.
     */
    private static final int ADDRESS_LENGHT = 35;
    /**
     * Company name limit: a trimmed length of 32 or more is flagged, so 31 characters is the most
     * that passes.
     */
    private static final int SOCIAL_LENGHT = 32;
    /**
     * The postal code watcher looks up cities only when the text reaches exactly 5 characters, and
     * the focus check flags anything shorter as incomplete.
     */
    private static final int ZIP_CODE_LENGHT = 5;
    /**
     * Delivery instruction limit: a trimmed length of 110 or more is flagged, so up to 109
     * characters pass.
     */
    private static final int INSTRUCTION_LENGHT = 110;

    // Pass the address and isAdd params
    private static final String PARAM_ADRESS = "address";
    /**
     * Argument keys written by newInstance and read back in onViewCreated; each one is read only
     * when the Bundle contains it.
     */
    private static final String PARAM_IS_ADD = "isAdd";
    private static final String PARAM_IS_DELIVERY_DIALOG = "param_is_delivery_dialog";

    @BindView(R.id.fragment_address_details_sv_container)
    ScrollView svContainer;
    /**
     * Column "Civility".
     */
    @BindView(R.id.fragment_address_details_sr_civility)
    Spinner srCivility;
    @BindView(R.id.fragment_personal_informations_tv_civility)
    AppCompatTextView rtvCivility;
    /**
     * Column "First Name".
     */
    @BindView(R.id.fragment_address_details_et_firstname)
    TextInputEditText etFirstName;

    @BindView(R.id.input_fragment_address_details_et_firstname)
    TextInputLayout inputEtFirstName;
    /**
     * Column "Last Name".
     */
    @BindView(R.id.fragment_address_details_et_lastname)
    TextInputEditText etLastName;

    @BindView(R.id.input_fragment_address_details_et_lastname)
    TextInputLayout inputEtLastName;

    /**
     * Column "Phone Number".
     */
    @BindView(R.id.fragment_address_details_et_telephone_number)
    TextInputEditText etTelephoneNumber;

    @BindView(R.id.input_fragment_address_details_et_telephone_number)
    TextInputLayout inputEtTelephoneNumber;

    /**
     * Column "Address".
     */
    @BindView(R.id.fragment_address_details_et_address)
    TextInputEditText etAddress;
    @BindView(R.id.input_fragment_address_details_et_address)
    TextInputLayout inputEtAddress;
    /**
     * Column "Social Reason".
     */
    @BindView(R.id.fragment_address_details_et_social_reason)
    TextInputEditText etSocialReason;

    @BindView(R.id.input_fragment_address_details_et_social_reason)
    TextInputLayout inputEtSocialReason;

    /**
     * Column "City".
     */
    @BindView(R.id.fragment_address_details_et_city)
    TextInputEditText etCity;

    @BindView(R.id.input_fragment_address_details_et_city)
    TextInputLayout inputEtCity;

    /**
     * Column "Additional Address".
     */
    @BindView(R.id.fragment_address_details_et_additional_address)
    TextInputEditText etAdditonalAddress;

    @BindView(R.id.input_fragment_address_details_et_additional_address)
    TextInputLayout inputEtAdditonalAddress;

    /**
     * Column "Postal Code".
     */
    @BindView(R.id.fragment_address_details_et_postal_code)
    TextInputEditText etPostalCode;

    @BindView(R.id.input_fragment_address_details_et_postal_code)
    TextInputLayout inputEtPostalCode;

    /**
     * Column "Delivery instruction"
     */
    @BindView(R.id.fragment_address_details_et_delivery_instructions)
    TextInputEditText etDeliveryInstructions;

    @BindView(R.id.input_fragment_address_details_et_delivery_instructions)
    TextInputLayout inputEtDeliveryInstructions;

    /**
     * Its checked state is written to the address's elevator flag by setFieldsAddress. onClick
     * flips it by hand along with the label color.
     */
    @BindView(R.id.fragment_address_details_tb_elevator)
    SwitchButton tbElevator;

    /**
     * When checked and still enabled, a successful add or update also makes the address the
     * default. It is locked for main and default addresses, so those paths skip setDefault.
     */
    @BindView(R.id.fragment_address_details_tb_main)
    SwitchButton tbMain;
    /**
     * Button to validate the adress (add or modify).
     */
    @BindView(R.id.fragment_address_details_btn_validate_modification)
    Button btnValidate;
    @BindView(R.id.fragment_address_details_btn_delete)
    Button btnDelete;

    /**
     * Shown only in add mode, where it replaces the delete and validate buttons.
     */
    @BindView(R.id.fragment_address_details_btn_add_address)
    Button btnAddAddress;

    /**
     * Legal text that switchLegalVisibilty shows or hides each time btPersonalDataLegal is tapped.
     */
    @BindView(R.id.tv_personal_data_legal)
    View tvPersonalDataLegal;

    @BindView(R.id.btn_personal_data_legal)
    View btPersonalDataLegal;

    /**
     * Address being edited, taken from the arguments. In add mode setFieldsAddress replaces it
     * with a new Address on each validation attempt; the delete and default handling read it.
     */
    private Address address;
    /**
     * Boxed add-mode flag read from the arguments. It chooses addAddress or updateAddress in
     * validateModifications and decides whether setFieldsAddress edits the existing address or
     * creates one.
     */
    private Boolean isAdd;

    @Inject
    AddressesManager addressesManager;

    @Inject
    UserDao mUserDao;

    @Inject
    AdobeTracker adobeTracker;

    @Inject
    WarnManager warnManager;

    /**
     * Dirty flag for unsaved edits, set by both text watchers. It is cleared in onResume, at the
     * end of setup, after successful saves and when onBackPressed shows the cancel dialog.
     */
    private boolean somethingChange = false;

    /**
     * Fields whose content enables the validate and add buttons through isButtonEnable.
     * initListMandatoryEditText fills it before the shared watcher is attached.
     */
    private List<EditText> mandatoryEditTextList = new ArrayList<>();

    /**
     * Set from the arguments. When true, delete is hidden, the postal code and city are locked,
     * and updateAddress finishes through the activity's back handling instead of popping this
     * fragment.
     */
    boolean isComingFromDeliveryDialog = false;

    @Override
    protected void initializeInjection() {
        // Fills the @Inject fields (managers, DAO, tracker, warn manager) from the app component;
        // onViewCreated and onResume use them.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    /**
     * @param address
     * @param isAdd
     * @return AddressDetailsFragment
     */
    public static AddressDetailsFragment newInstance(Address address, final Boolean isAdd, final boolean isDeliveryDialog) {
        // Packs the three values into the arguments Bundle so they survive fragment recreation;
        // onViewCreated reads them back. The address may be null, which onViewCreated checks
        // before use.
        AddressDetailsFragment fragment = new AddressDetailsFragment();
        Bundle params = new Bundle();
        params.putParcelable(PARAM_ADRESS, address);
        params.putBoolean(PARAM_IS_ADD, isAdd);
        params.putBoolean(PARAM_IS_DELIVERY_DIALOG, isDeliveryDialog);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. ButterKnife then fills every @BindView
        // field, so the views are usable from onViewCreated on.
        View view = inflater.inflate(R.layout.fragment_address_details, container, false);
        // Bind the XML view to this class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register event bus subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        // Clears the dirty flag before the screen shows again, so text set during setup does not
        // count as an unsaved change. It then reports the page view to the tracker with fixed page
        // data.
        somethingChange = false;
        super.onResume();
        adobeTracker.setPageData("compte", "/compte/adresses/detail/", "compte", "adresses", "detail").sendTrackState(AdobeTrackerGlobal.STATE_ACCOUNT_ADRESSES);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key is consumed: this fragment's back handling runs first, then the
                // activity's when the fragment does not handle it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!onBackPressed()) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        // Order matters here. The mandatory list and watchers exist before fillFieldsAddress sets
        // text, and the spinner gets its adapter before setTypeFace reads its selected view and
        // before fillFieldsAddress selects a civility.
        initWatchers();
        setTextWatcherPostalCode();
        fillUpSpinner();
        setTypeFace();

        // Get the address in param if exist.
        if (getArguments() != null && getArguments().containsKey(PARAM_ADRESS)) {
            // Filling the fields fires the text watchers, which set somethingChange; the reset at
            // the end of this method and the one in onResume undo that.
            address = getArguments().getParcelable(PARAM_ADRESS);
            // If the address is getting modification, fill up the different fields.
            fillFieldsAddress();
            // Disable civility, lastname and socialReason if it's the main address.
            if (address != null && address.getIsMain()) {
                disableFieldsMainAddress();
            }

            // An address that is both main and default gets both lockdowns. They overlap on the
            // main toggle, the delete button and the validate button placement.
            if (address != null && address.getIsDefault()) {
                disableFieldsDefaultAddress();
            }
        }

        // Get the info isAdd
        if (getArguments() != null && getArguments().containsKey(PARAM_IS_ADD)) {
            // Add mode swaps the delete and validate buttons for the add button and anchors the
            // scroll view rule above it.
            isAdd = getArguments().getBoolean(PARAM_IS_ADD);
            if (isAdd) {
                // Hide Delete and Validate buttons.
                btnDelete.setVisibility(View.GONE);
                btnValidate.setVisibility(View.GONE);
                // Display btnAdd Address.
                btnAddAddress.setVisibility(View.VISIBLE);
                // Set new margin for svContainer to display well all the information.
                RelativeLayout.LayoutParams svParams = (RelativeLayout.LayoutParams) svContainer.getLayoutParams();
                svParams.addRule(RelativeLayout.ABOVE, btnAddAddress.getId());
                btnValidate.setLayoutParams(svParams);
            }
        }

        if (getArguments() != null && getArguments().containsKey(PARAM_IS_DELIVERY_DIALOG)) {
            isComingFromDeliveryDialog = getArguments().getBoolean(PARAM_IS_DELIVERY_DIALOG);
        }

        // Every clickable control routes to onClick, which dispatches on the view id.
        btnValidate.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        tbMain.setOnClickListener(this);
        tbElevator.setOnClickListener(this);
        srCivility.setOnItemSelectedListener(this);
        // Resets the dirty flag again after the programmatic setText calls made while filling the
        // form.
        somethingChange = false;
        btPersonalDataLegal.setOnClickListener(this);

        // Coming from the delivery dialog, the address cannot be deleted, and validate is aligned
        // to the parent bottom.
        if (isComingFromDeliveryDialog) {
            btnDelete.setVisibility(View.GONE);
            RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) btnValidate.getLayoutParams();
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, btnValidate.getId());
            btnValidate.setLayoutParams(buttonParams);
        }

        if (isComingFromDeliveryDialog) {
            // The postal code and city are locked, so the zip lookup in setTextWatcherPostalCode
            // cannot change the city on this path.
            etPostalCode.setEnabled(false);
            etCity.setEnabled(false);
        }

        // Checks a field when it gains or loses focus and sets or clears its error; the first
        // matching branch wins. These checks only mark errors. They do not stop
        // validateModifications, which re-checks only the phone and the civility.
        View.OnFocusChangeListener onFocusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                switch (view.getId()) {
                    case R.id.fragment_address_details_et_lastname:
                        EditText lastNameEdittext = (EditText) view;
                        if (lastNameEdittext.getText().toString().trim().isEmpty()) {
                            setError(inputEtLastName, true, getString(R.string.adresses_form_required));
                        } else {
                            setError(inputEtLastName, false, null);
                        }
                        break;
                    case R.id.fragment_address_details_et_firstname:
                        EditText firstNameEdittext = (EditText) view;
                        if (firstNameEdittext.getText().toString().trim().isEmpty()) {
                            setError(inputEtFirstName, true, getString(R.string.adresses_form_required));
                        } else {
                            setError(inputEtFirstName, false, null);
                        }
                        break;
                    case R.id.fragment_address_details_et_social_reason:
                        EditText socialReasonEditText = (EditText) view;
                        if (socialReasonEditText.getText().toString().trim().length() >= SOCIAL_LENGHT) {
                            setError(inputEtSocialReason, true, getString(R.string.adresses_form_social_error));
                        } else {
                            setError(inputEtSocialReason, false, null);
                        }
                        break;
                    case R.id.fragment_address_details_et_telephone_number:
                        EditText phoneEditText = (EditText) view;
                        if (phoneEditText.getText().toString().trim().isEmpty()) {
                            setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_required));
                        } else if (phoneEditText.getText().toString().trim().length() < PHONE_LENGHT || !phoneEditText.getText().toString().startsWith("0") || phoneEditText.getText().toString().equalsIgnoreCase("0000000000")) {
                            setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_phone_error));
                        } else {
                            setError(inputEtTelephoneNumber, false, null);
                        }
                        break;
                    case R.id.fragment_address_details_et_address:
                        EditText addressEditText = (EditText) view;
                        if (addressEditText.getText().toString().trim().isEmpty()) {
                            setError(inputEtAddress, true, getString(R.string.adresses_form_required));
                        } else if (addressEditText.getText().toString().trim().length() >= ADDRESS_LENGHT) {
                            setError(inputEtAddress, true, getString(R.string.adresses_form_address_error));
                        } else {
                            setError(inputEtAddress, false, null);
                        }
                        break;
                    case R.id.fragment_address_details_et_postal_code:
                        EditText postalCodeEditText = (EditText) view;
                        if (postalCodeEditText.getText().toString().trim().isEmpty()) {
                            setError(inputEtPostalCode, true, getString(R.string.adresses_form_required));
                        } else if (postalCodeEditText.getText().toString().trim().length() < ZIP_CODE_LENGHT) {
                            setError(inputEtPostalCode, true, getString(R.string.adresses_form_postalcode_error));
                        } else if (inputEtPostalCode.getError() == null || inputEtPostalCode.getError().toString().isEmpty()) {
                            setError(inputEtPostalCode, false, null);
                        } else {
                            setError(inputEtPostalCode, true, inputEtPostalCode.getError().toString());
                        }
                        break;
                    case R.id.fragment_address_details_et_delivery_instructions:
                        EditText deliveryInstructionsEditText = (EditText) view;
                        if (deliveryInstructionsEditText.getText().toString().trim().length() >= INSTRUCTION_LENGHT) {
                            setError(inputEtDeliveryInstructions, true, getString(R.string.adresses_form_delivery_instruction_error));
                        } else {
                            setError(inputEtDeliveryInstructions, false, null);
                        }
                        break;
                    default:
                        break;

                }
            }

        };

        // Only these five fields get the focus checks.
        etLastName.setOnFocusChangeListener(onFocusListener);
        etFirstName.setOnFocusChangeListener(onFocusListener);
        etTelephoneNumber.setOnFocusChangeListener(onFocusListener);
        etAddress.setOnFocusChangeListener(onFocusListener);
        etPostalCode.setOnFocusChangeListener(onFocusListener);

    }

    /**
     * Shows or clears the message on a TextInputLayout and switches the floating hint style to
     * match. When clearing, errors are disabled before the text is nulled; when showing, the text
     * is set before errors are enabled.
     */
    private void setError(TextInputLayout errorView, boolean isInError, String errorText) {
        if (isInError) {
            errorView.setError(errorText);
            errorView.setHintTextAppearance(R.style.TextFloatLabelAppearanceError);
            errorView.setErrorEnabled(true);
        } else {
            errorView.setErrorEnabled(false);
            errorView.setError(null);
            errorView.setHintTextAppearance(R.style.TextFloatLabelAppearanceNoText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_address_details_btn_validate_modification:
                adobeTracker.sendTrackAction(AdobeTrackerGlobal.ACTION_UPDATEADRESS);
                validateModifications();
                break;
            case R.id.fragment_address_details_btn_delete:
                // Check whether this address is the one currently selected for the user.
                String addressId = mUserDao.getAddressId();
                // Compares the address with the id stored in the user DAO. Deleting that address
                // is diverted to SelectedAddressDialog; otherwise DeleteAddressDialog is shown,
                // and the delete request itself is sent from onEvent(OnAddressDeleteEvent).
                if (address != null && (addressId != null && addressId.equals(address.getAddressId()))) {
                    // Display the selected address dialog.
                    new SelectedAddressDialog().show(getActivity().getSupportFragmentManager(), "SelectedAddressDialog");
                } else {
                    // Show the warn dialog.
                    deleteAddress();
                }
                break;
            case R.id.fragment_address_details_btn_add_address:
                // The add button checks connectivity here with its own message, and
                // validateModifications checks again; the validate button relies on the second
                // check only.
                if (NetworkUtils.isConnected(getContext())) {
                    validateModifications();
                } else {
                    warnManager.makeActivityToast(getActivity(), getString(R.string.no_internet_create_address), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                }
                break;
            case R.id.fragment_address_details_tb_elevator:
                // The switch state is flipped by hand together with the label color and a spoken
                // announcement. When unchecked, the elevator label returns to main_font while the
                // main toggle label returns to black.
                if (!tbElevator.isChecked()) {
                    tbElevator.getmTextView().setTextColor(getResources().getColor(R.color.main_color));
                    tbElevator.setChecked(true);
                    AccessibilityUtils.makeAccessibilityAnnouncement(tbElevator, getString(R.string.adresses_btn_ascenseur_activée_accessibility));
                } else {
                    tbElevator.getmTextView().setTextColor(getResources().getColor(R.color.main_font));
                    tbElevator.setChecked(false);
                    AccessibilityUtils.makeAccessibilityAnnouncement(tbElevator, getString(R.string.adresses_btn_ascenseur_non_activée_accessibility));
                }
                break;
            case R.id.fragment_address_details_tb_main:
                if (!tbMain.isChecked()) {
                    tbMain.getmTextView().setTextColor(getResources().getColor(R.color.main_color));
                    tbMain.setChecked(true);
                    AccessibilityUtils.makeAccessibilityAnnouncement(tbMain, getString(R.string.adresses_btn_livraison_préférée_activée_accessibility));
                } else {
                    tbMain.getmTextView().setTextColor(getResources().getColor(R.color.black));
                    tbMain.setChecked(false);
                    AccessibilityUtils.makeAccessibilityAnnouncement(tbMain, getString(R.string.adresses_btn_livraison_préférée_non_activée_accessibility));
                }
                break;
            case R.id.btn_personal_data_legal:
                switchLegalVisibilty();
                break;
        }
    }

    /**
     * Toggles the legal text between visible and gone on each tap of the legal button.
     */
    private void switchLegalVisibilty() {
        if (tvPersonalDataLegal.getVisibility() == View.VISIBLE) {
            tvPersonalDataLegal.setVisibility(View.GONE);
        } else {
            tvPersonalDataLegal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The first back press with unsaved changes clears the flag and shows the cancel dialog,
        // so a second press leaves. Without changes, a nested OnBackListener fragment in the
        // details container may consume the press, then the back stack is popped. Returning false
        // lets the key listener hand the press to the activity.
        if (somethingChange) {
            somethingChange = false;
            new CancelChangeAddressDialog().show(getActivity().getSupportFragmentManager(), "ChangeAddressDialog");
            return true;
        }
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_address_details_fl_container);
        if (fragment != null && fragment instanceof OnBackListener) {
            boolean touse = ((OnBackListener) fragment).onBackPressed();
            if (touse) {
                return true;
            }
        }
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Validate the modifications made to the address and send it to the back end (add or update).
     * Nothing is sent if the phone number is invalid.
     */
    private void validateModifications() {

        // The phone is checked first. setFieldsAddress then writes the form into address, even
        // when the network or civility check below stops the send.
        if (checkPhoneNumbers()) {
            setError(inputEtTelephoneNumber, false, null);
            setFieldsAddress();
            if (NetworkUtils.isConnected(getActivity())) {
                // The empty hint item being selected means no civility was chosen. The error text
                // is written into the spinner's selected view instead of a layout, and nothing is
                // sent.
                if (srCivility.getSelectedItem().toString().trim().isEmpty()) {
                    TextView errorText = (TextView) srCivility.getSelectedView();
                    errorText.setTextColor(getActivity().getResources().getColor(R.color.text_error));
                    errorText.setText(getString(R.string.adresses_form_required));
                } else {
                    if (!isAdd) {
                        updateAddress();
                    } else {
                        addAddress();
                    }
                }
            } else {
                warnManager.makeActivityToast(getActivity(), getString(R.string.no_internet), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
            }
        } else {
            setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_phone_error));
            // Scrolls to the phone field's bottom edge so the error is in view.
            svContainer.smoothScrollTo(0, etTelephoneNumber.getBottom());
        }
    }

    /**
     * An empty phone passes here, although isButtonEnable keeps the buttons disabled while it is
     * empty. Otherwise exactly 10 characters starting with "0" are needed: "0612345678" passes,
     * while "061234567" and "6123456789" fail. No trim is applied.
     */
    private boolean checkPhoneNumbers() {
        String numerosTelephones = etTelephoneNumber.getText().toString();
        if (TextUtils.isEmpty(numerosTelephones)) {
            return true;
        }
        return numerosTelephones.length() == PHONE_LENGHT && numerosTelephones.startsWith("0");
    }

    private void deleteAddress() {
        // Only asks for confirmation; the delete call is made from onEvent(OnAddressDeleteEvent).
        new DeleteAddressDialog().show(getActivity().getSupportFragmentManager(), "ChangeAddressDialog");
    }

    /**
     * Call the end point to remove the address.
     *
     * @param event
     */
    public void onEvent(final OnAddressDeleteEvent event) {
        if (NetworkUtils.isConnected(getActivity())) {
            // The default flag is read before the call so the success callback knows what role the
            // removed address had.
            final boolean isDefault = address.getIsDefault();
            addressesManager.deleteAddressAction(address, new WsDelegate<Void>() {

                @Override
                public void onSuccess(Void result) {
                    Toast.makeText(getContext(), getString(R.string.fragment_address_details_remove_address_ok), Toast.LENGTH_SHORT).show();
                    // Check if the address is the default one.
                    if (isDefault) {
                        // When the deleted address was the default, the main address from the
                        // local database is made default again. setDefault's success then posts
                        // the list refresh. If no main address is found, only the pop below runs.
                        Address mainAddress = addressesManager.getMainAddressInDB();
                        if (mainAddress != null) {
                            setDefault(mainAddress.getAddressId(), false);
                        }
                    } else {
                        // Refresh list of addresses.
                        EventBus.getDefault().post(new OnRefreshAddressEvent(null));
                    }
                    // The screen closes on success in both branches, without waiting for any
                    // setDefault call to complete.
                    getFragmentManager().popBackStack();
                }

                @Override
                public void onError(List<WsError> errors) {
                    // Each error produces its own toast: network errors show their own message,
                    // and all others show a fixed delete-failure text.
                    for (WsError error : errors) {
                        switch (error.getType()) {
                            // No network.
                            case "network":
                                warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                break;
                            // Any other error.
                            default:
                                warnManager.makeActivityToast(getActivity(), getActivity().getApplicationContext().getString(R.string.fragment_address_details_delete_address_error), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                                break;
                        }
                    }

                }
            });
        } else {
            warnManager.makeActivityToast(getActivity(), getString(R.string.fragment_address_details_error_network_unvailable), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
        }
    }

    /**
     * Looks up the full Address by id and asks the back end to mark it as the default. Success
     * always posts a list refresh. With isUpdate true it also confirms the change and pops the
     * screen; updateAddress uses this path when the main toggle is on. Callers after a delete, a
     * delivery-dialog update or OnAddAddressDefaultEvent pass false, because those paths close the
     * screen themselves.
     */
    private void setDefault(String addressId, final boolean isUpdate) {
        Address mainAdress = addressesManager.getAddressByID(addressId);
        addressesManager.setDefaultAddressAction(mainAdress, new WsDelegate<Void>() {

            @Override
            public void onSuccess(Void result) {
                // Refresh list of addresses.
                EventBus.getDefault().post(new OnRefreshAddressEvent(null));

                if (isUpdate) {
                    Toast.makeText(getContext(), getString(R.string.fragment_address_details_validate_modification), Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onError(List<WsError> errors) {
                for (WsError error : errors) {
                    switch (error.getType()) {
                        // No network.
                        case "network":
                            warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                        default:
                            Log.e(TAG, "Error when try to set an address as default :" + error.toString());
                            warnManager.makeActivityToast(getActivity(), getActivity().getApplicationContext().getString(R.string.fragment_address_details_set_default_address_error), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                    }
                }

            }
        });
    }


    /**
     * For the main address the identity fields are locked and dimmed, which matches
     * setFieldsAddress not copying them back. Deleting and the main toggle are also unavailable,
     * and validate is aligned to the parent bottom.
     */
    private void disableFieldsMainAddress() {
        srCivility.setEnabled(false);
        etLastName.setEnabled(false);
        etFirstName.setEnabled(false);
        etSocialReason.setEnabled(false);
        srCivility.setAlpha(0.5f);
        // Hide btnDelete
        btnDelete.setVisibility(View.GONE);
        // Add new alignParent Bottom for btnValidate.
        RelativeLayout.LayoutParams layoutParamsBtnValid = (RelativeLayout.LayoutParams) btnValidate.getLayoutParams();
        layoutParamsBtnValid.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnValidate.setLayoutParams(layoutParamsBtnValid);
        // Disable tbMain.
        tbMain.setEnabled(false);
        tbMain.setAlpha(0.5f);
    }

    /**
     * A default address keeps its identity fields editable but cannot be deleted or have its
     * default toggle changed.
     */
    private void disableFieldsDefaultAddress() {
        // Disable tbMain.
        tbMain.setEnabled(false);
        tbMain.setAlpha(0.5f);
        // Hide btnDelete
        btnDelete.setVisibility(View.GONE);
        // Add new alignParent Bottom for btnValidate.
        RelativeLayout.LayoutParams layoutParamsBtnValid = (RelativeLayout.LayoutParams) btnValidate.getLayoutParams();
        layoutParamsBtnValid.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnValidate.setLayoutParams(layoutParamsBtnValid);
    }

    /**
     * addItemSpinner appends a blank item at the end of the civility list. setSelection uses the
     * size of the list returned by getCivilities; for an n-item list that is index n, the blank
     * item, so the spinner starts on the hint until fillFieldsAddress selects the address's
     * civility.
     */
    private void fillUpSpinner() {
        // add item to the spinner
        addItemSpinner(srCivility, addressesManager.getCivilities());
        srCivility.setSelection(addressesManager.getCivilities().size());
    }

    /**
     * Fill up the different fields for the address in question.
     */
    private void fillFieldsAddress() {
        // A null address leaves the form blank, and only non-null values overwrite fields. The
        // postal code is set before the city: the zip watcher clears the city on that change (the
        // old text is empty), and the city setText that follows restores it.
        if (address != null) {
            // The main toggle mirrors the address's default flag, colored as checked when set.
            tbMain.setChecked(address.getIsDefault());

            if (tbMain.isChecked()) {
                tbMain.getmTextView().setTextColor(getResources().getColor(R.color.main_color));
            }
            if (address.getCorporateName() != null) {
                etSocialReason.setText(address.getCorporateName());
            }
            // Set Civility item selected
            srCivility.setSelection(address.getCivilityPosition());

            if (address.getLastName() != null) {
                etLastName.setText(address.getLastName());
            }
            if (address.getFirstName() != null) {
                etFirstName.setText(address.getFirstName());
            }
            if (address.getPhone() != null && !address.getPhone().isEmpty()) {
                etTelephoneNumber.setText(address.getPhone());
            }
            if (address.getStreet() != null) {
                etAddress.setText(address.getStreet());
            }
            if (address.getAdditionalAddress() != null) {
                etAdditonalAddress.setText(address.getAdditionalAddress());
            }
            if (address.getZipCode() != null) {
                etPostalCode.setText(address.getZipCode());
            }
            if (address.getCity() != null) {
                etCity.setText(address.getCity());
            }
            if (address.getAdditionalAddress() != null) {
                etAdditonalAddress.setText(address.getAdditionalAddress());
            }
            if (address.getDeliveryInstructions() != null) {
                etDeliveryInstructions.setText(address.getDeliveryInstructions());
            }
            // The elevator toggle and its label color are always set from the address, in both
            // states.
            tbElevator.setChecked(address.getElevator());
            if (tbElevator.isChecked()) {
                tbElevator.getmTextView().setTextColor(getResources().getColor(R.color.main_color));
            } else {
                tbElevator.getmTextView().setTextColor(getResources().getColor(R.color.main_font));
            }
        }

    }

    /**
     * Add item to the spinner.
     *
     * @param list
     */
    private void addItemSpinner(final Spinner spinner, final List<String> list) {
        // add an empty item used as hint
        String emptyLabel = "";
        // The blank entry is appended to the passed list object itself, in last position. It acts
        // as the "nothing chosen" hint that validateModifications rejects.
        list.add(emptyLabel);
        // init adapter
        HintAdapter dataAdapter = new HintAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
        // set spinner style layout and add adapter
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

    }

    /**
     * Add a listener to the postal code and check the city.
     */
    private void setTextWatcherPostalCode() {
        // Runs a city lookup only when an edit brings the code to exactly 5 characters from
        // non-empty text. Any other change, including filling an empty field in one step, clears
        // the city. For example, typing the fifth digit of "7500" to get "75001" calls checkCity,
        // while deleting a digit clears the city.
        etPostalCode.addTextChangedListener(new TextWatcher() {

            private String oldText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    oldText = s.toString();
                } else {
                    oldText = "";
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == ZIP_CODE_LENGHT && oldText.length() > 0) {
                    checkCity(etPostalCode.getText().toString());
                } else {
                    etCity.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison ignores case, so a change in letter case alone is not counted.
                // Once set, the flag stays set until it is reset elsewhere.
                somethingChange = somethingChange || !oldText.equalsIgnoreCase(s.toString());
            }
        });
    }

    /**
     * Check if the city corresponding to this postal code exists.
     * In case no cities are found, an error is shown on the postal code field.
     * In case only one city is found, the field is instantly filled with this city.
     * Otherwise if several cities are found, a dialog appears and the user has to choose the correct city.
     *
     * @param postalCode
     */
    private void checkCity(String postalCode) {
        List<String> cities = addressesManager.getCities(postalCode);
        // Clearing the city in the zero and multiple cases fires the shared watcher, which
        // disables the buttons because the city is mandatory. The city picked in the multi-city
        // dialog comes back through onEvent(OnUpdateCity).
        switch (cities.size()) {
            case 0:
                // Set string empty in city field and show an error to inform the user.
                Log.d(TAG, "Found no cities. Show toast.");
                etCity.setText("");
                setError(inputEtPostalCode, true, getString(R.string.adresses_form_postalcode_error));
                break;
            case 1:
                // Set city in field.
                etCity.setText(cities.get(0));
                setError(inputEtPostalCode, false, null);
                break;
            default:
                etCity.setText("");
                setError(inputEtPostalCode, false, null);
                CitiesDialog.newInstance(new ArrayList<String>(cities)).show(getActivity().getSupportFragmentManager(), "CitiesDialog");
                break;
        }
    }

    /**
     * Fills the address with the values of the form fields.
     */
    private void setFieldsAddress() {

        // In edit mode the existing address object is modified in place and must be non-null. For
        // a main address the disabled profile fields are not copied back; the phone, which stays
        // enabled, is always copied. In add mode a fresh Address receives every field.
        if (!isAdd) {
            if (!address.getIsMain()) {
                // Set profile information.
                setProfilInfos();

            }
        } else {
            address = new Address();
            // Set profile information.
            setProfilInfos();
        }

        // These fields are written in both modes and are read as strings from the views, so
        // cleared fields become empty strings rather than null.
        address.setPhone(etTelephoneNumber.getText().toString());
        address.setStreet(etAddress.getText().toString());
        address.setAdditionalAddress(etAdditonalAddress.getText().toString());
        address.setZipCode(etPostalCode.getText().toString());
        address.setCity(etCity.getText().toString());
        address.setDeliveryInstructions(etDeliveryInstructions.getText().toString());
        address.setElevator(tbElevator.isChecked());
    }

    /**
     * Call the end point for edit an address.
     */
    private void updateAddress() {
        // Sends the changed address. The success parameter shadows the field, so the field is
        // reached as AddressDetailsFragment.this.address.
        addressesManager.modifyAddressAction(address, new WsDelegate<Address>() {

            @Override
            public void onSuccess(final Address address) {
                somethingChange = false;
                // Coming from the delivery dialog, a checked and enabled main toggle also starts
                // setDefault with the returned id. The refresh, the toast and the back press
                // happen right away without waiting for it.
                if (isComingFromDeliveryDialog) {
                    if (tbMain.isChecked() && tbMain.isEnabled()) {
                        setDefault(address.getAddressId(), false);
                    }
                    // Refresh list of addresses.
                    EventBus.getDefault().post(new OnRefreshAddressEvent(address));
                    Toast.makeText(getContext(), getString(R.string.fragment_address_details_validate_modification), Toast.LENGTH_SHORT).show();
                    getActivity().onBackPressed();
                } else if (tbMain.isChecked() && tbMain.isEnabled() && !isAdd) {
                    setDefault(AddressDetailsFragment.this.address.getAddressId(), true);
                } else {
                    // Refresh list of addresses.
                    EventBus.getDefault().post(new OnRefreshAddressEvent(null));
                    Toast.makeText(getContext(), getString(R.string.fragment_address_details_validate_modification), Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onError(List<WsError> errors) {
                // Set up boolean to know if the form is scrolled
                boolean isScrolled = false;
                for (WsError error : errors) {
                    switch (error.getType()) {

                        // When an error has been detected in the lastName
                        case "last_name":
                            setError(inputEtLastName, true, error.getMessage());
                            if (!isScrolled)
                                svContainer.smoothScrollTo(0, etLastName.getBottom());
                            isScrolled = true;
                            break;
                        // When an error has been detected in the address
                        case "internal_street":
                            setError(inputEtAddress, true, error.getMessage());
                            if (!isScrolled)
                                svContainer.smoothScrollTo(0, etAddress.getBottom());
                            isScrolled = true;
                            break;
                        // No network.
                        case "network":
                            warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                        // When there is an error on the postalCode.
                        case "zip_code":
                            setError(inputEtPostalCode, true, error.getMessage());
                            if (!isScrolled) {
                                svContainer.smoothScrollTo(0, etPostalCode.getBottom());
                                isScrolled = true;
                            }
                            isScrolled = true;
                            new AlertDialog.Builder(getContext())
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .setMessage(error.getMessage())
                                    .show();
                            break;
                        default:
                            // Unknown error types show the server's message, or a generic
                            // update-failure message when the server gave none.
                            warnManager.makeActivityToast(getActivity(), error.getMessage() != null && !error.getMessage().isEmpty() ? error.getMessage() : getString(R.string.fragment_address_details_update_address_error), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Change the typeFace of fonts.
     */
    private void setTypeFace() {
        // The font is loaded from assets on each call. The spinner's selected view can be null
        // before the spinner is laid out, hence the null check.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        TextView selectedSpinnerTextView = (TextView) srCivility.getSelectedView();
        if (selectedSpinnerTextView != null) {
            selectedSpinnerTextView.setTypeface(face);
        }
        rtvCivility.setTypeface(face);
        etLastName.setTypeface(face);
        inputEtLastName.setTypeface(face);
        etFirstName.setTypeface(face);
        inputEtFirstName.setTypeface(face);
        etTelephoneNumber.setTypeface(face);
        inputEtTelephoneNumber.setTypeface(face);
        etAddress.setTypeface(face);
        inputEtAddress.setTypeface(face);
        etPostalCode.setTypeface(face);
        inputEtPostalCode.setTypeface(face);
        etSocialReason.setTypeface(face);
        inputEtSocialReason.setTypeface(face);
        etAdditonalAddress.setTypeface(face);
        inputEtAdditonalAddress.setTypeface(face);
        etDeliveryInstructions.setTypeface(face);
        etCity.setTypeface(face);
        inputEtCity.setTypeface(face);
        btnValidate.setTypeface(face);
        btnDelete.setTypeface(face);
        btnAddAddress.setTypeface(face);

    }

    /**
     * Call the end point for add an address to user profil.
     */
    private void addAddress() {
        addressesManager.addAddressAction(address, new WsDelegate<Address>() {

            @Override
            public void onSuccess(final Address address) {
                somethingChange = false;
                // A checked and enabled main toggle posts OnAddAddressDefaultEvent, which this
                // fragment's own handler turns into setDefault(id, false). Otherwise the list
                // refresh carries the new address.
                if (tbMain.isChecked() && tbMain.isEnabled()) {
                    EventBus.getDefault().post(new OnAddAddressDefaultEvent(address.getAddressId()));
                } else {
                    // Refresh list of addresses.
                    EventBus.getDefault().post(new OnRefreshAddressEvent(address));
                }
                Toast.makeText(getContext(), getString(R.string.fragment_address_details_add_address), Toast.LENGTH_LONG).show();
                // The created address goes back to the activity in a result intent under
                // ADDED_ADDRESS, then the screen is left through the activity's back handling.
                Intent data = new Intent();
                data.putExtra(ADDED_ADDRESS, address);
                getActivity().setResult(123, data);
                getActivity().onBackPressed();

            }

            @Override
            public void onError(List<WsError> errors) {
                boolean isScrolled = false;
                for (WsError error : errors) {
                    switch (error.getType()) {

                        // When an error has been detected in the lastName
                        case "last_name":
                            setError(inputEtLastName, true, error.getMessage());
                            if (!isScrolled)
                                svContainer.smoothScrollTo(0, etLastName.getBottom());
                            isScrolled = true;
                            break;
                        // When an error has been detected in the address
                        case "internal_street":
                            setError(inputEtAddress, true, error.getMessage());
                            if (!isScrolled)
                                svContainer.smoothScrollTo(0, etAddress.getBottom());
                            isScrolled = true;
                            break;
                        // No network.
                        case "network":
                            warnManager.makeActivityToast(getActivity(), error.getMessage(), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                        // When there is an error on the UserPostalCode.
                        case "zip_code":
                            setError(inputEtPostalCode, true, error.getMessage());
                            if (!isScrolled) {
                                svContainer.smoothScrollTo(0, etPostalCode.getBottom());
                                isScrolled = true;
                            }
                            new AlertDialog.Builder(getContext())
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setCancelable(false)
                                    .setMessage(error.getMessage())
                                    .show();
                            break;
                        default:
                            // Fall back to a generic message when the error has no message.
                            warnManager.makeActivityToast(getActivity(), error.getMessage() != null && !error.getMessage().isEmpty() ? error.getMessage() : getString(R.string.fragment_address_details_add_address_error), R.style.ErrorWarm, getResources().getInteger(R.integer.toast_normal_duration), null);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Receive the city selected by the user when several cities are found for the selected postal code.
     *
     * @param event
     */
    public void onEvent(final OnUpdateCity event) {
        // Fills in the city chosen in CitiesDialog. The shared watcher then re-enables the buttons
        // if the other mandatory fields are filled.
        etCity.setText(event.getCityName());
    }

    /**
     * set as Default.
     *
     * @param event
     */
    public void onEvent(final OnAddAddressDefaultEvent event) {
        Log.e(TAG, "OnAddAdressDefaultEvent received !");
        // Passes false because addAddress already leaves the screen right after posting this
        // event.
        setDefault(event.getAddressId(), false);
    }

    /**
     * This method stores the profile information (civility, names, phone) into the address.
     */
    private void setProfilInfos() {
        // Called only from setFieldsAddress, for new addresses and for edits of non-main
        // addresses. Civility is stored from the spinner position.
        address.setCivilityFromPosition(srCivility.getSelectedItemPosition());
        address.setCorporateName(etSocialReason.getText().toString());
        address.setLastName(etLastName.getText().toString());
        address.setFirstName(etFirstName.getText().toString());
        address.setPhone(etTelephoneNumber.getText().toString());
    }

    /**
     * One watcher instance is shared by eight fields. Each edit calls before, on and after in turn
     * on the same field, so oldText always holds that field's previous text.
     */
    private void initWatchers() {
        initListMandatoryEditText();
        TextWatcher watcher = new TextWatcher() {

            private String oldText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null) {
                    oldText = s.toString();
                } else {
                    oldText = "";
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Button state is recomputed on every edit; the add button is updated only while
                // it is visible, which is in add mode.
                btnValidate.setEnabled(isButtonEnable(mandatoryEditTextList));
                if (btnAddAddress.getVisibility() == View.VISIBLE)
                    btnAddAddress.setEnabled(isButtonEnable(mandatoryEditTextList));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three length limits are rechecked on any field's edit, so their errors stay
                // current even for fields that have no focus check.
                if (etDeliveryInstructions.getText().toString().trim().length() >= INSTRUCTION_LENGHT) {
                    setError(inputEtDeliveryInstructions, true, getString(R.string.adresses_form_delivery_instruction_error));
                } else {
                    setError(inputEtDeliveryInstructions, false, null);
                }
                if (etAddress.getText().toString().trim().length() >= ADDRESS_LENGHT) {
                    setError(inputEtAddress, true, getString(R.string.adresses_form_address_error));
                } else {
                    setError(inputEtAddress, false, null);
                }
                if (etSocialReason.getText().toString().trim().length() >= SOCIAL_LENGHT) {
                    setError(inputEtSocialReason, true, getString(R.string.adresses_form_social_error));
                } else {
                    setError(inputEtSocialReason, false, null);
                }
                somethingChange = somethingChange || !oldText.equalsIgnoreCase(s.toString());
            }
        };
        etLastName.addTextChangedListener(watcher);
        etFirstName.addTextChangedListener(watcher);
        etSocialReason.addTextChangedListener(watcher);
        etTelephoneNumber.addTextChangedListener(watcher);
        etAddress.addTextChangedListener(watcher);
        etCity.addTextChangedListener(watcher);
        etAdditonalAddress.addTextChangedListener(watcher);
        etDeliveryInstructions.addTextChangedListener(watcher);
    }

    /**
     * True only when the phone field is non-empty (not trimmed) and every other listed field that
     * is visible has non-whitespace text. For example, names "Ann" and "Lee", phone "0612345678",
     * a filled street and an empty city give false; once checkCity fills the city, the result is
     * true. A null list gives false.
     */
    private boolean isButtonEnable(List<EditText> listEditText) {
        if (listEditText != null) {
            boolean atMostOneNumber = false;
            boolean fileMandatoryNotEmpty = true;
            for (EditText editText : listEditText) {
                if (editText.getId() == R.id.fragment_address_details_et_telephone_number) {
                    if (!atMostOneNumber)
                        atMostOneNumber = !TextUtils.isEmpty(editText.getText().toString());
                } else {
                    if (editText.getVisibility() == View.VISIBLE && editText.getText().toString().trim().length() == 0)
                        fileMandatoryNotEmpty = false;
                }
            }
            return atMostOneNumber ? fileMandatoryNotEmpty : false;
        } else {
            return false;
        }
    }

    /**
     * The postal code is not listed. A complete code shows through the city, which checkCity fills
     * only when exactly one city matches or one is picked from the dialog.
     */
    private void initListMandatoryEditText() {
        mandatoryEditTextList.add(etLastName);
        mandatoryEditTextList.add(etFirstName);
        mandatoryEditTextList.add(etTelephoneNumber);
        mandatoryEditTextList.add(etAddress);
        mandatoryEditTextList.add(etCity);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Announces the chosen civility label followed by the "selected" state text for
        // accessibility services.
        AccessibilityUtils.makeAccessibilityAnnouncement(view, adapterView.getItemAtPosition(position).toString() + getString(R.string.state_selected_accessibility));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        /** Not needed implementation */
    }
}
