package com.lanlevio.auchandirect.launch;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * The app's managers as its screens get them, and what a test leaves outside the app's classes.
 */
public final class Sessions {
	private Sessions() {
	}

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

	/** What the app keeps outside its own classes (the singletons NewProcess clears): sticky events and the toasts' queue. */
	public static void tidy() {
		EventBus.getDefault().removeAllStickyEvents();
		// the toasts' queue: a toast whose closing animation never ends under Robolectric holds back the next ones
		SuperActivityToast.cancelAllSuperActivityToasts();
	}
}
