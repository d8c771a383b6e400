package com.zaldetec.valdalor.commons

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
    ISO dates are commonly recognized internationally, mostly for the sorting properties.
    You can always have this date format and map it to your most readable format using the DateFormat class.
 */
fun String.convertDateFromISO8601(): String?
{
    // The pattern has no zone, so the text is read in the device's default time zone. Text after
    // the seconds is not checked.
    val iso_8601 = "yyyy-MM-dd'T'HH:mm:ss"

    val isoFormat = SimpleDateFormat(iso_8601, Locale.getDefault())
    return try
    {
        val convDate = isoFormat.parse(this)
        val formatShortDate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        val formatShortTime = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
        // Short date and short time are split by a newline. Any parse failure returns null.
        formatShortDate.format(convDate!!) + "\n" + formatShortTime.format(convDate)
    }
    catch(e: Exception)
    {
        e.printStackTrace()
        null
    }
}

/**
    ISO dates are commonly recognized internationally, mostly for the sorting properties.
    You can always have this date format and map it to your most readable format using the DateFormat class.
 */
fun String.convertDateMillisecondsFromISO8601(): Long
{
    val iso_8601 = "yyyy-MM-dd"

    val isoFormat = SimpleDateFormat(iso_8601, Locale.getDefault())
    return try
    {
        val convDate = isoFormat.parse(this)
        convDate?.time ?: 0
    }
    catch(e: Exception)
    {
        e.printStackTrace()
        // Unparseable input yields the current time.
        Date().time
    }
}

/**
    ISO dates are commonly recognized internationally, mostly for the sorting properties.
    You can always have this date format and map it to your most readable format using the DateFormat class.
 */
fun String.convertDateTimeMillisecondsFromISO8601(): Long
{
    val iso_8601 = "yyyy-MM-dd'T'HH:mm:ss"

    val isoFormat = SimpleDateFormat(iso_8601, Locale.getDefault())
    return try
    {
        val convDate = isoFormat.parse(this)
        convDate?.time ?: 0
    }
    catch(e: Exception)
    {
        e.printStackTrace()
        Date().time
    }
}

