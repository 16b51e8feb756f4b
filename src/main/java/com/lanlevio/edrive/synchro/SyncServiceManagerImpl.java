/*
 * Starts the sync service on demand or daily through AlarmManager, and keeps the times of the last
 * data and user syncs in one private shared-preferences file. The two decision methods add an
 * interval to those stored times and compare the result with the current clock to tell whether a
 * new sync is due.
 */
package com.lanlevio.edrive.synchro;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;

public class SyncServiceManagerImpl implements SyncServiceManager {
    protected AlarmManager mAlarmManager;
    protected Context mContext;

    protected static final String DATE_DATA = "sync.date.data";
    protected static final String DATE_USER = "sync.date.user";
    protected static final String KEY = "sync.store";

    private static SyncServiceManagerImpl instance;

    /**
     * Only the first call creates the shared instance; later calls return it and ignore their
     * context and alarm manager arguments.
     */
    public static SyncServiceManagerImpl newInstance(Context context, AlarmManager alarmManager) {
        if(instance == null) {
            SyncServiceManagerImpl pImplInst = new SyncServiceManagerImpl(context, alarmManager);
            instance = pImplInst;
        }
        return instance;
    }

    public SyncServiceManagerImpl(Context context, AlarmManager alarmManager) {
        mContext = context;
        mAlarmManager = alarmManager;
    }

    @Override
    public void startDataSyncService(boolean sendBroadcast) {
        Intent intent = SyncService.newDataSyncServiceIntent(mContext, sendBroadcast);
        mContext.startService(intent);
    }

    @Override
    public void startUserSyncService(boolean sendBroadcast) {
        Intent intent = SyncService.newUserSyncServiceIntent(mContext, sendBroadcast);
        mContext.startService(intent);
    }

    @Override
    public void scheduleSyncService() {
        // Example: called at 15:40, adding 24 hours gives tomorrow 15:40, and setting the hour
        // gives tomorrow 02:40, keeping the call's minutes. Cancelling the matching pending intent
        // first leaves a single repeating alarm.
        Intent intent = SyncService.newDataSyncServiceIntent(mContext, false);
        PendingIntent pending = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.HOUR,24);
        calendar.set(Calendar.HOUR_OF_DAY, 2);
        mAlarmManager.cancel(pending);
        mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY ,pending);
    }

    @Override
    public boolean saveDateSynchroOfData(long date) {
        // commit writes synchronously, and its success result is passed back to the caller.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(DATE_DATA, date);
        return editor.commit();
    }

    @Override
    public boolean saveDateSynchroOfUser(long date) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(DATE_USER, date);
        return editor.commit();
    }

    @Override
    public long getLastSynchroDate() {
        SharedPreferences pref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long dateD = pref.getLong(DATE_DATA, -1);
        long dateU = pref.getLong(DATE_USER, -1);
        // Returns the older of the two dates; a missing date reads as -1, so one never-saved date
        // makes the result -1.
        return dateD <= dateU ? dateD : dateU;
    }

    @Override
    public boolean mustLaunchSynchro() {
        long lastDate = getLastSynchroDate();
        if(lastDate == -1) {
            return true;
        }

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(lastDate);
        // Example: an older date of 10:00 gives a 12:00 deadline, so this returns false up to and
        // including 12:00 and true after it.
        calendar.add(Calendar.HOUR, 2);

        long now = System.currentTimeMillis();
        if(now <= calendar.getTimeInMillis()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean mustLaunchSynchro(int betweenHours, boolean checkData, boolean checkUser) {
        SharedPreferences pref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // A date never saved defaults to now, so it counts as just synced and is never past its
        // deadline.
        long dateData = pref.getLong(DATE_DATA, now);
        long dateUser = pref.getLong(DATE_USER, now);

        Calendar calendarData = Calendar.getInstance(Locale.getDefault());
        calendarData.setTimeInMillis(dateData);
        calendarData.add(Calendar.HOUR, betweenHours);

        Calendar calendarUser = Calendar.getInstance(Locale.getDefault());
        calendarUser.setTimeInMillis(dateUser);
        calendarUser.add(Calendar.HOUR, betweenHours);

        // Uses the user deadline when data is not checked, even if user is not checked either.
        // Uses the data deadline when only data is checked, and otherwise the earlier of the two.
        // Example: six hours, data 08:00 and user 09:00 with both checked gives 14:00.
        long dateToCheck = !checkData ? calendarUser.getTimeInMillis() : !checkUser ? calendarData.getTimeInMillis() : calendarData.getTimeInMillis() < calendarUser.getTimeInMillis() ? calendarData.getTimeInMillis() : calendarUser.getTimeInMillis();

        if(now <= dateToCheck) {
            return false;
        }
        return true;
    }
}
