/*
 * Shows a warning toast when a connectivity broadcast reports that no network is left. On each
 * receive it injects its fields from the BaseActivity component, and it uses the activity stored
 * by setup for the text, style and duration.
 */
package com.lanlevio.auchandirect.globals.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseActivity;
import com.lanlevio.auchandirect.globals.toasts.WarnManager;

import javax.inject.Inject;

/**
 * Receiver for connectivity events
 */
public class ConnectivityChangeReceiver extends AbstractActionReceiver {

	@Inject
	WarnManager warnManager;

	@Override
	public IntentFilter getFilter() {
		return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Injection happens only when the context is a BaseActivity; otherwise warnManager keeps
		// whatever an earlier injection set.
		if (context instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) context;
			baseActivity.getAuchanDirectComponent().inject(this);
		}
		Bundle extras = intent.getExtras();
		// getBoolean returns false when the extra is absent, so only a full loss of connectivity
		// shows the toast.
		if (extras != null && extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
			warnManager.makeToast(activity, activity.getString(R.string.message_network_change), R.style.NormalWarm, activity.getResources().getInteger(R.integer.toast_normal_duration), null);
		}
	}


}
