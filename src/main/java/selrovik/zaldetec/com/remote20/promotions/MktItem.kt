/*
 * Holds one marketing entry, with every field defaulting to an empty string, and turns its
 * dt_fi_val timestamp into millis, an expiry check and a localized display string.
 */
package selrovik.zaldetec.com.remote20.promotions

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

data class MktItem(
    val title: String = "",
    val modelType: String = "",
    val link: String = "",
    val lingua: String = "",
    val idDitta: String = "",
    val idComunicazioniT: String = "",
    val idComunicazioniR: String = "",
    val dt_fi_val: String = "",
    val code: String = "",
    val cat: String = "",
    val body: String = "",
    val area: String = ""
) {
    fun getDateMillis(): Long {
        // With a ParsePosition an unreadable or empty date gives null instead of throwing, so the
        // result falls back to 0.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dt_fi_val, ParsePosition(0))?.time ?: 0
    }

    fun isExpired(): Boolean {
        // A date that can't be read becomes 0, which is before now, so such an item counts as
        // expired.
        return getDateMillis() < Date().time
    }

    fun formatDate():String {
        // The one-argument parse throws ParseException on an unreadable date, unlike
        // getDateMillis.
        val dtDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dt_fi_val)
        return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(dtDate)
    }
}
