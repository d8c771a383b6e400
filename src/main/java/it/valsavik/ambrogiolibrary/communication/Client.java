package it.valsavik.ambrogiolibrary.communication;

import java.util.ArrayList;
import java.util.List;

/**
 * A protocol client (ClientService) on a transport that connects to one device and tells its
 * connection listeners what happens to the connection.
 */
public abstract class Client extends ClientService {

    protected final List<ConnectionListener> mConnectionListeners = new ArrayList<>();

    /**
     * Adding the same listener twice has no effect, so each listener gets one call per event.
     */
    public synchronized void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(ConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    public synchronized void removeAllListener() {
        mConnectionListeners.clear();
    }

    private synchronized List<ConnectionListener> listeners() {
        return new ArrayList<>(mConnectionListeners);
    }

    protected void notifyDeviceConnecting() {
        for (ConnectionListener l : listeners()) l.onDeviceConnecting();
    }

    protected void notifyDeviceConnected(String name, String address) {
        for (ConnectionListener l : listeners()) l.onDeviceConnected(name, address);
    }

    protected void notifyDeviceConnectionFailed() {
        for (ConnectionListener l : listeners()) l.onDeviceConnectionFailed();
    }

    protected void notifyDeviceDisconnected() {
        for (ConnectionListener l : listeners()) l.onDeviceDisconnected();
    }

    public abstract void connect(String address);

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract String getConnectedDeviceName();

    public abstract String getConnectedDeviceAddress();

    /**
     * The 6-byte id this client gives the robot to pair with it.
     */
    public abstract byte[] getUUID();
}
