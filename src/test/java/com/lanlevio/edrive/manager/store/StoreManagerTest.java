package com.lanlevio.edrive.manager.store;


import com.lanlevio.edrive.manager.addresses.AddressesManager;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.edrive.manager.user.UserManager;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.ws.WsManager;
import com.lanlevio.testing.App;
import com.lanlevio.testing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.lanlevio.testing.App.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreManagerTest {

	@Rule
	public App app = new App();

	@Test
	public void theShopAndTheCitiesOfAZipCodeKeepItsLeadingZero() {
		final UserSession session = app.get(UserManager.class).getUserSession();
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
		assertEquals(Arrays.asList("Bourg-en-Bresse", "Saint-Denis-lès-Bourg"), app.get(AddressesManager.class).getCities("01000"));
	}

	@Test
	public void aFreeSlotIsBookedAndHeldForTheUserAndAFullOneIsRefused() {
		app.login("marie.durand@example.fr", "Marie2024");
		app.get(UserManager.class).getUserSession().setZipCode("01000");
		StoreManager stores = app.get(StoreManager.class);
		Result<List<Slot>> slots = new Result<List<Slot>>();
		stores.getSlotsAction(slots);
		Slot free = null;
		Slot full = null;
		for (Slot slot : slots.success()) {
			if (slot.isFull() && full == null) {
				full = slot;
			} else if (!slot.isFull() && free == null) {
				free = slot;
			}
		}

		Result<Void> refused = new Result<Void>();
		stores.bookSlotAction(full, refused);
		assertEquals("slot_not_available", refused.await().errors.get(0).getType());

		Result<Void> booked = new Result<Void>();
		stores.bookSlotAction(free, booked);
		booked.success();
		assertTrue(stores.getBookSlotTimeout() > System.currentTimeMillis());
		Result<Slot> held = new Result<Slot>();
		stores.getBookedSlotAction(held);
		assertEquals(free.getIdentifier(), held.success().getIdentifier());
	}
}
