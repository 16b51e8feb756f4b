/*
 * Shows and edits the signed-in user's personal details and primary address, with the client id
 * and email shown alongside. onViewCreated fills the views from the user session, then asks
 * UserManager to refresh the details. Text watchers are attached only once that request answers:
 * on success while the fragment is still added, or on failure. So the setText calls made while
 * filling the views never trigger zip lookups or button changes. Focus listeners and watchers
 * validate fields inline through setError, and saving sends a UserDetailRequestBody through
 * UserManager, mapping returned errors back onto fields.
 */
package com.lanlevio.auchandirect.main.myinformations.personalinformations;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTracker;
import com.lanlevio.auchandirect.datamanager.managers.tracker.AdobeTrackerGlobal;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;
import com.lanlevio.auchandirect.main.myinformations.addresses.adapters.HintAdapter;
import com.lanlevio.auchandirect.main.myinformations.addresses.dialog.CitiesDialog;
import com.lanlevio.auchandirect.main.myinformations.addresses.event.OnUpdateCity;
import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.addresses.model.Address;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.ws.requests.UserDetailRequestBody;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.utils.NetworkUtils;
import com.lanlevio.edrive.utils.WsDelegate;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own click listener; onClick dispatches on view id among the save, password and
 * legal-text buttons.
 */
