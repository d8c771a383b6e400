package selrovik.zaldetec.com.remote20

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowActivity
import selrovik.zaldetec.com.remote20.authenticated.main.BottomNavigationDrawerFragment
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragment
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.StandInServers
import standin.robot.StandInRobots

/**
 * The app's start command (README): starts the stand-in servers, puts a stand-in account holding
 * two robots in the Firebase Auth and Realtime Database stand-ins, launches the launcher activity
 * as Android would, signs in with e-mail and follows the first start to the garage, then writes a
 * PNG of the screen (target/app-screen.png) and prints the texts shown. Not part of the test suite
 * (surefire leaves out *Launcher); StartTest drives the same path.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        StandInServers.start()
        account(EMAIL, PASSWORD)
        val activity = launch()
        signIn(activity, EMAIL, PASSWORD)
        firstStart(activity)
        val png = File(System.getProperty("basedir", System.getProperty("user.dir")), "target/app-screen.png")
        val root = activity.window.decorView
        png.outputStream().use { drawn(root).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${shown(activity)?.javaClass?.name} -> $png")
        texts(root).forEach { println("  $it") }
    }

    companion object {
        const val EMAIL = "gardener@example.com"
        const val PASSWORD = "mower-pass-1"

        /** An e-mail account in the Auth stand-in whose garage holds [robots] (two robots unless given); signed out. */
        fun account(email: String, password: String, robots: List<MowerFb> = listOf(
                MowerFb("Front lawn", "S-01", "00:11:22:33:44:01", "robot", programId = 14, timestamp = 2),
                MowerFb("Back garden", "S-02", "00:11:22:33:44:02", "robot", programId = 14, timestamp = 1))) {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(email, password)
            val uid = auth.currentUser!!.uid
            auth.signOut()
            val garage = FirebaseDatabase.getInstance().getReference("robots/remote/$uid")
            robots.forEach { garage.child(it.btAddress!!).setValue(it) }
        }

        /**
         * The robot page of [mower] from the app's start: an account ([email], one per test class: the Auth and Database
         * stand-ins keep their data for the process) whose garage holds [mower] (its stand-in robot put
         * at its Bluetooth address by the test, which adds ShadowRobotDevice), signed in from the launcher with the
         * Bluetooth permissions granted, the robot tapped in the garage (which holds [garage], [mower] among them).
         */
        fun robotPage(mower: MowerFb, email: String, garage: List<MowerFb> = listOf(mower)): MainActivity {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            account(email, PASSWORD, garage)
            val activity = launch()
            signIn(activity, email, PASSWORD)
            firstStart(activity)
            openRobot(activity, mower.name)
            return activity
        }

        /** Swipes the garage's list along until the robot named [name] shows in it. */
        fun showRobot(activity: FragmentActivity, name: String) =
            waitFor(activity) { find(it.window.decorView, name) != null || it.findViewById<RecyclerView>(R.id.garage)
                ?.run { if (canScrollVertically(1)) scrollBy(0, height / 2) else scrollToPosition(0) }.let { false } }

        /** Taps the robot named [name] in the garage (its list swiped along until it shows) and waits for its robot page. */
        fun openRobot(activity: MainActivity, name: String) {
            showRobot(activity, name)
            click(activity, name)
            waitFor(activity) { shown(it) is RobotPagerFragment }
        }

        /** Opens the drawer with the toolbar's home button and taps its item [id], which shows there. */
        fun drawerItem(activity: MainActivity, id: Int) {
            activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
            waitFor(activity) { navHost.childFragmentManager.findFragmentByTag(BottomNavigationDrawerFragment.TAG)?.view != null }
            val menu = navHost.childFragmentManager.findFragmentByTag(BottomNavigationDrawerFragment.TAG)!!.requireView()
                .findViewById<NavigationView>(R.id.navigation_view).menu
            assertTrue(menu.findItem(id).isVisible)
            menu.performIdentifierAction(id, 0)
        }

        /** After a test that started the app: the stand-in servers stopped, Koin stopped, the preferences singleton dropped. */
        fun stopApp() {
            StandInServers.stop()
            stopKoin()
            // one Application per process on Android: the next test's app keeps its own preferences
            PresfManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        }

        /**
         * After a test that opened robot pages ([opened]): their view models cleared, which disconnects their robots, the
         * stand-in robots dropped, the app stopped, and the profile database (one per process) closed and dropped for the
         * next test's app to open.
         */
        fun stopRobotPages(opened: List<ComponentActivity>) {
            opened.forEach { it.viewModelStore.clear() }
            StandInRobots.clear()
            stopApp()
            ProfileDbHelper.getInstance()?.close()
            ProfileDbHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        /** Starts the app as Android would: the manifest's init providers, then the launcher activity. */
        fun launch(): MainActivity {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "selrovik.zaldetec.com.remote20.androidx-startup")
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "selrovik.zaldetec.com.remote20.FacebookInitProvider")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor(activity) { find(it.window.decorView, "E-mail") != null }
            return activity
        }

        /** Signs in from the splash with e-mail and password. */
        fun signIn(activity: MainActivity, email: String, password: String) {
            click(activity, "E-mail")
            val fields = editTexts(activity.window.decorView.rootView) + dialogs(activity).flatMap { editTexts(it) }
            fields[0].setText(email)
            fields[1].setText(password)
            click(activity, "Login")
        }

        /** Follows the first start after signing in to the garage. */
        fun firstStart(activity: MainActivity) {
            // the first start: tutorial, terms, moving the local garage to the account (done, or done with errors
            // where a robot's cloud thing does not take the account), profile download
            for (step in listOf(listOf(activity.getString(R.string.next)), listOf(activity.getString(R.string.show_terms)),
                    listOf("Terms accept"), listOf("Save"), listOf("Sync"),
                    listOf(activity.getString(R.string.job_done), activity.getString(R.string.continue_label)))) {
                waitFor(activity) { shown(it)?.javaClass?.simpleName == "GarageFragment" || step.any { text -> find(it.window.decorView, text) != null } }
                if (shown(activity)?.javaClass?.simpleName == "GarageFragment") break
                val text = step.first { find(activity.window.decorView, it) != null }
                println("${shown(activity)?.javaClass?.simpleName}: $text")
                click(activity, text)
            }
            waitFor(activity) { shown(it)?.javaClass?.simpleName == "GarageFragment" }
        }

        /** [activity] made again as the system does when the screen turns (its state saved and handed to the new one); the new one. */
        fun recreated(activity: MainActivity): MainActivity =
            (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>)
                .recreate().get() as MainActivity

        fun shown(activity: FragmentActivity): Fragment? =
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

        /** The views of the sheets shown over the screen: the screen's fragments and theirs, the navigation host's (the drawer) and theirs. */
        private fun dialogs(activity: FragmentActivity): List<View> {
            val sheets = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()
                .filterIsInstance<DialogFragment>()
            return (fragments(shown(activity)) + sheets.flatMap { listOf(it) + fragments(it) }).mapNotNull { it.view }
        }

        private fun fragments(parent: Fragment?): List<Fragment> =
            parent?.childFragmentManager?.fragments.orEmpty().flatMap { listOf(it) + fragments(it) }

        /** Taps the text shown as [text] (or the row holding it, as a finger would). */
        fun click(activity: FragmentActivity, text: String) {
            var view = (listOf(activity.window.decorView) + dialogs(activity)).firstNotNullOf { find(it, text) }
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            idle()
        }

        /**
         * A finger's tap at [view]'s place: down and up at [x] across it (its centre unless given), halfway down, through its
         * window, once a swipe has brought it on screen in the page that scrolls it.
         */
        fun tap(view: View, x: Float = view.width / 2f) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val now = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + view.height / 2f, 0))
            idle()
        }

        fun waitFor(activity: FragmentActivity, seconds: Long = 60, condition: (FragmentActivity) -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (!condition(activity)) {
                check(System.currentTimeMillis() < end) { "not reached; shown: ${shown(activity)} ${texts(activity.window.decorView)}" }
                idle()
                Thread.sleep(20)
            }
        }

        private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun find(view: View, text: String): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text?.toString() == text -> view
            view !is TextView && view.contentDescription?.toString() == text -> view // an image button's word
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** Whether [view] stands whole within its window: laid out with a height, its foot not below the window's. */
        fun wholeInWindow(view: View): Boolean =
            view.height > 0 && IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height <= view.rootView.height

        /** [view] as it draws itself, in a bitmap of its size. */
        fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

        /** The share of [view]'s width drawn over its light grey halfway down: a cycle bar's filled part of the day. */
        fun filled(view: View): Float {
            val bitmap = drawn(view)
            return (0 until view.width).count { bitmap.getPixel(it, view.height / 2) != Color.LTGRAY } / view.width.toFloat()
        }

        private fun editTexts(view: View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
