package selrovik.zaldetec.com.remote20.arch.ui.update

import android.Manifest
import com.google.firebase.database.FirebaseDatabase
import com.valdalor.mowercontrollerlibrary.mower.profile.ProfileRepository
import it.valsavik.ambrogiolibrary.communication.BtClient
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateViewModel.DetectStatus
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.await
import standin.robot.RobotLink
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/** The firmware update of a robot in the garage, over Bluetooth to the stand-in robot at its address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowRobotDevice::class])
class RobotUpdateTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:66"

    @After
    fun clear() = StandInRobots.clear()

    /** The update screen's view model, as its Koin definition builds it, for the garage robot at [address]. */
    private fun updateOf(robot: RobotLink.Responder): UpdateViewModel {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        StandInRobots.put(address, robot)
        val garage = FirebaseGarageRepo(FirebaseDatabase.getInstance(), "garage")
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        runBlocking { garage.addRobot(MowerFb(name = "Robot", btAddress = address, programId = 92)) }
        val update = UpdateViewModel(app, BtClient(app, "", null), Executors.newSingleThreadExecutor(),
            ProfileRepository(ProfileDbHelper.initialize(app, 1)), garage, FirmwareManager(app, "firmware"))
        update.setRobotId(address)
        update.mowerLive.await { it != null }
        return update
    }

    @Test
    fun anUpdateStopsOnARobotThatDoesNotAnswer() {
        val update = updateOf(RobotLink.Responder { _, _ -> null })

        update.update()

        update.status.await { it == DetectStatus.DETECT_ERROR.code }
    }
}
