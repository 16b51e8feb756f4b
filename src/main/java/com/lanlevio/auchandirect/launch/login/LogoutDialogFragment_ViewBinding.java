/*
 * Binds the logout dialog's title view and its no and yes buttons to the views found by id, and
 * sets them back to null on unbind. Bind once, unbind once.
 */
package com.lanlevio.auchandirect.launch.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class LogoutDialogFragment_ViewBinding implements Unbinder {
  private LogoutDialogFragment target;

  /**
   * A missing id or a view of the wrong type throws, naming the field in the message; must run on
   * the UI thread.
   */
  @UiThread
  public LogoutDialogFragment_ViewBinding(LogoutDialogFragment target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_no, "field 'mNoButton'", Button.class);
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.dialog_title_no_yes_btn_yes, "field 'mYesButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second unbind throws IllegalStateException instead of
    // nulling the fields again.
    LogoutDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mNoButton = null;
    target.mYesButton = null;
  }
}
