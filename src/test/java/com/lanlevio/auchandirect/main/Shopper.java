package com.lanlevio.auchandirect.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.github.johnpersano.supertoasts.SuperActivityToast;
import com.github.johnpersano.supertoasts.SuperCardToast;
import com.github.johnpersano.supertoasts.SuperToast;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.login.LogoutDialogFragment;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.AndroidHost;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A seed customer who starts the app, logs in and chooses the address shown first, to the main screen. */
public class Shopper {

	public static MainActivity logIn(final AndroidHost host, String email, String password) {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		host.until("login or main screen", 120000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return host.current() instanceof LoginActivity || host.current() instanceof MainActivity;
			}
		});
		if (host.current() instanceof MainActivity) {
			logOut(host, (MainActivity) host.current());
		}
		LoginActivity login = host.until(LoginActivity.class, 120000);
		((EditText) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((EditText) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		ChooseAddressActivity choose = host.until(ChooseAddressActivity.class, 30000);
		host.rest(300, 5000);
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		MainActivity main = host.until(MainActivity.class, 120000);
		host.rest(500, 10000);
		return main;
	}

	/** The customer leaves as the app lets her, from the logout dialog (the app's singletons outlive a test). */
	public static void logOut(AndroidHost host, MainActivity main) {
		broadcast(host, MainActivityActionReceiver.getIntentForLogout());
		find(main.getSupportFragmentManager(), LogoutDialogFragment.class).getView().findViewById(R.id.dialog_title_no_yes_btn_yes).performClick();
		host.until(LoginActivity.class, 30000);
	}

	public static void broadcast(AndroidHost host, Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		host.rest(300, 10000);
	}

	public static UserManager users(MainActivity main) {
		return main.userManager;
	}

	public static CartManager carts(MainActivity main) {
		return main.cartManager;
	}

	public static OrdersManager orders(MainActivity main) {
		return main.orderManager;
	}

	/** The dialog or fragment of the given type shown anywhere on the screen. */
	public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
		for (Fragment f : manager.getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
			if (f.isAdded()) {
				T child = find(f.getChildFragmentManager(), type);
				if (child != null) {
					return child;
				}
			}
		}
		return null;
	}

	/** Android hands the main screen the result of the checkout it started. */
	public static void checkoutFinished(MainActivity main, int resultCode) {
		main.onActivityResult(1, resultCode, null);
	}

	/** The toast library's queues outlive a test: what a screen still shows is dropped. */
	public static void clearToasts() {
		SuperActivityToast.cancelAllSuperActivityToasts();
		SuperCardToast.cancelAllSuperCardToasts();
		SuperToast.cancelAllSuperToasts();
	}
}
