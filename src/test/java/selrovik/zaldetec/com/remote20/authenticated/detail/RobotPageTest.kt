package selrovik.zaldetec.com.remote20.authenticated.detail

import android.view.View
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.click
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.robotPage
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.shown
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import standin.StandInServers
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot page opened from the launcher's garage, on a stand-in robot4000 over Bluetooth. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowRobotDevice::class])
class RobotPageTest {

    private val address = "00:11:22:33:44:10"
    private val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0010", byteArrayOf(1, 2, 3), "L250", 1234)

    @Before
    fun servers() {
        StandInServers.start()
        StandInRobots.put(address, robot)
    }

    private lateinit var activity: MainActivity

    @After
    fun stop() {
        if (::activity.isInitialized) activity.viewModelStore.clear() // its view models disconnect the robot
        StandInRobots.clear()
        StandInServers.stop()
        stopKoin()
        PresfManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The robot page of the garage robot (its stored PIN [pin]), its connect button tapped. */
    private fun connected(pin: String, until: MowerConnectionStatus): MainActivity {
        activity = robotPage(MowerFb("Lawn", "R4K-0010", address, "robot", pin, ProgramID.AMBROGIO_7250EL0))
        activity.findViewById<View>(R.id.connect_btn).performClick()
        waitFor(activity) { activity.getViewModel<MowerViewModel>().status.value == until }
        return activity
    }

    @Test
    fun aWrongStoredPinAsksForThePinAndTheRightOneIsKept() {
        val activity = connected("4321", MowerConnectionStatus.ROBOT_NEED_AUTHENTICATION)
        waitFor(activity) { shown(it)!!.childFragmentManager.findFragmentByTag(AuthDialog::class.java.canonicalName)?.view != null }

        "1234".forEach { click(activity, it.toString()) }
        click(activity, activity.getString(android.R.string.ok))

        val mower = activity.getViewModel<MowerViewModel>()
        waitFor(activity) { mower.status.value == MowerConnectionStatus.READY }
        assertEquals("1234", runBlocking { mower.garageRepo.getMower(address) }!!.password)
    }
}
