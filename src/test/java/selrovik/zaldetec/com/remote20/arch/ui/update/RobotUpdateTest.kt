package selrovik.zaldetec.com.remote20.arch.ui.update

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel.DetectStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.StandInServers
import standin.await
import standin.robot.Am2000Robot
import standin.robot.Robot4000Robot
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots
import standin.startWithProfile

/**
 * The firmware update of a robot in the garage, over Bluetooth to the stand-in robot at its address, with the
 * firmware the profile data lists (FTP stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = it.valsavik.ambrogiolibrary.Config::class, shadows = [ShadowRobotDevice::class])
class RobotUpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:66"
    private val garage by lazy { GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo }

    @Before
    fun start() {
        StandInServers.start()
        startWithProfile(app)
    }

    @After
    fun clear() {
        StandInRobots.clear()
        stopKoin()
        StandInServers.stop()
    }

    /** The update screen's view model, as the app's Koin definition builds it, for the garage robot at [address]. */
    private fun updateOf(robot: RobotLink.Responder, programId: Int): UpdateViewModel {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        StandInRobots.put(address, robot)
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        runBlocking { garage.addRobot(MowerFb(name = "Robot", btAddress = address, programId = programId)) }
        val update = GlobalContext.get().get<UpdateViewModel>()
        update.setRobotId(address)
        update.mowerLive.await { it != null }
        return update
    }

    /** The update of the garage robot at [address], where [robot] answers, started from its screen's Start. */
    private fun updateFromItsScreen(robot: RobotLink.Responder, programId: Int): UpdateActivity {
        updateOf(robot, programId)
        // as the robot page's "update available" opens it
        val intent = Intent(app, UpdateActivity::class.java).putExtra(UpdateActivity.RobotIdKey, address)
        val activity = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<UpdateHomeFragment>().firstOrNull() }
        waitFor(activity) { home()?.view != null }
        // its bar, with the back arrow, tops the screen
        assertEquals(0, activity.findViewById<View>(R.id.toolbar).top)
        // its title and question have words
        listOf(R.id.title, R.id.textView31).forEach { assertTrue(home()!!.requireView().findViewById<TextView>(it).text.isNotBlank()) }
        // the update button shows its art, and a tap at its place starts
        home()!!.requireView().findViewById<ImageView>(R.id.update_button).also { assertTrue(it.drawable != null) }.let { tap(it) }
        waitFor(activity) { home()!!.childFragmentManager.fragments.any { it.view != null } }
        val sheet = home()!!.childFragmentManager.fragments.first().requireView()
        tap(find(sheet, app.getString(R.string.start)) ?: error(texts(sheet)))
        // the update's screen: its blinking title has words
        val progress = { activity.supportFragmentManager.fragments.filterIsInstance<UpdateFragment>().firstOrNull()?.view }
        waitFor(activity) { progress() != null }
        assertTrue(progress()!!.findViewById<TextView>(R.id.title).text.isNotBlank())
        return activity
    }

    private fun bars(view: View): List<ProgressBar> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ProgressBar -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { bars(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anUpdateFromItsScreenWritesTheFirmwareToTheRobot() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_B020ES0_v2021, 1200, "R4K-0014", ByteArray(8), "L20", 1234)
        // the robot holds its answer to the blank check of flash block 5 (of 9, Boot.Blankcheck 0x28) until the screen has been seen there
        val seen = CountDownLatch(1)
        val halfway = object : RobotLink.Responder {
            override fun answer(service: Byte, payload: ByteArray): ByteArray? {
                if (robot.inBootLoader && payload.contentEquals(byteArrayOf(40, 5))) seen.await(2, TimeUnit.SECONDS)
                return robot.answer(service, payload)
            }
            override fun attached(link: RobotLink) = robot.attached(link)
        }
        val activity = updateFromItsScreen(halfway, ProgramID.AMBROGIO_B020ES0_v2021)

        // the motherboard's row shows how far its update has come: its bar filled to the percent it reads
        waitFor(activity) { bars(activity.window.decorView).any { !it.isIndeterminate && it.progress in 1..99 && "${it.progress}%" in texts(it.parent as View) } }
        seen.countDown()

        waitFor(activity) { robot.applicationRevision == 1300 }
        waitFor(activity) { runBlocking { garage.getRobotById(address) }!!.revision == 1300 }
    }

    @Test
    fun anAm2000LineRobotAndItsDisplayTakeTheirFirmwareThroughTheirBootLoaders() {
        val robot = Am2000Robot(ProgramID.AMBROGIO_L85_DELUXE_V5, 0x0200, "AM-0092", ByteArray(8), "1234")
        val activity = updateFromItsScreen(robot, ProgramID.AMBROGIO_L85_DELUXE_V5)

        waitFor(activity) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, app.getString(R.string.update_completed)) } != null }
        assertEquals(768, robot.applicationRevision)
        // the packet's display firmware (dis85.hex), written through the I2C bridge: the display runs that revision
        assertEquals(261, robot.display.applicationRevision)
        waitFor(activity) { runBlocking { garage.getRobotById(address) }!!.revision == 768 }
    }

    @Test
    fun theUpdateScreenRecreatedByTheSystemStaysOpenForItsRobot() {
        updateOf(Am2000Robot(ProgramID.AMBROGIO_L85_DELUXE_V5, 0x0200, "AM-0094", ByteArray(8), "1234"), ProgramID.AMBROGIO_L85_DELUXE_V5)
        val intent = Intent(app, UpdateActivity::class.java).putExtra(UpdateActivity.RobotIdKey, address)
        val screen = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup()

        screen.recreate() // as a rotation does

        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun anAm2000LineRobotWithALowBatteryIsNotUpdated() {
        // 24.0 V, below the board's 25.0 V threshold
        val robot = Am2000Robot(ProgramID.AMBROGIO_L85_DELUXE_V5, 0x0200, "AM-0093", ByteArray(8), "1234").apply { batteryMillivolts = 24000 }
        val update = updateOf(robot, ProgramID.AMBROGIO_L85_DELUXE_V5)

        update.update()

        update.status.await { it == DetectStatus.BATTERY_LOW.code }
        assertEquals(0x0200, robot.applicationRevision)
    }

    @Test
    fun anUpdateStopsOnARobotThatDoesNotAnswer() {
        // a 4.0, whose inductive charge board is optional
        val activity = updateFromItsScreen(RobotLink.Responder { _, _ -> null }, ProgramID.AMBROGIO_4_0_8040EL0)

        // the screen lists the model's boards while it asks the robot, an optional one marked so
        val inductive = { find(activity.window.decorView, app.getString(R.string.inductive_charge))?.parent as View? }
        waitFor(activity) { inductive() != null }
        assertEquals(listOf(app.getString(R.string.inductive_charge), app.getString(R.string.optional)), texts(inductive()!!))
        waitFor(activity) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, app.getString(R.string.ops)) } != null }
    }
}
