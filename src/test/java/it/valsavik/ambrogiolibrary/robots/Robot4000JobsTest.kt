package it.valsavik.ambrogiolibrary.robots

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Filesystem
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.SyslogServer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct as Pdb4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct as Pdb5
import it.valsavik.ambrogiolibrary.database.Firmware_DAO
import it.valsavik.ambrogiolibrary.programmers.BaseFirmwareManager
import it.valsavik.ambrogiolibrary.robots.controllers.SyslogController
import it.valsavik.ambrogiolibrary.robots.programmers.Am3000
import it.valsavik.ambrogiolibrary.robots.programmers.NautilusBrushlessProgrammer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config4
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.Config5
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.activeProfile
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.autoMode
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.setAutoManual
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.enableGpsWire
import it.valsavik.ambrogiolibrary.robots.programmers.config.r4000.gpsWire
import java.io.File
import it.valsavik.ambrogiolibrary.communication.CRC8
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.Frame
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import it.valsavik.ambrogiolibrary.robots.helper.BackendV2Impl
import it.valsavik.ambrogiolibrary.robots.helper.BackendV3Impl
import it.valsavik.ambrogiolibrary.robots.helper.BackendV4Impl
import it.valsavik.ambrogiolibrary.robots.helper.Pdb2Impl
import it.valsavik.ambrogiolibrary.robots.helper.Pdb3Impl
import it.valsavik.ambrogiolibrary.robots.helper.Pdb4Impl
import it.valsavik.ambrogiolibrary.robots.helper.Pdb5Impl
import it.valsavik.ambrogiolibrary.robots.interfaces.BackendMower
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend as Backend2
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs.Settings as Settings2
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.Factory as Factory3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Factory as Factory4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Factory as Factory5
import java.nio.ByteBuffer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** robot4000 jobs sent over the Bluetooth client to a robot that the test plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Robot4000JobsTest {

    private lateinit var spp: BluetoothSPP
    private lateinit var robotIn: InputStream
    private lateinit var robotOut: OutputStream

    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val socket = adapter.getRemoteDevice("00:11:22:33:44:55").createRfcommSocketToServiceRecord(BluetoothSPP.UUID_OTHER_DEVICE)
        robotIn = shadowOf(socket).outputStreamSink
        robotOut = shadowOf(socket).inputStreamFeeder
        spp = BluetoothSPP(app)
        spp.setupService()
        spp.setDeviceTarget(false)
        spp.setService(ClientService.BACKEND_SERVICE)
        spp.connect("00:11:22:33:44:55")
        val until = System.currentTimeMillis() + 5000
        while (!spp.isConnected && System.currentTimeMillis() < until) Thread.sleep(10)
    }

    /** One command as the robot reads it: SEQ | SRV | CODE | ARGS | CRC. */
    private fun readCommand(): ByteArray {
        val frame = Frame()
        while (true) frame.putc(robotIn.read().toByte())?.let { return Frame.unescape(it).toByteArray() }
    }

    private fun reply(command: ByteArray, vararg payload: Byte) {
        val crc = CRC8.calculate(command[0], command[1], payload)
        robotOut.write(Frame().encode(byteArrayOf(command[0], command[1], *payload, crc)))
        robotOut.flush()
    }

    private fun args(command: ByteArray) = command.copyOfRange(3, command.size - 1)

    @Test
    fun pdb5PasswordChangeRewritesTheMiscSettingsWithTheNewPin() {
        val stored = Settings.SettingsMisc().apply { pinArg = 1234; channelArg = 3; flags1Arg = 0x4000 }
        var written = Settings.SettingsMisc()
        val robot = Thread {
            val get = readCommand()
            assertEquals(Pdb.GetMiscSettings().encode()[0], get[2])
            reply(get, *stored.encode())
            val set = readCommand()
            assertEquals(Pdb.SetMiscSettings().encode()[0], set[2])
            written = Settings.SettingsMisc(args(set))
            reply(set, 1)
        }
        robot.start()

        assertTrue(Pdb5Impl.changePassword(spp, "4321"))
        robot.join()
        assertEquals(4321.toShort(), written.pinArg)
        stored.pinArg = 4321
        assertArrayEquals(stored.encode(), written.encode())
    }

    @Test
    fun pdb2PasswordChangeAcknowledgedByTheRobotSucceeds() {
        // the robot acknowledges SetMiscSettings with ok 0xFF, as setSignalChannel reads it
        serve { p -> when (p[0].toInt()) { 0x51 -> Settings2.SettingsMisc().encode(); 0x52 -> byteArrayOf(-1); else -> null } }
        assertTrue(Pdb2Impl.changePassword(spp, "4321"))
    }

    @Test
    fun aShorterFactorySerialLeavesNothingOfTheOldOne() {
        var factory: ProtocolObj = Factory3.FactoryV3()
        serve { p ->
            when (p[0].toInt()) {
                0x5C -> factory.encode()
                0x5D -> { factory.decode(p.copyOfRange(1, p.size)); byteArrayOf(1) }
                else -> null
            }
        }
        fun serial() = (factory.javaClass.getField("robot_serialArg").get(factory) as ByteBuffer).array()
        listOf<Pair<ProtocolObj, (String) -> Boolean>>(
            Factory3.FactoryV3() to { Pdb3Impl.setFactorySerial(spp, it) },
            Factory4.FactoryV4() to { Pdb4Impl.setFactorySerial(spp, it) },
            Factory5() to { Pdb5Impl.setFactorySerial(spp, it) },
        ).forEach { (stored, setSerial) ->
            factory = stored
            "R4000-0123456789".toByteArray().copyInto(serial())
            assertTrue(setSerial("R4000-7"))
            assertArrayEquals("R4000-7".toByteArray().copyOf(serial().size), serial())
        }
    }

    @Test
    fun rightWheelTestShowsTheRightWheelsStatus() {
        val left = Backend2.MotorStatus().apply { speedArg = 10 }
        val right = Backend2.MotorStatus().apply { speedArg = 90 }
        serve { p -> if (p[0].toInt() == 0x17) left.encode() + right.encode() else null }
        for (backend in listOf(BackendV2Impl(spp), BackendV3Impl(spp), BackendV4Impl(spp)))
            assertEquals(90, backend.pollMotor(BackendMower.MotorIndex.BACK_RIGHT, 90)!!.motorRpm)
    }

    @Test
    fun fileIsCreatedWrittenInChunksAndFlushed() {
        val content = ByteArray(200) { it.toByte() }
        val received = ByteArrayOutputStream()
        var name = ""
        val robot = Thread {
            val create = readCommand()
            assertEquals(Filesystem.CreateFile().encode()[0], create[2])
            name = String(args(create))
            reply(create, 0)
            repeat(2) {
                val write = readCommand()
                assertEquals(Filesystem.WriteFile().encode()[0], write[2])
                received.write(args(write))
                reply(write, 0)
            }
            val flush = readCommand()
            assertEquals(Filesystem.FlushFile().encode()[0], flush[2])
            reply(flush, 0)
        }
        robot.start()

        val ok = runBlocking { FilesystemUtils.writeFile(spp, "update.bin", content.size, ByteArrayInputStream(content)) }
        robot.join()
        assertTrue(ok)
        assertEquals("UPDATE.BIN\u0000\u0000", name)
        assertArrayEquals(content, received.toByteArray())
    }

    /** The robot answering every command with answer(payload) until the test ends. */
    private fun serve(answer: (ByteArray) -> ByteArray?) = Thread {
        while (true) {
            val command = readCommand()
            answer(command.copyOfRange(2, command.size - 1))?.let { reply(command, *it) }
        }
    }.apply { isDaemon = true; start() }

    private fun ProtocolObj.field(name: String) = javaClass.getField(name).get(this) as ProtocolObj

    private fun ProtocolObj.item(name: String, index: Byte) =
        (field(name) as ProtocolObj.ProtocolArray<*>).getItem(index.toInt()) as ProtocolObj

    /** A robot keeping its PDB (v4 or v5) in pdb: the Get commands read it, the Set commands write it. */
    private fun pdbRobot(pdb: ProtocolObj): (ByteArray) -> ByteArray? = { payload ->
        val a = payload.copyOfRange(1, payload.size)
        val settings = pdb.field("settingsArg")
        fun store(target: ProtocolObj, from: Int): ByteArray {
            target.decode(a.copyOfRange(from, a.size))
            return byteArrayOf(1)
        }
        when (payload[0].toInt()) {
            0x50 -> byteArrayOf(0, 5)
            0x1A -> byteArrayOf(0, 0)
            0x51 -> settings.field("miscArg").encode()
            0x52 -> store(settings.field("miscArg"), 0)
            0x53 -> byteArrayOf(a[0]) + settings.item("areasArg", a[0]).encode()
            0x54 -> store(settings.item("areasArg", a[0]), 1)
            0x55 -> byteArrayOf(a[0]) + settings.item("profilesArg", a[0]).field("robotArg").encode()
            0x56 -> store(settings.item("profilesArg", a[0]).field("robotArg"), 1)
            0x57 -> byteArrayOf(a[0], a[1]) + settings.item("profilesArg", a[0]).item("weekArg", a[1]).encode()
            0x58 -> store(settings.item("profilesArg", a[0]).item("weekArg", a[1]), 2)
            0x59 -> pdb.field("statisticsArg").field("miscArg").encode()
            0x5A -> pdb.field("statisticsArg").field("coverageArg").encode()
            0x5B -> pdb.field("machineArg").encode()
            0x5C -> pdb.field("factoryArg").encode()
            else -> null
        }
    }

    /** Reads the config from the robot, checks it holds the robot's bytes, changes it and writes it back. */
    private fun readChangeWrite(robotPdb: ProtocolObj, config: GenericConfig.Robot4000Generic<*>, change: () -> Unit) {
        serve(pdbRobot(robotPdb))
        assertTrue(config.fromRobot(spp))
        robotPdb.javaClass.getField("versionArg").set(robotPdb, 5.toShort())
        assertArrayEquals(robotPdb.encode(), config.encode())
        assertEquals(2.toByte(), (config.config["language"] as ConfigDefs.ByteItem).value)

        change()
        assertTrue(config.toRobot(spp))
        assertArrayEquals(config.encode(), robotPdb.encode())
    }

    @Test
    fun config4IsReadFromTheRobotChangedAndWrittenBack() {
        val robot = Pdb4.Pdb().apply {
            settingsArg.miscArg.languageArg = 2
            settingsArg.areasArg.getItem(3).distanceArg = 120
            settingsArg.profilesArg.getItem(1).weekArg.getItem(2).cyclesArg.getItem(0).starthArg = 9
            factoryArg.robot_serialArg.put("R4000-1".toByteArray()).rewind()
        }
        val config = Config4()
        readChangeWrite(robot, config) {
            assertEquals(9.toByte(), config.getCycle(1, 2, 0).starthArg)
            assertEquals("R4000-1", config.config["factory_serial"]!!.toHuman(null, 0))
            config.activeProfile = 2
            config.settings.enableGpsWire()
            config.getArea(3).distanceArg = 200
        }
        assertEquals(2.toByte(), robot.settingsArg.miscArg.active_profileArg)
        assertEquals(200.toShort(), robot.settingsArg.areasArg.getItem(3).distanceArg)
        assertTrue(robot.gpsWire)
    }

    @Test
    fun config5IsReadFromTheRobotChangedAndWrittenBack() {
        val robot = Pdb5.Pdb().apply {
            settingsArg.miscArg.languageArg = 2
            settingsArg.profilesArg.getItem(2).robotArg.blade_heightArg = 40
        }
        val config = Config5()
        readChangeWrite(robot, config) {
            config.settings.settingsArg.profilesArg.getItem(2).robotArg.blade_heightArg = 55
            config.activeProfile = 1
        }
        assertEquals(55.toShort(), robot.settingsArg.profilesArg.getItem(2).robotArg.blade_heightArg)
        assertEquals(1.toByte(), robot.settingsArg.miscArg.active_profileArg)
    }

    @Test
    fun aModeSwitchTheRobotRefusesKeepsTheModeItHad() {
        serve { p -> if (p[0].toInt() == 0x52) byteArrayOf(0) else null }
        val config4 = Config4()
        assertFalse(config4.setAutoManual(false, spp))
        assertTrue(config4.autoMode)
        val config5 = Config5()
        assertFalse(config5.setAutoManual(false, spp))
        assertTrue(config5.autoMode)
    }

    private fun notify(code: Int, notification: ProtocolObj) {
        val payload = byteArrayOf(code.toByte()) + notification.encode()
        robotOut.write(Frame().encode(byteArrayOf(0x7F, 0x70, *payload, CRC8.calculate(0x7F, 0x70, payload))))
        robotOut.flush()
    }

    @Test
    fun syslogControllerCollectsTheStreamedRecordsOfTheRange() {
        Thread {
            val request = readCommand()
            assertEquals(0x70.toByte(), request[1])
            assertArrayEquals(SyslogController.Request(10, 20).encode(), request.copyOfRange(2, request.size - 1))
            reply(request, 1)
            Thread.sleep(200)
            notify(34, Syslog.Datetime().apply { datetimeArg = 15 })
            notify(111, Syslog.BleTag().apply { rssiArg = -40 })
            notify(7, SyslogServer.EndOfStream())
        }.apply { isDaemon = true; start() }

        var collected: List<ProtocolObj.ProtocolNotification> = emptyList()
        val controller = SyslogController(spp, 946684810000L, 946684820000L)
        controller.report(object : SyslogController.OnSyslogController {
            override fun onCompleted(records: List<ProtocolObj.ProtocolNotification>) { collected = records }
            override fun onError(message: String) = throw AssertionError(message)
        })
        assertEquals(1, collected.size)
        assertEquals(15, (collected[0] as Syslog.Datetime).datetimeArg)
        assertEquals(2, controller.notifications.size)
        assertEquals(ClientService.BACKEND_SERVICE, spp.service)
    }

    @Test
    fun firmwareIsWrittenPageByPageWhileTheBoardAcknowledges() {
        val data = ByteArray(32) { (it + 1).toByte() }
        fun record(address: Int, bytes: ByteArray): String {
            val body = byteArrayOf((bytes.size + 3).toByte(), (address shr 8).toByte(), address.toByte()) + bytes
            val checksum = body.sumOf { it.toInt() and 0xFF }.inv() and 0xFF
            return "S1" + (body + checksum.toByte()).joinToString("") { "%02X".format(it) }
        }
        val image = listOf(record(0x1000, data.copyOf(16)), record(0x1010, data.copyOfRange(16, 32)), "S9031000EC").joinToString("\n")
        val manager = object : BaseFirmwareManager(RuntimeEnvironment.getApplication()) {
            override fun _load(fileName: String) = ByteArrayInputStream(image.toByteArray())
            override fun absolutePath(fileName: String) = File(fileName)
        }
        val writes = mutableListOf<ByteArray>()
        serve { payload -> writes += payload; byteArrayOf(1) }

        assertTrue(Am3000(spp, manager, null, Firmware_DAO("am3000.mot", 1, 0)).program())
        assertEquals(1, writes.size)
        assertEquals(0x24.toByte(), writes[0][0])
        assertArrayEquals(byteArrayOf(0, 0, 0x10, 0) + data + ByteArray(96) { -1 }, writes[0].copyOfRange(1, writes[0].size))
    }

    @Test
    fun brushlessAutodetectEndsWhenAMotorBoardNeverTakesTheSelect() {
        // the bridge answers polls and runs its kernel (0xC3, variant 1) but refuses every select
        serve { p -> when (p[0].toInt()) { 0x20 -> byteArrayOf(-1); 0x27 -> Boot.Version().apply { idRep = 0xC3010001.toInt() }.encodeReply(); 0x30 -> byteArrayOf(0); else -> null } }
        val manager = object : BaseFirmwareManager(RuntimeEnvironment.getApplication()) {
            override fun _load(fileName: String) = ByteArrayInputStream(ByteArray(0))
            override fun _loadKernel(fileName: String) = ByteArrayInputStream(ByteArray(0))
            override fun absolutePath(fileName: String) = File(fileName)
        }
        var detected: Boolean? = null
        val run = Thread { detected = NautilusBrushlessProgrammer(spp, manager).autodetect() }.apply { isDaemon = true; start() }
        run.join(30_000)
        assertEquals(false, detected)
    }
}
