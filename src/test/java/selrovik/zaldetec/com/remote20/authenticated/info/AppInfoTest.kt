package selrovik.zaldetec.com.remote20.authenticated.info

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.drawerItem
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import standin.StandInServers

/** App info, opened from the drawer: the app's version is shown, and the recheck restarts the app with the profile check due again. */
@RunWith(RobolectricTestRunner::class)
class AppInfoTest {

    @After
    fun stop() = stopApp()

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun showsTheVersionAndRechecksFromTheStart() {
        // the app's preferences (one per process; the tests run several apps in one)
        val preferences = PresfManager.getInstance()
        preferences.setLastUpdateDate(1_000L)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val info = AppInfoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(info.requireView()).toString(), "App version 1.0 - 1" in texts(info.requireView()))
        // the app's logo shows at the page's foot
        assertNotNull(info.requireView().findViewById<ImageView>(R.id.logo).drawable)

        val recheck = arrayListOf<View>().also { info.requireView().findViewsWithText(it, "Fw update", View.FIND_VIEWS_WITH_TEXT) }.single()
        recheck.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, preferences.lastUpdateDatetime)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun opensFromTheDrawer() {
        StandInServers.start()
        account("info@example.com", "lawn-pass-1")
        val activity = launch()
        signIn(activity, "info@example.com", "lawn-pass-1")
        firstStart(activity)
        drawerItem(activity, R.id.appInfoFragment)
        waitFor(activity) { shown(it) is AppInfoFragment && texts(it.window.decorView).any { line -> line.startsWith("Profile name") } }
        // the profile's lines stand under their title
        val lines = texts(shown(activity)!!.requireView())
        assertEquals("Profile", lines[lines.indexOfFirst { it.startsWith("Profile name") } - 1])
    }
}
