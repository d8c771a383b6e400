package standin.robot

import android.Manifest
import it.valsavik.ambrogiolibrary.communication.bluetooth.BluetoothSPP
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Bluetooth SPP client, connected on [service] to [robot] put at [address] (tests add ShadowRobotDevice). */
fun connectRobot(address: String, robot: RobotLink.Responder, service: Byte): BluetoothSPP {
    StandInRobots.put(address, robot)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    val spp = BluetoothSPP(app)
    spp.setupService()
    spp.setDeviceTarget(false)
    spp.setService(service)
    spp.connect(address)
    val until = System.currentTimeMillis() + 5000
    while (!spp.isConnected && System.currentTimeMillis() < until) Thread.sleep(10)
    return spp
}
