/*
 * Formats a seconds-of-day count as a local short time string; initTimeFormatter must run first,
 * as it sets the static formatter and the 24-hour flag that formatTime reads.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateTimeUtils {

    private static final GregorianCalendar STARTTIME_MILLISECONDS = new GregorianCalendar(2000, Calendar.JANUARY, 1);
    public static final long FULL_DAY = 60*60*24;
    private static boolean is24h;
    private static DateFormat timeFormatter;

    public static void initTimeFormatter(Context context)
    {
        timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        is24h = android.text.format.DateFormat.is24HourFormat(context);
    }

    public static String formatTime(int seconds) {
        long seconds24h = FULL_DAY;

        // Exactly 86400 seconds would wrap round to midnight, so a full day gets a fixed label
        // instead, chosen by the 24-hour flag.
        if( seconds == seconds24h )
        {
            if( is24h )
                return "24:00";
            else
                return "12:00 a.m. (+1)";
        }

        try {
            Date timeDate = dateSinceStrartDate(seconds * 1000L);

            // Before initTimeFormatter the formatter is null and the catch returns "----";
            // otherwise, e.g., 5400 seconds becomes 1:30 in the locale's short style.
            return timeFormatter.format(timeDate);
        } catch (Exception e) {
            return "----";
        }
    }


    public static Date dateSinceStrartDate(long millis) {
        long startTimeInMilis = STARTTIME_MILLISECONDS.getTimeInMillis();
        return new Date(startTimeInMilis + millis);
    }

}
