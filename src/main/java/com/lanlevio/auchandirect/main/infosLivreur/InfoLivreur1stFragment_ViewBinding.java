/*
 * Binds the six view fields of InfoLivreur1stFragment to views found by id in its inflated layout,
 * and unbind returns them to null. ButterKnife.bind in the fragment's onCreateView runs this
 * constructor, so every field is set before onViewCreated uses it.
 */
package com.lanlevio.auchandirect.main.infosLivreur;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class InfoLivreur1stFragment_ViewBinding implements Unbinder {
  private InfoLivreur1stFragment target;

  @UiThread
  public InfoLivreur1stFragment_ViewBinding(InfoLivreur1stFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at bind time with the field named in the
    // message. The layout and the field types must therefore stay in step.
    target.mPrecisionsLivreurEdit = Utils.findRequiredViewAsType(source, R.id.screen1_precisions_edit, "field 'mPrecisionsLivreurEdit'", EditText.class);
    target.mTelephoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.screen1_telephone_number, "field 'mTelephoneNumberEdit'", EditText.class);
    target.mAddressRecapTxtv = Utils.findRequiredViewAsType(source, R.id.screen1_adress_recap_txtv, "field 'mAddressRecapTxtv'", TextView.class);
    target.mModifyAdressTxtv = Utils.findRequiredViewAsType(source, R.id.screen1_modify_adress_txtv, "field 'mModifyAdressTxtv'", TextView.class);
    target.mSelectAdressBtn = Utils.findRequiredViewAsType(source, R.id.screen1_select_adress_txtv, "field 'mSelectAdressBtn'", TextView.class);
    target.mValidateBtn = Utils.findRequiredViewAsType(source, R.id.screen1_validate_btn, "field 'mValidateBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoLivreur1stFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrecisionsLivreurEdit = null;
    target.mTelephoneNumberEdit = null;
    target.mAddressRecapTxtv = null;
    target.mModifyAdressTxtv = null;
    target.mSelectAdressBtn = null;
    target.mValidateBtn = null;
  }
}
