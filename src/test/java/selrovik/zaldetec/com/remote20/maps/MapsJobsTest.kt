package selrovik.zaldetec.com.remote20.maps

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.model.LatLng
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceSetupFragment
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.IotPortal
import standin.StandInMap
import standin.StandInServers
import standin.await

/**
 * Maps: a keep-out zone drawn on the tracker's map reaches the robot through the portal; the
 * geofence setup page sets the robot's geofence alarm over Bluetooth.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRobotDevice::class])
class MapsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInServers.start()
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user-1", "user-1") // as the sign-in does
    }

    @After
    fun stop() {
        StandInRobots.clear()
        stopKoin()
        StandInServers.stop()
    }

    @Test
    fun aKeepOutZoneIsSentOnceItHasATime() {
        val robot = IotPortal.robot("111")
        val tracker = GlobalContext.get().get<TrackerViewModel>()
        val map = StandInMap()
        tracker.setMap(map.map)
        tracker.switchMode(TrackerViewModel.TrackerMode.KEEP_OUT_MODE)
        tracker.addKeepOutButton()
        tracker.userHelpDone()
        map.tap(LatLng(45.5, 9.25))
        tracker.updateRadius(3f)
        val mower = MowerBindingModel(MowerFb(name = "Lawn", imei = "111"))

        tracker.sendKeepOut(mower)
        assertEquals(R.string.please_set_time_first, tracker.snackbarMessage.value!!.getContentIfNotHandled())
        assertNull(robot.methods["keep_out_0"])

        tracker.setKeepOutTime(10, 30)
        tracker.sendKeepOut(mower)
        tracker.commandStatus.await { it?.keepValue() == TrackerViewModel.CommandStatus.DONE }
        val point = robot.methods["keep_out_0"] as Map<*, *>
        assertEquals(listOf(45.5, 9.25, 6.0, 10.0, 30.0), listOf("latitude", "longitude", "radius", "hh", "mm").map { point[it].toString().toDouble() })
    }

    @Test
    fun theGeofenceSetupPageSetsTheRobotsGeofenceAlarm() {
        val address = "00:11:22:33:44:77"
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", byteArrayOf(1, 2, 3, 4, 5, 6, 7, 9), "L250", 1234)
        StandInRobots.put(address, robot)
        ProfileDbHelper.initialize(app, 1)
        val garage = GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        val mower = MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234", btAddress = address)
        runBlocking { garage.addRobot(mower) }
        // the activity's MowerViewModel, connected as the robot page connects it
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mowerViewModel = activity.getViewModel<MowerViewModel>()
        mowerViewModel.setMower(address)
        mowerViewModel.mowerBindingModel.await { it != null }
        mowerViewModel.reconnect()
        mowerViewModel.status.await { it == MowerConnectionStatus.READY }

        // what the geofence map's presenter opens once the radius is confirmed
        val page = GeoFenceSetupFragment.newInstance(mower, 500.0, object : GeoFenceSetupFragment.OnGeoFenceListener {
            override fun onGeoFenceCompleted() {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        mowerViewModel.commandStatus.await { it == CommandResult.SUCCESS }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.geofence_succ), page.viewDataBinding.label.text.toString())
        assertEquals(500.toShort(), (robot.struct("GetMiscSettings") as Settings.SettingsMisc).geofence_radiusArg)
    }
}