public class PersonalInformationsFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "PersonalInformationsFragment";
    /**
     * Phone length differs by check: the focus check only errors below 10 trimmed characters,
     * while checkPhoneNumbers at save wants exactly 10. So an 11-digit '06123456789' passes on
     * focus but fails at save.
     */
    private static final int PHONE_LENGHT = 10;
    /**
     * A zip code under 5 trimmed characters errors on focus, and the zip watcher starts a city
     * lookup only at exactly 5.
     */
    private static final int ZIP_CODE_LENGHT = 5;
    /**
     * Limits are exclusive: an error appears at 35 trimmed characters, so 34 is the longest
     * accepted street.
     */
    private static final int ADDRESS_LENGHT = 35;
    /**
     * Same rule for the corporate name: 32 characters errors, 31 is the longest accepted.
     */
    private static final int SOCIAL_LENGHT = 32;

    @BindView(R.id.fragment_personal_informations_btn_modify_password)
    Button btnModifyPassword;
    @BindView(R.id.fragment_personal_details_et_address)
    TextInputEditText etAddress;
    @BindView(R.id.fragment_personal_details_et_additional_address)
    TextInputEditText etAdditionalAddress;
    @BindView(R.id.fragment_personal_details_et_postal_code)
    TextInputEditText etZipCode;
    @BindView(R.id.fragment_personal_details_et_city)
    TextInputEditText etCity;

    @BindView(R.id.input_fragment_personal_details_et_address)
    TextInputLayout inputEtAddress;
    @BindView(R.id.input_fragment_personal_details_et_additional_address)
    TextInputLayout inputEtAdditionalAddress;
    @BindView(R.id.input_fragment_personal_details_et_postal_code)
    TextInputLayout inputEtZipCode;
    @BindView(R.id.input_fragment_personal_details_et_city)
    TextInputLayout inputEtCity;
    @BindView(R.id.fragment_personal_informations_tv_civility)
    AppCompatTextView rtvCivility;
    @BindView(R.id.fragment_personal_informations_sv_container)
    ScrollView svContainer;
    @BindView(R.id.fragment_personal_informations_et_id_client)
    MaterialEditText etIdClient;
    @BindView(R.id.fragment_personal_informations_sr_civility)
    Spinner srCivility;
    @BindView(R.id.fragment_personal_informations_et_social_reason)
    TextInputEditText etSocialReason;
    @BindView(R.id.input_fragment_personal_informations_et_social_reason)
    TextInputLayout inputEtSocialReason;
    @BindView(R.id.fragment_personal_informations_et_email)
    MaterialEditText etEmail;
    @BindView(R.id.input_fragment_personal_informations_et_firstName)
    TextInputLayout inputEtFirstName;
    @BindView(R.id.fragment_personal_informations_et_firstName)
    TextInputEditText etFirstName;
    @BindView(R.id.input_fragment_personal_informations_et_lastName)
    TextInputLayout inputEtLastName;
    @BindView(R.id.fragment_personal_informations_et_lastName)
    TextInputEditText etLastName;
    @BindView(R.id.input_fragment_personal_informations_et_telephone_number)
    TextInputLayout inputEtTelephoneNumber;
    @BindView(R.id.fragment_personal_informations_et_telephone_number)
    TextInputEditText etTelephoneNumber;
    @BindView(R.id.fragment_personal_informations_btn_modify_informations)
    Button btnModifyInformations;
    @BindView(R.id.tv_personal_data_legal)
    View tvPersonalDataLegal;
    @BindView(R.id.btn_personal_data_legal)
    View btPersonalDataLegal;

    @Inject
    AddressesManager addressesManager;
    @Inject
    UserManager userManager;
    @Inject
    WarnManager warnManager;
    @Inject
    AdobeTracker adobeTracker;
    @Inject
    WsManager wsManager;

    /**
     * Required fields whose text decides whether the save button is enabled and which carry the
     * shared text watcher; filled by initMandatoryETList from initViews.
     */
    private List<EditText> mandatoryEditTextList = new ArrayList<>();


    @Override
    protected void initializeInjection() {
        // Populates the @Inject managers below from the component obtained for the host activity.
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static PersonalInformationsFragment newInstance() {
        return new PersonalInformationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_informations, container, false);
        // Binds the @BindView fields to this layout; every later view access depends on this
        // having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus holds this subscriber from onCreate until onDestroy, which is the span in which
        // onEvent can receive OnUpdateCity events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * VISIBLE becomes GONE, and any other state, GONE or INVISIBLE, becomes VISIBLE.
     */
    private void switchLegalVisibilty() {
        if (tvPersonalDataLegal.getVisibility() == View.VISIBLE) {
            tvPersonalDataLegal.setVisibility(View.GONE);
        } else {
            tvPersonalDataLegal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        // Online, the button reflects whether the required fields are filled; offline it keeps its
        // layout state. initTextWatchers later disables it again until the user edits a field.
        if (NetworkUtils.isConnected(getActivity())) {
            btnModifyInformations.setEnabled(enableValidateButton(mandatoryEditTextList));
        }
        //On récupère les données utilisateurs
        userManager.setAddressesManager(addressesManager);
        // Refreshes the session's user details; the callbacks below read the refreshed session,
        // not a response value.
        userManager.getUserDetailInfoAction(new WsDelegate<Void>() {
            @Override
            public void onSuccess(Void response) {
                // The session is already updated; nothing is shown once the user has left.
                if (!isAdded()) {
                    return;
                }
                //On met à jour les vues (champ mail, téléphone, adresse)
                initViews();
                // Watchers come after initViews so its setText calls do not fire them, which would
                // clear the city or dim the password button.
                initTextWatchers();
                setTextWatcherPostalCode();

            }

            @Override
            public void onError(List<WsError> errorList) {
                //Si erreur lors de la récupération, on affiche un log
                Log.w(TAG, "Errors when try to get User details");
                for (WsError e : errorList) {
                    Log.w(TAG, "  >>> " + e.getMessage());
                }
                // On failure the fields keep what the first initViews wrote from the cached
                // session, and editing is still wired up.
                initTextWatchers();
                setTextWatcherPostalCode();

            }
        }, wsManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to the tracker on every resume, not only on first creation.
        adobeTracker
                .setPageData("compte", "/compte/mes-informations-personnelles", "compte", "mes informations personnelles", "")
                .sendTrackState(AdobeTrackerGlobal.STATE_ACCOUNT_PERSONALINFO);
    }

    /**
     * Copies the session into the views and wires listeners; runs once from onViewCreated and
     * again after a successful refresh.
     */
    private void initViews() {
        //Spinner
        addItemSpinner(srCivility, addressesManager.getCivilities());
        srCivility.setSelection(addressesManager.getCivilities().size());

        //Texts
        Address primaryAddress = userManager.getUserSession().getAddress();
        if (primaryAddress != null) {
            if (primaryAddress.getCorporateName() != null && !primaryAddress.getCorporateName().isEmpty()) {
                etSocialReason.setText(primaryAddress.getCorporateName());
            } else {
                etSocialReason.setText("");
            }
            // An out-of-range civility position falls back to the last entry; with 3 entries,
            // position 5 selects index 2.
            if (primaryAddress.getCivilityPosition() < srCivility.getCount()) {
                srCivility.setSelection(primaryAddress.getCivilityPosition());
            } else {
                srCivility.setSelection(srCivility.getCount() - 1);
            }
            // A null or empty phone leaves the field's current text in place instead of clearing
            // it, unlike the corporate name above.
            if (primaryAddress.getPhone() != null && !primaryAddress.getPhone().isEmpty()) {
                etTelephoneNumber.setText(primaryAddress.getPhone());
            }
        }
        etIdClient.setText(userManager.getUserSession().getID());
        etEmail.setText(userManager.getUserSession().getUserEmail());
        etLastName.setText(userManager.getUserSession().getSurname());
        etFirstName.setText(userManager.getUserSession().getName());

        // Remplir les vues contenant l'adresse et code postal etc
        if (primaryAddress != null) {
            // Without a primary address the address fields keep their current text.
            fillMainAddressViews(primaryAddress);
        }

        //Listener
        etLastName.setOnFocusChangeListener(onFocusChangeListener);
        etFirstName.setOnFocusChangeListener(onFocusChangeListener);
        etTelephoneNumber.setOnFocusChangeListener(onFocusChangeListener);
        etAddress.setOnFocusChangeListener(onFocusChangeListener);
        etZipCode.setOnFocusChangeListener(onFocusChangeListener);
        btnModifyInformations.setOnClickListener(this);
        btnModifyPassword.setOnClickListener(this);
        btPersonalDataLegal.setOnClickListener(this);

        // The list built here feeds enableValidateButton and initTextWatchers, so it must be
        // filled before either runs.
        initMandatoryETList();
        setTypeFace();
    }

    /**
     * Runs before setTextWatcherPostalCode is attached, so writing the zip code here does not
     * start a city lookup or clear the city set just after.
     */
    private void fillMainAddressViews(Address mainAddress) {
        //Adresse
        etAddress.setText(mainAddress.getStreet());
        etAdditionalAddress.setText(mainAddress.getAdditionalAddress());

        //Code postal et ville
        etZipCode.setText(mainAddress.getZipCode());
        etCity.setText(mainAddress.getCity());
    }

    /**
     * Corporate name and additional address are left out, so they may stay empty without blocking
     * the save button.
     */
    private void initMandatoryETList() {
        mandatoryEditTextList.add(etLastName);
        mandatoryEditTextList.add(etFirstName);
        mandatoryEditTextList.add(etTelephoneNumber);
        mandatoryEditTextList.add(etAddress);
        mandatoryEditTextList.add(etZipCode);
        mandatoryEditTextList.add(etCity);
    }

    /**
     * Picks the field by view id and sets or clears the error on its TextInputLayout; ids with no
     * case are ignored.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int focusId = v.getId();
            switch (focusId) {
                case R.id.fragment_personal_informations_et_firstName:
                    EditText firstNameField = (EditText) v;
                    if (firstNameField.getText().toString().trim().isEmpty()) {
                        setError(inputEtFirstName, true, getString(R.string.adresses_form_required));
                    } else {
                        setError(inputEtFirstName, false, null);
                    }
                    break;
                case R.id.fragment_personal_informations_et_lastName:
                    EditText lastNameField = (EditText) v;
                    if (lastNameField.getText().toString().trim().isEmpty()) {
                        setError(inputEtLastName, true, getString(R.string.adresses_form_required));
                    } else {
                        setError(inputEtLastName, false, null);
                    }
                    break;
                // Errors on empty, on fewer than 10 trimmed characters, on a first character other
                // than '0' (checked untrimmed), or on all zeros. For example '612345678' fails and
                // '0612345678' passes.
                case R.id.fragment_personal_informations_et_telephone_number:
                    EditText phoneField = (EditText) v;
                    if (phoneField.getText().toString().trim().isEmpty()) {
                        setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_required));

                    } else if ((phoneField.getText().toString().trim().length() < PHONE_LENGHT)
                            || !phoneField.getText().toString().startsWith("0")
                            || phoneField.getText().toString().equalsIgnoreCase("0000000000")) {
                        setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_phone_error));
                    } else {
                        setError(inputEtTelephoneNumber, false, null);
                    }
                    break;
                case R.id.fragment_personal_details_et_address:
                    EditText addressField = (EditText) v;
                    if (addressField.getText().toString().trim().isEmpty()) {
                        setError(inputEtAddress, true, getString(R.string.adresses_form_required));
                    } else if (addressField.getText().toString().trim().length() >= ADDRESS_LENGHT) {
                        setError(inputEtAddress, true, getString(R.string.adresses_form_address_error));
                    } else {
                        setError(inputEtAddress, false, null);
                    }
                    break;
                case R.id.fragment_personal_details_et_postal_code:
                    EditText zipCodeField = (EditText) v;
                    if (zipCodeField.getText().toString().trim().isEmpty()) {
                        setError(inputEtZipCode, true, getString(R.string.adresses_form_required));
                    } else if (zipCodeField.getText().toString().trim().length() < ZIP_CODE_LENGHT) {
                        setError(inputEtZipCode, true, getString(R.string.adresses_form_postalcode_error));
                    } else if (inputEtZipCode.getError() != null && !inputEtZipCode.getError().toString().isEmpty()) {
                        setError(inputEtZipCode, true, inputEtZipCode.getError().toString());
                    } else {
                        setError(inputEtZipCode, false, null);
                    }
                    break;
                case R.id.fragment_personal_informations_et_social_reason:
                    EditText socialReasonField = (EditText) v;
                    // Empty raises no error here; only 32 or more trimmed characters do.
                    if (socialReasonField.getText().toString().trim().length() >= SOCIAL_LENGHT) {
                        setError(inputEtSocialReason, true, getString(R.string.adresses_form_social_error));
                    } else {
                        setError(inputEtSocialReason, false, null);
                    }
            }
        }

    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_personal_informations_btn_modify_informations:
                //On valide les modifications
                validateModifications();
                break;

            case R.id.fragment_personal_informations_btn_modify_password:
                // The password dialog needs a connection; offline a toast explains why nothing
                // opens.
                if (NetworkUtils.isConnected(getActivity())) {
                    showPasswordModificationDialog();
                } else {
                    warnManager.makeActivityToast(getActivity(),
                            getString(R.string.modify_password_error_network_unvailable),
                            R.style.ErrorWarm,
                            getResources().getInteger(R.integer.toast_normal_duration),
                            null);
                }
                break;
            case R.id.btn_personal_data_legal:
                switchLegalVisibilty();
                break;
        }
    }

    private void showPasswordModificationDialog() {
        // The factory builds and shows the dialog with the managers it needs to send the change
        // and report the outcome.
        PasswordModificationDialogFactory.build(getActivity(), userManager, wsManager, warnManager);
    }

    /**
     * Appends the empty string to the passed list itself before handing it to HintAdapter, so the
     * caller's list gains one element.
     */
    private void addItemSpinner(Spinner spinner, List<String> itemList) {
        itemList.add("");
        HintAdapter addressAdapter = new HintAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, itemList);
        addressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(addressAdapter);
    }


    /**
     * Checks run in order: phone format, then connectivity, then civility, and updateUser runs
     * only when all three pass. An empty phone passes the format check.
     */
    private void validateModifications() {
        if (checkPhoneNumbers()) {
            setError(inputEtTelephoneNumber, false, null);
            if (NetworkUtils.isConnected(getActivity())) {
                if (srCivility.getSelectedItem().toString().trim().isEmpty()) {
                    // A Spinner has no TextInputLayout error, so a blank civility is flagged by
                    // rewriting the selected row's text in the error color.
                    TextView errorText = (TextView) srCivility.getSelectedView();
                    errorText.setTextColor(getActivity().getResources().getColor(R.color.text_error));
                    errorText.setText(getString(R.string.adresses_form_required));
                } else {
                    // On met à jour l'utilisateur avec les données saisies
                    updateUser();
                }

            } else {
                warnManager.makeActivityToast(getActivity(),
                        getString(R.string.fragment_personal_informations_network_unvailable),
                        R.style.ErrorWarm,
                        getResources().getInteger(R.integer.toast_normal_duration),
                        null);
            }
        } else {
            setError(inputEtTelephoneNumber, true, getString(R.string.adresses_form_phone_error));
            // Scrolls so the phone field's bottom edge is at the top of the visible area.
            svContainer.smoothScrollTo(0, etTelephoneNumber.getBottom());
        }
    }


    /**
     * This requires the primary address to have a non-null elevator flag, because it is unboxed
     * with booleanValue(). Delivery instructions and elevator are not edited on this
     * form, so they are carried over from that address.
     */
    private void updateUser() {
        // Without a primary address there is none to update, and the save is refused.
        if (userManager.getUserSession().getAddress() == null) {
            warnManager.makeActivityToast(getActivity(),
                    getString(R.string.fragment_personal_informations_update_user_error),
                    R.style.ErrorWarm,
                    getResources().getInteger(R.integer.toast_normal_duration),
                    null);
            return;
        }
        Address newAddress = new Address();

        // Position 0 maps to id "2" and every other position to "1"; the same position is stored
        // on the Address through setCivilityFromPosition.
        String civilityId = srCivility.getSelectedItemPosition() == 0 ? "2" : "1";
        newAddress.setCorporateName(etSocialReason.getText().toString());
        newAddress.setFirstName(etFirstName.getText().toString());
        newAddress.setLastName(etLastName.getText().toString());
        newAddress.setCivilityFromPosition(srCivility.getSelectedItemPosition());
        newAddress.setStreet(etAddress.getText().toString());
        newAddress.setAdditionalAddress(etAdditionalAddress.getText().toString());
        newAddress.setZipCode(etZipCode.getText().toString());
        newAddress.setPhone(etTelephoneNumber.getText().toString());
        newAddress.setCity(etCity.getText().toString());
        newAddress.setDeliveryInstructions(userManager.getUserSession().getAddress().getDeliveryInstructions());
        newAddress.setElevator(userManager.getUserSession().getAddress().getElevator());

        // The request mirrors newAddress field by field; the Address object only gathers the
        // values for it.
        UserDetailRequestBody requestBody =
                new UserDetailRequestBody(newAddress.getCorporateName(),
                        civilityId,
                        newAddress.getLastName(),
                        newAddress.getFirstName(),
                        newAddress.getPhone(),
                        newAddress.getStreet(),
                        newAddress.getCity(),
                        newAddress.getZipCode(),
                        newAddress.getAdditionalAddress(),
                        newAddress.getElevator().booleanValue(),
                        newAddress.getDeliveryInstructions()
                );
        userManager.setAddressesManager(addressesManager);
        // The update targets the session's primary address by its id, which is why a missing
        // address was refused above.
        userManager.modifyUserDetailInfoAction(requestBody, userManager.getUserSession().getAddress().getAddressId(), new WsDelegate<Void>() {
            @Override
            public void onSuccess(Void response) {
                Log.d(TAG, "Modification of the user was a success.");
                // The session is already saved; nothing is shown once the user has left.
                if (!isAdded()) {
                    return;
                }
                // Re-enables the password button at full opacity, undoing the dimming each edit
                // applies.
                modifiyStateModifyPasswordBtn(true, 1);
                warnManager.makeActivityToast(getActivity(),
                        getString(R.string.fragment_personal_informations_fill_up_good),
                        R.style.NormalWarm,
                        getResources().getInteger(R.integer.toast_small_duration),
                        null);

            }

            @Override
            public void onError(List<WsError> errorList) {
                if (!isAdded()) {
                    return;
                }
                // Only the first field error scrolls the form. For errors last_name then zip_code,
                // the view stays on the last name while both fields still get their messages.
                boolean scrolled = false;
                for (WsError error : errorList) {
                    switch (error.getType()) {
                        case "last_name":
                            setError(inputEtLastName, true, error.getMessage());
                            if (!scrolled) {
                                svContainer.smoothScrollTo(0, etLastName.getBottom());
                                scrolled = true;
                            }
                            break;
                        case "internal_street":
                            setError(inputEtAddress, true, error.getMessage());
                            if (!scrolled) {
                                svContainer.smoothScrollTo(0, etAddress.getBottom());
                                scrolled = true;
                            }
                            break;
                        case "email":
                            // The email view has no TextInputLayout, so the error goes on the
                            // MaterialEditText directly and nothing scrolls.
                            etEmail.setError(error.getMessage());
                            break;
                        case "zip_code":
                            setError(inputEtZipCode, true, error.getMessage());
                            if (!scrolled) {
                                svContainer.smoothScrollTo(0, etZipCode.getBottom());
                                scrolled = true;
                            }
                            // Zip code errors also show a non-cancelable dialog with the message,
                            // closed only through its OK button.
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
                        case "network":
                            warnManager.makeActivityToast(getActivity(),
                                    error.getMessage(),
                                    R.style.ErrorWarm,
                                    getResources().getInteger(R.integer.toast_normal_duration),
                                    null);
                            break;
                        default:
                            // Unrecognized error types show their own message, or the generic
                            // update error when the message is null or empty.
                            warnManager.makeActivityToast(getActivity(),
                                    error.getMessage() == null || error.getMessage().isEmpty() ? getString(R.string.fragment_personal_informations_update_user_error) : error.getMessage(),
                                    R.style.ErrorWarm,
                                    getResources().getInteger(R.integer.toast_normal_duration),
                                    null);
                            break;
                    }
                }
            }
        }, wsManager);
    }

    /**
     * Returns true only when the phone field has any text and every other visible field in the
     * list has non-blank trimmed text; hidden fields are skipped and a null list gives false. For
     * example, phone '06' with all others filled gives true, and an empty phone gives false
     * whatever the rest holds.
     */
    private boolean enableValidateButton(List<EditText> editTexts) {
        if (editTexts != null) {
            boolean enableButton = true;
            boolean testTelEnable = false;
            for (EditText et : editTexts) {
                if (et.getId() == R.id.fragment_personal_informations_et_telephone_number) {
                    if (!testTelEnable) {
                        testTelEnable = checkNumberEdittext(et);
                    }
                } else {
                    if (et.getVisibility() == View.VISIBLE) {
                        if (et.getText().toString().trim().length() == 0) {
                            enableButton = false;
                        }
                    }
                }
            }
            if (testTelEnable == false) {
                return testTelEnable;
            } else {
                return enableButton;
            }
        } else {
            return false;
        }
    }

    private boolean checkNumberEdittext(EditText et) {
        // Untrimmed, so a phone of only spaces counts as filled here.
        return et.getText().toString().length() > 0;
    }

    /**
     * Accepts an empty phone, or exactly 10 untrimmed characters starting with '0'. So '0612 3456'
     * (9 characters) fails, and an empty phone is kept off by enableValidateButton instead.
     */
    private boolean checkPhoneNumbers() {
        String primaryPhone = etTelephoneNumber.getText().toString();
        return TextUtils.isEmpty(primaryPhone)
                || (primaryPhone.length() == PHONE_LENGHT && primaryPhone.startsWith("0"));
    }

    private void initTextWatchers() {
        // One watcher shared by the required fields plus corporate name and street. Each change
        // recomputes the save button and dims and disables the password button. It then re-checks
        // the street and corporate-name limits, whichever field changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                btnModifyInformations.setEnabled(enableValidateButton(mandatoryEditTextList));
                modifiyStateModifyPasswordBtn(false, 0.5f);
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
            }
        };

        for (EditText et : mandatoryEditTextList) {
            et.addTextChangedListener(textWatcher);
        }
        etSocialReason.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        // Starts disabled so the user must change something before saving.
        btnModifyInformations.setEnabled(false);
    }

    private void setTextWatcherPostalCode() {
        etZipCode.addTextChangedListener(new TextWatcher() {
            // Text before the current change, captured in beforeTextChanged for onTextChanged to
            // compare.
            private String oldText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null)
                    oldText = charSequence.toString();
                else
                    oldText = "";
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                modifiyStateModifyPasswordBtn(false, 0.5f);
                // Typing the fifth digit ('7500' to '75001') runs the lookup. Pasting '75001' into
                // an empty field has old text of length 0, so it clears the city instead, as does
                // any other length, such as deleting back to '7500'.
                if (charSequence.length() == ZIP_CODE_LENGHT && oldText.length() > 0) {
                    checkCity(etZipCode.getText().toString());
                } else {
                    etCity.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void checkCity(String zipCode) {
        //On met à jour le layer et la ville
        List<String> citiesFilter = addressesManager.getCities(zipCode);
        // Zero matches clear the city and flag the zip; one match fills the city; several clear it
        // and open CitiesDialog with a copy of the list.
        switch (citiesFilter.size()) {
            case 0:
                Log.d(TAG, "Found no cities. Show toast.");
                etCity.setText("");
                setError(inputEtZipCode, true, getString(R.string.adresses_form_postalcode_error));
                break;

            case 1:
                etCity.setText(citiesFilter.get(0));
                setError(inputEtZipCode, false, null);
                break;
            default:
                etCity.setText("");
                setError(inputEtZipCode, false, null);
                // The support fragment manager requires the host activity to be a
                // FragmentActivity.
                CitiesDialog.newInstance(new ArrayList<>(citiesFilter))
                        .show(getActivity().getSupportFragmentManager(), "CitiesDialog");
                break;
        }

    }

    private void modifiyStateModifyPasswordBtn(boolean state, float alpha) {
        // Callers pair 0.5 with disabled while edits are pending and 1 with enabled after a
        // successful save.
        btnModifyPassword.setAlpha(alpha);
        btnModifyPassword.setEnabled(state);
    }

    private void setError(TextInputLayout inputLayout, boolean error, @Nullable String text) {
        // When setting, the text is assigned before errors are enabled; when clearing, errors are
        // disabled first and then the text removed. The floating hint switches to the matching
        // style either way.
        if (error) {
            inputLayout.setError(text);
            inputLayout.setHintTextAppearance(R.style.TextFloatLabelAppearanceError);
            inputLayout.setErrorEnabled(true);
        } else {
            inputLayout.setErrorEnabled(false);
            inputLayout.setError(null);
            inputLayout.setHintTextAppearance(R.style.TextFloatLabelAppearanceNoText);
        }
    }

    private void setTypeFace() {
        // The typeface is created from the asset file on every call, so each run of initViews
        // loads it again.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        TextView errorText = (TextView) srCivility.getSelectedView();
        // getSelectedView can be null before the spinner has laid out a row, hence the check.
        if (errorText != null) {
            errorText.setTypeface(typeface);
        }
        rtvCivility.setTypeface(typeface);
        etIdClient.setTypeface(typeface);
        etEmail.setTypeface(typeface);
        etSocialReason.setTypeface(typeface);
        inputEtSocialReason.setTypeface(typeface);
        etLastName.setTypeface(typeface);
        inputEtLastName.setTypeface(typeface);
        etFirstName.setTypeface(typeface);
        inputEtFirstName.setTypeface(typeface);
        etTelephoneNumber.setTypeface(typeface);
        inputEtTelephoneNumber.setTypeface(typeface);
        btnModifyInformations.setTypeface(typeface);
        btnModifyPassword.setTypeface(typeface);
        etAddress.setTypeface(typeface);
        inputEtAddress.setTypeface(typeface);
        etAdditionalAddress.setTypeface(typeface);
        inputEtAdditionalAddress.setTypeface(typeface);
        etZipCode.setTypeface(typeface);
        inputEtZipCode.setTypeface(typeface);
        etCity.setTypeface(typeface);
        inputEtCity.setTypeface(typeface);
    }

    public void onEvent(OnUpdateCity event) {
        // Because the fragment is registered on the default bus, OnUpdateCity posts reach this
        // method. Setting the city also fires the shared watcher, since etCity is a required
        // field.
        etCity.setText(event.getCityName());
    }
}
