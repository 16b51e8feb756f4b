/*
 * Copies the installed national catalogue database into ShopServer's catalogue folder under the
 * next file number and raises its android lastversion. It then starts SynchroActivity, waits for
 * the update dialog and checks its text and the downloaded file. published is a field so the
 * @After method can delete it after every test, whether or not an assertion failed.
 */
package com.lanlevio.auchandirect.synchro;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.Sessions;
import com.lanlevio.auchandirect.launch.login.LoginActivity;
import com.lanlevio.testing.AndroidHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** A catalogue update that names a newer app version than this one asks for the update. */
@RunWith(RobolectricTestRunner.class)
public class SynchroActivityTest {
	private final AndroidHost host = new AndroidHost();
	/**
	 * The catalogue file ShopServer will offer; its number is one above the installed 0000007004
	 * file copied into it below.
	 */
	private final File published = new File(ShopServer.catalogueDir(), "flux_nat_adt_0000007005.db");

	@After
	public void tearDown() {
		published.delete();
	}

	@Test
	public void updatedCatalogueWithANewerAppVersionShowsTheUpdateDialog() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		// The copy below reads the installed catalogue, so the app is first started through its
		// launch intent and run up to the login screen.
		host.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
		host.until(LoginActivity.class, 60000);
		File installed = new File(Sessions.databaseDirectory(), "flux_nat_adt_0000007004.db");
		Files.copy(installed.toPath(), published.toPath());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(published.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Only the android row is changed, to a latest version the test takes as newer than the
		// running app.
		db.execSQL("UPDATE AppVersionInfo SET lastversion = ? WHERE platform = ?", new Object[]{"1000001", "android"});
		db.close();

		host.launch(new Intent(application, SynchroActivity.class));
		host.until("the update dialog", 60000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog instanceof MaterialDialog && dialog.isShowing();
			}
		});
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertEquals(application.getString(R.string.dialog_update_content), dialog.getContentView().getText().toString());
		// Besides the prompt, the new catalogue must also have been downloaded into the app's
		// database folder.
		assertEquals(true, new File(Sessions.databaseDirectory(), "flux_nat_adt_0000007005.db").exists());
	}
}
