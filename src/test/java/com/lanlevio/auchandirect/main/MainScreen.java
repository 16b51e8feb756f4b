package com.lanlevio.auchandirect.main;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.cart.CartResult;
import com.lanlevio.edrive.manager.ws.WsError;
import com.lanlevio.edrive.utils.WsDelegate;
import com.lanlevio.testing.AndroidHost;

import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The main screen as a user reaches it (launcher, login with a seed account, first delivery address, the
 * synchronisation that installs both catalogue databases), and what a test reads from it.
 */
public class MainScreen {

	public static MainActivity login(AndroidHost host, String email, String password) {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		return loginFrom(host, host.until(LoginActivity.class, 120000), email, password);
	}

	public static MainActivity loginFrom(AndroidHost host, LoginActivity login, String email, String password) {
		((EditText) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((EditText) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		ChooseAddressActivity choose = host.until(ChooseAddressActivity.class, 30000);
		host.rest(300, 5000);
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		MainActivity main = host.until(MainActivity.class, 120000);
		host.rest(500, 20000);
		return main;
	}

	/**
	 * Forgets what a test leaves in the libraries' static state: the default event bus with the screens registered
	 * on it, and the toast queues whose shown toasts (a paused clock never ends them) hold back the next ones. The
	 * app's own singletons are cleared before each test by NewProcess.
	 */
	public static void forget() throws Exception {
		forget(EventBus.class, "defaultInstance");
		forget(Class.forName("com.github.johnpersano.supertoasts.ManagerSuperToast"), "mManagerSuperToast");
		forget(Class.forName("com.github.johnpersano.supertoasts.ManagerSuperActivityToast"), "mManagerSuperActivityToast");
	}

	private static void forget(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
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

	/**
	 * Plays a web view page as a user does: fetches it from the stand-in, posts its form with the given fields
	 * (redirects off) and answers the URL the page sent the browser to.
	 */
	public static String submitPage(String url, String fields) throws Exception {
		HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
		String page = read(get.getInputStream());
		Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
		URL target = action.find() && !action.group(1).isEmpty() ? new URL(new URL(url), action.group(1).replace("&amp;", "&")) : new URL(url);
		HttpURLConnection post = (HttpURLConnection) target.openConnection();
		post.setInstanceFollowRedirects(false);
		post.setRequestMethod("POST");
		post.setDoOutput(true);
		post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = post.getOutputStream()) {
			out.write(fields.getBytes(StandardCharsets.UTF_8));
		}
		String location = post.getHeaderField("Location");
		if (location == null) {
			throw new AssertionError("page answered " + post.getResponseCode() + ": " + read(post.getResponseCode() < 400 ? post.getInputStream() : post.getErrorStream()));
		}
		return new URL(target, location).toString();
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
