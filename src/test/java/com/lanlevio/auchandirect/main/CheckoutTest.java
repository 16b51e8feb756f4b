/*
 * Exercises slot booking and checkout end to end under Robolectric against the test server. The
 * helpers chain: fillCart tops up the cart from the first product cell, and openSlots sends the
 * slot-booking broadcast and waits for a slot list. pick and collect then find the shown slot
 * lists and click the first slot of the wanted fullness, and bookSlot ties these together to book
 * a free slot. The checkout tests validate from the cart drawer and drive CheckoutActivity and
 * SubstitutionActivity by feeding their WebViewClient the anchors the pages answer with. They then
 * check orders, alarms, calendar writes and result codes, while hold books a slot for other
 * accounts straight through the server's HTTP API.
 */
package com.lanlevio.auchandirect.main;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.launch.webs.WebPages;
import com.lanlevio.auchandirect.main.cart.CheckoutActivity;
import com.lanlevio.auchandirect.main.cart.SubstitutionActivity;
import com.lanlevio.auchandirect.main.orders.OrdersContainerFragment;
import com.lanlevio.auchandirect.main.product.ui.AbsQuantityView;
import com.lanlevio.edrive.manager.cart.CartElement;
import com.lanlevio.edrive.manager.orders.Order;
import com.lanlevio.edrive.manager.store.models.Slot;
import com.lanlevio.testing.AndroidHost;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a slot and turning the cart into an order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	/**
	 * Walks the tree depth first from root and adds every view with the given id for which isShown
	 * is true, meaning it and all its ancestors are visible.
	 */
	static void collect(View root, int id, List<View> found) {
		if (root.getId() == id && root.isShown()) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				collect(((ViewGroup) root).getChildAt(i), id, found);
			}
		}
	}

	/** Fills the cart from a product cell up to the shop's minimum amount. */
	static void fillCart(AndroidHost host, MainActivity main) {
		AbsQuantityView cell = CartTest.firstCell(main);
		cell.btnBasket.performClick();
		host.rest(200, 20000);
		// Clicks add at most 30 times and stops once the total price reaches 30. With a unit price
		// of 4.20, the basket click plus 7 adds give 8 units and 33.60, and the check at i = 7
		// ends the loop.
		for (int i = 0; i < 30 && main.cartManager.getCart().getTotalPrice() < 30; i++) {
			cell.btnAdd.performClick();
			host.rest(200, 20000);
		}
	}

	/** Opens the slot booking as the navigation drawer does, picks a slot of the given fullness. */
	static ListView openSlots(AndroidHost host, MainActivity main) {
		// Sends the same intent the navigation drawer uses, then waits up to 20 s for a slot list
		// to exist. The method returns null, so callers locate the dialog through ll_book_slot.
		main.sendBroadcast(MainActivityActionReceiver.getIntentForSlotBooking());
		host.until("slot lists", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.findAnywhere(R.id.slot_lv) != null;
			}
		});
		return null;
	}

	/**
	 * Scans the shown slot lists under the dialog in tree order and clicks the first slot whose
	 * isFull equals full. It returns that slot's position within its own list, or fails the test
	 * with an AssertionError when no slot matches.
	 */
	static int pick(AndroidHost host, View dialog, boolean full) {
		List<View> lists = new ArrayList<>();
		collect(dialog, R.id.slot_lv, lists);
		for (View view : lists) {
			ListView list = (ListView) view;
			for (int i = 0; i < list.getCount(); i++) {
				if (((Slot) list.getItemAtPosition(i)).isFull() == full) {
					// The click is sent with a null view, and i serves as both position and id.
					list.performItemClick(null, i, i);
					host.rest(200, 20000);
					return i;
				}
			}
		}
		throw new AssertionError("no slot full=" + full);
	}

	static void bookSlot(AndroidHost host, MainActivity main) {
		openSlots(host, main);
		// Taking the root view of ll_book_slot lets the search cover the whole window that holds
		// the booking dialog.
		bookFreeSlot(host, MainScreen.findAnywhere(R.id.ll_book_slot).getRootView());
	}

	/**
	 * Picks a free slot, taps book and waits up to 20 s for the booked-confirmation layout to
	 * appear.
	 */
	private static void bookFreeSlot(AndroidHost host, View dialog) {
		pick(host, dialog, false);
		MainScreen.click(host, R.id.slot_tv_header_book);
		host.until("success dialog", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return MainScreen.findAnywhere(R.id.ll_dialog_slot_booked) != null;
			}
		});
	}

	@Test
	public void bookingAFreeSlotHoldsItWithAlarms() {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		openSlots(host, main);
		View dialog = MainScreen.findAnywhere(R.id.ll_book_slot).getRootView();
		// A full slot is clicked first and must be refused with the slot-full text before a free
		// one is booked in the same dialog.
		pick(host, dialog, true);
		MainScreen.untilText(host, main.getString(R.string.slot_toast_slot_full));
		bookFreeSlot(host, dialog);
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// The booking must leave at least two alarms scheduled, as counted by the AlarmManager
		// shadow.
		assertTrue(shadowOf(alarms).getScheduledAlarms().size() >= 2);
	}

	/** Another account holds the slot through the server's API. */
	static void hold(String email, String password, String id, String slot) throws Exception {
		String api = "https://www.shop.example/backend/mobile/v0.0.1/";
		// Makes two POSTs. The first sends email and password in the query string and reads a
		// token from the JSON answer. The second books the slot with that token as a Bearer
		// header, and the test fails unless it answers 204.
		HttpURLConnection login = (HttpURLConnection) new URL(api + "tokens?email=" + email + "&password=" + password).openConnection();
		login.setRequestMethod("POST");
		String token = new Gson().fromJson(new InputStreamReader(login.getInputStream(), "UTF-8"), JsonObject.class).get("token").getAsString();
		// The slot id in the path comes from the caller, while the shop id and zip code are fixed
		// query parameters.
		HttpURLConnection book = (HttpURLConnection) new URL(api + "users/" + id + "/slot/" + slot + "?shop_id=905&zip_code=01000").openConnection();
		book.setRequestMethod("POST");
		book.setRequestProperty("Authorization", "Bearer " + token);
		assertEquals(204, book.getResponseCode());
	}

	/** The slot of Marie's future order, free in the list, is then held by Paul and Claire: booking it fails. */
	@Test
	public void aSlotTakenMeanwhileIsNotBooked() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		openSlots(host, main);
		View dialog = MainScreen.findAnywhere(R.id.ll_book_slot).getRootView();
		// The target day is three days ahead, moved to Monday when it falls on a Sunday. For
		// example, from a Thursday, three days ahead is Sunday, so the following Monday is used.
		LocalDate day = LocalDate.now().plusDays(3);
		if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
			day = day.plusDays(1);
		}
		// Builds the identifier as a prefix, the day in yyyyMMdd form and a fixed suffix,
		// separated by hyphens. The prefix matches the shop_id that hold sends.
		String id = "905-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-0800";
		ViewPager pager = (ViewPager) MainScreen.find(dialog, R.id.slot_vp_slot_list);
		boolean picked = false;
		// Visits the pager one page at a time, resting after each so its lists exist, and stops
		// once the target slot has been found free and clicked.
		for (int page = 0; page < pager.getAdapter().getCount() && !picked; page++) {
			pager.setCurrentItem(page, false);
			host.rest(200, 20000);
			List<View> lists = new ArrayList<>();
			collect(pager, R.id.slot_lv, lists);
			for (View view : lists) {
				ListView l = (ListView) view;
				for (int i = 0; i < l.getCount() && !picked; i++) {
					Slot slot = (Slot) l.getItemAtPosition(i);
					if (slot.getIdentifier().equals(id) && !slot.isFull()) {
						l.performItemClick(null, i, i);
						picked = true;
					}
				}
			}
		}
		assertTrue(picked);
		host.rest(200, 20000);
		// Both holds happen after the slot was selected and before book is tapped. The booking is
		// then refused with the full-slot text, and no success layout appears.
		hold("paul.martin@example.fr", "Paul2024", "51002", id);
		hold("claire.petit@example.fr", "Claire2024", "51003", id);
		MainScreen.click(host, R.id.slot_tv_header_book);
		MainScreen.untilText(host, "Ce créneau est complet. Veuillez en choisir un autre.");
		assertTrue(MainScreen.findAnywhere(R.id.ll_dialog_slot_booked) == null);
	}

	static WebView page(CheckoutActivity checkout) {
		return (WebView) checkout.findViewById(R.id.webview);
	}

	@Test
	public void validatedCartGoesThroughFeesAndDeliveryInfoToAnOrder() throws Exception {
		AndroidHost host = new AndroidHost();
		final MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		fillCart(host, main);
		bookSlot(host, main);
		// Confirms the change-mode dialog that follows the booking, before the cart drawer is
		// opened.
		MainScreen.click(host, R.id.navigation_btn_dialog_change_mode_yes);
		main.drawerLayout.openDrawer(GravityCompat.END, false);
		host.rest(300, 20000);
		MainScreen.click(host, R.id.cart_drawer_b_validate);
		// The delivery-fees dialog, then the delivery-person information saved to the address.
		MainScreen.click(host, R.id.dialog_title_no_yes_btn_yes);
		MainScreen.click(host, R.id.screen1_validate_btn);
		CheckoutActivity checkout = host.until(CheckoutActivity.class, 20000);
		WebView web = page(checkout);
		String url = shadowOf(web).getLastLoadedUrl();
		// The first checkout URL must contain 7002. The assertion message shows the URL on
		// failure.
		assertTrue(url, url.contains("7002"));
		// The page's calendar link adds the held slot to the calendar and opens the calendar at its start.
		Matcher calendar = Pattern.compile("href=\"(#registercal_[^\"]*)\"").matcher(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
		assertTrue(calendar.find());
		// Feeding the page-finished callback the URL plus that anchor makes the activity act as if
		// the page had navigated there.
		shadowOf(web).getWebViewClient().onPageFinished(web, url + calendar.group(1));
		host.rest(300, 5000);
		// The anchor's third underscore-separated field is the slot start in milliseconds. For
		// example, #registercal_a_123 splits into "#registercal", "a" and "123", giving 123.
		long start = Long.parseLong(calendar.group(1).split("_")[2]);
		// The last intent the host saw leave the app must open the calendar view at that start
		// time.
		assertEquals("content://com.android.calendar/time/" + start, host.outside.get(host.outside.size() - 1).getDataString());
		// The event's reminder row holds only the reminder's own columns.
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(checkout.getContentResolver()).getInsertStatements();
		// The last insert recorded by the content resolver shadow is taken as the reminder row.
		ShadowContentResolver.InsertStatement reminder = inserts.get(inserts.size() - 1);
		assertEquals(CalendarContract.Reminders.CONTENT_URI, reminder.getUri());
		assertFalse(reminder.getContentValues().containsKey(CalendarContract.Events.TITLE));
		// Posting the checkout form with an empty body must end at #confirmCmde, and that anchor
		// is fed back to finish checkout.
		String anchor = WebPages.post(web, "");
		assertTrue(anchor, anchor.endsWith("#confirmCmde"));
		shadowOf(web).getWebViewClient().onPageFinished(web, anchor);
		host.until(MainActivity.class, 20000);
		host.rest(500, 20000);
		assertTrue(main.getCurrentFragment() instanceof OrdersContainerFragment);
		host.until("cart emptied", 20000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return main.cartManager.getCart().getTotalElement() == 0;
			}
		});
		assertTrue(MainScreen.serverCart(host, main).isEmpty());
		// At least one order's delivery time must equal the start from the calendar anchor, which
		// ties the order to the held slot.
		boolean ordered = false;
		for (Order order : main.orderManager.getOrders()) {
			ordered |= order.getDeliveryDate().getTime() == start;
		}
		assertTrue(ordered);
	}

	@Test
	public void unavailableLinesGoThroughSubstitutionToCheckout() throws Exception {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		fillCart(host, main);
		bookSlot(host, main);
		MainScreen.click(host, R.id.navigation_btn_dialog_change_mode_yes);
		// A line the shop can no longer deliver stays in the local cart until the cart is validated.
		List<CartElement> lines = new ArrayList<>(main.cartManager.getCart().getContent());
		lines.add(new CartElement(main.shelvesManager.getProduct("100302"), 1));
		// The lines are saved locally only, so the server has not seen 100302 when the drawer is
		// validated.
		main.cartManager.saveCartLocally(lines);
		main.drawerLayout.openDrawer(GravityCompat.END, false);
		host.rest(300, 20000);
		MainScreen.click(host, R.id.cart_drawer_b_validate);
		// Validating with an undeliverable line opens SubstitutionActivity instead of going
		// straight to checkout.
		SubstitutionActivity substitution = host.until(SubstitutionActivity.class, 20000);
		WebView web = (WebView) substitution.findViewById(R.id.webview);
		// Accepts 100301 as the substitute for 100302. The answer must end with
		// #confirmSubstitution, and once it is fed back, checkout opens and the server cart holds
		// 100301.
		String anchor = WebPages.post(web, "accept_100302=1&sub_100302=100301");
		assertTrue(anchor, anchor.endsWith("#confirmSubstitution"));
		shadowOf(web).getWebViewClient().onPageFinished(web, anchor);
		CheckoutActivity checkout = host.until(CheckoutActivity.class, 20000);
		assertTrue(MainScreen.serverCart(host, main).containsKey("100301"));
		web = page(checkout);
		// Finishes checkout the same way as the previous test: post an empty body and feed the
		// resulting anchor to the client.
		shadowOf(web).getWebViewClient().onPageFinished(web, WebPages.post(web, ""));
		host.until(MainActivity.class, 20000);
		host.rest(500, 20000);
		assertTrue(main.getCurrentFragment() instanceof OrdersContainerFragment);
	}

	/** The checkout page's other ends: #retour gives back, a page that never finishes times out. */
	@Test
	public void checkoutBackAndTimeoutEndWithTheirResults() {
		AndroidHost host = new AndroidHost();
		MainActivity main = MainScreen.login(host, "marie.durand@example.fr", "Marie2024");
		// Starting the activity for a result lets its result code be read from the shadow.
		main.startActivityForResult(new Intent(main, CheckoutActivity.class), 1);
		CheckoutActivity checkout = host.until(CheckoutActivity.class, 20000);
		WebView web = page(checkout);
		// The #retour anchor finishes the activity immediately with BACK_CHECKOUT_RESULT_CODE.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl() + "#retour");
		assertTrue(checkout.isFinishing());
		assertEquals(CheckoutActivity.BACK_CHECKOUT_RESULT_CODE, shadowOf(checkout).getResultCode());
		host.until(MainActivity.class, 20000);

		main.startActivityForResult(new Intent(main, CheckoutActivity.class), 1);
		checkout = host.until(CheckoutActivity.class, 20000);
		web = page(checkout);
		// A page load that starts but never finishes arms a timeout. After 29 s of main-looper
		// time the activity is still open, and 2 s later it finishes with
		// NOK_CHECKOUT_RESULT_CODE, so the limit lies between 29 and 31 s.
		shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertFalse(checkout.isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(checkout.isFinishing());
		assertEquals(CheckoutActivity.NOK_CHECKOUT_RESULT_CODE, shadowOf(checkout).getResultCode());
	}
}
