package standin.robot;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.PipedInputStream;
import java.util.UUID;

/**
 * Robolectric's Bluetooth device whose RFCOMM sockets reach the stand-in robot registered for its
 * address (StandInRobots): the robot reads what the app writes and feeds what the app reads. Where no
 * robot has the address, connecting the socket fails.
 */
@Implements(BluetoothDevice.class)
public class ShadowRobotDevice extends ShadowBluetoothDevice {
    @RealObject
    private BluetoothDevice realDevice;

    /** A robot advertises a name, as the app's connection listeners expect. */
    @Implementation
    @Override
    protected String getName() {
        return "Robot " + realDevice.getAddress();
    }

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        super.createRfcommSocketToServiceRecord(uuid); // its permission check
        // a new socket for each connection (Robolectric's device hands out one socket for all, closed once used)
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        PipedInputStream fromApp = shadow.getOutputStreamSink();
        if (!StandInRobots.connect(realDevice.getAddress(), fromApp, shadow.getInputStreamFeeder())) {
            // no robot at that address: the connect fails as a real socket's does when nothing answers
            // (Robolectric's socket throws the exception set once it is closed)
            shadow.setConnectException(new IOException("read failed, socket might closed or timeout, read ret: -1"));
            socket.close();
        }
        return socket;
    }
}
