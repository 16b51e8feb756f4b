/*
 * Connects AddressDetailsFragment's address form to its inflated layout and releases it again. The
 * constructor looks up every view by id and assigns it to the fragment: paired text fields and
 * their input layouts, the legal-notice views, three buttons, two switches, a spinner, the scroll
 * container and a text view. unbind clears the same fields in the same order. It can run once per
 * binding and throws on a second call.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.ui.SwitchButton;

public class AddressDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private AddressDetailsFragment target;

  /**
   * Lookups touch views, so this must run on the UI thread after the layout is inflated.
   */
  @UiThread
  public AddressDetailsFragment_ViewBinding(AddressDetailsFragment target, View source) {
    this.target = target;

    // Each text field is bound next to the input layout that wraps it. The field itself holds the
    // typed value, while the layout is the view that can show a hint or error for that field.
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_lastname, "field 'etLastName'", TextInputEditText.class);
    target.inputEtLastName = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_lastname, "field 'inputEtLastName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_firstname, "field 'etFirstName'", TextInputEditText.class);
    target.inputEtFirstName = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_firstname, "field 'inputEtFirstName'", TextInputLayout.class);
    target.etTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_telephone_number, "field 'etTelephoneNumber'", TextInputEditText.class);
    target.inputEtTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_telephone_number, "field 'inputEtTelephoneNumber'", TextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_address, "field 'etAddress'", TextInputEditText.class);
    target.inputEtAddress = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_address, "field 'inputEtAddress'", TextInputLayout.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_postal_code, "field 'etPostalCode'", TextInputEditText.class);
    target.inputEtPostalCode = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_postal_code, "field 'inputEtPostalCode'", TextInputLayout.class);
    target.etSocialReason = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_social_reason, "field 'etSocialReason'", TextInputEditText.class);
    target.inputEtSocialReason = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_social_reason, "field 'inputEtSocialReason'", TextInputLayout.class);
    // The field names keep the spelling etAdditonalAddress as it stands, so the binding and the
    // fragment must use the same name.
    target.etAdditonalAddress = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_additional_address, "field 'etAdditonalAddress'", TextInputEditText.class);
    target.inputEtAdditonalAddress = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_additional_address, "field 'inputEtAdditonalAddress'", TextInputLayout.class);
    target.etDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_delivery_instructions, "field 'etDeliveryInstructions'", TextInputEditText.class);
    target.inputEtDeliveryInstructions = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_delivery_instructions, "field 'inputEtDeliveryInstructions'", TextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_et_city, "field 'etCity'", TextInputEditText.class);
    target.inputEtCity = Utils.findRequiredViewAsType(source, R.id.input_fragment_address_details_et_city, "field 'inputEtCity'", TextInputLayout.class);
    // These two use findRequiredView with no type check, so the fields only receive a plain View
    // and any kind of widget with these ids is accepted.
    target.btPersonalDataLegal = Utils.findRequiredView(source, R.id.btn_personal_data_legal, "field 'btPersonalDataLegal'");
    target.tvPersonalDataLegal = Utils.findRequiredView(source, R.id.tv_personal_data_legal, "field 'tvPersonalDataLegal'");
    // The validate, delete and add buttons are all bound at once, so all three ids must exist in
    // the layout even if the fragment shows only some of them.
    target.btnValidate = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_btn_validate_modification, "field 'btnValidate'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_btn_delete, "field 'btnDelete'", Button.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_btn_add_address, "field 'btnAddAddress'", Button.class);
    // Both switches must be the app's own SwitchButton class; a framework switch with the same id
    // would make this lookup throw.
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_tb_main, "field 'tbMain'", SwitchButton.class);
    target.tbElevator = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_tb_elevator, "field 'tbElevator'", SwitchButton.class);
    target.srCivility = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_sr_civility, "field 'srCivility'", Spinner.class);
    // The scroll container is bound as a ScrollView, so the fragment can reach the scroll position
    // of the whole form.
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.fragment_address_details_sv_container, "field 'svContainer'", ScrollView.class);
    // This view is looked up by an id from the personal-informations naming; it binds as long as
    // the inflated address layout contains a view with that id.
    target.rtvCivility = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_tv_civility, "field 'rtvCivility'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailsFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields on a fragment that may already
    // hold new bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial failure below leaves the binding
    // marked as used.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to the
    // destroyed layout; a field added to the constructor must also be added to this list.
    target.etLastName = null;
    target.inputEtLastName = null;
    target.etFirstName = null;
    target.inputEtFirstName = null;
    target.etTelephoneNumber = null;
    target.inputEtTelephoneNumber = null;
    target.etAddress = null;
    target.inputEtAddress = null;
    target.etPostalCode = null;
    target.inputEtPostalCode = null;
    target.etSocialReason = null;
    target.inputEtSocialReason = null;
    target.etAdditonalAddress = null;
    target.inputEtAdditonalAddress = null;
    target.etDeliveryInstructions = null;
    target.inputEtDeliveryInstructions = null;
    target.etCity = null;
    target.inputEtCity = null;
    target.btPersonalDataLegal = null;
    target.tvPersonalDataLegal = null;
    target.btnValidate = null;
    target.btnDelete = null;
    target.btnAddAddress = null;
    target.tbMain = null;
    target.tbElevator = null;
    target.srCivility = null;
    target.svContainer = null;
    target.rtvCivility = null;
  }
}
