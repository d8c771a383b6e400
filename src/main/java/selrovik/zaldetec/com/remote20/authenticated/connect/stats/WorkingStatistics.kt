/*
 * Holds working, charging and error totals and formats them as display text.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.text.format.DateUtils

data class WorkingStatistics(val workingTime: Long = 0L,
                             val chargeTime: Long = 0L,
                             val errorCount: Int = 0,
                             val errorTime: Long = 0L) {

    fun kmTravelled(): String {
        // This counts 20 km per minute of working time in milliseconds, so 90,000 ms gives "30.00
        // KM".
        return "%.2f KM".format(20f * workingTime / DateUtils.MINUTE_IN_MILLIS)
    }

    fun timeAsString(time: Long): String {
        val minute = 60
        val hour = minute * 60
        val day = hour * 24

        // A minute here is 60 units of time, so 90061 gives "1g 1h 1m" and 59 gives "0m".
        val days = (time / day).toInt()
        val hours = ((time % day) / hour).toInt()
        val minutes = ((time % hour) / minute).toInt()

        return when {
            days > 0 -> "${days}g ${hours}h ${minutes}m"
            hours > 0 -> "${hours}h ${minutes}m"
            else -> "${minutes}m"
        }
    }

}
