package it.valsavik.ambrogiolibrary.robots.helper

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings
import it.valsavik.ambrogiolibrary.communication.CRC8
import it.valsavik.ambrogiolibrary.communication.ClientService
import it.valsavik.ambrogiolibrary.communication.Frame
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pdb5 password change, sent over the Bluetooth client to a robot played by the test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pdb5ImplTest {

    @Test
    fun changePasswordRewritesTheMiscSettingsWithTheNewPin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val socket = adapter.getRemoteDevice("00:11:22:33:44:55").createRfcommSocketToServiceRecord(BluetoothSPP.UUID_OTHER_DEVICE)
        val robotIn = shadowOf(socket).outputStreamSink
        val robotOut = shadowOf(socket).inputStreamFeeder
        val spp = BluetoothSPP(app)
        spp.setupService()
        spp.setDeviceTarget(false)
        spp.setService(ClientService.BACKEND_SERVICE)
        spp.connect("00:11:22:33:44:55")
        val until = System.currentTimeMillis() + 5000
        while (!spp.isConnected && System.currentTimeMillis() < until) Thread.sleep(10)

        fun readCommand(): ByteArray {
            val frame = Frame()
            while (true) frame.putc(robotIn.read().toByte())?.let { return Frame.unescape(it).toByteArray() }
        }
        fun reply(command: ByteArray, payload: ByteArray) {
            val crc = CRC8.calculate(command[0], command[1], payload)
            robotOut.write(Frame().encode(byteArrayOf(command[0], command[1], *payload, crc)))
            robotOut.flush()
        }
        val stored = Settings.SettingsMisc().apply { pinArg = 1234; channelArg = 3; flags1Arg = 0x4000 }
        var written = Settings.SettingsMisc()
        val robot = Thread {
            val get = readCommand()
            assertEquals(Pdb.GetMiscSettings().encode()[0], get[2])
            reply(get, stored.encode())
            val set = readCommand()
            assertEquals(Pdb.SetMiscSettings().encode()[0], set[2])
            written = Settings.SettingsMisc(set.copyOfRange(3, set.size - 1))
            reply(set, byteArrayOf(1))
        }
        robot.start()

        assertTrue(Pdb5Impl.changePassword(spp, "4321"))
        robot.join()
        assertEquals(4321.toShort(), written.pinArg)
        stored.pinArg = 4321
        assertArrayEquals(stored.encode(), written.encode())
    }
}
