package it.valsavik.ambrogiolibrary.communication

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A command sent by the Bluetooth SPP client over Robolectric's RFCOMM socket, the test playing
 * the robot on the socket's other end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothSPPTest {

    private val address = "00:11:22:33:44:55"
    private lateinit var spp: BluetoothSPP
    private lateinit var robotIn: InputStream
    private lateinit var robotOut: OutputStream

    @Before
    fun connect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Robolectric hands out one socket for every RFCOMM request
        val socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(BluetoothSPP.UUID_OTHER_DEVICE)
        robotIn = shadowOf(socket).outputStreamSink
        robotOut = shadowOf(socket).inputStreamFeeder

        spp = BluetoothSPP(app)
        spp.setupService()
        spp.setDeviceTarget(false)
        spp.setService(ClientService.BOOT_SERVICE)
        spp.connect(address)
        val until = System.currentTimeMillis() + 5000
        while (!spp.isConnected && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(spp.isConnected)
        assertEquals(address, spp.connectedDeviceAddress)
    }

    /** Reads one framed command and returns it unescaped: SEQ | SRV | PAYLOAD | CRC. */
    private fun readCommand(): ByteArray {
        val frame = Frame()
        while (true) {
            val packet = frame.putc(robotIn.read().toByte())
            if (packet != null) return Frame.unescape(packet).toByteArray()
        }
    }

    private fun reply(seq: Byte, srv: Byte, payload: ByteArray, crcDelta: Int = 0) {
        val crc = (CRC8.calculate(seq, srv, payload) + crcDelta).toByte()
        robotOut.write(Frame().encode(byteArrayOf(seq, srv, *payload, crc)))
        robotOut.flush()
    }

    @Test
    fun commandTakesTheFramedReplyAndSkipsABadCrc() {
        val robot = Thread {
            val command = readCommand()
            assertTrue(CRC8.check(command))
            assertEquals(0x27.toByte(), command[2])
            reply(command[0], command[1], ByteBuffer.allocate(4).putInt(0x11111111).array(), crcDelta = 1)
            reply(command[0], command[1], ByteBuffer.allocate(4).putInt(0x12000102).array())
        }
        robot.start()

        val version = spp.command(Boot.Version(), 1)

        robot.join()
        assertEquals(0x12000102, version!!.idRep)
    }

    @Test
    fun replyWithBadCrcOnlyGivesNoAnswer() {
        val robot = Thread {
            val command = readCommand()
            reply(command[0], command[1], ByteBuffer.allocate(4).putInt(0x12000102).array(), crcDelta = 1)
        }
        robot.start()

        assertNull(spp.command(Boot.Version(), 1))
        robot.join()
    }
}
