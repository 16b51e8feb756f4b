/*
 * Binds the login fragment's view fields to the views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up each required view and assigns it to the
 * fragment, and unbind sets every one of those fields back to null so the fragment stops
 * referencing the view tree. Each instance is meant to be bound once and unbound once.
 */
package com.lanlevio.auchandirect.launch.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each lookup throws if the id is missing under source or the view found has another type; the
   * quoted field name only appears in that error message. Runs on the UI thread.
   */
  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.flLoading = Utils.findRequiredViewAsType(source, R.id.fragment_login_fl_loading, "field 'flLoading'", FrameLayout.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.fragment_login_et_mail, "field 'etMail'", TextInputEditText.class);
    target.inputEtMail = Utils.findRequiredViewAsType(source, R.id.input_fragment_login_et_mail, "field 'inputEtMail'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_et_password, "field 'etPassword'", TextInputEditText.class);
    target.inputEtPassword = Utils.findRequiredViewAsType(source, R.id.input_fragment_login_et_password, "field 'inputEtPassword'", TextInputLayout.class);
    target.btnShowPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_btn_show_password, "field 'btnShowPassword'", Button.class);
    target.btnConnection = Utils.findRequiredViewAsType(source, R.id.fragment_login_btn_connection, "field 'btnConnection'", Button.class);
    target.btnForgotPassword = Utils.findRequiredViewAsType(source, R.id.fragment_login_btn_forgot_password, "field 'btnForgotPassword'", Button.class);
    target.btnNewUser = Utils.findRequiredViewAsType(source, R.id.fragment_login_btn_new_user, "field 'btnNewUser'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before nulling the fields makes a second unbind fail with
    // IllegalStateException rather than silently repeating the work.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLoading = null;
    target.etMail = null;
    target.inputEtMail = null;
    target.etPassword = null;
    target.inputEtPassword = null;
    target.btnShowPassword = null;
    target.btnConnection = null;
    target.btnForgotPassword = null;
    target.btnNewUser = null;
  }
}
