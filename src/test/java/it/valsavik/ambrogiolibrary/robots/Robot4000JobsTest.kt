package it.valsavik.ambrogiolibrary.robots

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Filesystem
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.communication.CRC8
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.Frame
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import it.valsavik.ambrogiolibrary.robots.helper.Pdb5Impl
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
}
