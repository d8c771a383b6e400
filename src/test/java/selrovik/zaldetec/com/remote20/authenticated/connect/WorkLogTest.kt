package selrovik.zaldetec.com.remote20.authenticated.connect

import android.Manifest
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import standin.await
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The robot's work log, read from its syslog over Bluetooth for a range of dates, as the work log screens ask. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRobotDevice::class])
class WorkLogTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:77"

    @After
    fun stop() {
        StandInRobots.clear()
        stopKoin()
    }

    @Test
    fun theWorkLogIsReadFromTheRobotsSyslogForADateRange() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", ByteArray(8), "L250", 1234)
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        // it charged ten days ago, worked two days ago, paused yesterday
        listOf(10 to 3, 2 to 5, 1 to 4).forEach { (daysAgo, state) ->
            robot.syslog.add(Syslog.State().apply {
                timestampArg = Robot4000Robot.tick(now - daysAgo * day)
                state_codeArg = state.toByte()
            })
        }
        StandInRobots.put(address, robot)
        val garage = GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        runBlocking { garage.addRobot(MowerFb(name = "Robot", btAddress = address, programId = ProgramID.AMBROGIO_7250EL0, password = "1234")) }
        val mower = GlobalContext.get().get<MowerViewModel>()
        mower.setMower(address)
        mower.mowerBindingModel.await { it != null }
        GlobalContext.get().get<BtClient>().permissionGranted() // as the robot page does
        mower.reconnect()
        mower.status.await { it == MowerConnectionStatus.READY }

        // the last three days, as the date range picker gives them
        mower.downloadSyslogData(now - 3 * day, now)

        val events = mower.syslogDoc.await { it != null }!!.events
        assertEquals(listOf(5, 4), events.sortedBy { it.timestamp }.map { it.state })
    }
}
