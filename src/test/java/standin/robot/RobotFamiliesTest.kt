package standin.robot

import android.app.Application
import android.os.Bundle
import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend as Backend4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import it.valsavik.ambrogiolibrary.robots.SignalSettings
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.robots.helper.Pdb5Impl
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.StatusNtfTableBackendV4
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager

/** The stand-in robots of each family, reached as the app reaches a robot: its Bluetooth SPP client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRobotDevice::class])
class RobotFamiliesTest {

    private val address = "00:11:22:33:44:66"
    private val uid = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)

    @After
    fun forget() = StandInRobots.clear()

    private fun connect(robot: RobotLink.Responder, service: Byte) = connectRobot(address, robot, service)

    @Test
    fun robot4000LoginTakesItsPinOnlyAndAPasswordChangeMovesIt() {
        val spp = connect(Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234), ClientService.BACKEND_SERVICE)

        assertEquals(1.toByte(), spp.command(Backend.Login(1234))!!.resultRep)
        assertEquals(0.toByte(), spp.command(Backend.Login(4321))!!.resultRep)
        assertTrue(PdbHelper(spp).changePassword("4321"))
        assertEquals(1.toByte(), spp.command(Backend.Login(4321))!!.resultRep)
        assertEquals(0.toByte(), spp.command(Backend.Login(1234))!!.resultRep)
    }

    @Test
    fun pdb5MiscSettingsWrittenAreReadBack() {
        val spp = connect(Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234), ClientService.BACKEND_SERVICE)

        assertTrue(Pdb5Impl.setSignalSettings(spp, true, 7, false))
        assertTrue(Pdb5Impl.setStationGap(spp, 30))

        assertEquals(SignalSettings(7, false, true), Pdb5Impl.getSignalSettings(spp))
        assertEquals(30.toByte(), spp.command(com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetMiscSettings())!!.settings_miscRep.station_gapArg)
    }

    @Test
    fun workUntilChangesTheStateWhichReachesASubscriberAsANotification() {
        val robot = Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234, backendVersion = 4)
        val spp = connect(robot, ClientService.BACKEND_SERVICE)
        val notifications = LinkedBlockingQueue<ProtocolObj.ProtocolNotification>()
        spp.addSubscription(NotificationRepository.NotificationListener { notifications.add(it) }, StatusNtfTableBackendV4())

        assertEquals(0xFF.toByte(), spp.command(Backend4.Workuntil(2, 18, 30))!!.okRep)

        assertEquals(listOf(2, 18, 30), robot.workUntil)
        val state = notifications.poll(5, TimeUnit.SECONDS) as Backend4.State
        assertEquals(4.toByte(), state.stateArg)
    }

    @Test
    fun theSyslogDownloadGetsTheStatesTheRobotWentThrough() {
        val spp = connect(Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0001", uid, "L250", 1234), ClientService.BACKEND_SERVICE)
        spp.command(Backend.Workuntil(1, 18, 30))
        spp.command(Backend.Home())
        var records: List<ProtocolObj.ProtocolNotification>? = null

        SyslogController(spp, 0L).report(object : SyslogController.OnSyslogController {
            override fun onCompleted(list: List<ProtocolObj.ProtocolNotification>) {
                records = list
            }

            override fun onError(message: String) = throw AssertionError(message)
        })

        assertEquals(listOf(4, 2), records!!.filterIsInstance<Syslog.State>().map { it.state_codeArg.toInt() })
        assertEquals(ClientService.BACKEND_SERVICE, spp.service)
    }

    @Test
    fun aRobotThatDoesNotAnswerGivesNoReply() {
        val spp = connect(RobotLink.Responder { _, _ -> null }, ClientService.BACKEND_SERVICE)

        assertNull(spp.command(Backend.Login(1234), 1))
    }

    @Test
    fun diyRobotAsksForItsDateTakesItWithItsPasswordOnlyThenDrives() {
        val robot = DiyRobot(ProgramID.DIY_M3_V1, 0x0105, "DIY-0001", uid, 1111)
        val spp = connect(robot, ClientService.REMOTE_SERVICE)

        assertEquals(DiyRobot.DATE_NOT_SET_CODE.toByte(), spp.command(RemoteDIY.Status(1111, 0))!!.code)
        assertEquals(0.toByte(), spp.command(RemoteDIY.DatetimeSet(2222, 1_700_000_000))!!.resultRep)
        assertEquals(1.toByte(), spp.command(RemoteDIY.DatetimeSet(1111, 1_700_000_000))!!.resultRep)

        val status = spp.command(RemoteDIY.Status(1111, 'S'.code.toByte()))!!
        assertEquals(2.toByte(), status.code)
        assertEquals(1_700_000_000, status.datetime)
        assertEquals(listOf('S'), robot.drive)
    }

    @Test
    fun am2000MenuValueSetThroughTheAppsMenuIsReadBack() {
        val spp = connect(Am2000Robot(ProgramID.AMBROGIO_L200_DELUXE, 0x0300, "L200-0001", uid, "1234"), ClientService.REMOTE_SERVICE)
        MenuManager.setClient(spp)

        assertTrue(MenuManager.menuEnter())
        val blade = MenuManager.menuDown(0)
        assertTrue(MenuManager.menuValueSet(blade, 55))
        val read = Bundle()
        assertTrue(MenuManager.menuValueGet(blade, read))

        assertEquals(55.toShort(), read.getShort("value"))
        assertTrue(MenuManager.menuExit())
    }
}
