package com.lanlevio.auchandirect.main;

import android.app.Application;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.address.choose.ChooseAddressActivity;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.auchandirect.launch.onboarding.OnboardingActivity;
import com.lanlevio.testing.AndroidHost;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Reaches the main screen as a user does, from the launcher: through login and the choice of the first address,
 * or through the visit of the onboarding (discover mode); the synchronisation installs the catalogue on the way.
 * Also taps views by their text, as a user picks them.
 */
public final class Journey {
	private Journey() {
	}

	public static LoginActivity login(AndroidHost host) {
		Application application = RuntimeEnvironment.getApplication();
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		return host.until(LoginActivity.class, 120000);
	}

	public static MainActivity loggedIn(AndroidHost host, String email, String password) {
		LoginActivity login = login(host);
		((TextView) login.findViewById(R.id.fragment_login_et_mail)).setText(email);
		((TextView) login.findViewById(R.id.fragment_login_et_password)).setText(password);
		login.findViewById(R.id.fragment_login_btn_connection).performClick();
		ChooseAddressActivity choose = host.until(ChooseAddressActivity.class, 30000);
		host.rest(300, 5000);
		choose.findViewById(R.id.fragment_choose_address_btn_choose_mode).performClick();
		return settle(host);
	}

	public static MainActivity discover(AndroidHost host) {
		login(host).onBackPressed();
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

	/**
	 * Forgets what the app keeps in static fields (its singletons hold the previous application's context, session
	 * and databases, and the default event bus its subscribers), so that the next test starts as a fresh install.
	 */
	public static void forgetApp() throws Exception {
		forget(new File("target/classes"), new File("target/classes"));
		Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
		bus.setAccessible(true);
		bus.set(null, null);
	}

	private static void forget(File root, File file) throws Exception {
		if (file.isDirectory()) {
			for (File child : file.listFiles()) {
				forget(root, child);
			}
			return;
		}
		String name = root.toURI().relativize(file.toURI()).getPath();
		if (!name.endsWith(".class") || !name.startsWith("com/lanlevio/")) {
			return;
		}
		Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Journey.class.getClassLoader());
		for (Field field : type.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive() && field.getType().isAssignableFrom(type)) {
				field.setAccessible(true);
				field.set(null, null);
			}
		}
	}

	/** The texts shown in the main container. */
	public static List<String> screen(MainActivity main) {
		return AndroidHost.texts(main.findViewById(R.id.main_fl_container));
	}
}
