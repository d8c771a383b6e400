/*
 * Callbacks through which a Client reports connecting, connected with name and address, failed and
 * disconnected events.
 */
package it.valsavik.ambrogiocore.library.communication;

public interface ConnectionListener {
    public void onDeviceConnecting();
    public void onDeviceConnected(String name, String address);
    public void onDeviceConnectionFailed();
    public void onDeviceDisconnected();
}
