/*
 * Connects the views of a SynchroActivity layout to that activity's fields. The constructor looks
 * up five views by id and assigns them, and unbind sets those fields back to null. Construction
 * must come first, and unbind may run only once per instance.
 */
package com.lanlevio.auchandirect.synchro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlevio.auchandirect.R;

public class SynchroActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SynchroActivity target;

  @UiThread
  public SynchroActivity_ViewBinding(SynchroActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynchroActivity_ViewBinding(SynchroActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.activity_synchro_iv_background, "field 'ivBackground'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.activity_synchro_pb, "field 'pbProgress'", ProgressBar.class);
    target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.activity_synchro_pb_tv, "field 'tvProgressValue'", TextView.class);
    target.tvWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.activity_synchro_tv_welcome, "field 'tvWelcomeMessage'", TextView.class);
    target.tvTipsMessage = Utils.findRequiredViewAsType(source, R.id.activity_synchro_tv_tips_message, "field 'tvTipsMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynchroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.ivBackground = null;
    target.pbProgress = null;
    target.tvProgressValue = null;
    target.tvWelcomeMessage = null;
    target.tvTipsMessage = null;
  }
}
