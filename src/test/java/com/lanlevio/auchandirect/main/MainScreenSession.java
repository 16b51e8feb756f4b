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
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.testing.AndroidHost;

import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reaches the main screen as a user does on a fresh install: the launcher, login with a seed account, the address
 * chosen, the synchronisation (which installs both catalogue databases).
 */
public final class MainScreenSession {
	/** The app's singletons (static instance fields), which outlive a test's application and data folder in this JVM. */
	private static final String[] SINGLETONS = {"patchclient.PatchClientManagerImpl", "edrive.manager.elements.UrlManagerImpl",
			"edrive.manager.appLinking.AppLinkManagerImpl", "edrive.manager.appVersionInfo.AppVersionInfosDaoImpl",
			"edrive.manager.appVersionInfo.AppVersionInfoManagerImpl", "edrive.manager.user.sql.UserDaoImpl", "edrive.manager.user.UserManagerImpl",
			"edrive.manager.user.ws.actions.UpdateUserAction", "edrive.manager.recipes.sql.ShelveRecipeDaoImpl", "edrive.manager.recipes.sql.RecipeDaoImpl",
			"edrive.manager.recipes.sql.IngredientDaoImpl", "edrive.manager.recipes.RecipeManagerImpl", "edrive.manager.orders.sql.OrderDaoImpl",
			"edrive.manager.orders.OrdersManagerImpl", "edrive.manager.search.sql.SearchDaoImpl", "edrive.manager.search.SearchManagerImpl",
			"edrive.manager.shelves.sql.ShelvesDaoImpl", "edrive.manager.shelves.ShelvesManagerImpl", "edrive.manager.cart.sql.CartDaoImpl",
			"edrive.manager.cart.CartManagerImpl", "edrive.manager.ws.WsManagerImpl", "edrive.manager.store.sql.StoreDaoImpl",
			"edrive.manager.store.StoreManagerImpl", "edrive.manager.product.ProductAlternativesManagerImpl", "edrive.manager.banners.BannerManagerImpl",
			"edrive.manager.topcart.sql.TopCartDaoImpl", "edrive.manager.topcart.TopCartManagerImpl", "edrive.manager.migration.MigrationManagerImpl",
			"edrive.manager.addresses.sql.StreetTypeDaoImpl", "edrive.manager.addresses.sql.StreetExtensionDaoImpl", "edrive.manager.addresses.sql.AddressesDaoImpl",
			"edrive.manager.addresses.sql.CivilityDaoImpl", "edrive.manager.addresses.sql.CityZipCodeDaoImpl", "edrive.manager.addresses.AddressesManagerImpl",
			"edrive.synchro.SynchroManagerImpl", "edrive.synchro.SyncServiceManagerImpl", "edrive.db.SQLiteDBManager", "edrive.db.DatabaseManagerImpl",
			"edrive.db.SQLRequestImpl", "auchandirect.main.navigation.content.NavigationContentFragment", "auchandirect.main.cart.CartAnimator",
			"auchandirect.main.cart.CalendarManager", "auchandirect.datamanager.managers.product.ProductListManagerImpl"};

	private MainScreenSession() {
	}

	/** Restarts the application as on a fresh install: whatever ran before in this JVM, it builds its graph anew. */
	public static void freshInstall() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		application.onTerminate();
		forgetSingletons();
		application.onCreate();
	}

	/** Forgets the app's singletons and the default event bus, so the next test's application starts as on a fresh install. */
	public static void forgetSingletons() throws Exception {
		for (String name : SINGLETONS) {
			Class<?> type = Class.forName("com.lanlevio." + name);
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		Field bus = EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	public static MainActivity logIn(final AndroidHost host, String email, String password) throws Exception {
		freshInstall();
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
