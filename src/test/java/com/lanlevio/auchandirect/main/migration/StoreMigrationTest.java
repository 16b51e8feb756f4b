/*
 * Logs in with a seed account and checks that no migration notice is present, then points both the
 * user manager's shop id and the session's numeric shop id at shop 912. It then starts the main
 * screen again with FLAG_ACTIVITY_CLEAR_TOP, so the screen reads that shop. The notice fragment is
 * looked up through the whole fragment tree, and its title and redirect button must show the
 * server's texts. The finally block puts shop 905 back on both even when an assertion fails.
 */
package com.lanlevio.auchandirect.main.migration;

import android.content.Intent;
import android.widget.TextView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.main.MainActivity;
import com.lanlevio.auchandirect.main.MainScreen;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StoreMigrationTest {

	/** No notice for a shop that stays; the notice the server gives for a migrating shop (912) when the main screen starts on it. */
	@Test
	public void noticeShownWhenTheServerSaysTheShopMigrates() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		assertNull(MainScreen.find(main.getSupportFragmentManager(), StoreMigrationFragment.class));

		UserManager users = MainScreen.users(main);
		// The shop is changed in both places, so the relaunched screen finds 912 whichever one it
		// reads.
		users.setShopId("912");
		users.getUserSession().setShopID(912);
		try {
			Intent intent = new Intent(main, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			host.launch(intent);
			host.rest(500, 10000);
			// The old reference is replaced by the activity the host now runs, since the relaunch
			// may have created a new instance.
			main = (MainActivity) host.current();
			StoreMigrationFragment notice = MainScreen.find(main.getSupportFragmentManager(), StoreMigrationFragment.class);
			assertEquals("Votre drive change d'adresse", ((TextView) notice.getView().findViewById(R.id.migration_title_tv)).getText().toString());
			assertEquals("Voir le site", ((TextView) notice.getView().findViewById(R.id.migration_redirect_btn)).getText().toString());
		} finally {
			users.setShopId("905");
			users.getUserSession().setShopID(905);
		}
	}
}
