package standin.robot;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * Robolectric's Bluetooth adapter whose discovery finds the stand-in robots within range (StandInRobots): it
 * broadcasts its start, each robot found and its end, as the adapter does.
 */
@Implements(BluetoothAdapter.class)
public class ShadowRobotAdapter extends ShadowBluetoothAdapter {
    @RealObject
    private BluetoothAdapter realAdapter;

    @Implementation
    @Override
    protected boolean startDiscovery() {
        super.startDiscovery();
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        for (String address : StandInRobots.addresses()) {
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, realAdapter.getRemoteDevice(address)));
        }
        cancelDiscovery();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        return true;
    }
}
