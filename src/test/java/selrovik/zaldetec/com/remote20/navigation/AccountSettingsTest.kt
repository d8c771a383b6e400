package selrovik.zaldetec.com.remote20.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.valdalor.usermanager.IUserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.BottomNavigationDrawerFragment
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAccountDisconnectFragment
import selrovik.zaldetec.com.remote20.navigation.mower.AlertBottomSheet
import standin.StandInServers

/** The account settings from the garage's drawer: notification topics switched off and on, a voice assistant unlinked. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSettingsTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        stopApp()
    }

    /** Signs in from the launcher, gives the first robot an IMEI and opens the drawer over the garage. */
    private fun drawer(email: String): MainActivity {
        account(email, "lawn-pass-1")
        val activity = launch()
        signIn(activity, email, "lawn-pass-1")
        firstStart(activity)
        FirebaseDatabase.getInstance().getReference("robots/remote/${FirebaseAuth.getInstance().currentUser!!.uid}/00:11:22:33:44:01/imei").setValue(IMEI)
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        waitFor(activity) { drawerOf(it)?.view != null }
        return activity
    }

    private fun accountSettings(email: String): MainActivity {
        val activity = drawer(email)
        click(activity, "Account")
        waitFor(activity) { shown(it) is AccountSettingsFragment }
        return activity
    }

    private fun drawerOf(activity: FragmentActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag(BottomNavigationDrawerFragment.TAG)

    /** The last operation Firebase Messaging's topic store holds for [topic] ("S" subscribe, "U" unsubscribe). */
    private fun lastOperation(topic: String): String? {
        fun Any.call(name: String) = javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
        val subscriber = (FirebaseMessaging.getInstance().call("getTopicsSubscriberTask") as Task<*>).result!!
        return (subscriber.call("getStore")!!.call("getOperations") as List<*>).map { it!!.call("serialize") as String }
            .lastOrNull { it.endsWith("!$topic") }?.substringBefore("!")
    }

    @Test
    fun errorNotificationsOfTheRobotAreSwitchedOffAndOn() {
        val activity = accountSettings("topics@example.com")
        // the page's title and the label over the signed-in user
        assertEquals(listOf("Account", activity.getString(R.string.authenticated)), texts(shown(activity)!!.requireView()).take(2))
        click(activity, "Error notifications")
        waitFor(activity) { lastOperation("android_error_en_$IMEI") == "U" }
        click(activity, "Error notifications")
        waitFor(activity) { lastOperation("android_error_en_$IMEI") == "S" }
    }

    @Test
    fun googleHomeIsUnlinked() {
        val activity = accountSettings("voice@example.com")
        val users = GlobalContext.get().get<IUserManager>()
        runBlocking { users.enableGoogleHome("home@example.com") }
        waitFor(activity) { texts(it.window.decorView).contains(it.getString(R.string.enabled)) }
        // the Google Home button of the voice assistants, the screen's only image button
        fun View.imageButton(): View? = this as? ImageButton
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).imageButton() } }
        tap(shown(activity)!!.requireView().imageButton()!!)
        waitFor(activity) { shown(it)!!.childFragmentManager.findFragmentByTag(VoiceAccountDisconnectFragment.TAG)?.view != null }
        click(activity, "Disconnect")
        waitFor(activity) { users.appUser?.googleHomeConfigured == false }
    }

    @Test
    fun logoutSignsOutAndGoesBackToTheSplash() {
        val activity = drawer("leave@example.com")
        click(activity, "Logout")
        waitFor(activity) { drawerOf(it)!!.childFragmentManager.findFragmentByTag(AlertBottomSheet.TAG)?.view != null }
        click(activity, activity.getString(R.string.logout))
        waitFor(activity) { it.isFinishing }
        assertNull(FirebaseAuth.getInstance().currentUser)
        val next = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor(next) { shown(it) is SplashFragment && texts(it.window.decorView).contains("E-mail") }
    }

    private companion object {
        const val IMEI = "350000000000011"
    }
}
