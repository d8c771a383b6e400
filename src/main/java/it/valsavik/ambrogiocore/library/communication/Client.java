/*
 * Keeps a list of ConnectionListener objects and sends connection events to them, while subclasses
 * supply connect, disconnect and the device queries. Listeners are called in the order they were
 * added, on whichever thread calls the notify method.
 */
package it.valsavik.ambrogiocore.library.communication;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class Client extends Service {
    /**
     * An ArrayList iterator walks this list, so adding or removing a listener inside a callback
     * during a notify pass throws ConcurrentModificationException.
     */
    protected List<ConnectionListener> mConnectionListeners = new ArrayList<ConnectionListener>();

    public void addConnectionListener(ConnectionListener listener) {
        // Duplicates are detected with equals(), so registering the same listener twice still
        // gives one callback per event.
        if( !mConnectionListeners.contains(listener) ) {
            mConnectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        mConnectionListeners.remove(listener);
    }

    public void notifyDeviceConnected(String name, String address) {
        for(ConnectionListener l: mConnectionListeners) {
            l.onDeviceConnected(name, address);
        }
    }

    public void notifyDeviceConnectionFailed() {
        for(ConnectionListener l: mConnectionListeners) {
            l.onDeviceConnectionFailed();
        }
    }

    public void notifyDeviceConnecting() {
        for(ConnectionListener l: mConnectionListeners) {
            l.onDeviceConnecting();
        }
    }

    public void notifyDeviceDisconnected() {
        for(ConnectionListener l: mConnectionListeners) {
            l.onDeviceDisconnected();
        }
    }

    public abstract void connect(String address);
    public abstract void disconnect();
    public abstract boolean isConnected();

    public abstract String getConnectedDeviceName();
    public abstract String getConnectedDeviceAddress();
    public abstract ByteBuffer getUUID();

    @Deprecated
    public String getAddress() {
        return getConnectedDeviceAddress();
    }
}
