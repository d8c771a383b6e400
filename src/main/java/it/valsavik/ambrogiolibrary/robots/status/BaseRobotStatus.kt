/*
 * Supplies default answers for RobotStatusInterface on a data-binding observable base, plus shared
 * helpers for robot timestamps and error texts. Subclasses provide status, hasDetail and isError.
 * The defaults here describe a robot that is not charging, not in charge-only mode, and has no
 * commands or command errors. The companion turns a robot time counter into a Date in the default
 * time zone, formats it in the default locale, and looks up error descriptions by code.
 */
package it.valsavik.ambrogiolibrary.robots.status

import androidx.databinding.BaseObservable

import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup

import java.text.DateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class BaseRobotStatus : BaseObservable(), RobotStatusInterface {
    override fun isCharging(): Boolean = false
    override fun isNotChargeOnly(): Boolean = true
    override fun hasCommands(): Boolean = false

    /**
     * @return true se i cmd sono con colore rosso.
     */
    override fun blockingError(): Boolean = false

    /**
     * @return true se sono presenti cmd rossi. Se rossi
     * non esegue il cmd, ne mostra la dep, come "Seleziona area".
     */
    override fun hasDependenciesError(): Boolean = false

    companion object {
        // qui ho una robot cdt (secondi dal 1 genn 2000), quindi costruisco un gregorian
        // e poi sottraggo dst
        fun cdtToMs(cdt: Int): Date {
            // The calendar starts at local midnight of 1 January 2000 in the default time zone and
            // is reused to hold the result.
            val cal = GregorianCalendar(2000, 0, 1)
            val millies: Long = cal.getTimeInMillis()
            val millisToSecondsRatio: Long = 1000
            // Epoch seconds of that midnight; for example, cdt 3600 then lands one hour later, at
            // (base + 3600) * 1000 ms.
            val timeVeryEarly: Long = millies / millisToSecondsRatio

            val tz: TimeZone  = TimeZone.getDefault()
            val withCdt: Long = (timeVeryEarly + cdt) * millisToSecondsRatio

            // When the default zone observes daylight time at the computed instant, its DST offset
            // is subtracted, moving the result back by that offset, for example one hour.
            cal.setTimeInMillis(
                if (tz.inDaylightTime(Date(withCdt))) {
                    withCdt - tz.dstSavings
                } else {
                    withCdt
                }
            )
            return cal.getTime()
        }

        fun robotDateToString(cdt: Int): String {
            val toShow: Date = cdtToMs(cdt)
            val loc: Locale = Locale.getDefault()
            val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, loc)
            val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, loc)
            // Uses the medium date and medium time styles of the default locale, joined with one
            // space.
            return dateFormat.format(toShow) + " " + timeFormat.format(toShow)
        }

        fun getHHMM(cdt: Int): String {
            val toShow: Date = cdtToMs(cdt)
            val loc: Locale = Locale.getDefault()
            // Uses the SHORT time style of the default locale.
            val timeFormat: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, loc)
            return timeFormat.format(toShow)
        }

        fun findErrorMessage(errorCode: Int): String {
            val loc: Locale = Locale.getDefault()
            val error: ErrorGroup.ErrorItem =
                ErrorLogXmlParser.getError(errorCode, loc.country.lowercase(Locale.ROOT))
            // A missing description falls back to text such as "CODE: 42".
            return if (error.description != null) {
                error.description!!
            } else {
                "CODE: $errorCode"
            }
        }
    }
}
