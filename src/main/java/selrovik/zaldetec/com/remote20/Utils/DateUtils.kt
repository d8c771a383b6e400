package selrovik.zaldetec.com.remote20.Utils

import com.zaldetec.valdalor.commons.ConvertDateFromISO
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.msFromIsoDate
import java.util.Date

/** The app's ISO 8601 date helpers, over the commons date functions. */
object DateUtils {

    /** The ISO date as a long date and short time in the default locale; "" when it can't be read. */
    @JvmStatic
    fun ConvertDateFromISO(isoDate: String): String = isoDate.ConvertDateFromISO()

    /** The date as ISO 8601 in UTC; with zero set the time of day is midnight. */
    @JvmStatic
    fun ConvertDateToISO(date: Date, zero: Boolean): String? = date.convertDateToISO(zero)

    /** Milliseconds of the ISO date; 0 when it can't be read. */
    @JvmStatic
    fun msFromIsoDate(isoDate: String): Long = isoDate.msFromIsoDate() ?: 0L
}
