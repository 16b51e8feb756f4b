/*
 * Looks up each view the personal-information fragment uses in an inflated layout and stores it in
 * the fragment's fields, then clears those fields again on unbind. The constructor fills every
 * field from the given source view with Butter Knife's required-view helpers, so a missing id or a
 * view of the wrong class throws during binding rather than later. unbind must follow the
 * constructor and run only once; a second call throws because the stored target is already null.
 * Both methods touch the same set of fields, so a field added to one must be added to the other.
 */
package com.lanlevio.auchandirect.main.myinformations.personalinformations;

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
import com.rengwuxian.materialedittext.MaterialEditText;

public class PersonalInformationsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is the only state this binding keeps, and its being null
   * marks that unbind has already run.
   */
  private PersonalInformationsFragment target;

  /**
   * Must run on the UI thread because it reads views from the hierarchy; source is the root whose
   * descendants are searched by id.
   */
  @UiThread
  public PersonalInformationsFragment_ViewBinding(PersonalInformationsFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field so a failed lookup reports which field it
    // was for, and the class argument casts the found view, so a layout view of another class
    // makes binding throw.
    target.etIdClient = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_id_client, "field 'etIdClient'", MaterialEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_email, "field 'etEmail'", MaterialEditText.class);
    // Social reason, names, phone and address each come as two separate fields, one for the edit
    // text holding the value and one for the TextInputLayout wrapping it.
    target.etSocialReason = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_social_reason, "field 'etSocialReason'", TextInputEditText.class);
    target.inputEtSocialReason = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_informations_et_social_reason, "field 'inputEtSocialReason'", TextInputLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_lastName, "field 'etLastName'", TextInputEditText.class);
    target.inputEtLastName = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_informations_et_lastName, "field 'inputEtLastName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_firstName, "field 'etFirstName'", TextInputEditText.class);
    target.inputEtFirstName = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_informations_et_firstName, "field 'inputEtFirstName'", TextInputLayout.class);
    target.etTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_et_telephone_number, "field 'etTelephoneNumber'", TextInputEditText.class);
    target.inputEtTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_informations_et_telephone_number, "field 'inputEtTelephoneNumber'", TextInputLayout.class);
    // These two use the plain lookup with no class argument, so no cast check is made and the
    // fields are of type View.
    target.btPersonalDataLegal = Utils.findRequiredView(source, R.id.btn_personal_data_legal, "field 'btPersonalDataLegal'");
    target.tvPersonalDataLegal = Utils.findRequiredView(source, R.id.tv_personal_data_legal, "field 'tvPersonalDataLegal'");
    target.btnModifyInformations = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_btn_modify_informations, "field 'btnModifyInformations'", Button.class);
    target.btnModifyPassword = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_btn_modify_password, "field 'btnModifyPassword'", Button.class);
    target.srCivility = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_sr_civility, "field 'srCivility'", Spinner.class);
    // The address block uses ids with a personal_details prefix rather than personal_informations,
    // yet they must still exist inside the same source view as the other ids.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.fragment_personal_details_et_address, "field 'etAddress'", TextInputEditText.class);
    target.inputEtAddress = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_details_et_address, "field 'inputEtAddress'", TextInputLayout.class);
    target.etAdditionalAddress = Utils.findRequiredViewAsType(source, R.id.fragment_personal_details_et_additional_address, "field 'etAdditionalAddress'", TextInputEditText.class);
    target.inputEtAdditionalAddress = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_details_et_additional_address, "field 'inputEtAdditionalAddress'", TextInputLayout.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.fragment_personal_details_et_postal_code, "field 'etZipCode'", TextInputEditText.class);
    target.inputEtZipCode = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_details_et_postal_code, "field 'inputEtZipCode'", TextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.fragment_personal_details_et_city, "field 'etCity'", TextInputEditText.class);
    target.inputEtCity = Utils.findRequiredViewAsType(source, R.id.input_fragment_personal_details_et_city, "field 'inputEtCity'", TextInputLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_sv_container, "field 'svContainer'", ScrollView.class);
    target.rtvCivility = Utils.findRequiredViewAsType(source, R.id.fragment_personal_informations_tv_civility, "field 'rtvCivility'", AppCompatTextView.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding this must call it for the fields to be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the member can be nulled before the fields are
    // cleared, and the null check catches a repeated call.
    PersonalInformationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the view hierarchy, so the views
    // are not held after unbinding; any later use of these fields sees null.
    target.etIdClient = null;
    target.etEmail = null;
    target.etSocialReason = null;
    target.inputEtSocialReason = null;
    target.etLastName = null;
    target.inputEtLastName = null;
    target.etFirstName = null;
    target.inputEtFirstName = null;
    target.etTelephoneNumber = null;
    target.inputEtTelephoneNumber = null;
    target.btPersonalDataLegal = null;
    target.tvPersonalDataLegal = null;
    target.btnModifyInformations = null;
    target.btnModifyPassword = null;
    target.srCivility = null;
    target.etAddress = null;
    target.inputEtAddress = null;
    target.etAdditionalAddress = null;
    target.inputEtAdditionalAddress = null;
    target.etZipCode = null;
    target.inputEtZipCode = null;
    target.etCity = null;
    target.inputEtCity = null;
    target.svContainer = null;
    target.rtvCivility = null;
  }
}
