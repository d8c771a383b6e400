package selrovik.zaldetec.com.remote20.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.navigation.MainActivity

/** Notifications: a message on each topic is posted on its channel and opens the app's graph at the splash. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        FirebaseDatabase.getInstance().reference.child("robots/remote").removeValue()
        stopKoin()
    }

    @Test
    fun eachTopicPostsOnItsChannel() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("nia@example.com", "secret1")
        FirebaseDatabase.getInstance().reference.child("robots/remote/${auth.currentUser!!.uid}/r1")
            .setValue(mapOf("name" to "Lawn", "btAddress" to "00:11:22:33:44:55", "imei" to "351"))
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val text = mapOf("title" to "Robot", "body" to "news")
        val channels = mutableListOf<String>()
        var opened: Intent? = null

        for ((topic, data) in listOf(
            "android_error_en_351" to mapOf("error_code" to "1"),
            "android_stolen_en_351" to emptyMap(),
            "android_robot_data_traffic_en_351" to mapOf("soglia" to "2"),
            "android_traffic_remain_en_351" to mapOf("code" to "12"),
            "android_state_change_en_351" to mapOf("state" to "3", "latitude" to "45.1", "longitude" to "null"),
            "NEWS_REMOTETEST_EN_US" to mapOf("link" to "http://127.0.0.1/news"),
            "android_error_en_999" to mapOf("error_code" to "1"))) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("from", "/topics/$topic")
                (text + data).forEach { (key, value) -> putString(key, value) }
            }))
            val until = System.currentTimeMillis() + 2_000
            while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(manager).allNotifications.firstOrNull()?.let { channels.add(it.channelId) }
            if (channels.size == 1) opened = shadowOf(shadowOf(manager).allNotifications.first().contentIntent).savedIntent
            manager.cancelAll()
        }
        // the robot of an unknown IMEI gets no notification; the news go on the first channel
        assertEquals(listOf("robot_errors", "geofence", "data_plan", "data_plan", "robot_state", manager.notificationChannels[0].id), channels)

        assertEquals(MainActivity::class.java.name, opened!!.component!!.className)
        // main_graph opens at its start destination, the splash
        assertEquals(R.id.main_graph, opened!!.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.first())
    }

    @Test
    fun aRobotsNoticesStandSideBySideAndNewsWithoutALinkShow() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val user = FirebaseAuth.getInstance().apply { createUserWithEmailAndPassword("ada@example.com", "secret1") }.currentUser!!
        // one robot in the garage, whose notices come on its IMEI's topics
        FirebaseDatabase.getInstance().getReference("robots/remote").child(user.uid).child("r2")
            .setValue(mapOf("name" to "Yard", "btAddress" to "00:11:22:33:44:66", "imei" to "352"))
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // this test's notices, by their title (the error parser may still call a listener an earlier app set)
        val ours = { shadowOf(manager).allNotifications.count { it.extras.getString(Notification.EXTRA_TITLE) == "Yard" } }
        fun posted(topic: String, data: Map<String, String>, shown: Int) {
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("from", "/topics/$topic")
                (mapOf("title" to "Yard", "body" to "notice") + data).forEach { (key, value) -> putString(key, value) }
            }))
            val until = System.currentTimeMillis() + 2_000
            while (ours() < shown && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(shown, ours())
        }
        // an error and the data plan's notice of one robot: both stay shown
        posted("android_error_en_352", mapOf("error_code" to "1"), 1)
        posted("android_robot_data_traffic_en_352", mapOf("soglia" to "2"), 2)
        manager.cancelAll()
        // news with no link of its own still shows
        posted("NEWS_REMOTETEST_EN_US", emptyMap(), 1)
    }
}
