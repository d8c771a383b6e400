package it.valsavik.ambrogiocore.library.communication.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;

import it.valsavik.ambrogiocore.library.communication.Client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serial Port Profile client: an RFCOMM socket to the robot; a reading thread hands what arrives
 * to the protocol decoder (processData), and send writes the frames.
 */
@SuppressLint("MissingPermission")
public class BluetoothSPP extends Client {

    /** The Serial Port Profile service, which the robots offer. */
    public static final UUID UUID_OTHER_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The service an app offers when the other end is an Android device. */
    public static final UUID UUID_ANDROID_DEVICE = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    private static final String PREFERENCES = "bluetooth_spp";
    private static final String UUID_KEY = "client_uuid";
    private static final int UUID_LEN = 6;

    private final Context context;
    private final BluetoothAdapter adapter;
    private UUID serviceUuid = UUID_OTHER_DEVICE;
    private volatile BluetoothSocket socket;
    private volatile OutputStream output;
    private volatile boolean connected;
    private volatile Thread connecting;
    private String deviceName;
    private String deviceAddress;

    public BluetoothSPP(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    /** Readies the connection; runs before connect. */
    public void setupService() {
        disconnect();
    }

    public void setDeviceTarget(boolean isAndroid) {
        serviceUuid = isAndroid ? UUID_ANDROID_DEVICE : UUID_OTHER_DEVICE;
    }

    public boolean isBluetoothAvailable() {
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public boolean enable() {
        return adapter != null && adapter.enable();
    }

    @SuppressWarnings("deprecation")
    public boolean disable() {
        return adapter != null && adapter.disable();
    }

    /** Opens the socket on a new thread; the listeners hear how it went. */
    @Override
    public void connect(final String address) {
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyDeviceConnectionFailed();
            return;
        }
        disconnect();
        notifyDeviceConnecting();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                open(adapter.getRemoteDevice(address));
            }
        }, "BluetoothSPP-connect");
        synchronized (this) {
            connecting = t;
        }
        t.start();
    }

    private void open(BluetoothDevice device) {
        BluetoothSocket s = null;
        try {
            adapter.cancelDiscovery();
            s = device.createRfcommSocketToServiceRecord(serviceUuid);
            s.connect();
            final InputStream input = s.getInputStream();
            synchronized (this) {
                if (connecting != Thread.currentThread()) {
                    close(s);
                    return;
                }
                connecting = null;
                socket = s;
                output = s.getOutputStream();
                deviceName = device.getName();
                deviceAddress = device.getAddress();
                connected = true;
            }
            // The listeners may talk to the robot at once, so the replies are read on a thread
            // of their own.
            final BluetoothSocket open = s;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    read(open, input);
                }
            }, "BluetoothSPP-read").start();
            notifyDeviceConnected(deviceName, deviceAddress);
        } catch (IOException e) {
            e.printStackTrace();
            close(s);
            if (connecting == Thread.currentThread()) {
                notifyDeviceConnectionFailed();
            }
        }
    }

    private void read(BluetoothSocket s, InputStream input) {
        byte[] buffer = new byte[1024];
        try {
            int n;
            while ((n = input.read(buffer)) > 0) {
                List<Byte> data = new ArrayList<Byte>(n);
                for (int i = 0; i < n; i++) {
                    data.add(buffer[i]);
                }
                processData(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean wasOpen;
        synchronized (this) {
            wasOpen = socket == s;
            if (wasOpen) {
                socket = null;
                output = null;
                connected = false;
            }
        }
        close(s);
        if (wasOpen) {
            notifyDeviceDisconnected();
        }
    }

    @Override
    public void disconnect() {
        BluetoothSocket s;
        synchronized (this) {
            connecting = null;
            s = socket;
            socket = null;
            output = null;
            connected = false;
        }
        if (s != null) {
            close(s);
            notifyDeviceDisconnected();
        }
    }

    private static void close(BluetoothSocket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public String getConnectedDeviceName() {
        return connected ? deviceName : null;
    }

    @Override
    public String getConnectedDeviceAddress() {
        return connected ? deviceAddress : null;
    }

    /** Six random bytes made on first use and kept in the app's preferences. */
    @Override
    public ByteBuffer getUUID() {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String hex = prefs.getString(UUID_KEY, null);
        byte[] uuid = new byte[UUID_LEN];
        if (hex == null || hex.length() != 2 * UUID_LEN) {
            new SecureRandom().nextBytes(uuid);
            StringBuilder sb = new StringBuilder();
            for (byte b : uuid) {
                sb.append(String.format("%02X", b));
            }
            prefs.edit().putString(UUID_KEY, sb.toString()).apply();
        } else {
            for (int i = 0; i < UUID_LEN; i++) {
                uuid[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        }
        return ByteBuffer.wrap(uuid);
    }

    /** Writes on the open connection; without one nothing is sent and the command times out. */
    @Override
    public void send(byte[] data) {
        OutputStream out = output;
        if (out == null) {
            return;
        }
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
