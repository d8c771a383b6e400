/*
 * Declares the app's preferences contract for mower info, settings, database and news flags, login
 * data, tutorial flags and feature support. Most entries are read-write properties; the feature
 * support flags and key names are read-only.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.SharedPreferences

import selrovik.zaldetec.com.remote20.navigation.MowerFb

interface IAppPreferences {

    val pref: SharedPreferences

    // MOWER's INFO

    val selectedRobotId: String

    // SETTINGS

    var privacyUrl: String?
    var clientName: String

    // DATABASE

    var dbMigration: Boolean
    var friendsNews: Boolean
    var geoFenceNews: Boolean
    var dealersNews: Boolean
    var robotInfoNews: Boolean
    var arModuleEnabled: Boolean

    // LOGIN

    var password: String
    var selectedRobot: String?
    var lastUpdateDatetime: Long
    var lastAppUpdateDatetime: Long
    var showGeoFenceTutorial: Boolean
    var showTeamTutorial: Boolean
    var showSafetyAlert: Boolean

    var telitPhoneId: String?
    fun updatePreferencesWithMower(mower: MowerFb)

    val isYoutubeVideoSupported: Boolean
    val isFleetsSupported: Boolean
    val isNewsAvailable: Boolean
    val isPromotionsAvailable: Boolean
    val isWinterServiceSupported: Boolean
    val isARSupported: Boolean
    val isInfinitySupported: Boolean
    val isAmicoSupported: Boolean
    val isLeaveWireSupported: Boolean
    val isborderCutSupported: Boolean
    val isVoiceAssistantSupported: Boolean
    val isDealersSupported: Boolean

    /**
     * Each per-mower popup flag comes as a pair: a suspend setter and a blocking getter declared
     * to throw InterruptedException, so Java callers of the getter must handle interruption.
     */
    suspend fun setShowCloudMapPopupForMowerId(mowerId: String, showPopup: Boolean)
    @Throws(InterruptedException::class)
    fun showCloudMapPopupForMowerId(mowerId: String): Boolean
    var showCloudMapPopup: Boolean

    suspend fun setShowInfinityPopupForMowerId(mowerId: String, showPopup: Boolean)
    @Throws(InterruptedException::class)
    fun showInfinityPopupForMowerId(mowerId: String): Boolean

    suspend fun setShowEnableConnectPopupForMowerId(mowerId: String, showPopup: Boolean)
    @Throws(InterruptedException::class)
    fun showEnableConnectPopupForMowerId(mowerId: String): Boolean

    val passwordKey: String
    val autoLoginKey: String
    val connectEnableKey: String
    val connectClientKey: String
    val connectImeiKey: String

    suspend fun initMowerData(mowerId: String)
}
