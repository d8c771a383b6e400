/*
 * Stores the last friend update time as epoch milliseconds in a private SharedPreferences file,
 * reached through a lazily created single instance.
 */
package selrovik.zaldetec.com.remote20.amico

import android.app.Application
import android.content.Context

import java.util.Date

class AmicoPreferences private constructor(val context: Application) {

    private val prefs = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    companion object {
        const val LAST_UPDATE_DATE = "com.zaldetec.amicoble.preferences.LAST_UPDATE"
        const val PREFERENCE_FILENAME = "com.zaldetec.amicoble.PREFERENCES"

        private var instance: AmicoPreferences? = null
        // The first call creates the instance; later calls return that same instance whatever
        // application is passed.
        fun getInstance(context: Application): AmicoPreferences {
            instance = if (instance == null) {
                AmicoPreferences(context)
            } else {
                instance
            }
            return instance!!
        }
    }

    /**
     * The getter always reads the stored value, so a missing key gives Date(0), the epoch. The
     * backing field only keeps the last value set.
     */
    var lastUpdate: Date = Date()
        get() = Date(prefs.getLong(LAST_UPDATE_DATE, 0))
        set(value) {
            field = value
            prefs.edit().putLong(LAST_UPDATE_DATE, field.time).apply()
        }
}
