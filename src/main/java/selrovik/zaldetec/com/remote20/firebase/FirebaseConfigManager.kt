/*
 * Reads the installed app's version and registers it, with a store link, as Remote Config
 * defaults. It then fetches and activates remote values, and posts to updateAvailable whether the
 * remote version differs. Construction starts this chain. Other getters read activated values on
 * demand, and one shared instance is handed out through the companion.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class FirebaseConfigManager private constructor(val application: Application) {
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    lateinit var version: String
    private var storeUrl: String = ""
    lateinit var info: PackageInfo
    val updateAvailable = MutableLiveData<Boolean>()

    var build: Int = 0

    init {

        // Observers see false until check posts its comparison.
        updateAvailable.postValue(false)

        val packageName: String = application.packageName
        val packageManager = application.packageManager
        try {
            info = packageManager.getPackageInfo(packageName, 0)
            version = info.versionName
            build = info.versionCode

            // For package com.example.app this gives the Play Store details link ending in
            // id=com.example.app.
            storeUrl = BASE_STORE_URL + info.packageName
            // With these defaults, an unset remote key returns the installed values, so check then
            // reports no update.
            remoteConfig.setDefaultsAsync(
                mapOf(
                    CURRENT_APP_VERSION to version, CURRENT_APP_STORE_URL to storeUrl,
                    REDEEM_VOUCHER_URL to "https://203.0.113.10/api/v0.1/renewal"
                )
            )
            // FETCH_TIME is the minimum cache age in seconds. A failed fetch never reaches check,
            // so updateAvailable stays false.
            remoteConfig.fetch(FETCH_TIME).addOnCompleteListener {
                if (it.isSuccessful) {
                    remoteConfig.activate().addOnCompleteListener {
                        check()
                    }
                }

            }
        } catch (e: PackageManager.NameNotFoundException) {
            // On lookup failure, version stays uninitialized and no fetch starts.
            e.printStackTrace()
        }
    }

    // Compares the remote version with the installed one, ignoring letters and dashes
    private fun check() {
        val newStoreUrl = remoteConfig.getString(CURRENT_APP_STORE_URL)
        var newVersion = remoteConfig.getString(CURRENT_APP_VERSION)

        val regex = Regex("[a-zA-Z]|-")
        newVersion = regex.replace(newVersion, "")
        // An installed "release-1.2.3" becomes "1.2.3" and a remote "v1.2.3" becomes "1.2.3", so
        // they match and false is posted. Any difference, older or newer, posts true.
        val thisVersion = regex.replace(version.split("-").last(), "")
        this.updateAvailable.postValue(!thisVersion.contentEquals(newVersion))
    }

    fun getRenewalUrl() {
        val renewUrl = remoteConfig.getString(REDEEM_VOUCHER_URL)

    }

    /**
     * Empty or malformed JSON, or a JSON null hitting the !!, lands in the catch and returns a
     * default VoiceAssistans.
     */
    fun getVoiceAssistansAvailable(): VoiceAssistans {
        return try {
            val voiceJson = remoteConfig.getString(VOICE_ASSISTANTS)
            val moshi =
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(VoiceAssistans::class.java)
            moshi.fromJson(voiceJson)!!
        } catch (e: Exception) {
            e.printStackTrace()
            VoiceAssistans()
        }
    }

    companion object {
        const val CURRENT_APP_VERSION = "current_app_version"
        const val CURRENT_APP_STORE_URL = "current_app_store_url"
        const val REDEEM_VOUCHER_URL = "redeem_voucher_url"

        const val VOICE_ASSISTANTS = "voice_assistants"

        const val BASE_STORE_URL = "https://play.google.com/store/apps/details?id="
        const val FETCH_TIME = (60 * 60 * 24).toLong()

        private var instance: FirebaseConfigManager? = null
        /**
         * Later calls ignore their application argument.
         */
        fun getInstance(application: Application): FirebaseConfigManager {
            if (instance == null) instance = FirebaseConfigManager(application)
            return instance!!
        }
    }

}
