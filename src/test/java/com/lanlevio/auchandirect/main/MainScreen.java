package com.lanlevio.auchandirect.main;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity;
import com.lanlevio.auchandirect.main.product.ContextEnum;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartManager;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.orders.OrdersManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.lanlevio.testing.AndroidHost;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The main screen as a user reaches it from the launcher: through login with a seed account and the first delivery
 * address, or through the visit of the onboarding (discover mode); the synchronisation installs both catalogue
 * databases on the way. Also what a test does on it (taps views by their text or id) and reads from it.
 */
public class MainScreen {

	public static LoginActivity launch(AndroidHost host) {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		return host.until(LoginActivity.class, 120000);
	}

	public static MainActivity login(AndroidHost host, String email, String password) {
		return loginFrom(host, launch(host), email, password);
	}

	public static MainActivity loginFrom(AndroidHost host, LoginActivity login, String email, String password) {
		ChooseAddressActivity choose = signIn(host, login, email, password);
		host.rest(300, 5000);
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		return settle(host);
	}

	/** Signs in on the login screen, to the choice of the address. */
	public static ChooseAddressActivity signIn(AndroidHost host, LoginActivity login, String email, String password) {
		((EditText) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((EditText) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		return host.until(ChooseAddressActivity.class, 30000);
	}

	/** The visit of the onboarding (discover mode), from the login screen. */
	public static MainActivity discover(AndroidHost host) {
		launch(host).onBackPressed();
		host.until(OnboardingActivity.class, 10000).findViewById(R.id.activity_onboarding_btn_visit).performClick();
		return settle(host);
	}

	private static MainActivity settle(AndroidHost host) {
		MainActivity main = host.until(MainActivity.class, 120000);
		host.rest(500, 20000);
		return main;
	}

	/** Opens or closes the navigation drawer at once (animated moves never end under Robolectric). */
	public static View drawer(AndroidHost host, MainActivity main, boolean open) {
		DrawerLayout drawerLayout = main.findViewById(R.id.main_dl);
		if (open) {
			drawerLayout.openDrawer(GravityCompat.START, false);
		} else {
			drawerLayout.closeDrawer(GravityCompat.START, false);
		}
		host.rest(300, 10000);
		return main.findViewById(R.id.navigation_fm_drawer);
	}

	/** Taps the shown view with that text (or its clickable parent, or its list row) and lets the app run. */
	public static void tap(AndroidHost host, View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no view shows " + text + " in " + AndroidHost.texts(root));
		}
		while (!view.hasOnClickListeners() && !(view.getParent() instanceof ListView) && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		if (view.getParent() instanceof ListView) {
			ListView list = (ListView) view.getParent();
			int position = list.getPositionForView(view);
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		host.rest(500, 20000);
	}

	public static View find(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The texts shown in the main container. */
	public static List<String> screen(MainActivity main) {
		return AndroidHost.texts(main.findViewById(R.id.main_fl_container));
	}

	/** The first shown view with this id under the root. */
	public static View find(View root, int id) {
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first shown view with this id in any window (activity, dialogs, toasts), the newest window first. */
	public static View findAnywhere(int id) {
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			View found = find(windows.get(i), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the view with this id once it is shown in some window. */
	public static void click(AndroidHost host, final int id) {
		host.until("view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return findAnywhere(id) != null;
			}
		});
		findAnywhere(id).performClick();
		host.rest(300, 20000);
	}

	/** The texts of every window on screen: activities, dialogs and toasts. */
	public static List<String> screenTexts() {
		List<String> texts = new ArrayList<>();
		for (View window : windows()) {
			texts.addAll(AndroidHost.texts(window));
		}
		return texts;
	}

	/** Runs the app until some window shows a text containing the given part. */
	public static void untilText(AndroidHost host, final String part) {
		host.until("text " + part, 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screenTexts().toString().contains(part);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static List<View> windows() {
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			return new ArrayList<>((List<View>) views.get(instance));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The user's cart as the server holds it, asked through the app's cart manager: cug to quantity. */
	public static Map<String, Integer> serverCart(AndroidHost host, MainActivity main) {
		final Map<String, Integer> lines = new LinkedHashMap<>();
		final boolean[] done = new boolean[1];
		main.cartManager.getCartAction(new WsDelegate<CartResult>() {
			@Override
			public void onSuccess(CartResult result) {
				for (CartElement element : result.getCartElements()) {
					lines.put(element.getProduct().getIdentifier(), element.getQuantity());
				}
				done[0] = true;
			}

			@Override
			public void onError(List<WsError> errors) {
				throw new AssertionError(errors.get(0).getMessage());
			}
		});
		host.until("server cart", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return done[0];
			}
		});
		return lines;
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
}
