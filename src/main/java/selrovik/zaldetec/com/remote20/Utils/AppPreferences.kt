/*
 * Keeps the mower remote app's settings in three places. Feature flags are copied from
 * ApplicationFunctionalityDescriptor when the object is built. Single settings live in the default
 * SharedPreferences. Popup flags for each mower live in a Preferences DataStore named
 * "infinitySettings". Every getter reads SharedPreferences on each access and never returns its
 * backing field, so the stored value always wins. Mower keys are a template, an underscore and the
 * mower id: initMowerData writes all three as true, removeMower deletes them, and reads fall back
 * to true.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * The context serves three uses: the SharedPreferences instance, the resource strings used as
 * keys, and the DataStore extension.
 */
class AppPreferences(
    val context: Context,
    private val applicationFunctions: ApplicationFunctionalityDescriptor
) :
    IAppPreferences {

    /**
     * The delegate belongs to each AppPreferences instance. DataStore allows one active instance
     * per file name in a process, so callers must share a single AppPreferences to use this store.
     */
    private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "infinitySettings")

    override val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Infinity needs both the team flag and the infinity flag. With hasTeam true and
     * hasInfinitySupport false, the result is false.
     */
    override val isInfinitySupported: Boolean =
        applicationFunctions.hasTeam && applicationFunctions.hasInfinitySupport
    /**
     * All these flags are read once, at construction, and do not track later reads of the
     * descriptor.
     */
    override val isDealersSupported: Boolean = applicationFunctions.hasDealers
    override val isAmicoSupported: Boolean = applicationFunctions.hasFriends
    override val isYoutubeVideoSupported: Boolean = applicationFunctions.hasYoutubeVideo
    override val isARSupported: Boolean = applicationFunctions.hasArSupport
    override val isPromotionsAvailable: Boolean = applicationFunctions.hasPromotions
    override val isNewsAvailable: Boolean = applicationFunctions.hasNews
    override val isVoiceAssistantSupported: Boolean = applicationFunctions.hasVoiceAssistant
    override val isWinterServiceSupported: Boolean = applicationFunctions.hasWinterService
    override val isborderCutSupported: Boolean = applicationFunctions.hasBorderCutSupport
    override val isLeaveWireSupported: Boolean = applicationFunctions.hasLeaveWireSupport
    override val isFleetsSupported: Boolean = applicationFunctions.hasFleetsRemoteSupport

    /**
     * These keys are resolved from string resources when the object is built, unlike the companion
     * constants used by the other settings.
     */
    override val connectClientKey: String = context.getString(R.string.pref_client_name)
    override val connectImeiKey: String = context.getString(R.string.pref_connect_settings_key)
    override val autoLoginKey: String = context.getString(R.string.pref_auto_password_key)
    override val connectEnableKey: String = context.getString(R.string.pref_enable_connect)
    override val passwordKey: String = context.getString(R.string.pref_robot_password_key)
    override val selectedRobotId: String = context.getString(R.string.pref_selected_robot)


    /**
     * The getter returns "user" when the key is absent; the "" initializer is never returned.
     */
    override var clientName: String = ""
        get() = pref.getString(connectClientKey, "user")!!
        set(clientName) {
            // commit() writes to disk on the calling thread before returning, so the new value is
            // persisted when the setter ends.
            val editor = pref.edit()
            editor.putString(connectClientKey, clientName)
            editor.commit()
            field = clientName
        }

    /**
     * Within this class, only updatePreferencesWithMower writes this value, and nothing here reads
     * it back.
     */
    private var connectEnable: Boolean = false
        get() = pref.getBoolean(connectEnableKey, false)
        set(enableConnect) {
            val editor = pref.edit()
            editor.putBoolean(connectEnableKey, enableConnect)
            editor.commit()
            field = enableConnect
        }

    /**
     * This is not part of IAppPreferences, so it can only be reached through the concrete class.
     */
    var autoLogin: Boolean = false
        get() = pref.getBoolean(autoLoginKey, false)
        set(autologin) {
            val editor = pref.edit()
            editor.putBoolean(autoLoginKey, autologin)
            editor.commit()
            field = autologin
        }

    /**
     * An absent key reads as "0000", the same fallback updatePreferencesWithMower uses for a null
     * mower password.
     */
    override var password: String = "0000"
        get() = pref.getString(passwordKey, "0000")!!
        set(password) {
            val editor = pref.edit()
            editor.putString(passwordKey, password)
            editor.commit()
            field = password
        }

    /**
     * Setting null removes the key, since SharedPreferences treats putString with null as remove,
     * so the getter then returns null.
     */
    override var selectedRobot: String? =null
        get() = pref.getString(selectedRobotId, null)
        set(selectedRobot) {
            val editor = pref.edit()
            editor.putString(selectedRobotId, selectedRobot)
            editor.commit()
            field = selectedRobot
        }

    /**
     * All four notification toggles read as true until they are first written.
     */
    override var dealersNews: Boolean = true
        get() = pref.getBoolean(DEALERS, true)
        set(notification) {
            val editor = pref.edit()
            editor.putBoolean(DEALERS, notification)
            editor.commit()
            field = notification
        }

    override var friendsNews: Boolean = true
        get() = pref.getBoolean(FRIENDS, true)
        set(notification) {
            val editor = pref.edit()
            editor.putBoolean(FRIENDS, notification)
            editor.commit()
            field = notification
        }

    override var geoFenceNews: Boolean = true
        get() = pref.getBoolean(GEO_FENCE, true)
        set(notification) {
            val editor = pref.edit()
            editor.putBoolean(GEO_FENCE, notification)
            editor.commit()
            field = notification
        }

    override var robotInfoNews: Boolean = true
        get() = pref.getBoolean(ROBOT_INFO, true)
        set(notification) {
            val editor = pref.edit()
            editor.putBoolean(ROBOT_INFO, notification)
            editor.commit()
            field = notification
        }

    /**
     * 0 is returned when the key has never been written.
     */
    override var lastUpdateDatetime: Long = 0
        get() = pref.getLong(LAST_UPDATE, 0)
        set(datetime) {
            val editor = pref.edit()
            editor.putLong(LAST_UPDATE, datetime)
            editor.commit()
            field = datetime
        }

    override var lastAppUpdateDatetime: Long = 0
        get() = pref.getLong(LAST_APP_UPDATE, 0)
        set(datetime) {
            val editor = pref.edit()
            editor.putLong(LAST_APP_UPDATE, datetime)
            editor.commit()
            field = datetime
        }

    override var showGeoFenceTutorial: Boolean = true
        get() = pref.getBoolean(SHOW_GEOFENCE_TUTORIAL, true)
        set(show) {
            val editor = pref.edit()
            editor.putBoolean(SHOW_GEOFENCE_TUTORIAL, show)
            editor.commit()
            field = show
        }

    override var showSafetyAlert: Boolean = true
        get() = pref.getBoolean(SHOW_SAFETY_ALERT, true)
        set(show) {
            val editor = pref.edit()
            editor.putBoolean(SHOW_SAFETY_ALERT, show)
            editor.commit()
            field = show
        }

    /**
     * The two assignments commit separately, so the password can be saved even if the second write
     * is not. An imei of null or "" gives false; any other imei gives true.
     */
    override fun updatePreferencesWithMower(mower: MowerFb) {
        password = mower.password ?: "0000"
        connectEnable = !mower.imei.isNullOrEmpty()
    }

    /**
     * Reads as true until it is explicitly set to false.
     */
    override var dbMigration: Boolean = true
        get() = pref.getBoolean(DB_MIGRATION, true)
        set(migration) {
            val editor = pref.edit()
            editor.putBoolean(DB_MIGRATION, migration)
            editor.commit()
            field = migration
        }

    /**
     * Null clears the stored id, like selectedRobot.
     */
    override var telitPhoneId: String?= null
        get() = pref.getString(TELIT_PHONE_ID, null)
        set(telitPhoneId) {
            val editor = pref.edit()
            editor.putString(TELIT_PHONE_ID, telitPhoneId)
            editor.commit()
            field = telitPhoneId
        }

    override var privacyUrl: String? = null
        get() = pref.getString(PRIVACY_URL, null)
        set(privacyUrl) {
            val editor = pref.edit()
            editor.putString(PRIVACY_URL, privacyUrl)
            editor.commit()
            field = privacyUrl
        }

    override var showTeamTutorial: Boolean = true
        get() = pref.getBoolean(SHOW_TEAM_TUTORIAL, true)
        set(showTutorial) {
            val editor = pref.edit()
            editor.putBoolean(SHOW_TEAM_TUTORIAL, showTutorial)
            editor.commit()
            field = showTutorial
        }

    /**
     * For mowerId "A1", the key is "enableConnectPopup_A1". DataStore applies the edit as one
     * atomic transaction and suspends until it is written.
     */
    override suspend fun setShowEnableConnectPopupForMowerId(mowerId: String, showPopup: Boolean) {
        val key = booleanPreferencesKey("${ENABLE_CONNECT_POPUP_TEMPLATE}_$mowerId")
        context.datastore.edit {
            it[key] = showPopup
        }
    }

    /**
     * runBlocking holds the calling thread until DataStore emits its first snapshot, which can
     * mean a file read. A missing key gives true, so a mower that was never initialised shows the
     * popup.
     */
    override fun showEnableConnectPopupForMowerId(mowerId: String): Boolean {
        return runBlocking {
            val key = booleanPreferencesKey("${ENABLE_CONNECT_POPUP_TEMPLATE}_$mowerId")
            context.datastore.data.first()[key] ?: true
        }
    }

    /**
     * Key example: "infinityPopup_A1". It is written the same way as the enable-connect flag.
     */
    override suspend fun setShowInfinityPopupForMowerId(mowerId: String, showPopup: Boolean) {
        val key = booleanPreferencesKey("${INFINITY_POPUP_TEMPLATE}_$mowerId")
        context.datastore.edit {
            it[key] = showPopup
        }
    }

    /**
     * This read blocks the same way as showEnableConnectPopupForMowerId and also defaults to true.
     */
    override fun showInfinityPopupForMowerId(mowerId: String): Boolean {
        return runBlocking {
            val key = booleanPreferencesKey("${INFINITY_POPUP_TEMPLATE}_$mowerId")
            context.datastore.data.first()[key] ?: true
        }
    }

    /**
     * Key example: "cloudMapPopup_A1".
     */
    override suspend fun setShowCloudMapPopupForMowerId(mowerId: String, showPopup: Boolean) {
        val key = booleanPreferencesKey("${CLOUD_MAP_POPUP_TEMPLATE}_$mowerId")
        context.datastore.edit {
            it[key] = showPopup
        }
    }

    /**
     * It blocks and defaults to true, like the other per-mower reads.
     */
    override fun showCloudMapPopupForMowerId(mowerId: String): Boolean {
        return runBlocking {
            val key = booleanPreferencesKey("${CLOUD_MAP_POPUP_TEMPLATE}_$mowerId")
            context.datastore.data.first()[key] ?: true
        }
    }

    /**
     * These are three separate DataStore transactions. If a later one throws, the earlier flags
     * stay written and the exception reaches the caller.
     */
    override suspend fun initMowerData(mowerId: String) {
        setShowEnableConnectPopupForMowerId(mowerId, true)
        setShowInfinityPopupForMowerId(mowerId, true)
        setShowCloudMapPopupForMowerId(mowerId, true)
    }

    /**
     * All three keys are removed in one transaction, so reads afterwards fall back to true, the
     * same values initMowerData writes. Any exception is swallowed, so the caller cannot tell
     * whether the keys were removed.
     */
    suspend fun removeMower(mowerId: String) {
        val connectKey = booleanPreferencesKey("${ENABLE_CONNECT_POPUP_TEMPLATE}_$mowerId")
        val infinityKey = booleanPreferencesKey("${INFINITY_POPUP_TEMPLATE}_$mowerId")
        val cloudMapKey = booleanPreferencesKey("${CLOUD_MAP_POPUP_TEMPLATE}_$mowerId")
        try {
            context.datastore.edit {
                it.remove(connectKey)
                it.remove(infinityKey)
                it.remove(cloudMapKey)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * This is a global flag in SharedPreferences, separate from the per-mower cloud map keys in
     * DataStore.
     */
    override var showCloudMapPopup: Boolean = true
        get() = pref.getBoolean(SHOW_CLOUD_MAP_POPUP, true)
        set(showPopup) {
            val editor = pref.edit()
            editor.putBoolean(SHOW_CLOUD_MAP_POPUP, showPopup)
            editor.commit()
            field = showPopup
        }

    /**
     * This is the only toggle here that defaults to false, so AR stays off until it is enabled.
     */
    override var arModuleEnabled: Boolean = false
        get() = pref.getBoolean(AR_FEATURE_AVAILABLE, false)
        set(arEnabled) {
            val editor = pref.edit()
            editor.putBoolean(AR_FEATURE_AVAILABLE, arEnabled)
            editor.commit()
            field = arEnabled
        }

    /**
     * These are raw key names for SharedPreferences; renaming one leaves its old stored value
     * unread. The last three are prefixes for the per-mower DataStore keys, and changing one makes
     * existing mower flags read as true.
     */
    companion object {
        const val DEALERS = "_DEALERS_"
        const val FRIENDS = "_FRIENDS_"
        const val GEO_FENCE = "_GEO_FENCE_"
        const val ROBOT_INFO = "_ROBOT_INFO_"
        const val LAST_UPDATE = "_LAST_UPDATE_"
        const val LAST_APP_UPDATE = "_LAST_APP_UPDATE_"
        const val DB_MIGRATION = "_DB_MIGRATION_"
        const val TELIT_PHONE_ID = "TELIT_PHONE_ID"
        const val PRIVACY_URL = "PRIVACY_URL"
        const val SHOW_GEOFENCE_TUTORIAL = "_SHOW_GEOFENCE_TUTORIAL_"
        const val SHOW_SAFETY_ALERT = "_SHOW_SAFETY_ALERT_"
        const val SHOW_TEAM_TUTORIAL = "SHOW_TEAM_TUTORIAL"
        const val SHOW_CLOUD_MAP_POPUP = "SHOW_CLOUD_MAP_POPUP"
        const val AR_FEATURE_AVAILABLE = "_AR_FEATURE_AVAILABLE_"
        const val CLOUD_MAP_POPUP_TEMPLATE = "cloudMapPopup"
        const val INFINITY_POPUP_TEMPLATE = "infinityPopup"
        const val ENABLE_CONNECT_POPUP_TEMPLATE = "enableConnectPopup"
    }
}
