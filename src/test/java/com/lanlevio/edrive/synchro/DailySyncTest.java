package com.lanlevio.edrive.synchro;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanlevio.testing.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailySyncTest {

	/**
	 * After a reboot the data synchronisation is set for 2 o'clock every day; the alarm starts the data step of the
	 * synchronisation service (which SynchroActivity's start also runs).
	 */
	@Test
	public void bootSchedulesTheDailySynchronisationWhichRuns() throws Exception {
		AndroidHost host = new AndroidHost();
		Application application = RuntimeEnvironment.getApplication();
		application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		host.step();
		// The manager is the process's single one, which the receiver and the service share.
		SyncServiceManagerImpl manager = SyncServiceManagerImpl.newInstance(application, (AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = null;
		for (ShadowAlarmManager.ScheduledAlarm scheduled : shadowOf(manager.mAlarmManager).getScheduledAlarms()) {
			if (SyncService.class.getName().equals(shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName())) {
				alarm = scheduled;
			}
		}
		assertNotNull(alarm);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(2, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

		Intent started = shadowOf(alarm.operation).getSavedIntent();
		Intent dataStep = SyncService.newDataSyncServiceIntent(application, false);
		assertTrue(started.filterEquals(dataStep));
		assertEquals(dataStep.getIntExtra("SYNC_TYPE", 0), started.getIntExtra("SYNC_TYPE", -1));
	}
}
