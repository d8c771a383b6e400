package it.valsavik.ambrogiocore.library.communication.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import it.valsavik.ambrogiocore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired robots and those found by discovery; the one picked goes back to the caller
 * (request 316) in the "device_address" extra.
 */
@SuppressLint("MissingPermission")
public class BluetoothPickerActivity extends Activity {
    public static final int REQUEST_CODE = 316;
    public static final String EXTRA_DEVICE_ADDRESS = "device_address";

    private final List<String> addresses = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private BluetoothAdapter bluetooth;

    public static void startActivityForResult(Activity from) {
        from.startActivityForResult(new Intent(from, BluetoothPickerActivity.class), REQUEST_CODE);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                add((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_picker);
        setResult(RESULT_CANCELED);
        ListView list = (ListView) findViewById(R.id.ac_list_view);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bluetooth != null) {
                    bluetooth.cancelDiscovery();
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DEVICE_ADDRESS, addresses.get(position)));
                finish();
            }
        });
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetooth = manager != null ? manager.getAdapter() : null;
        if (bluetooth == null) {
            finish();
            return;
        }
        for (BluetoothDevice device : bluetooth.getBondedDevices()) {
            add(device);
        }
        registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        bluetooth.startDiscovery();
    }

    private void add(BluetoothDevice device) {
        if (device == null || addresses.contains(device.getAddress())) {
            return;
        }
        addresses.add(device.getAddress());
        String name = device.getName();
        adapter.add((name != null ? name + "\n" : "") + device.getAddress());
    }

    @Override
    protected void onDestroy() {
        if (bluetooth != null) {
            bluetooth.cancelDiscovery();
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
