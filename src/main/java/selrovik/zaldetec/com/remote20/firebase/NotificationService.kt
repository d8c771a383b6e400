/*
 * Keeps this device's Firebase Cloud Messaging setup in line with the user's robots and
 * preferences: it creates the Android notification channels and subscribes to or unsubscribes from
 * push topics. Robot topics are built from a prefix, a language code and the robot's IMEI. Each
 * setup helper first unsubscribes a robot's topics in all five supported languages, then
 * subscribes in the current locale's language only if the category is enabled. Marketing topics
 * are uppercase and keyed by brand, language, country and optionally model type. The channel and
 * subscription helpers sit in the companion object, while the service instance only forwards
 * incoming messages to processMessage.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import org.koin.core.context.GlobalContext
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.UserPreferences

@Suppress("DEPRECATION")
class NotificationService : FirebaseMessagingService() {

    /**
     * Stateless helpers: each call reads FirebaseMessaging.getInstance() and Locale.getDefault()
     * afresh, so a locale change takes effect on the next call.
     */
    companion object {
        /**
         * Public channel IDs, matching the channels registered in initChannel; on Android O and
         * later a notification posted to a channel that was never created is not shown.
         */
        const val GEOFENCE_CHANNEL_ID = "geofence"
        const val ERRORS_CHANNEL_ID = "robot_errors"
        const val DATA_CHANNEL_ID = "data_plan"
        const val ROBOT_STATE_CHANNEL_ID = "robot_state"

        private const val CHANNEL_ID = "default"
        /**
         * Topic prefixes; a full robot topic looks like "android_error_fr_35a1" for prefix ERROR,
         * language "fr" and IMEI "35A1".
         */
        private const val TRAFFIC_TOPIC = "robot_data_traffic"
        private const val ANDROID_TRAFFIC_TOPIC = "android_robot_data_traffic"
        private const val ANDROID_EXPIRATION_TOPIC = "android_traffic_remain"
        private const val STOLEN_TOPIC = "stolen"
        private const val ANDROID_STOLEN_TOPIC = "android_stolen"
        private const val ERROR_TOPIC = "error"
        private const val ANDROID_ERROR_TOPIC = "android_error"
        private const val ANDROID_STATE_TOPIC = "android_state_change"
        private const val EN_LANG = "en"
        private const val IT_LANG = "it"
        private const val FR_LANG = "fr"
        private const val ES_LANG = "es"
        private const val DE_LANG = "de"

        /**
         * The languages that have per-robot topics; every unsubscribe loop walks this whole array
         * so topics left from an earlier locale are also cleared.
         */
        private val LANGUAGES = arrayOf(EN_LANG, IT_LANG, FR_LANG, ES_LANG, DE_LANG)

        /**
         * Lowercases the whole result, including the IMEI, e.g.
         * "android_stolen".topicBuilder("de", "AB12") gives "android_stolen_de_ab12".
         */
        private fun String.topicBuilder(lang: String, imei: String):String{
            return "${this}_${lang}_$imei".lowercase()
        }

        fun initChannel(application: Application) {

            // Forces a fresh installation token with getToken(true) and only prints it or the
            // failure; no subscription depends on this callback.
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
            FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener {
                if (!it.isSuccessful) {
                    println("NOTIFICATION SERVICE - getInstanceId failed ${it.exception}")
                    return@addOnCompleteListener
                } else {
                    val token = it.result?.token
                    println("NOTIFICATION SERVICE - $token")
                }
            }

            // Notification channels exist only from Android O on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Re-running createNotificationChannel with an existing ID updates its name and
                // description but keeps the importance the user may have changed, so this block
                // can run on every start.
                val notificationManager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Create default channel
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID, application.getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.description = application.getString(R.string.channel_description)
                notificationManager.createNotificationChannel(notificationChannel)

                //Create error channel
                val errorsChannel = NotificationChannel(
                    ERRORS_CHANNEL_ID, application.getString(R.string.errors),
                    NotificationManager.IMPORTANCE_HIGH
                )
                errorsChannel.description = application.getString(R.string.errors)
                notificationManager.createNotificationChannel(errorsChannel)

                //Create geofence channel
                val geofenceChannel = NotificationChannel(
                    GEOFENCE_CHANNEL_ID, application.getString(R.string.geofence_alarm),
                    NotificationManager.IMPORTANCE_HIGH
                )
                geofenceChannel.description = application.getString(R.string.geofence_desc1)
                notificationManager.createNotificationChannel(geofenceChannel)

                //Create data plan channel
                val dataPlanChannel = NotificationChannel(
                    DATA_CHANNEL_ID, application.getString(R.string.plan_details),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                dataPlanChannel.description = application.getString(R.string.plan_info)
                notificationManager.createNotificationChannel(dataPlanChannel)

                // Create Robot status channel
                val robotStatusChannel = NotificationChannel(
                    ROBOT_STATE_CHANNEL_ID, application.getString(R.string.robot_status),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                robotStatusChannel.description = application.getString(R.string.robot_status)
                notificationManager.createNotificationChannel(robotStatusChannel)
            }
        }

        /**
         * Applies all four robot categories for each mower in one pass, using the saved
         * preferences rather than explicit flags.
         */
        fun manageImeiSubscription(mowers: List<MowerFb>, preferences: UserPreferences) {

            val allSubscriptions = preferences.allSubscriptions
            // Each category is ANDed with the master switch, so allSubscriptions = false turns off
            // error, data plan, geofence and state topics even when their own flags are true.
            val errorEnabled = allSubscriptions && preferences.errorSubscriptions
            val dataPlanEnabled =
                allSubscriptions && preferences.dataPlanSubscriptions
            val geofenceEnabled =
                allSubscriptions && preferences.geofenceSubscriptions
            val robotStateEnabled =
                allSubscriptions && preferences.robotStatusSubscriptions

            // Only the language part of the locale is passed on, e.g. "it" for Italian (Italy),
            // and checkIfLangIsAvailable maps it to a topic language later.
            val lang = Locale.getDefault().language
            mowers.forEach {
                // imei!! throws a NullPointerException for a mower without an IMEI, which stops
                // the loop for the remaining mowers.
                setupErrorTopic(it.imei!!, lang, errorEnabled)
                setupDataPlanTopic(it.imei!!, lang, dataPlanEnabled)
                setupGeoFenceTopic(it.imei!!, lang, geofenceEnabled)
                setupRobotStatusTopic(it.imei!!, lang, robotStateEnabled)
            }
        }

        /**
         * Per-category variants for when one toggle changes; unlike manageImeiSubscription they
         * take the enabled flag as given and do not consult allSubscriptions.
         */
        fun manageRobotStatusSubscriptions(enabled: Boolean, mowers: List<MowerFb>) {
            val lang = Locale.getDefault().language
            mowers.forEach { setupRobotStatusTopic(it.imei!!, lang, enabled) }
        }

        fun manageRobotErrorSubscriptions(enabled: Boolean, mowers: List<MowerFb>) {
            val lang = Locale.getDefault().language
            mowers.forEach { setupErrorTopic(it.imei!!, lang, enabled) }
        }

        fun manageGeoFenceSubscriptions(enabled: Boolean, mowers: List<MowerFb>) {
            val lang = Locale.getDefault().language
            mowers.forEach { setupGeoFenceTopic(it.imei!!, lang, enabled) }
        }

        fun manageDataPlanSubscriptions(enabled: Boolean, mowers: List<MowerFb>) {
            val lang = Locale.getDefault().language
            mowers.forEach { setupDataPlanTopic(it.imei!!, lang, enabled) }
        }

        /**
         * Clears the plain traffic topic and both Android data-plan topics, but resubscribes only
         * to the two Android ones.
         */
        private fun setupDataPlanTopic(imei: String, lang: String, isEnabled: Boolean) {
            val currentLang = checkIfLangIsAvailable(lang)
            // These unsubscribes run before the enabled check, so a disabled call clears the
            // robot's topics in every language, as for the robot state below.
            LANGUAGES.forEach {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(TRAFFIC_TOPIC.topicBuilder(it, imei))
                FirebaseMessaging.getInstance().unsubscribeFromTopic(ANDROID_EXPIRATION_TOPIC.topicBuilder(it, imei))
                FirebaseMessaging.getInstance().unsubscribeFromTopic(ANDROID_TRAFFIC_TOPIC.topicBuilder(it, imei))
            }
            if (isEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(ANDROID_TRAFFIC_TOPIC.topicBuilder(currentLang, imei))
                FirebaseMessaging.getInstance().subscribeToTopic(ANDROID_EXPIRATION_TOPIC.topicBuilder(currentLang, imei))
            }
        }

        /**
         * Same pattern as the data plan: both stolen topics are cleared in every language and only
         * the Android stolen topic is subscribed.
         */
        private fun setupGeoFenceTopic(imei: String, lang: String, isEnabled: Boolean) {
            val currentLang = checkIfLangIsAvailable(lang)
            LANGUAGES.forEach {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(STOLEN_TOPIC.topicBuilder(it, imei))
                FirebaseMessaging.getInstance().unsubscribeFromTopic(ANDROID_STOLEN_TOPIC.topicBuilder(it, imei))
            }
            if (isEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(ANDROID_STOLEN_TOPIC.topicBuilder(currentLang, imei))
            }
        }

        private fun setupRobotStatusTopic(imei: String, lang: String, isEnabled: Boolean) {
            val currentLang = checkIfLangIsAvailable(lang)
            LANGUAGES.forEach {
                // Builds the same string topicBuilder would, written inline.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("${ANDROID_STATE_TOPIC}_${it}_$imei".lowercase())
            }
            if (isEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic("${ANDROID_STATE_TOPIC}_${currentLang}_$imei".lowercase())
            }
        }

        /**
         * Clears the generic and the Android error topics and resubscribes only to the Android one
         * in the current language.
         */
        private fun setupErrorTopic(imei: String, lang: String, isEnabled: Boolean) {
            val currentLang = checkIfLangIsAvailable(lang)
            LANGUAGES.forEach {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(ERROR_TOPIC.topicBuilder(it, imei))
                FirebaseMessaging.getInstance().unsubscribeFromTopic(ANDROID_ERROR_TOPIC.topicBuilder(it, imei))
            }
            if (isEnabled) {
                FirebaseMessaging.getInstance().subscribeToTopic(ANDROID_ERROR_TOPIC.topicBuilder(currentLang, imei))
            }
        }

        // Falls back to English when the language has no dedicated topics
        private fun checkIfLangIsAvailable(lang: String): String {
            // The matched input is returned unchanged, not the array entry, e.g. "de" returns "de"
            // while "pt" matches nothing and falls through to "en".
            LANGUAGES.forEach {
                if (lang.contains(it)) {
                    return lang
                }
            }
            return EN_LANG

        }

        /**
         * Index 0 or below does nothing at all, not even an unsubscribe; index 3 yields the client
         * code "robot_client3".
         */
        fun manageClientSubscription(imei: String, clientIndex: Int, remove: Boolean) {
            val lang = Locale.getDefault().language
            if (clientIndex > 0) {
                val clientCode = "robot_client${clientIndex}"
                manageClientSubscription(imei, lang, clientCode, remove)
            }
        }

        /**
         * The failure listeners only print the stack trace; a failed call is not retried and does
         * not stop the other languages.
         */
        private fun manageClientSubscription(imei: String, lang: String, clientCode: String, remove: Boolean) {

            val currentLang = checkIfLangIsAvailable(lang)
            LANGUAGES.forEach {
                // Unlike topicBuilder topics this one is not lowercased, so the IMEI keeps its
                // case, e.g. "attribute_en_robot_client3_35A1".
                val topic = "${"attribute_${it}_${clientCode}_${imei}"}"
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        task.exception?.printStackTrace()
                    }
                }

            }
            if (!remove) {
                val topic = "${"attribute_${currentLang}_${clientCode}_${imei}"}"
                FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        task.exception?.printStackTrace()
                    }
                }
            }
        }

        /**
         * A null IMEI skips everything; otherwise, per language, it unsubscribes client topics 1
         * to 5 and the Android error, state, stolen, traffic and expiration topics, plus the
         * generic error topic.
         */
        fun removeSubscriptions(imeiAddress: String?) {
            imeiAddress?.let { imei ->
                LANGUAGES.forEach {
                    (1..5).forEach { n ->
                        val topic = "${"attribute_${it}_robot_client${n}_${imei}"}"
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                task.exception?.printStackTrace()
                            }
                        }

                    }
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(ERROR_TOPIC.topicBuilder(it, imei)).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }

                    // Lowercased so it matches the topic setupErrorTopic subscribes for the same
                    // IMEI.
                    val androidErrorTopic = "${"${ANDROID_ERROR_TOPIC}_${it}_${imei}"}".lowercase()
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(androidErrorTopic).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }

                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${"${ANDROID_STATE_TOPIC}_${it}_${imei}"}".lowercase()).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }

                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${"${ANDROID_STOLEN_TOPIC}_${it}_${imei}"}".lowercase()).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }

                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${"${ANDROID_TRAFFIC_TOPIC}_${it}_${imei}"}".lowercase()).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("${"${ANDROID_EXPIRATION_TOPIC}_${it}_${imei}"}".lowercase()).addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            task.exception?.printStackTrace()
                        }
                    }
                }
            }
        }

        /**
         * Removes the model-specific news and promo topics that managePromotionsAndNews creates,
         * not the brand-wide ones.
         */
        private fun removeMarketingSubscription(brand: String, modelType: String?) {

            // No model type means no model topics were ever built, so there is nothing to remove.
            if (modelType.isNullOrEmpty()) return

            val lang = Locale.getDefault().language
            val country = Locale.getDefault().country
            val topicNews: String
            val topicPromo: String

            // For brand "b", model "m1", language "it" and country "IT" this gives
            // "NEWS_BTEST_M1_IT_IT".
            topicNews = ("NEWS_${brand}TEST_${modelType}_$lang" + "_$country").uppercase()
            topicPromo = ("PROMO_${brand}TEST_${modelType}_$lang" + "_$country").uppercase()

            //Unsubscribe news topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicNews).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    println("unsubscribe from -> $topicNews")
                } else task.exception?.printStackTrace()
            }
            //Unsubscribe promo topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicPromo).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    println("unsubscribe from -> $topicPromo")
                } else task.exception?.printStackTrace()
            }
        }

        /**
         * An empty or null IMEI skips the robot topics but still lets the marketing topics be
         * removed.
         */
        fun removeMowerSubscription(mower: MowerFb) {
            if (!mower.imei.isNullOrEmpty()) removeSubscriptions(mower.imei)

            // Reads the "brand" property from the global Koin context, which throws if Koin has
            // not been started.
            val brand = GlobalContext.get().getProperty<String>("brand")

            if (brand != null) removeMarketingSubscription(brand, mower.modelType)
        }

        /**
         * Toggles the brand-wide promo and news topics and, when mowers are given, the same two
         * topics per model type, all for the current language and country.
         */
        @Suppress("NAME_SHADOWING")
        fun managePromotionsAndNews(brand: String, promo: Boolean, news: Boolean, mowers: List<MowerFb>? = null) {
            val country = Locale.getDefault().country
            val lang = Locale.getDefault().language
            val instance = FirebaseMessaging.getInstance()
            try {
                val promoTopic = "PROMO_${brand}TEST_$lang" + "_$country"
                val newsTopic = "NEWS_${brand}TEST_$lang" + "_$country"

                // Each flag maps directly to subscribe or unsubscribe, so passing false actively
                // removes an existing subscription rather than leaving it.
                if (promo) instance.subscribeToTopic(promoTopic.uppercase()) else instance.unsubscribeFromTopic(promoTopic.uppercase())
                if (news) instance.subscribeToTopic(newsTopic.uppercase()) else instance.unsubscribeFromTopic(newsTopic.uppercase())

                if (mowers != null) {

                    // groupBy leaves one entry per distinct model type, so two mowers of the same
                    // model produce one pair of calls; null or blank model types are skipped.
                    val modelTypes = mowers.groupBy { it.modelType }
                    for (modelType in modelTypes){
                        if (modelType.key.isNullOrBlank()) continue
                        val newsTopicModelType = "NEWS_${brand}TEST_${modelType.key}_$lang" + "_$country"
                        val promoTopicModelType = "PROMO_${brand}TEST_${modelType.key}_$lang" + "_$country"

                        if (news) instance.subscribeToTopic(newsTopicModelType.uppercase()) else instance.unsubscribeFromTopic(newsTopicModelType.uppercase())
                        if (promo) instance.subscribeToTopic(promoTopicModelType.uppercase()) else instance.unsubscribeFromTopic(promoTopicModelType.uppercase())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Hands each message to processMessage together with the Application instance and the
     * application context; the cast assumes the app runs with this Application class.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val app = this.application as Application
        processMessage(message, app, this.applicationContext)
    }

    /**
     * Only calls the base method; no topic subscriptions are refreshed when the token changes.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }


}
