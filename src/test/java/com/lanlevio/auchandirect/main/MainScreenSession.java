package com.lanlevio.auchandirect.main;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.testing.AndroidHost;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reaches the main screen as a user does on a fresh install: the launcher, login with a seed account, the address
 * chosen, the synchronisation (which installs both catalogue databases). NewProcess gives each test a fresh install.
 */
public final class MainScreenSession {
	private MainScreenSession() {
	}

	public static MainActivity logIn(final AndroidHost host, String email, String password) {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		LoginActivity login = host.until(LoginActivity.class, 120000);
		((EditText) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((EditText) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		Activity choose = host.until(ChooseAddressActivity.class, 60000);
		host.rest(300, 5000);
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		MainActivity main = host.until(MainActivity.class, 120000);
		host.rest(500, 20000);
		return main;
	}

	/** Opens a shelf's products as a shelf or banner tap does. */
	public static void openProducts(MainActivity main, String categoryId) {
		main.sendBroadcast(MainActivityActionReceiver.getIntentForOpenProductsForCategory(main.shelvesManager.getCategory(categoryId), ContextEnum.SHELVES));
	}

	/** The texts of every item of the first list under the view, each item scrolled into sight in turn. */
	public static List<String> listTexts(AndroidHost host, View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof RecyclerView) {
			RecyclerView list = (RecyclerView) view;
			for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
				list.scrollToPosition(i);
				host.step();
				texts.addAll(AndroidHost.texts(list));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount() && texts.isEmpty(); i++) {
				texts.addAll(listTexts(host, ((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** Clicks the item of a list on screen that shows the given text. */
	public static boolean clickItem(View view, String text) {
		if (view instanceof RecyclerView && view.isShown()) {
			RecyclerView list = (RecyclerView) view;
			for (int i = 0; i < list.getChildCount(); i++) {
				if (AndroidHost.texts(list.getChildAt(i)).contains(text)) {
					return list.getChildAt(i).performClick();
				}
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickItem(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The quantity of a product in the app's cart. */
	public static int cartQuantity(MainActivity main, String cug) {
		CartElement element = main.cartManager.getCart().getElement(cug);
		return element == null ? 0 : element.getQuantity();
	}

	/** The quantity of a product in the user's cart as the stand-in server holds it. */
	public static int serverCartQuantity(MainActivity main, String cug) throws Exception {
		UserSession session = main.userManager.getUserSession();
		HttpURLConnection connection = (HttpURLConnection) new URL("https://www.shop.example/backend/mobile/v0.0.1/users/" + session.getID() + "/cart/" + session.getShopID()).openConnection();
		connection.setRequestProperty("Authorization", session.getWsToken());
		try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
			for (JsonElement line : new Gson().fromJson(in, JsonObject.class).getAsJsonArray("items")) {
				if (cug.equals(line.getAsJsonObject().get("cug").getAsString())) {
					return line.getAsJsonObject().get("quantity").getAsInt();
				}
			}
		}
		return 0;
	}
}
