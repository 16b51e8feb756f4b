package com.lanlevio.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubserver.ShopServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs the app as a new process: before Robolectric creates the application, the static
 * fields in which the app and its libraries keep their singletons are cleared, and the stand-in server
 * goes back to its seed. Without it a test would get the managers of the previous test, bound to that
 * test's deleted files, and the server as earlier tests left it.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

	/** Library singletons that a new process starts without: the default event bus, the toast queues. */
	private static final String[][] LIBRARY_SINGLETONS = {{"de.greenrobot.event.EventBus", "defaultInstance"},
			{"com.github.johnpersano.supertoasts.ManagerSuperToast", "mManagerSuperToast"},
			{"com.github.johnpersano.supertoasts.ManagerSuperActivityToast", "mManagerSuperActivityToast"},
			{"com.github.johnpersano.supertoasts.ManagerSuperCardToast", "mManagerSuperCardToast"}};

	@Override
	public void onSetupApplicationState() {
		try {
			for (String[] singleton : LIBRARY_SINGLETONS) {
				Field f = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
				f.setAccessible(true);
				f.set(null, null);
			}
			ShopServer.reseed();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		for (Class<?> c : classes()) {
			try {
				for (Field f : c.getDeclaredFields()) {
					int modifiers = f.getModifiers();
					if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && f.getType() != Object.class && f.getType().isAssignableFrom(c)) {
						f.setAccessible(true);
						f.set(null, null);
					}
				}
			} catch (Throwable e) {
				// a class that does not load holds no singleton
			}
		}
	}

	/** The app's top-level classes (com.lanlevio) as built, without the generated injectors, factories and bindings. */
	public static List<Class<?>> classes() {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		add(new File("target/classes/com/lanlevio"), "com.lanlevio.", classes);
		return classes;
	}

	private static void add(File dir, String pkg, List<Class<?>> classes) {
		File[] files = dir.listFiles();
		for (File file : files == null ? new File[0] : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				add(file, pkg + name + ".", classes);
			} else if (name.endsWith(".class") && !name.contains("$") && !name.contains("_")) {
				try {
					classes.add(Class.forName(pkg + name.substring(0, name.length() - 6), false, NewProcess.class.getClassLoader()));
				} catch (Throwable e) {
					// not a class of this build
				}
			}
		}
	}
}
