package it.valsavik.ambrogiolibrary.syslog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.valdalor.syslogreport.model.Syslog
import com.zaldetec.valdalor.commons.asDateString
import com.zaldetec.valdalor.commons.fromRobot
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * This class wraps Syslog_2 Event to provide statistics about it.
 *
 * @see SyslogNotificationParser
 */
class SyslogEvent(val source: Syslog.Event, dateStop: Int? = null) : BaseObservable() {

    //Event duration
    @get:Bindable
    val duration: String = calcDuration(dateStop)

    // "True" if event has an error
    @get:Bindable
    val isError: Boolean = source.error

    // Start time
    @get:Bindable
    val startTime: String = source.timestamp.fromRobot().asDateString()

    // Start time as text
    @get:Bindable
    val startTimeAsText: String = source.timestamp.fromRobot().asDateString()

    // The state of event
    @get:Bindable
    val status: Int = source.state

    // Error detail using ErrorLog database
    @get:Bindable
    val errorDetail: String
        get() = if (isError) {
            // The lookup uses the device country code and only runs for error events. A null
            // description shows as empty.
            val error = ErrorLogXmlParser.getError(status, Locale.getDefault().country)
            error.description ?: ""
        } else {
            ""
        }

    // Get current measurement of event
    @get:Bindable
    val measure: Syslog.Measure
        get() {
            // A new empty Measure is returned on every read when the event has none.
            return source.measure ?: Syslog.Measure()
        }

    /**
     * @return Battery as Voltage, %.2f V
     */
    @get:Bindable
    val battery: String
        get() = if (source.measure != null) String.format("%.2f V", source.measure!!.battery / 1000f) else "------"

    /**
     * @return Battery current as Ampere, %.2f A
     */
    @get:Bindable
    val batteryCurrent: String
        get() = if (source.measure?.battery_current != null) String.format(
            "%.2f A",
            source.measure!!.battery_current!! / 1000f
        ) else "------"

    //Compute time since current status
    private fun calcDuration(dateStop: Int?): String {
        // Computed once at construction. With no dateStop the end is "now" at that moment, so the
        // value does not keep growing. abs makes the order of start and stop irrelevant.
        val start = source.timestamp.fromRobot()
        val stop = dateStop?.fromRobot() ?: Date().time

        //in seconds
        val delta = abs(stop - start) / 1000

        return delta.formatDuration()
    }

    /**
     * Get the duration formatted in a user friendly way
     *
     * @return Formatted duration, for example 2 h 32 m 10 s, or 5 g 12 h 0 m 0 s
     */
    private fun Long.formatDuration(): String {

        //Days
        var distance: Long = this
        // Example: 93784 s gives 1 day with 3784 s left, then 1 h with 184 s left, then 3 m and 4
        // s, shown as "1 g 1 h 3 m 4 s".
        val days = (distance / (24 * 60 * 60)).toInt()
        distance %= (24 * 60 * 60)

        //Hours
        val hours = (distance / (60 * 60)).toInt()
        distance %= (60 * 60)

        //Minutes
        val minutes = (distance / 60).toInt()
        distance %= 60

        //Seconds
        val seconds = distance.toInt()

        // Only leading zero units are dropped. Minutes always appear, for example "0 m 5 s".
        return when {
            days > 0 -> "$days g $hours h $minutes m $seconds s"
            hours > 0 -> "$hours h $minutes m $seconds s"
            else -> "$minutes m $seconds s"
        }
    }
}
