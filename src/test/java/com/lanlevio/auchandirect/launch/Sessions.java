package com.lanlevio.auchandirect.launch;

import com.lanlevio.auchandirect.AuchanDirectApplication;
import com.lanlevio.edrive.manager.user.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * What a test leaves: the app's managers and DAOs are singletons that keep the first Application (its files and
 * databases) for the whole sandbox, while Robolectric gives each test a new one. A test starts on a fresh install
 * (freshInstall) and drops the singletons at its end, so that the next test's Application builds its own.
 */
public final class Sessions {
	private Sessions() {
	}

	private static DispatchActivity injected() {
		DispatchActivity d = new DispatchActivity();
		((AuchanDirectApplication) RuntimeEnvironment.getApplication()).getAuchanDirectComponent().inject(d);
		return d;
	}

	public static UserManager userManager() {
		return injected().userManager;
	}

	/** The folder where the app keeps the catalogue databases. */
	public static File databaseDirectory() {
		return new File(injected().dbManager.getDatabaseDirectoryPath());
	}

	/** Drops the singletons, then the Application builds its graphs again on its own files. */
	public static void freshInstall() {
		drop();
		RuntimeEnvironment.getApplication().onCreate();
	}

	/** Drops every singleton (a static field of the class's own type) of the app's classes in target/classes. */
	public static void drop() {
		List<File> files = new ArrayList<>(Collections.singletonList(new File("target/classes/com/lanlevio")));
		for (int i = 0; i < files.size(); i++) {
			File[] children = files.get(i).listFiles();
			if (children != null) {
				files.addAll(Arrays.asList(children));
			}
			String path = files.get(i).getPath();
			if (!path.endsWith(".class") || path.contains("_")) {
				continue;
			}
			try {
				Class<?> type = Class.forName(path.substring("target/classes/".length(), path.length() - 6).replace('/', '.'), false, Sessions.class.getClassLoader());
				for (Field field : type.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() != Object.class
							&& field.getType().isAssignableFrom(type)) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			} catch (ReflectiveOperationException | LinkageError e) {
				// not a class the app loads here
			}
		}
		EventBus.getDefault().removeAllStickyEvents();
	}

}