/*
    Convert a Date to an ISO 8601 string in UTC.

    By specifying zero, the time of the day is written as 00:00:00
*/
fun Date.convertDateToISO(zero: Boolean = false): String?
{
    // With zero set, the date part is the UTC day and the time is always the literal midnight
    // text.
    val iso_8601 =
        if (zero)
            "yyyy-MM-dd'T'00:00:00'Z'"
        else
            "yyyy-MM-dd'T'HH:mm:ss'Z'"

    try
    {
        val isoFormat = SimpleDateFormat(iso_8601, Locale.getDefault()).apply {
            // Formatting in UTC makes the literal Z suffix match the written time.
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return isoFormat.format(this)
    }
    catch(e: Exception)
    {
        e.printStackTrace()
    }

    return null
}

/**
    ISO dates are commonly recognized internationally, mostly for the sorting properties.
    You can always have this date format and map it to your most readable format using the DateFormat class.

    @parameter offset If specified, this 'time' amount is added to the date contained in the string argument

 */
fun String.ConvertDateFromISO(offset: Long = 0): String
{
    val date = dateFromIsoDate()

    return try
    {
        if(date != null)
        {
            // offset is in milliseconds. date comes from a fresh parse, so the shift stays inside
            // this call.
            if (offset != 0.toLong())
                date.time += offset

            val formatShortDate = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            val formatShortTime = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
            formatShortDate.format(date) + " " + formatShortTime.format(date)
        }
        else
            ""
    }
    catch(e: Exception)
    {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns null when the string fits neither pattern. A 20-character string, the quote-free pattern
 * length, takes the plain pattern; any other length, such as 24 with .SSS, takes the milliseconds
 * one.
 */
fun String.dateFromIsoDate(): Date?
{
    return try
    {
        // Strings as long as the pattern without quotes carry no milliseconds
        val isoFormat = if (length == "yyyy-MM-dd'T'HH:mm:ss'Z'".replace("'","").length)
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        else
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        // Both patterns treat Z as literal text, so the zone must be set here for the time to be
        // read as UTC.
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = isoFormat.parse(this)
        date
    }
    catch (e: Exception)
    {
        e.printStackTrace()
        null
    }
}

fun String.msFromIsoDate(): Long?
{
    return dateFromIsoDate()?.time
}

fun Date.monthsAgo(): Date
{
    // A fixed 30 days is 2 592 000 000 ms, past Int range, so 1000L keeps the product in Long.
    return Date(time - 1000L * 60 * 60 * 24 * 30)
}

/**
 * Reads the receiver as seconds since the fixed origin below, which is built in the default time
 * zone. 86 400 lands one day after the origin.
 */
fun Int.secondsToString(): String
{
    val shortDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    val shortTimeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM)

    val calendar = GregorianCalendar(2000, 0, 1, 0, 0, 0)
    // this * 1000L widens to Long first; 3 000 000 s is 3 000 000 000 ms, past Int range.
    val millisecs = calendar.getTimeInMillis() + this * 1000L
    val d = Date(millisecs)

    val tz = TimeZone.getDefault()
    // Instants inside daylight time are shown one DST saving earlier. getDate applies the opposite
    // shift.
    val millisecs2 = if (tz.inDaylightTime(d)) millisecs - tz.dstSavings else millisecs
    val d2 = Date(millisecs2)

    return  "${shortDateFormat.format(d2)} ${shortTimeFormat.format(d2)}"
}

fun Int.toIsoDate(): String
{
    val calendar = GregorianCalendar(2000, 0, 1, 0, 0, 0)
    val millisecs = calendar.getTimeInMillis() + this * 1000L
    val d = Date(millisecs)

    val tz = TimeZone.getDefault()
    val millisecs2 = if (tz.inDaylightTime(d)) millisecs - tz.dstSavings else millisecs
    val d2 = Date(millisecs2)

    // Empty string when formatting fails.
    return d2.convertDateToISO() ?: ""
}

fun Int.fromRobot(): Long
{
    val calendar = GregorianCalendar(2000, 0, 1, 0, 0, 0)
    return calendar.getTimeInMillis() + this * 1000L
}

/**
 * Inverse of fromRobot. The division truncates toward zero, and an Int holds about 68 years of
 * seconds past the origin.
 */
fun Long.msToRobot(): Int
{
    val origin = GregorianCalendar(2000, 0, 1, 0, 0, 0).getTimeInMillis()
    return ((this - origin) / 1000).toInt()
}

fun Long.asDateString(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String
{
    val date = Date(this)
    val shortDateFormat = DateFormat.getDateInstance(dtf)
    val shortTimeFormat = DateFormat.getTimeInstance(tmf)

    if (shortTimeFormat.timeZone.inDaylightTime(date))
        date.time -= shortTimeFormat.timeZone.dstSavings
    return shortDateFormat.format(date) + " " + shortTimeFormat.format(date)
}

fun Int.asDateTime(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String
{
    return this.toLong().asDateTime(dtf, tmf)
}

fun Long.asDateTime(dtf: Int = DateFormat.LONG, tmf: Int = DateFormat.SHORT): String
{
    // Formatting in UTC makes the text independent of the device zone.
    val date = Date(this)
    val shortDateFormat = DateFormat.getDateInstance(dtf, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val shortTimeFormat = DateFormat.getTimeInstance(tmf, Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    Timber.tag("DATE").d(shortDateFormat.format(date) + " " + shortTimeFormat.format(date))
    return shortDateFormat.format(date) + " " + shortTimeFormat.format(date)
}

fun getDate(): Long
{
    val calendar = GregorianCalendar(2000, 0, 1, 0, 0, 0)
    val millis = calendar.getTimeInMillis()

    val now = GregorianCalendar().time
    val tz = TimeZone.getDefault()
    // Adds the DST saving during daylight time, the opposite of the shift in secondsToString and
    // toIsoDate.
    val now2 = if (tz.inDaylightTime(now)) Date(now.time + tz.dstSavings) else now

    return (now2.time - millis) / 1000
}

fun Date.isToOld(days: Int): Boolean
{
    // A date in the future gives a negative gap, so it is never too old.
    val lastDate = Date().time - this.time
    val size = 24 * 60 * 60
    return lastDate > days * size * 1000L
}

// The same conversions called as plain functions
fun ConvertDateFromISO(iso: String): String = iso.ConvertDateFromISO()
@JvmName("convertDateToISOOf") fun convertDateToISO(date: Date, zero: Boolean): String? = date.convertDateToISO(zero)
@JvmName("dateFromIsoDateOf") fun dateFromIsoDate(iso: String): Date? = iso.dateFromIsoDate()
@JvmName("isToOldOf") fun isToOld(date: Date, days: Int): Boolean = date.isToOld(days)
@JvmName("msFromIsoDateOf") fun msFromIsoDate(iso: String): Long? = iso.msFromIsoDate()
