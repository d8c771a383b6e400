/*
 * Supplies default answers for RobotStatusInterface, all false except isNotChargeOnly, so
 * subclasses override only what their robot reports. Its companion turns robot timestamps, counted
 * in seconds, into Date values and localized strings, and looks up error texts by code.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable

import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class BaseRobotStatus : BaseObservable(), RobotStatusInterface {
    override val isNotChargeOnly: Boolean
        get() = true

    override val isCharging: Boolean
        get() = false

    override fun hasCommands(): Boolean {
        return false
    }

    override fun blockingError(): Boolean {
        return false
    }

    override fun hasDependenciesError(): Boolean {
        return false
    }

    companion object {
        /**
         * Formats only the time, in the device locale's short style, after cdtToMs converts the
         * seconds.
         */
        fun getHHMM(cdt: Int): String {
            val date = cdtToMs(cdt)
            return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date)
        }

        // Robot timestamps count seconds from 2000-01-01 in local time; daylight saving is taken off.
        fun cdtToMs(cdt: Int): Date {
            val calendar = GregorianCalendar(2000, 0, 1)
            val timeInMillis = calendar.timeInMillis / 1000
            val timeZone = TimeZone.getDefault()
            // Example: cdt 3600 gives the epoch seconds of local midnight on that first day plus
            // 3600, then times 1000 for milliseconds; if that instant falls in daylight time,
            // dstSavings (such as 3600000) is subtracted.
            var timeL = cdt + timeInMillis
            timeL *= 1000
            if (timeZone.inDaylightTime(Date(timeL))) {
                timeL -= timeZone.dstSavings
            }
            calendar.timeInMillis = timeL
            return calendar.time
        }

        fun robotDateToString(cdt: Int): String {
            val date = cdtToMs(cdt)
            val locale = Locale.getDefault()
            val d = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(date)
            val t = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale).format(date)
            return "$d $t"
        }

        fun findErrorMessage(errorCode: Int): String {
            val locale = Locale.getDefault()
            // The lookup key is the lowercased country code, not the language; a null description
            // falls back to "CODE: " plus the number.
            val lang = locale.country.lowercase(Locale.getDefault())
            val e = ErrorLogXmlParser.getError(errorCode, lang)
            var des = "CODE: $errorCode"
            if (e.description != null) {
                des = e.description!!
            }
            return des
        }
    }
}
