package com.lanlevio.testing;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part under Robolectric: starts the activities and services the app asks for, hands results
 * back, and runs the main looper while the app's own threads work.
 */
public class AndroidHost {
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final List<Intent> startIntents = new ArrayList<>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private int startId;
	/** The activities started for other apps (no component of this one), in order. */
	public final List<Intent> outside = new ArrayList<>();
	/** Prints each screen the app opens, with the texts it shows, as the start command does. */
	public boolean print;

	private static volatile Throwable crash;

	public AndroidHost() {
		ShopServer.startOnce();
		// An exception that escapes one of the app's threads ends the app on a device: the test fails.
		crash = null;
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				crash = e;
			}
		});
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
				"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
	}

	public Activity launch(Intent intent) {
		open(intent);
		return current();
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Recreates the current activity as a rotation does: its state saved, a new instance restored from it. */
	public Activity recreate() {
		ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
		controller.recreate();
		ReflectionHelpers.callInstanceMethod(controller.get().getBaseContext(), "setOuterContext",
				ReflectionHelpers.ClassParameter.from(Context.class, controller.get()));
		return controller.get();
	}

	/** The stand-in server's state: while a test holds it, the server answers no call, as a slow network does. */
	public static Object serverState() {
		return ReflectionHelpers.getStaticField(ShopServer.class, "shop");
	}

	/** Runs the app until the condition holds, failing after the timeout. */
	public void until(String what, long timeoutMillis, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + timeoutMillis;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting for " + what + " on " + current());
				}
				step();
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the app until the given activity class is on top. */
	public <T extends Activity> T until(final Class<T> activity, long timeoutMillis) {
		until(activity.getSimpleName(), timeoutMillis, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isInstance(current());
			}
		});
		return activity.cast(current());
	}

	/** Runs the app until nothing new has happened for the given quiet time. */
	public void rest(long quietMillis, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
			if (step()) {
				quietSince = System.currentTimeMillis();
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** One turn of the host: the main looper, then any service, activity or finish the app asked for. */
	public boolean step() {
		shadowOf(getMainLooper()).idle();
		if (crash != null) {
			throw new AssertionError("the app crashed", crash);
		}
		ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
		boolean changed = false;
		Intent service;
		while ((service = application.getNextStartedService()) != null) {
			runService(service);
			changed = true;
		}
		Intent next = application.getNextStartedActivity();
		if (next != null && next.getComponent() == null) {
			outside.add(next);
			return true;
		}
		if (next != null) {
			open(next);
			return true;
		}
		while (!stack.isEmpty() && current().isFinishing()) {
			close();
			changed = true;
		}
		return changed;
	}

	@SuppressWarnings("unchecked")
	private void runService(Intent intent) {
		String name = intent.getComponent().getClassName();
		ServiceController<? extends Service> controller = services.get(name);
		if (controller != null && shadowOf(controller.get()).isStoppedBySelf()) {
			controller.destroy();
			controller = null;
		}
		if (controller == null) {
			try {
				controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			services.put(name, controller);
		}
		controller.withIntent(intent).startCommand(0, ++startId);
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) {
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
			while (!stack.isEmpty()) {
				stack.remove(stack.size() - 1).destroy();
				startIntents.remove(startIntents.size() - 1);
			}
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
			stack.add(controller);
			startIntents.add(intent);
			controller.setup();
			// As a device's activity thread does: the activity is its base context's outer context.
			ReflectionHelpers.callInstanceMethod(controller.get().getBaseContext(), "setOuterContext",
					ReflectionHelpers.ClassParameter.from(Context.class, controller.get()));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		shadowOf(getMainLooper()).idle();
		if (print) {
			System.out.println("== " + current().getClass().getName() + " " + texts(current().getWindow().getDecorView()));
		}
		for (int i = stack.size() - 2; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				stack.remove(i).destroy();
				startIntents.remove(i);
			}
		}
	}

	private void close() {
		ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
		Intent started = startIntents.remove(startIntents.size() - 1);
		ShadowActivity shadow = shadowOf(finished.get());
		finished.pause().stop().destroy();
		if (!stack.isEmpty()) {
			Activity previous = current();
			shadowOf(previous).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
			stack.get(stack.size() - 1).start().resume();
		}
	}

	/** The texts the current screen shows. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Draws the current screen into a PNG file. */
	public void screenshot(File file) throws IOException {
		View root = current().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
