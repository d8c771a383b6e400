package selrovik.zaldetec.com.remote20.maps

import com.google.android.gms.maps.model.LatLng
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

/** Maps: a keep-out zone drawn on the tracker's map reaches the robot through the portal once it has a time. */
@RunWith(RobolectricTestRunner::class)
class MapsJobsTest {

    @Before
    fun start() {
        StandInServers.start()
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user-1", "user-1") // as the sign-in does
    }

    @After
    fun stop() {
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
}
