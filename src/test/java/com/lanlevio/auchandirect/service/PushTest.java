/*
 * Starts the app's Firebase messaging and instance-ID services directly with intents, then checks
 * their effects through Robolectric shadows and logged messages. The first test follows a campaign
 * message from receipt to its notification and then to the intent that opens the app; the second
 * checks the stored token. logged builds the polling condition that host.until retries until a
 * line under the tag holds the text.
 */
package com.lanlevio.auchandirect.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lanlevio.auchandirect.launch.DispatchActivity;
import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * The condition is true once any line logged under the tag contains the message as a
	 * substring. It reads ShadowLog afresh on each call, so the same Callable can be polled
	 * repeatedly.
	 */
	private static Callable<Boolean> logged(final String tag, final String message) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
					if (item.msg.contains(message)) {
						return true;
					}
				}
				return false;
			}
		};
	}

	/** A campaign message is tracked as received, shown, and its notification opens the app, which tracks the opening. */
	@Test
	public void campaignMessageTrackedShownAndOpened() throws Exception {
		AndroidHost host = new AndroidHost();
		Application application = RuntimeEnvironment.getApplication();
		Intent message = new Intent(application, AuchanDirectFirebaseMessagingService.class);
		message.putExtra("_mId", "4242");
		message.putExtra("_dId", "d-77");
		message.putExtra("_msg", "Vos yaourts sont en promotion");
		application.startService(message);
		host.until("receipt tracked", 30000, logged("onMessageReceived", "onComplete"));

		final NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up by 4242, the same value as the message's "_mId" extra.
		Notification shown = shadowOf(notifications).getNotification(4242);
		assertEquals("Vos yaourts sont en promotion", shadowOf(shown).getContentText().toString());

		// A later message leaves the first notification opening with its own ids.
		Intent later = new Intent(application, AuchanDirectFirebaseMessagingService.class);
		later.putExtra("_mId", "4243");
		later.putExtra("_dId", "d-78");
		later.putExtra("_msg", "Vos fromages sont en promotion");
		application.startService(later);
		// The wait ensures the second notification exists before the first one's intent is read.
		// That way the checks show the later message did not change the extras the first
		// notification opens with.
		host.until("second notification", 30000, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(notifications).getNotification(4243) != null;
			}
		});
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(DispatchActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("4242", open.getStringExtra("_mId"));
		assertEquals("d-77", open.getStringExtra("_dId"));
		// Launching the saved intent runs DispatchActivity, whose opening tracking is then awaited
		// through the log.
		host.launch(open);
		host.until("opening tracked", 30000, logged("Torvaria", "opening Complete"));
	}

	/** A new token is kept and registered with the campaign server. */
	@Test
	public void newTokenStoredAndRegistered() throws Exception {
		AndroidHost host = new AndroidHost();
		Application application = RuntimeEnvironment.getApplication();
		application.startService(new Intent(application, NeoTripFirebaseInstanceIDService.class));
		host.until("registration", 30000, logged("Torvaria", "Registration success"));
		// The token is read from the preferences file and key shown, with an empty default, so a
		// missing value fails the comparison instead of throwing.
		assertEquals(FirebaseInstanceId.getInstance().getToken(),
				application.getSharedPreferences("FIREBASE_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("FIREBASE_TOKEN", ""));
	}
}
