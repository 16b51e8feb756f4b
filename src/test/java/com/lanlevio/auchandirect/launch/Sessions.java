/*
 * Reaches the app's managers from tests by building a bare DispatchActivity, letting the
 * application's component inject it, and then reading its injected fields. Each call injects a new
 * activity, so the values are whatever the component hands out at that moment.
 */
package com.lanlevio.auchandirect.launch;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's managers as its screens get them.
 */
public final class Sessions {
	private Sessions() {
	}

	/**
	 * The activity is never started; only its injected fields are read.
	 */
	private static DispatchActivity injected() {
		DispatchActivity d = new DispatchActivity();
		((AuchanDirectApplication) RuntimeEnvironment.getApplication()).getAuchanDirectComponent().inject(d);
		return d;
	}

	public static UserManager userManager() {
		return injected().userManager;
	}

	public static OrdersManager ordersManager() {
		return injected().ordersManager;
	}

	/** The folder where the app keeps the catalogue databases. */
	public static File databaseDirectory() {
		return new File(injected().dbManager.getDatabaseDirectoryPath());
	}

}
