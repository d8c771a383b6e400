package selrovik.zaldetec.com.remote20.navigation.mower

import android.Manifest
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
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
import selrovik.zaldetec.com.remote20.bindingmodels.AppBackendMowerStatus
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.await
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/**
 * A garage robot that does not answer, opened over Bluetooth through the activity's MowerViewModel from the app's Koin
 * definitions, as the robot page, the command sheets and the drive screen call it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRobotDevice::class])
class MowerJobsTest {

    private val address = "00:11:22:33:44:10"

    @After
    fun stop() {
        StandInRobots.clear()
        stopKoin()
    }

    /** The robot page's view model for the garage robot at [address] (its stored PIN [pin]), once it has connected. */
    private fun open(responder: RobotLink.Responder, pin: String, until: MowerConnectionStatus): MowerViewModel {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        ProfileDbHelper.initialize(app, 1)
        StandInRobots.put(address, responder)
        val repo = GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { repo.initGarage("robot-user") }
        repo.garage.await { it != null }
        runBlocking { repo.addRobot(MowerFb(name = "Lawn", btAddress = address, programId = ProgramID.AMBROGIO_7250EL0, password = pin)) }
        val mower = GlobalContext.get().get<MowerViewModel>()
        mower.setMower(address)
        mower.mowerBindingModel.await { it != null }
        // the robot page's Bluetooth permission granted
        mower.btClient.permissionGranted()
        mower.reconnect()
        mower.status.await { it == until }
        return mower
    }

    @Test
    fun aRobotThatDoesNotAnswer() {
        open(RobotLink.Responder { _, _ -> null }, "1234", MowerConnectionStatus.NO_REPLY)
    }

    @Test
    fun aViewModelLeftAfterAFailedConnectionHearsNoLaterOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val mower = GlobalContext.get().get<MowerViewModel>()
        mower.btClient.permissionGranted()
        // no robot at the address: the connection fails; the view model then left as onCleared leaves it
        mower.connectWith(address)
        mower.connectionStatus.await { it is ConnectionStatus.ConnectionFailed }
        mower.disconnectClient()
        // the shared client connected later, for another screen
        StandInRobots.put(address, RobotLink.Responder { _, _ -> null })
        mower.btClient.connect()
        val channel = mower.btClient.communicationChannel!!
        val from = System.currentTimeMillis()
        mower.connectionStatus.await { channel.isConnected && System.currentTimeMillis() - from > 500 }
        assertEquals(ConnectionStatus.Disconnected, mower.connectionStatus.value)
    }

    @Test
    fun aSecondFailWithAnotherCodeShowsThatCode() {
        val status = AppBackendMowerStatus(RuntimeEnvironment.getApplication(), 0)
        val mower = MowerBindingModel(null)
        for (code in listOf(3, 5)) status.updateFail(mower, Backend.Fail().apply { error_codeArg = code.toShort() })
        assertEquals(5, (status.status as UiMowerStatus.UiError).errorCode)
    }
}
