/*
 * Activity base that listens to a Client for connection events from onStart until onDestroy. When
 * the device disconnects, it finishes with result code 234, and the other callbacks do nothing.
 * The client field must be non-null before onStart, since onStart dereferences it unchecked.
 */
package it.valsavik.ambrogiocore.library.base.controller;

import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.ConnectionListener;

public class BaseConnectedActivity extends BaseActivity implements ConnectionListener {

	public static final int RESULT_DISCONNECTED = 234;
	
	protected Client client;
	
	@Override
	protected void onStart() {
		super.onStart();
		client.addConnectionListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (client != null)
			client.removeConnectionListener(this);
	}

	@Override
	public void onDeviceConnected(String deviceName, String deviceIP) {
		
	}

	@Override
	public void onDeviceConnecting() {
		
	}

	@Override
	public void onDeviceDisconnected() {
		// The caller can check for RESULT_DISCONNECTED to tell a dropped connection apart from
		// other results.
		setResult(RESULT_DISCONNECTED);
		finish();
	}

	@Override
	public void onDeviceConnectionFailed() {
		
	}

}
