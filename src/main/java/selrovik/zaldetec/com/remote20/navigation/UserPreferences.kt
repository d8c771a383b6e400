/*
 * Persists the user's notification opt-ins in one private SharedPreferences file, with one boolean
 * per key in the companion. Each property writes through to the file on set and reads back from it
 * on get, so separate instances built on the same context see the same values. A key that was
 * never written reads as true, so every notification type starts enabled.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.content.Context
import android.content.SharedPreferences

class UserPreferences(context: Context) {

    companion object {
        /**
         * These are the stored key names; renaming one leaves its old saved value unread, and that
         * type reads as true again.
         */
        const val PREFERENCE_FILENAME = "com.zaldetec.user.APP_PREFERENCES"
        const val PROMO_NOTIFICATIONS = "com.zaldetec.mkt.preferences.PROMO"
        const val NEWS_NOTIFICATIONS = "com.zaldetec.mkt.preferences.NEWS"
        const val ERROR_NOTIFICATIONS = "com.zaldetec.user.preferences.ERROR_NTF"
        const val PLAN_NOTIFICATIONS = "com.zaldetec.user.preferences.PLAN_NTF"
        const val GEOFENCE_NOTIFICATIONS = "com.zaldetec.user.preferences.GEOFENCE_NTF"
        const val ROBOTSTATUS_NOTIFICATIONS = "com.zaldetec.user.preferences.ROBOTSTATUS_NTF"
        const val ALL_NOTIFICATIONS = "com.zaldetec.user.preferences.ALL_NTF"

    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; changing the file name would read a
     * different file and drop earlier saved choices.
     */
    private val pref = context.getSharedPreferences(PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    //----------------------------------------------------------------------------------------//
    //all the available accessors, one per notification key
    var promotionSubriptions :Boolean = true
        set(value) {
            // commit blocks the calling thread until the value is written to disk, unlike apply.
            val editor = pref.edit()
            editor.putBoolean(PROMO_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }
        get() = pref.getBoolean(PROMO_NOTIFICATIONS, true)

    var newsSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(NEWS_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }
        get() = pref.getBoolean(NEWS_NOTIFICATIONS, true)

    var errorSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(ERROR_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }
        get() = pref.getBoolean(ERROR_NOTIFICATIONS, true)

    var dataPlanSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(PLAN_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }
        get() = pref.getBoolean(PLAN_NOTIFICATIONS, true)


    var geofenceSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(GEOFENCE_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }

        get() = pref.getBoolean(GEOFENCE_NOTIFICATIONS, true)

    var robotStatusSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(ROBOTSTATUS_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }

        get() = pref.getBoolean(ROBOTSTATUS_NOTIFICATIONS, true)

    /**
     * Stored under its own key only: setting it leaves the six per-type flags untouched, and they
     * do not change it.
     */
    var allSubscriptions :Boolean = true
        set(value) {
            val editor = pref.edit()
            editor.putBoolean(ALL_NOTIFICATIONS, value)
            editor.commit()
            field = value
        }

        get() = pref.getBoolean(ALL_NOTIFICATIONS, true)



}
