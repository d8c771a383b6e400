/*
 * Builds a data-binding view model for one timeline entry from a state code, ISO start and stop
 * dates, a message and an optional error code. Each bindable value is computed once in the
 * constructor, in declaration order: the duration in seconds, its text, the formatted start time,
 * the error flag, and then, for error entries, a description looked up by treating the message as
 * a numeric code.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import selrovik.zaldetec.com.remote20.Utils.DateUtils
import java.util.Date
import java.util.Locale

class TimelineItemInfo(
    state: Int,
    dateStart: String,
    dateStop: String?,
    msg: String,
    errorCode: Int? = null) : BaseObservable() {

    companion object {
        /**
         * Returns whole seconds between start and stop. A null or empty stop counts as still
         * running and uses the current time, e.g. 10:00:00 to 10:01:30 gives 90000 ms / 1000 = 90.
         */
        fun calcDuration(dateStart: String, dateStop: String?): Long {
            return DateUtils.msFromIsoDate(dateStart).run {
                val endDt = if(dateStop.isNullOrEmpty())
                    Date().time
                else
                    DateUtils.msFromIsoDate(dateStop)
                (endDt - this)/1000
            }

        }

        /**
         * Drops leading zero units, e.g. 3725 gives "1 h 2 m 5 s", 90061 gives "1 g 1 h 1 m 1 s"
         * and 59 gives "0 m 59 s".
         */
        fun formatDuration(duration: Long): String {
            val days = duration / 86400
            val hours = duration % 86400 / 3600
            val mins = duration % 3600 / 60
            val sec = duration % 60
            return if (days > 0) "$days g $hours h $mins m $sec s" else if (hours > 0) "$hours h $mins m $sec s" else "$mins m $sec s"
        }
    }

    @get:Bindable
    val status = state

    @get:Bindable
    val duration = calcDuration(dateStart, dateStop)

    @get:Bindable
    val message = msg

    @get:Bindable
    val durationAsText = formatDuration(duration)

    @get:Bindable
    val startTimeAsText: String = DateUtils.ConvertDateFromISO(dateStart)

    // Without an explicit error code, state 4 marks an error
    @get:Bindable
    val isError = errorCode?.run {status == this} ?: (status == 4)

    // msg carries the error code, possibly with dots; it is looked up in the current language, then in English
    val getError: () -> String = {
        if(isError){
            try {
                // Dots are stripped before parsing, e.g. "1.023" becomes 1023. A non-numeric
                // message throws and is caught, giving "".
                val condErrCode = msg.replace(".", "").toInt()

                var trac = ErrorLogXmlParser.getError(condErrCode, Locale.getDefault().language.lowercase())
                if(trac.isNull()){
                    trac = ErrorLogXmlParser.getError(condErrCode, "en")
                }
                // A found entry with no description gives "", and no entry in either language
                // gives e.g. "CODE: [1023]".
                if(!trac.isNull()) trac.description ?: ""
                else "CODE: [${condErrCode}]"
            }
            catch (ex: Exception){
                ""
            }
        }else ""
    }

    /**
     * Must stay below getError and isError: initializers run in order, and the lambda would not be
     * set yet if called earlier.
     */
    @get:Bindable
    val error = getError()
}
