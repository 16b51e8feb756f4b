package com.lanlevio.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each test runs the app as a new process: before Robolectric creates the application, the static
 * fields in which the app keeps its singletons are cleared. Without it a test would get the
 * managers of the previous test, bound to that test's deleted files.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

	@Override
	public void onSetupApplicationState() {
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
