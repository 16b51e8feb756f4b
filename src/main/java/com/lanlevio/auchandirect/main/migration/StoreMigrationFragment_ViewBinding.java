/*
 * ButterKnife binding for StoreMigrationFragment: the constructor finds the three views by id in
 * the inflated source and stores them on the fragment, and unbind clears them.
 */
package com.lanlevio.auchandirect.main.migration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class StoreMigrationFragment_ViewBinding implements Unbinder {
  private StoreMigrationFragment target;

  @UiThread
  public StoreMigrationFragment_ViewBinding(StoreMigrationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, naming the field in
    // the message.
    target.migrationTitleTv = Utils.findRequiredViewAsType(source, R.id.migration_title_tv, "field 'migrationTitleTv'", TextView.class);
    target.migrationDescriptionTv = Utils.findRequiredViewAsType(source, R.id.migration_description_tv, "field 'migrationDescriptionTv'", TextView.class);
    target.migrationRedirectBtn = Utils.findRequiredViewAsType(source, R.id.migration_redirect_btn, "field 'migrationRedirectBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMigrationFragment target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.migrationTitleTv = null;
    target.migrationDescriptionTv = null;
    target.migrationRedirectBtn = null;
  }
}
