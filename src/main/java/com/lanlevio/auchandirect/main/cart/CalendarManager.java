package com.lanlevio.auchandirect.main.cart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.util.Log;

import com.lanlevio.auchandirect.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Class utils to add an event into the calendar
 */
public class CalendarManager {

	// ----- constants ---- //

	/** Constant use in Shared preferences */
	private final String SHARED_PREF_EXTENSION = "_preferences";

	/** Constant use in Shared preferences as prefix of the order keys */
	private final String SHARED_PREF_ORDER_PREFIX = "ad_";

	// ----- fields ---- //

	/** Instance */
    private static CalendarManager mCalendarManagerInstance;

	// --- Constructor --- //

	/**
	 * Default constructor
	 */
	private CalendarManager() {
	}

	/**
	 * Get the calendar manager instance
	 * 
	 * @return The class instance
	 */
	public static CalendarManager getInstance() {
		// Created on the first call and reused after that. The class keeps no per-call state, so
		// one instance serves every caller.
		if (mCalendarManagerInstance == null) {
			mCalendarManagerInstance = new CalendarManager();
		}
		return mCalendarManagerInstance;
	}

	// --- Others --- //

	/**
	 * Check if calendar is compatible
	 * 
	 * @return true if calendar is compatible
	 *         false else
	 */
	public static boolean checkCalendarCompatibility() {
		// CalendarContract and its Events and Reminders tables exist only from API level 14, so
		// callers check this before createCalendarEvent.
		if (Build.VERSION.SDK_INT >= 14) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Remove calendar event added
	 * 
	 * @param context
	 *            The context use
	 * @param orderId
	 *            The order ID
	 */
	@SuppressLint("CommitPrefEdits")
	private void deleteCalendarEventIfExists(final Context context, String orderId) {
		// The file name and key must be built exactly as in saveCalendarEvent, or the stored event
		// ID is never found. For example, order "123" uses key "ad_123" in
		// "<package>_preferences".
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName() + SHARED_PREF_EXTENSION, Context.MODE_PRIVATE);
		String orderIdKey = SHARED_PREF_ORDER_PREFIX + orderId;
		if (settings.contains(orderIdKey)) {
			Editor editor = settings.edit();
			// The key was checked with contains(), so the default 0 is not used here. The calendar
			// row is deleted before its key is dropped.
			deleteCalendarEvent(context, settings.getLong(orderIdKey, 0));
			editor.remove(orderIdKey);
			editor.commit();
		}
	}

	/**
	 * Save into the shared preferences the calendar event ID
	 * 
	 * @param context
	 *            The context use
	 * @param orderId
	 *            The order ID
	 * @param eventId
	 *            The calendar event ID
	 */
	@SuppressLint("CommitPrefEdits")
	private void saveCalendarEvent(final Context context, String orderId, long eventId) {
		// Writing the same order ID again overwrites the earlier event ID.
		SharedPreferences settings = context.getSharedPreferences(
				context.getPackageName() + SHARED_PREF_EXTENSION, Context.MODE_PRIVATE);
		String orderIdKey = SHARED_PREF_ORDER_PREFIX + orderId;
		Editor editor = settings.edit();
		editor.putLong(orderIdKey, eventId);
		editor.commit();
	}

	/**
	 * Create a new calendar event into the phone agenda
	 * 
	 * @param context
	 *            The context use
	 * @param beginDate
	 *            The begin date start
	 * @param endDate
	 *            The end date
	 * @param currentOrderID
	 *            The current order ID
	 * @param oldOrderID
	 *            The old order ID
	 * @return true if the event was inserted and the calendar opened
	 *         false otherwise
	 */
	@TargetApi(14)
	public boolean createCalendarEvent(final Context context, final String beginDate, final String endDate, String currentOrderID, String oldOrderID) {
		// The previous order's event is removed first, so a rescheduled order keeps a single
		// event. Nothing is removed if no ID was stored for it.
		if (oldOrderID != null) {
			deleteCalendarEventIfExists(context, oldOrderID);
		}

        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri insertUri = CalendarContract.Events.CONTENT_URI;
        Calendar cal = Calendar.getInstance();
        // Both dates are epoch milliseconds as decimal strings. A non-numeric value throws
        // NumberFormatException after the old event has already been deleted.
        cal.setTimeInMillis(Long.parseLong(beginDate));
        values.put(Events.TITLE, context.getString(R.string.calendar_order_title_lad));
        values.put(Events.DESCRIPTION, "");
        values.put(Events.DTSTART, Long.parseLong(beginDate));
        values.put(Events.DTEND, Long.parseLong(endDate));
        values.put(Events.CALENDAR_ID, Integer.valueOf(1));
        values.put(Events.HAS_ALARM, Integer.valueOf(1));
        values.put(Events.STATUS, Events.STATUS_CONFIRMED);
        values.put(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
        values.put(Events.ACCESS_LEVEL, Events.ACCESS_DEFAULT);
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;

        // The provider returns null when it rejects the row. Then nothing is saved and false is
        // returned.
        Uri uri = cr.insert(insertUri, values);
        if(uri != null) {
            // The new event's URI ends with its row ID.
            long eventID = Long.parseLong(uri.getLastPathSegment());
            values.clear();

            values.put(Reminders.EVENT_ID, eventID);
            // The reminder fires 60 minutes before DTSTART.
            values.put(Reminders.MINUTES, Integer.valueOf(60));

            // METHOD_ALARM exists only from API level 16, so it is set in a separate
            // @TargetApi(16) method.
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                addRemindersMethodAlarm(values);
            }
            // A failed reminder insert is only logged. The event stays, and the calendar is still
            // opened.
            try {
                cr.insert(reminderUri, values);
            } catch (Exception e) {
                Log.e("exception", "" + e.getMessage());
            }

            // This builds the calendar's "time/<beginMillis>" URI, which opens the calendar app at
            // the event's start.
            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
            builder.appendPath("time");
            ContentUris.appendId(builder, Long.parseLong(beginDate));
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(builder.build());

            try {
                // The event ID is saved only if the activity starts. If startActivity throws,
                // false is returned and this event's ID is not recorded for later deletion.
                context.startActivity(intent);
                saveCalendarEvent(context, currentOrderID, eventID);
                return true;
            } catch (Exception e) {
                return false;
            }
        }else {
			return false;
		}

	}

    /**
     * Add an alarm to the values given
     * @param values The values given
     */
    @TargetApi(16)
    private void addRemindersMethodAlarm(ContentValues values) {
        values.put(Reminders.METHOD, Reminders.METHOD_ALARM);
    }

	/**
	 * Delete a calendar event into the calendar
	 * 
	 * @param context
	 *            The context use
	 * @param eventId
	 *            The event ID to delete
	 */
	@TargetApi(14)
	private void deleteCalendarEvent(final Context context, long eventId) {
        // Appending the ID targets that single event row, so no selection is passed.
        Uri.Builder builder = CalendarContract.Events.CONTENT_URI.buildUpon();
		ContentUris.appendId(builder, eventId);

		ContentResolver cr = context.getContentResolver();
		Uri uri = builder.build();			
		cr.delete(uri, null, null);
	}
}
