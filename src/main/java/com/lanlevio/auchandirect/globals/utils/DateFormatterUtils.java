package com.lanlevio.auchandirect.globals.utils;

import android.content.Context;

import com.lanlevio.auchandirect.R;
import com.lanlevio.edrive.globals.utils.DateEdriveUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. The day part uses the pattern of
 * date_format_navigation_tv_next_slot_part_one and the hour part the one of
 * date_format_navigation_tv_next_slot_part_two, in the device locale.
 */
public class DateFormatterUtils {

    /**
     * Same parsing as DateEdriveUtils: a date that does not parse gives the current time.
     */
    public static Date getFormatedDate(String pattern, String date) {
        return DateEdriveUtils.getFormatedDate(pattern, date);
    }

    /**
     * The day part of a slot sentence, e.g. "lundi 3 mars".
     */
    public static String getPartOneFormattedDate(Context context, Date date) {
        return new SimpleDateFormat(context.getString(R.string.date_format_navigation_tv_next_slot_part_one), Locale.getDefault()).format(date);
    }

    /**
     * Day and hour of a store pickup, e.g. "lundi 3 mars à 10:00".
     */
    public static String getFormattedDateForRex(Context context, Date date) {
        String hour = new SimpleDateFormat(context.getString(R.string.date_format_navigation_tv_next_slot_part_two), Locale.getDefault()).format(date);
        return getPartOneFormattedDate(context, date) + " " + context.getString(R.string.at) + " " + hour;
    }

    public static boolean isTomorrow(Date date) {
        return isDaysFromToday(date, 1);
    }

    /**
     * "aujourd'hui" and "demain" for today and tomorrow, otherwise the day part, so that it reads
     * after the short or the "le" title of the order.
     */
    public static String getFormattedDateForOrderDetail(Context context, Date date) {
        if (isDaysFromToday(date, 0)) {
            return context.getString(R.string.today);
        } else if (isTomorrow(date)) {
            return context.getString(R.string.tomorrow);
        }
        return getPartOneFormattedDate(context, date);
    }

    /**
     * As for the order detail, with "le" before a day further away, e.g. "demain" or
     * "le lundi 3 mars". The caller upper-cases the first letter.
     */
    public static String getFormattedDateForOrders(Context context, Date date) {
        if (isDaysFromToday(date, 0) || isTomorrow(date)) {
            return getFormattedDateForOrderDetail(context, date);
        }
        return context.getString(R.string.date_prefix_le) + " " + getPartOneFormattedDate(context, date);
    }

    private static boolean isDaysFromToday(Date date, int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        return other.get(Calendar.YEAR) == day.get(Calendar.YEAR) && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
