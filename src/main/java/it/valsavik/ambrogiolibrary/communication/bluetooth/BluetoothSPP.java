package it.valsavik.ambrogiolibrary.communication.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;

import it.valsavik.ambrogiolibrary.communication.Client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serial Port Profile client: an RFCOMM socket to the robot, whose input is handed to the protocol
 * decoder (processData) by a reading thread and whose output carries the frames sent.
 */
@SuppressLint("MissingPermission")
public class BluetoothSPP extends Client {

    /** The Serial Port Profile service, which the robots offer. */
    public static final UUID UUID_OTHER_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The service an app offers when the other end is an Android device. */
    public static final UUID UUID_ANDROID_DEVICE = UUID.fromString("fa87c0d0-afac-11de-8a39-0800200c9a66");

    private static final String PREFERENCES = "bluetooth_spp";
    private static final String UUID_KEY = "client_uuid";

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private UUID mServiceUuid = UUID_OTHER_DEVICE;
    private volatile BluetoothSocket mSocket;
    private volatile OutputStream mOutput;
    private volatile boolean mConnected = false;
    private volatile Thread mConnecting;
    private String mDeviceName;
    private String mDeviceAddress;

    public BluetoothSPP(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager != null ? manager.getAdapter() : null;
    }

    /**
     * Readies the protocol client (decoder, notifications); runs before any connection.
     */
    public void setupService() {
        initialize();
    }

    public void setDeviceTarget(boolean isAndroid) {
        mServiceUuid = isAndroid ? UUID_ANDROID_DEVICE : UUID_OTHER_DEVICE;
    }

    public boolean isBluetoothAvailable() {
        return mAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    @SuppressWarnings("deprecation")
    public boolean enable() {
        return mAdapter != null && mAdapter.enable();
    }

    /**
     * Opens the socket on a new thread; the listeners hear whether it connected. A connection
     * already open is closed first.
     */
    @Override
    public void connect(final String address) {
        if (mAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyDeviceConnectionFailed();
            return;
        }
        disconnect();
        Thread connecting = new Thread(() -> open(mAdapter.getRemoteDevice(address)), "BluetoothSPP-connect");
        synchronized (this) {
            mConnecting = connecting;
        }
        connecting.start();
    }

    private void open(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
            mAdapter.cancelDiscovery();
            socket = device.createRfcommSocketToServiceRecord(mServiceUuid);
            socket.connect();
            InputStream input = socket.getInputStream();
            synchronized (this) {
                if (mConnecting != Thread.currentThread()) {
                    close(socket);
                    return;
                }
                mConnecting = null;
                mSocket = socket;
                mOutput = socket.getOutputStream();
                mDeviceName = device.getName();
                mDeviceAddress = device.getAddress();
                mConnected = true;
            }
            notifyDeviceConnected(mDeviceName, mDeviceAddress);
            read(socket, input);
        } catch (IOException e) {
            e.printStackTrace();
            close(socket);
            if (mConnecting == Thread.currentThread()) notifyDeviceConnectionFailed();
        }
    }

    /**
     * Hands each chunk read to the decoder until the socket closes or fails.
     */
    private void read(BluetoothSocket socket, InputStream input) {
        byte[] buffer = new byte[1024];
        try {
            int n;
            while ((n = input.read(buffer)) > 0) {
                List<Byte> data = new ArrayList<>(n);
                for (int i = 0; i < n; i++) data.add(buffer[i]);
                processData(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean wasOpen;
        synchronized (this) {
            wasOpen = mSocket == socket;
            if (wasOpen) {
                mSocket = null;
                mOutput = null;
                mConnected = false;
            }
        }
        close(socket);
        if (wasOpen) notifyDeviceDisconnected();
    }

    @Override
    public void disconnect() {
        BluetoothSocket socket;
        synchronized (this) {
            mConnecting = null;
            socket = mSocket;
            mSocket = null;
            mOutput = null;
            mConnected = false;
        }
        if (socket != null) {
            close(socket);
            notifyDeviceDisconnected();
        }
    }

    private static void close(BluetoothSocket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public String getConnectedDeviceName() {
        return mConnected ? mDeviceName : null;
    }

    @Override
    public String getConnectedDeviceAddress() {
        return mConnected ? mDeviceAddress : null;
    }

    /**
     * Six random bytes made on first use and kept in this app's preferences.
     */
    @Override
    public byte[] getUUID() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String hex = prefs.getString(UUID_KEY, null);
        byte[] uuid = new byte[6];
        if (hex == null || hex.length() != 12) {
            new SecureRandom().nextBytes(uuid);
            StringBuilder sb = new StringBuilder();
            for (byte b : uuid) sb.append(String.format("%02X", b));
            prefs.edit().putString(UUID_KEY, sb.toString()).apply();
        } else {
            for (int i = 0; i < 6; i++) uuid[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return uuid;
    }

    @Override
    public void send(String data) {
        send(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes data on the open connection; without one, or if the write fails, nothing is sent and
     * the command waiting for a reply times out.
     */
    @Override
    public void send(byte[] data) {
        OutputStream out = mOutput;
        if (out == null) return;
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
