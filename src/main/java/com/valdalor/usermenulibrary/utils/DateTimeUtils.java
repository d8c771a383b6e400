/*
 * Turns a count of seconds since midnight into a short clock string in the device locale by adding
 * the seconds to a fixed midnight and formatting the result; initTimeFormatter must run first, or
 * formatTime's catch returns the placeholder.
 */
package com.valdalor.usermenulibrary.utils;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Seconds in one day: 86400.
     */
    public static final long FULL_DAY = 24 * 60 * 60;

    private static boolean is24h = false;


    /**
     * Midnight in the default time zone; month index 0 is the first month.
     */
    private static final GregorianCalendar STARTTIME_MILLISECONDS = new GregorianCalendar(2000, 0, 1);

    private static DateFormat timeFormatter;

    public static void initTimeFormatter(Context context){
        timeFormatter = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault());
        is24h = android.text.format.DateFormat.is24HourFormat(context);
    }

    public static String formatTime(int seconds){
        // Exactly 86400 gets fixed text instead of wrapping to the next day's midnight.
        if (seconds == FULL_DAY) {
            return is24h ? "24:00" : "12:00 a.m. (+1)";
        }
        try {
            // The cast to long comes before the multiply, so the product cannot overflow an int;
            // 3600 gives 3,600,000 ms, one hour past the base midnight.
            Date time = dateSinceStrartDate((long)seconds * 1000);
            return timeFormatter.format(time);
        } catch (Exception e) {
            return "----";
        }
    }

    public static Date dateSinceStrartDate(long milliseconds) {
        long timeInMilliseconds = STARTTIME_MILLISECONDS.getTimeInMillis();

        long time = timeInMilliseconds + milliseconds;

        return new Date(time);
    }
}
