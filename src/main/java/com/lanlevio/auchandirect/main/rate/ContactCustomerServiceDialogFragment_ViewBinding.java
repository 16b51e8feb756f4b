/*
 * Finds the fragment's two buttons in the inflated view, assigns them to its fields, and clears
 * them again on unbind. findRequiredViewAsType fails if an id is missing or the view is not a
 * Button, so the layout and the field types must stay in step.
 */
package com.lanlevio.auchandirect.main.rate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class ContactCustomerServiceDialogFragment_ViewBinding implements Unbinder {
  private ContactCustomerServiceDialogFragment target;

  @UiThread
  public ContactCustomerServiceDialogFragment_ViewBinding(ContactCustomerServiceDialogFragment target, View source) {
    this.target = target;

    target.mContactServiceViaMailBtn = Utils.findRequiredViewAsType(source, R.id.btn_contact_service_via_mail, "field 'mContactServiceViaMailBtn'", Button.class);
    target.mNoThanksBtn = Utils.findRequiredViewAsType(source, R.id.btn_no_thanks, "field 'mNoThanksBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerServiceDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above catch a repeat call.
    this.target = null;

    target.mContactServiceViaMailBtn = null;
    target.mNoThanksBtn = null;
  }
}
