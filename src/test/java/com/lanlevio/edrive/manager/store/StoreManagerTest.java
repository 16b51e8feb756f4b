/*
 * Sets the shop from a zip code that starts with a zero, waits until the session's shop id is 905
 * and syncs. It then checks the store's name and location, the list of stores and the zip code's
 * cities.
 */
package com.lanlevio.edrive.manager.store;


import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.testing.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.lanlevio.testing.App.ids;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

	@Rule
	public App app = new App();

	@Test
	public void theShopAndTheCitiesOfAZipCodeKeepItsLeadingZero() {
		final UserSession session = app.get(UserManager.class).getUserSession();
		// The shop id is set asynchronously, so the session is polled below until it becomes 905
		// before syncing.
		app.get(WsManager.class).setShopIdByZipCode("01000");
		App.await("the shop of 01000", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return session.getShopID() == 905;
			}
		});
		app.syncData();

		StoreManager stores = app.get(StoreManager.class);
		assertEquals("Drive Bourg-en-Bresse", stores.getStore(905).getName());
		assertEquals(46.2052, stores.getStore(905).getLocation().getLatitude(), 1e-6);
		// closed (973) and not yet open (960) shops are left out
		assertEquals(Arrays.asList("905", "912", "931", "948"), ids(stores.getAllStores()));
		// The zip code is passed as the string "01000", so its leading zero is kept; the two
		// cities returned show the lookup used it.
		assertEquals(Arrays.asList("Bourg-en-Bresse", "Saint-Denis-lès-Bourg"), app.get(AddressesManager.class).getCities("01000"));
	}
}
