/*
 * Base for broadcast receivers that act on a screen: setup stores the Activity and FragmentManager
 * that subclasses use, and getFilter gives the IntentFilter to register with.
 */
package com.lanlevio.auchandirect.globals.receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;

public abstract class AbstractActionReceiver extends BroadcastReceiver {

    protected Activity activity;
    protected FragmentManager fragmentManager;

	public void setup(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
	}

    public abstract IntentFilter getFilter();
}
