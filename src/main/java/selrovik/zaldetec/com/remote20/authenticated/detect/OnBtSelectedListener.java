package selrovik.zaldetec.com.remote20.authenticated.detect;

import android.bluetooth.BluetoothDevice;

/**
 * Define listener for view -> model communication
 */
public interface OnBtSelectedListener {
    void onBtSelected(BluetoothDevice device, int btPosition);
}
