/*
 * Compiles every static Select, Insert or Delete field of the app's classes, found through
 * NewProcess.classes, against the client database after a data sync. The fields are skipped only
 * when listed in UNUSED. Failures are collected rather than thrown, so one run lists every broken
 * statement.
 */
package com.lanlevio.sql;

import android.database.sqlite.SQLiteStatement;

import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.db.SQLStatementReceiver;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;
import com.lanlevio.testing.NewProcess;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QueryBuilderTest {

	/** Unused statements of UserDaoImpl on address columns that the client base never had. */
	private static final List<String> UNUSED = Arrays.asList("UserDaoImpl.GET_ALL_ADDRESSES", "UserDaoImpl.SAVE_ALL_ADDRESSES", "UserDaoImpl.GET_MAIN_ADDRESS");

	@Rule
	public App app = new App();

	@Test
	public void everyStatementTheDataLayerBuildsCompilesOnTheClientBaseWithBothCatalogueBasesAttached() throws Exception {
		// A session and shop 905 are set before the sync, so the sync runs with the catalogue
		// bases attached, as the test name requires.
		app.get(UserManager.class).getUserSession();
		app.get(UserManager.class).setShopId("905");
		app.syncData();
		DatabaseManager databaseManager = app.get(DatabaseManager.class);
		List<String> failed = new ArrayList<String>();
		int statements = 0;
		for (Class<?> c : NewProcess.classes()) {
			for (Field f : c.getDeclaredFields()) {
				// Compares the declared type exactly, so a field typed as a subclass or a
				// supertype is not checked.
				if (Modifier.isStatic(f.getModifiers()) && (f.getType() == Select.class || f.getType() == Insert.class || f.getType() == Delete.class)
						&& !UNUSED.contains(c.getSimpleName() + "." + f.getName())) {
					f.setAccessible(true);
					statements++;
					try {
						// The statement is only compiled; the empty receiver does nothing with it.
						databaseManager.compileStatement(f.get(null).toString(), new SQLStatementReceiver() {
							@Override
							public void onSqlStatement(SQLiteStatement statement) {
							}
						});
					} catch (Exception e) {
						failed.add(c.getSimpleName() + "." + f.getName() + ": " + e.getMessage());
					}
				}
			}
		}
		// Guards against a scan that found nothing, where an empty failure list would pass by
		// itself.
		assertTrue(statements > 30);
		assertEquals(new ArrayList<String>(), failed);
	}
}
