package selrovik.zaldetec.com.remote20.maps

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.definitions.RobotAlarms
import com.zaldetec.valdalor.commons.definitions.ThingAlarm
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.PASSWORD
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.account
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.firstStart
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.launch
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.openRobot
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.signIn
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.stopApp
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotFragment
import selrovik.zaldetec.com.remote20.databinding.ConnectStatusLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.MapSheetFragmentBinding
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceFragment
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.IotPortal
import standin.ShadowSupportMapFragment
import standin.StandInServers
import java.time.Duration

/**
 * A cloud robot's maps from the app's start: on its robot page, a tap on its map opens the map sheet at its position,
 * whose detail opens the tracker, where a keep-out zone drawn with the editor's buttons is sent with the radius of its
 * slider; a robot that left its geofence shows the stolen button, whose page lists the
 * positions it reported and navigates to the last one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RobotMapsTest {

    @Before
    fun servers() = StandInServers.start()

    @After
    fun stop() {
        stopApp()
    }

    private fun <T> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

    /** The robot page's stolen button, first in its connect status card. */
    private fun stolenButton(activity: MainActivity): View? =
        activity.supportFragmentManager.find(RobotFragment::class.java)?.view?.let { statusCard(it) }?.let { ((it as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) }

    private fun statusCard(view: View): View? = if (DataBindingUtil.getBinding<ViewDataBinding>(view) is ConnectStatusLayoutBinding) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { statusCard(group.getChildAt(it)) } }

    /** The robot page of the cloud robot "Cloud lawn" (IMEI 333) of [email]'s account, opened from the launcher's garage once signed in and [ready]. */
    private fun robotPage(email: String, ready: () -> Unit = {}): MainActivity {
        account(email, PASSWORD, listOf(MowerFb("Cloud lawn", "S-03", "00:11:22:33:44:03", "robot", programId = 14, imei = "333")))
        val activity = launch()
        signIn(activity, email, PASSWORD)
        firstStart(activity)
        ready()
        openRobot(activity, "Cloud lawn")
        return activity
    }

    /** The map sheet of "Cloud lawn", charging at its position, opened by a tap on its robot page's map, its detail ready. */
    private fun mapSheet(email: String): Pair<MainActivity, MapSheetFragmentBinding> {
        FirebaseDatabase.getInstance().getReference("things/333").setValue(ThingRobot(key = "333", alarms = RobotAlarms(
            robot_state = ThingAlarm(ts = "2026-12-16T10:00:00.000Z", state = 2, lat = 45.5, lng = 9.25), connection_state = ThingAlarm(state = 1))))
        val activity = robotPage(email)
        // the robot page's map, tapped once it shows the robot
        waitFor(activity) { it.supportFragmentManager.find(MapFragment::class.java)?.mMap != null }
        val map = activity.supportFragmentManager.find(MapFragment::class.java)!!.childFragmentManager.findFragmentById(R.id.map)!!
        waitFor(activity) { runCatching { Shadow.extract<ShadowSupportMapFragment>(map).standIn.tap(LatLng(45.5, 9.25)) }.isSuccess }
        waitFor(activity) { it.supportFragmentManager.find(MapSheetFragment::class.java)?.view != null }
        val sheet = DataBindingUtil.getBinding<MapSheetFragmentBinding>(activity.supportFragmentManager.find(MapSheetFragment::class.java)!!.requireView())!!
        waitFor(activity) { sheet.showDetail.isEnabled }
        return activity to sheet
    }

    /** The map sheet's detail tapped: the tracker. */
    private fun tracker(activity: MainActivity, sheet: MapSheetFragmentBinding): TrackerFragment {
        sheet.showDetail.performClick()
        val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitFor(activity) { navHost.navController.currentDestination?.id == R.id.trackerFragment && it.supportFragmentManager.find(TrackerFragment::class.java)?.view != null }
        return activity.supportFragmentManager.find(TrackerFragment::class.java)!!
    }

    @Test
    fun theRobotsMapOpensTheMapSheetAndItsDetailTheTracker() {
        val (activity, sheet) = mapSheet("map-sheet@example.com")
        // the robot reports no atomizer: its status card hides the atomizer rows
        val card = activity.supportFragmentManager.find(RobotFragment::class.java)!!.requireView().let { statusCard(it)!! }
        assertEquals(View.GONE, DataBindingUtil.getBinding<ConnectStatusLayoutBinding>(card)!!.atomizerState.visibility)
        tracker(activity, sheet)
        // the tracker hides its cloud map tab from a robot without a cloud map
        waitFor(activity) { it.findViewById<BottomNavigationView>(R.id.tracker_bottom_nav)?.menu?.findItem(R.id.infinity)?.isVisible == false }
    }

    /** Taps the button whose word (its text, or an image button's description) is [word], once it shows. */
    private fun tap(activity: MainActivity, word: String) {
        waitFor(activity) { find(it.window.decorView, word) != null }
        click(activity, word)
    }

    /** A finger's slow drag by [dy] pixels from near the top of [view] (a third across), through its window. */
    private fun drag(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 3f to at[1] + 10f
        val now = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50L, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP, x, y + dy, 0))
    }

    @Test
    fun aKeepOutZoneDrawnOnTheTrackerIsSentWithTheRadiusOfItsSlider() {
        val robot = IotPortal.robot("333")
        val (activity, sheet) = mapSheet("keep-out@example.com")
        val tracker = tracker(activity, sheet)
        waitFor(activity) { find(it.window.decorView, "Keep out") != null }
        click(activity, "Keep out")
        tap(activity, activity.getString(R.string.add))
        tap(activity, activity.getString(R.string.ok))
        Shadow.extract<ShadowSupportMapFragment>(tracker.childFragmentManager.findFragmentById(R.id.map)!!).standIn.tap(LatLng(45.5, 9.25))
        // the slider dragged by a finger to two fifths of its width: the radius shown is the one sent
        val slider = tracker.requireView().findViewById<Slider>(R.id.keep_out_slider)
        waitFor(activity) { slider.isShown && slider.width > 0 }
        val radius = Regex("[0-9.]+ m")
        val before = "%.1f m".format(KeepOutLayer.DEFAULT_MIN_RADIUS) // the new point's radius, before the slider moves
        waitFor(activity) { before in texts(tracker.requireView()) }
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to slider.width * 0.4f, MotionEvent.ACTION_UP to slider.width * 0.4f))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.height / 2f, 0))
        waitFor(activity) { texts(tracker.requireView()).any { it.matches(radius) && it != before } }
        val shown = texts(tracker.requireView()).single { it.matches(radius) }.removeSuffix(" m").toDouble()
        tap(activity, activity.getString(R.string.done))
        // a next point: its line reads its own circle's radius, not the last slider's
        tap(activity, activity.getString(R.string.add))
        tap(activity, activity.getString(R.string.ok))
        Shadow.extract<ShadowSupportMapFragment>(tracker.childFragmentManager.findFragmentById(R.id.map)!!).standIn.tap(LatLng(45.6, 9.3))
        waitFor(activity) { before in texts(tracker.requireView()) }
        tap(activity, activity.getString(R.string.done))
        tap(activity, activity.getString(R.string.set_Time))
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(activity, activity.getString(R.string.send))

        waitFor(activity) { robot.methods["keep_out_0"] != null }
        assertEquals(listOf(45.5, 9.25, shown, 10.0, 30.0), (robot.methods["keep_out_0"] as Map<*, *>).let { point -> listOf("latitude", "longitude", "radius", "hh", "mm").map { point[it].toString().toDouble() } })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the route sheet measured as drawn
    fun aStolenRobotsLastPositionIsNavigatedTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the signed-in phone authorised on the robot, which reported these positions once out of its geofence
        val activity = robotPage("stolen@example.com") {
            IotPortal.robot("333").apply { publish("robot_client1", FirebaseAuth.getInstance().currentUser!!.uid); locate(45.4, 9.2, "geofence"); locate(45.5, 9.25, "geofence") }
        }
        waitFor(activity) { stolenButton(activity)?.visibility == View.VISIBLE }
        stolenButton(activity)!!.performClick()

        val page = { activity.supportFragmentManager.find(GeoFenceFragment::class.java)?.view }
        // the robot finder follows the positions once the page has read them: turn-by-turn tapped at its place
        waitFor(activity) { page()?.findViewById<View>(R.id.turn_by_turn_btn)?.hasOnClickListeners() == true }
        assertEquals(View.GONE, page()!!.findViewById<View>(R.id.my_loc_btn).visibility) // no my-location button, which nothing here handles
        val top = { id: Int -> IntArray(2).apply { page()!!.findViewById<View>(id).getLocationOnScreen(this) }[1] }
        assertTrue(top(R.id.title_txt) + page()!!.findViewById<View>(R.id.title_txt).height <= top(R.id.list)) // the sheet's title above its cards
        // turn-by-turn rides the route sheet's top edge (its centre on it), as its scale follows the sheet
        assertEquals(top(R.id.route), top(R.id.turn_by_turn_btn) + page()!!.findViewById<View>(R.id.turn_by_turn_btn).height / 2)
        // the route sheet dragged down by a finger collapses (turn-by-turn shrinks away); dragged up, the button is whole again
        val route = BottomSheetBehavior.from(page()!!.findViewById<View>(R.id.route))
        drag(page()!!.findViewById(R.id.route), 30f)
        waitFor(activity) { route.state == BottomSheetBehavior.STATE_COLLAPSED && page()!!.findViewById<View>(R.id.turn_by_turn_btn).scaleX == 0f }
        drag(page()!!.findViewById(R.id.route), -150f)
        waitFor(activity) { route.state == BottomSheetBehavior.STATE_EXPANDED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the scale set by the sheet's last slide
        assertEquals(1f, page()!!.findViewById<View>(R.id.turn_by_turn_btn).scaleX)
        waitFor(activity) { tap(page()!!.findViewById(R.id.turn_by_turn_btn)); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("google.navigation:q=45.5,9.25&mode=d", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the route sheet measured as drawn
    fun aStolenRobotWithOnePositionIsNavigatedToIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = robotPage("stolen1@example.com") {
            IotPortal.robot("333").apply { publish("robot_client1", FirebaseAuth.getInstance().currentUser!!.uid); locate(45.5, 9.25, "geofence") }
        }
        waitFor(activity) { stolenButton(activity)?.visibility == View.VISIBLE }
        stolenButton(activity)!!.performClick()
        val page = { activity.supportFragmentManager.find(GeoFenceFragment::class.java)?.view }
        waitFor(activity) { page()?.findViewById<View>(R.id.turn_by_turn_btn)?.hasOnClickListeners() == true }
        waitFor(activity) { tap(page()!!.findViewById(R.id.turn_by_turn_btn)); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("google.navigation:q=45.5,9.25&mode=d", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
