package com.lanlevio.testing;

import android.os.Looper;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.edrive.di.DIManagerEdrive;
import com.lanlevio.edrive.manager.cart.CartDelta;
import com.lanlevio.edrive.manager.shelves.Element;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.edrive.synchro.SyncService;
import com.lanlevio.edrive.synchro.SyncServiceManager;
import com.lanlevio.edrive.synchro.broadcasts.DataSyncServiceReceiver;
import com.lanlevio.edrive.synchro.broadcasts.UserSyncServiceReceiver;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import stubserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the application from the manifest builds it, with the stand-in server up, and the
 * steps its screens take to log in and to synchronise.
 */
public class App extends ExternalResource {

	@Override
	protected void before() {
		ShopServer.startOnce();
	}

	/** The graph's instance of a type, from the providers of the application's Dagger components. */
	public <T> T get(Class<T> type) {
		AuchanDirectApplication application = (AuchanDirectApplication) RuntimeEnvironment.getApplication();
		try {
			for (Object component : new Object[]{DIManagerEdrive.getComponent(), application.getAuchanDirectComponent()}) {
				for (Field f : component.getClass().getDeclaredFields()) {
					if (f.getType() == Provider.class && ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0] == type) {
						f.setAccessible(true);
						return type.cast(((Provider<?>) f.get(component)).get());
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalArgumentException("not in the graph: " + type);
	}

	/** Logs in through the user manager, as the login screen does. */
	public void login(String email, String password) {
		Result<Void> login = new Result<Void>();
		get(UserManager.class).loginAction(email, password, true, login, get(WsManager.class));
		login.success();
	}

	/** The data synchronisation as SynchroActivity starts it: SyncService, then its end broadcast. */
	public String syncData() {
		Result<String> result = new Result<String>();
		RuntimeEnvironment.getApplication().registerReceiver(new DataSyncServiceReceiver(result), DataSyncServiceReceiver.getFilter());
		get(SyncServiceManager.class).startDataSyncService(true);
		startService();
		return result.success();
	}

	/** The user synchronisation (stock-outs, cart, orders, top cart) as SynchroActivity starts it. */
	public List<CartDelta> syncUser() {
		Result<ArrayList<CartDelta>> result = new Result<ArrayList<CartDelta>>();
		RuntimeEnvironment.getApplication().registerReceiver(new UserSyncServiceReceiver(result), UserSyncServiceReceiver.getFilter());
		get(SyncServiceManager.class).startUserSyncService(true);
		startService();
		return result.success();
	}

	private static void startService() {
		Robolectric.buildService(SyncService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
	}

	/** Runs the main looper until the condition holds; the app's executors and the server answer meanwhile. */
	public static void await(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 60000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting for " + what);
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The identifiers of catalogue elements, in their order. */
	public static List<String> ids(Collection<? extends Element> elements) {
		List<String> ids = new ArrayList<String>();
		for (Element element : elements) {
			ids.add(element.getIdentifier());
		}
		return ids;
	}
}
