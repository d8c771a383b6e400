package it.valsavik.ambrogiolibrary.communication;

/**
 * Each callback is sent to every registered listener, once per event.
 */
public interface ConnectionListener {
    void onDeviceConnecting();
    void onDeviceConnected(String name, String address);
    void onDeviceConnectionFailed();
    void onDeviceDisconnected();
}
