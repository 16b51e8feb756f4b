/*
 * Checks that the first data sync installs both catalogue bases listed in ZeroDatabasesConfig,
 * each matching its expected file name, size and CRC32. It then checks that a later sync replaces
 * the national base with one published under a new name. For the second part, the installed
 * national file is copied into the stub server's catalogue directory and one product name is
 * changed there. After another sync, the installed file must carry the new name, the old file must
 * be gone, the store base must still be concatenated, and the product must show the edited name.
 */
package com.lanlevio.patchclient;

import android.database.sqlite.SQLiteDatabase;

import com.lanlevio.auchandirect.globals.ZeroDatabasesConfig;
import com.lanlevio.edrive.db.DatabaseManager;
import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.shelves.ShelvesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.CRC32;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CatalogueSyncTest {

	@Rule
	public App app = new App();

	@Test
	public void aFreshInstallGetsBothShippedBasesAndALaterRunTheNewerPublishedOne() throws Exception {
		PatchClientManagerImpl patchClient = (PatchClientManagerImpl) app.get(PatchClientManager.class);
		DatabaseManager databaseManager = app.get(DatabaseManager.class);
		ShelvesManager shelvesManager = app.get(ShelvesManager.class);
		Config config = patchClient.config;
		app.get(UserManager.class).getUserSession();
		app.get(UserManager.class).setShopId("905");
		// Before any sync no national base file is recorded.
		assertEquals("", patchClient.getFile(config.getPERSISTENCE_NAT_FILENAME()));

		assertEquals("ok", app.syncData());

		// Indexed by ordinal, so the constants of ZeroDatabasesConfig must be the national base
		// first and then the store base.
		String[] persistence = {config.getPERSISTENCE_NAT_FILENAME(), config.getPERSISTENCE_MAG_FILENAME()};
		for (ZeroDatabasesConfig base : ZeroDatabasesConfig.values()) {
			File file = new File(patchClient.getFile(persistence[base.ordinal()]));
			byte[] data = Files.readAllBytes(file.toPath());
			// The CRC32 covers the whole file, so any changed byte makes it differ from the
			// expected value.
			CRC32 crc = new CRC32();
			crc.update(data);
			assertEquals(base.getFilename(), file.getName());
			assertEquals(base.getSize(), data.length);
			assertEquals(base.getCrc(), crc.getValue());
		}
		assertTrue(databaseManager.isMagDBConcatenate());
		assertEquals("Yaourt nature 4 x 125 g", shelvesManager.getProduct("100101").getName());
		assertEquals(1.29f, shelvesManager.getProduct("100101").getPrice(), 0.001f);

		String installed = patchClient.getFile(config.getPERSISTENCE_NAT_FILENAME());
		File published = new File(ShopServer.catalogueDir(), "flux_nat_adt_0000007005.db");
		try {
			// The copy differs from the installed base only by this one product name, which is
			// what shows that the new file was loaded.
			Files.copy(new File(installed).toPath(), published.toPath(), StandardCopyOption.REPLACE_EXISTING);
			SQLiteDatabase db = SQLiteDatabase.openDatabase(published.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			db.execSQL("UPDATE articles SET nom_produit = 'Yaourt nature 4 pots' WHERE cug = '100101'");
			db.close();
			assertEquals("ok", app.syncData());
		} finally {
			// Deleted in finally, so the server's directory does not keep the published file even
			// when the sync fails.
			published.delete();
		}

		assertEquals(published.getName(), new File(patchClient.getFile(config.getPERSISTENCE_NAT_FILENAME())).getName());
		// The replaced base file is removed from disk, not kept next to the new one.
		assertFalse(new File(installed).exists());
		assertTrue(databaseManager.isMagDBConcatenate());
		assertEquals("Yaourt nature 4 pots", shelvesManager.getProduct("100101").getName());
	}
}
