/*
 * Shows a splash layout while a background thread prepares the app. It restarts the Bluetooth
 * adapter on a separate thread, configures the image loader if needed, updates the legacy database
 * and initializes images and packets. It then waits one second and opens MainActivity. The
 * Bluetooth restart runs alongside the other steps and is not waited for; a failure there shows an
 * error dialog.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.utility.Legacy;
import it.valsavik.ambrogiocore.library.communication.bluetooth.BluetoothSPP;
import it.valsavik.ambrogiocore.library.helper.ImageLoaderHelper;
import it.valsavik.ambrogiocore.library.utility.Utils;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Work starts after creation and off the main thread, so the splash layout can draw while
        // it runs.
        super.onPostCreate(savedInstanceState);

        new Thread(new Runnable() {

            @Override
            public void run() {
                initBluetoothAdapter();
                initImageLoader();
                updateLegacyDatabase();
                updatePacketsAndImages();

                try {
                    // Pauses 1 * 1000 = 1000 ms after setup before moving on.
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Starts MainActivity from the background thread once every step above has
                // returned.
                start();
            }
        }).start();
    }

    private void start() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishes so that going back from MainActivity does not return here.
        finish();
    }

    private void updateLegacyDatabase() {
        Legacy.update(this);
    }

    private void updatePacketsAndImages() {
        Utils.initializeImageAndPackets(this);
    }

    private void initImageLoader() {
        // Skipped when the loader is already configured, so an existing setup is reused.
        if (!ImageLoaderHelper.isConfigured()) {
            ImageLoaderHelper.configure(this);
        }
    }

    private void initBluetoothAdapter() {
        // Runs on its own thread, so the sequence in onPostCreate does not wait for the adapter.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    BluetoothSPP service = new BluetoothSPP(SplashActivity.this);
                    service.disable();
                    // Polls until the adapter reports off, so enable runs only after the disable
                    // has taken effect.
                    while (service.isBluetoothEnabled()) { }
                    service.enable();
                } catch (Exception e) {
                    // Any exception in the restart shows the error dialog, which bluetoothError
                    // builds on the UI thread.
                    bluetoothError();
                }
            }
        }).start();
    }

    private void bluetoothError() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(SplashActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.bluetooth_unavailable)
                        .setPositiveButton(android.R.string.ok, null);
                alert.show();
            }
        });
    }
}
